/*
 * Shows one training plan's week as a vertical list of days, loading the days from the API only
 * when the host TrainingActivity has none stored. newInstance puts the plan id and name into the
 * arguments, and onViewCreated reads them back before choosing a path. Either getTraining fetches
 * the days asynchronously and stores them on the activity, or populateTrainingDays binds the
 * stored list right away. Day clicks go back to the activity's navigateToTrainingDay. Every path
 * casts the host to TrainingActivity, so the fragment must be hosted there.
 */
package com.mimerio.ebt.screens.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentTrainingWeekBinding
import com.mimerio.ebt.models.TrainingDays
import com.mimerio.ebt.models.TrainingResponse
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrainingWeekFragment : CoreFragment(), ItemClickListener {
    private lateinit var binding: FragmentTrainingWeekBinding
    private var planId = 0L
    private var planName: String? = ""
    private var ARG_TRAINING_DAYS = "arg_training_days"
    private var ARG_PLAN_NAME = "arg_pan_name"

    companion object {
        @JvmStatic
        fun newInstance(planId: Long, planName: String?): TrainingWeekFragment {
            val fragment = TrainingWeekFragment()
            val bd = Bundle()
            // These literal keys must match the ones onViewCreated reads back.
            bd.putLong("training_plan_id", planId)
            bd.putString("training_plan_name", planName)
            fragment.arguments = bd
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTrainingWeekBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onItemClicked(position: Int, viewId: Int?, data: Any?) {
        // The back icon is checked first, so the TrainingDays cast below only runs for day clicks.
        if (viewId == R.id.ivBack) {
            onBackPressed()
            return
        }

        (activity as TrainingActivity).navigateToTrainingDay(position.toString(), (data as TrainingDays).trainingDayId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getLong returns 0 when the key is absent, so the default only applies if arguments
            // vanish between the check and this read.
            planId = arguments?.getLong("training_plan_id") ?: 0
            planName = arguments?.getString("training_plan_name")
        }

        val activity = activity as TrainingActivity
        // The day list lives on the activity, not the fragment, so a fragment that is created
        // again reuses days fetched earlier instead of requesting them again.
        if (activity.trainingDays.isEmpty()) {
            getTraining()
        } else {
            populateTrainingDays()
        }
    }

    private fun getTraining() {
        showProgress()
        val apiIn = ApiManager.get()!!.getTrainingPlans(token = GlobalData.token, planId)
        apiIn.enqueue(object : Callback<TrainingResponse> {
            override fun onResponse(apiIn: Call<TrainingResponse>, response: Response<TrainingResponse>) {
                hideProgress()
                // A response counts as success only if the HTTP status is successful and the
                // body's own success flag is true; otherwise nothing is shown beyond hiding the
                // progress indicator.
                if (response.isSuccessful && response.body()!!.success!!) {
                    // The response may arrive after the fragment has detached; activity is then
                    // null and the result is dropped instead of crashing the cast.
                    val host = activity as? TrainingActivity ?: return
                    host.trainingDays = response.body()!!.trainingDays
                    populateTrainingDays()
                }
            }

            override fun onFailure(apiIn: Call<TrainingResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    private fun populateTrainingDays() {
        // The adapter reads the activity's list at this moment, and this fragment receives its
        // item clicks.
        binding.rvTrainingWeek.adapter = TrainingWeekAdapter(requireContext(), (activity as TrainingActivity).trainingDays, planName, this)
        binding.rvTrainingWeek.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }
}
