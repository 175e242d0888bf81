/*
 * Shows one exercise's personal bests. It reads the exercise from its arguments, asks
 * PBExDetailViewModel for the details and renders them through PBExDetailAdapter, loading further
 * pages as the list is scrolled to its end. The exercise is identified by the id of the passed
 * CompletedExercise when there is one, otherwise by the training item id, and the initial load and
 * the paging use the same choice. Tapping a rep range opens PBExProgressionFragment for that
 * exercise and rep count, and the back arrow leaves the screen.
 */
package com.mimerio.ebt.screens.pb.exdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentPbexdetailBinding
import com.mimerio.ebt.models.CompletedExercise
import com.mimerio.ebt.models.PbRepRange
import com.mimerio.ebt.screens.pb.exprogress.PBExProgressionFragment
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson

class PBExDetailFragment : CoreFragment(), ItemClickListener, View.OnClickListener {
    private lateinit var binding: FragmentPbexdetailBinding
    private lateinit var pbExDetailAdapter: PBExDetailAdapter
    lateinit var viewModel: PBExDetailViewModel
    var completedExercise: CompletedExercise? = null
    var exId: Long? = null

    companion object {
        /**
         * The exercise is stored in the arguments as a JSON string and parsed back in
         * onViewCreated. A missing trainingItemId is stored as 0, so exId ends up 0 rather than
         * null.
         */
        @JvmStatic
        fun newInstance(completedExercise: CompletedExercise?, trainingItemId: Long? = null) =
            PBExDetailFragment().apply {
                arguments = Bundle().apply {
                    val gson = Gson()
                    putString("COMPLETED_EXERCISE", gson.toJson(completedExercise))
                    putLong("training_item", trainingItemId ?: 0)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPbexdetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun populatePBs() {
        pbExDetailAdapter = PBExDetailAdapter(null, this)
        binding.rvPbExDetail.adapter = pbExDetailAdapter
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvPbExDetail.layoutManager = layoutManager

        binding.rvPbExDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                viewModel. let {
                    // Skips requesting while the view model reports loading, so scroll events that
                    // arrive during a fetch add no further requests.
                    if (!it.loading.value!!) {
                        // Example: with 5 rows visible from position 15 of 20 in total, 5 + 15 =
                        // 20 reaches the end and the next page is requested.
                        // firstVisibleItemPosition is -1 when nothing is laid out, which the
                        // second check excludes.
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                            // Nothing is requested until a first response exists; its next value
                            // is passed as the page to fetch.
                            it.pbExResponse.value?.let { pbzExResponse ->
                                completedExercise?.let {
                                    viewModel.getPBExerciseDetails(
                                        GlobalData.token,
                                        completedExercise?.id,
                                        pbzExResponse.next
                                    )
                                } ?: run {
                                    viewModel.getPBExerciseDetails(
                                        GlobalData.token,
                                        exId,
                                        pbzExResponse.next
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onItemClicked(pos: Int, viewId: Int?, data: Any?) {
        activity?.let {

            // The adapter's rep-range rows pass their PbRepRange as data.
            val pbRepRange = data as PbRepRange
            // Replaces the current screen inside flLoginContainer. The exercise id falls back from
            // completedExercise to exId and then to 0.
            CoreFragmentManager.replaceFragment(
                it.supportFragmentManager,
                R.id.flLoginContainer,
                PBExProgressionFragment.newInstance(
                    completedExercise?.id ?: exId ?: 0,
                    pbRepRange.reps
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val gson = Gson()
            completedExercise =
                gson.fromJson(it.getString("COMPLETED_EXERCISE"), CompletedExercise::class.java)
            // getLong yields 0 when the key is absent, matching the default in newInstance.
            exId = it.getLong("training_item")
        }
        binding.pbExDetailHeader.ivBack.visibility = View.VISIBLE
        binding.pbExDetailHeader.tvHeader.text = ""
        binding.pbExDetailHeader.ivBack.setOnClickListener(this)
        // Must run before the pbExResponse observer is registered, since that observer uses
        // pbExDetailAdapter, a lateinit that is set here.
        populatePBs()
        viewModel = ViewModelProvider(this)[PBExDetailViewModel::class.java]
        viewModel.pbExResponse.observe(viewLifecycleOwner) {
            it?.let {
                pbExDetailAdapter.updateData(it)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) showProgress() else {
                hideProgress()
            }
        }

        // Every error string from the view model is handed to the shared API error handler.
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            ApisRespHandler.apiError(error)
        }
        // Initial load without a page argument; completedExercise's id takes precedence over exId,
        // as in the scroll listener.
        completedExercise?.let {
            viewModel.getPBExerciseDetails(
                GlobalData.token,
                completedExercise?.id
            )
        } ?: run {

            viewModel.getPBExerciseDetails(GlobalData.token, exId)
        }
    }

    /**
     * Only ivBack registers this listener, so any click here means going back.
     */
    override fun onClick(v: View?) {
        onBackPressed()
    }
}
