/*
 * Lists training plans read from GlobalData.homeData and opens the week view of the plan that is
 * tapped. onCreateView inflates the binding before onViewCreated builds the adapter, because
 * populatePlans and the refresh listener both use it. The same trainingPlans list is handed to the
 * adapter and later indexed in onItemClicked, so click positions, which include the banner row,
 * line up with it after subtracting one. Pull-to-refresh only sets GlobalData.reloadHome and hides
 * the spinner after 100 ms; it does not rebuild the list here.
 */
package com.mimerio.ebt.screens.training

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.databinding.FragmentTrainingTabBinding
import com.mimerio.ebt.models.TrainingPlan
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

class TrainingTabFragment : CoreFragment(), ItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): TrainingTabFragment {
            val args = Bundle()
            val fragment = TrainingTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var trainingPlans = ArrayList<TrainingPlan>()
    private lateinit var binding: FragmentTrainingTabBinding

    private fun populatePlans() {
        val data = GlobalData.homeData
        // A null homeData gives an empty list, which leaves only the banner with its empty-state
        // text.
        trainingPlans = data?.training_plans ?: ArrayList()

        binding.rvTraining.adapter = TrainingTabAdapter(requireContext(), trainingPlans, this)

        binding.rvTraining.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populatePlans()
        binding.swipeRefreshLayout.setOnRefreshListener {
            startRefresh()
        }

    }

    private fun startRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true

        // Setting this flag is the only effect of a refresh in this class; the spinner is cleared
        // by a message posted to the current thread's looper after 100 ms.
        GlobalData.reloadHome = true
        Handler().postDelayed({
            stopRefresh()
        }, 100)
    }

    private fun stopRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrainingTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onItemClicked(position: Int, viewId: Int?, item: Any?) {

        // Position 0 is the banner, so only plan rows open the training screen; for example,
        // position 2 reads trainingPlans[1].
        if (position != 0) {
            val intent = Intent(activity, TrainingActivity::class.java)
            // TrainingActivity receives the week view mode plus the selected plan's id and name as
            // extras.
            intent.putExtra("training_view", EBTConstants.TRAINING_WEEK)
            intent.putExtra("training_plan_id", trainingPlans[position - 1].id)
            intent.putExtra("training_plan_name", trainingPlans[position - 1].name)
            startActivity(intent)

        }
    }

}
