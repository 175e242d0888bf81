/*
 * Shows one training day as a list: it reads the day number and id from its arguments, fetches the
 * day from the API, and hands it to a TrainingDayAdapter. Row clicks come back through
 * onItemClicked, and the Complete and Notes buttons come through onClick. Completing a day or an
 * exercise updates the loaded trainingDay in place, copies it into the host TrainingActivity's
 * trainingDays list, and redraws the list. Resetting or choosing a swap refetches the whole day,
 * which rebuilds the adapter.
 */
package com.mimerio.ebt.screens.training

import validation.ResponseValidator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentTrainingDayBinding
import com.mimerio.ebt.models.TrainingCompleteResponse
import com.mimerio.ebt.models.TrainingDayResponse
import com.mimerio.ebt.models.TrainingDays
import com.mimerio.ebt.models.TrainingItems
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

import com.google.android.material.bottomsheet.BottomSheetDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives row clicks from the adapter, clicks on the two buttons, and the swap screen's callback.
 * Every path that casts activity to TrainingActivity requires that activity to be the host.
 */
class TrainingDayFragment : CoreFragment(), ItemClickListener, View.OnClickListener, SwapSelectionListener {

    private lateinit var binding: FragmentTrainingDayBinding
    /**
     * Stays 0 when the id argument is absent, and that 0 is then the id requested from the server.
     */
    private var dayId: Long = 0
    /**
     * Kept as a string for display and parsed with toInt to index the activity's trainingDays, so
     * day "3" maps to index 2.
     */
    private lateinit var dayNum: String
    /**
     * Set only by a successful getTraining. The handlers that read it are wired only after that
     * point.
     */
    private lateinit var trainingDay: TrainingDays
    /**
     * Section index of the exercise most recently confirmed through its checkbox. The success
     * handler in completeTraining reads it to mark that section.
     */
    private var completeExerciseNumber: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrainingDayBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(dayNum: String?, dayId: Long?) =
            TrainingDayFragment().apply {
                arguments = Bundle().apply {
                    putString("training_day_num", dayNum)
                    dayId?.let {
                        putLong("training_day_id", it)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The day number argument must be non-null here, or this line throws.
            dayNum = it.getString("training_day_num")!!
            dayId = it.getLong("training_day_id")
        }
        // Runs on every view creation, so recreating the view triggers a fresh fetch.
        getTraining(dayId)
    }

    private fun getTraining(trainingDayId: Long) {
        showProgress()
        // The request is asynchronous, and Retrofit on Android delivers these callbacks on the
        // main thread, where views may be touched.
        ApiManager.get()!!.getTrainingDay(GlobalData.token, trainingDayId).enqueue(object :
            Callback<TrainingDayResponse> {
            override fun onFailure(call: Call<TrainingDayResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<TrainingDayResponse>, response: Response<TrainingDayResponse>) {
                hideProgress()
                val respBody = response.body()
                // Requires both a 2xx status and a success flag of true. A non-2xx status reaches
                // neither branch, so it only hides the progress indicator.
                if (response.isSuccessful && respBody!!.success!!) {
                    // The notes button is revealed only once a day is loaded, because its handler
                    // needs trainingDay.
                    binding.btnTrainingNotes.visibility = View.VISIBLE
                    trainingDay = respBody.training_day!!

                    // pass data to an adapter
                    populateTraining()
                } else if(response.isSuccessful){
                    ApisRespHandler.apiError(respBody!!.message)
                }
            }
        })
    }

    private fun populateTraining() {
        // A null isCompleted counts as not completed, so the Complete button is shown.
        if (trainingDay.isCompleted == true) {
            binding.btnComplete.visibility = View.GONE
        } else {
            binding.btnComplete.visibility = View.VISIBLE
        }
        // Listeners are attached here rather than in onCreateView, so neither button can fire
        // before trainingDay exists. A refetch runs this again and installs a new adapter.
        binding.btnComplete.setOnClickListener(this)
        binding.btnTrainingNotes.setOnClickListener(this)
        val adapter = TrainingDayAdapter(dayNum, trainingDay, this)
        binding.rvTrainingDay.adapter = adapter
        binding.rvTrainingDay.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.btnTrainingNotes) {
            (activity as TrainingActivity).navigateToTrainingFeedback(dayNum, trainingDay)
        } else if (v.id == R.id.btnComplete) {
            // Confirming calls completeTraining with update_day set to true, which adds
            // entity=completeday and completes the whole day.
            AlertDialogCommon.instance.createCustomDialog(requireActivity(), R.string.day_complete_title,
                R.string.day_complete_desc, R.drawable.ic_complete, R.string.yes, R.string.cancel, false, object: AlertDialogCommon.OnOkCancelDialogListener {
                    override fun onCancelButtonClicked() {
                    }

                    override fun onOkButtonClicked() {
                        completeTraining(trainingDay.trainingDayId, true)
                    }
                }).show()
        }
    }

    /**
     * id is the id of the clicked view inside the row; item is that row's data, used as
     * TrainingItems.
     */
    override fun onItemClicked(position: Int, id: Int?, item: Any?) {
        if (id == R.id.ivBack) {
            onBackPressed()
        } else if (id == R.id.rlTrainingContent) {
            // show the exercise options
            showBottomSheet(item as TrainingItems)
        } else if (id == R.id.ivPlay) {
            val trainingItem = item as TrainingItems
            // The play icon does nothing when the item has no video URL.
            if (trainingItem.video.isNullOrEmpty().not()) {
                showTrainingDetail(trainingItem)
            }
        } else if (id == R.id.cbExerciseComplete) {
            AlertDialogCommon.instance.createCustomDialog(requireActivity(), R.string.wk_complete_title,
                R.string.wk_complete_desc, R.drawable.ic_complete, R.string.yes, R.string.cancel, false, object: AlertDialogCommon.OnOkCancelDialogListener {
                    override fun onCancelButtonClicked() {
                    }

                    override fun onOkButtonClicked() {
                        // The adapter position is converted to an index into
                        // trainingDay.trainingItems before the request is sent. The response
                        // handler relies on this value.
                        completeExerciseNumber = (binding.rvTrainingDay.adapter as TrainingDayAdapter).getSectionIndex(position)
                        completeTraining((item as TrainingItems).trainingItemId)
                    }
                }).show()
        } else if (id == R.id.btnFooter) {
            // The footer opens the guide at the section that owns the clicked row.
            val sectionIndex = (binding.rvTrainingDay.adapter as TrainingDayAdapter).getSectionIndex(position)
            (activity as TrainingActivity).navigateToTrainingGuide(trainingDay, dayNum, sectionIndex)
        }
    }

    /**
     * A null trainingId is sent as the string "null". A null or false update_day posts an item
     * completion with no entity key.
     */
    private fun completeTraining(trainingId: Long?, update_day: Boolean? = null) {
        val params = HashMap<String, String>()
        params["token"] = GlobalData.token
        params["id"] = trainingId.toString()
        if (update_day == true) {
            params["entity"] = "completeday"
        }
        showProgress()

        ApiManager.get()!!.completeTraining(params, GlobalData.token)
            .enqueue(object : Callback<TrainingCompleteResponse> {
                override fun onFailure(call: Call<TrainingCompleteResponse>, t: Throwable) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(call: Call<TrainingCompleteResponse>, response: Response<TrainingCompleteResponse>) {
                    hideProgress()
                    val respBody = response.body()
                    // The body is assumed present on any 2xx status.
                    if (response.isSuccessful && respBody!!.success) {
                        // The response can arrive after the fragment has been detached; returning
                        // here avoids touching the binding or the activity.
                        if (!isAdded) return
                        // A day completion marks the first item of every section; an item
                        // completion marks the section at completeExerciseNumber, which is set in
                        // the exercise-checkbox path.
                        if (respBody.day_completed || update_day == true) trainingDay.trainingItems.forEach { it[0].completed = true }
                        else trainingDay.trainingItems[completeExerciseNumber][0].completed = true
                        // The whole list is redrawn because the completed flag lives on the first
                        // item of each section, not on a single row.
                        binding.rvTrainingDay.adapter!!.notifyDataSetChanged()

                        // The activity list is indexed by day number minus one, so dayNum "2"
                        // writes to index 1. reloadTrainingDays then reads that same entry back
                        // into the adapter.
                        if ((activity as TrainingActivity).trainingDays.size > 1) {
                            (activity as TrainingActivity).trainingDays[dayNum.toInt() - 1] = trainingDay

                            reloadTrainingDays()
                        }
                        // This branch runs when the user completed the whole day, or when the
                        // server reports that this item finished the day.
                        if (respBody.day_completed || update_day == true) {
                            trainingDay.isCompleted = true
                            binding.btnComplete.visibility = View.GONE
                            val dayN = "Day $dayNum"
                            CongratulationsFragment.newInstance(dayN, trainingDay.name).show(activity!!.supportFragmentManager, "CongratulationsFragment")
                            // Sets a shared flag that other code reads to know the home screen's
                            // data has changed.
                            GlobalData.reloadHome = true
                        }
                    } else if (respBody != null && !respBody.success) {
                        ApisRespHandler.apiError(respBody.message)
                    }
                }
            })

    }

    /**
     * With one day or none in the activity's list, index 0 is used regardless of dayNum. The
     * adapter installed by populateTraining must already exist.
     */
    fun reloadTrainingDays() {
        if ((activity as TrainingActivity).trainingDays.size > 1) {
            trainingDay = (activity as TrainingActivity).trainingDays[dayNum.toInt() - 1]
        } else {
            trainingDay = (activity as TrainingActivity).trainingDays[0]
        }
        if (trainingDay.isCompleted == true) {
            binding.btnComplete.visibility = View.GONE
        } else {
            binding.btnComplete.visibility = View.VISIBLE
        }
        (binding.rvTrainingDay.adapter as TrainingDayAdapter).updateData(dayNum, trainingDay)
    }

    private fun showTrainingDetail(trainingItems: TrainingItems) {
        VideoPlayerFragment.newInstance(trainingItems).show(
            requireActivity().supportFragmentManager,
            "VideoPlayerFragment"
        )
    }

    private fun showBottomSheet(item: TrainingItems) {
        // Reuses a generic three-option sheet. The third option is always hidden, and the second
        // appears only for swapped items.
        val view = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_gender, null)
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog.setContentView(view)

        // Get references to the views in the bottom sheet
        val bottomSheetHeading: TextView = view.findViewById(R.id.bottomSheetHeading)
        val option1: TextView = view.findViewById(R.id.option1)
        val option2: TextView = view.findViewById(R.id.option2)
        val option3: TextView = view.findViewById(R.id.option3)
        option3.visibility = View.GONE
        bottomSheetHeading.text = "Select an option"
        option1.text = "Swap exercise"
        // A null is_swap is treated like false.
        if (item.is_swap == true) {
            option2.visibility = View.VISIBLE
            option2.text = "Reset Swap"
        } else {
            option2.visibility = View.GONE
        }
        option1.setOnClickListener {
            bottomSheetDialog.dismiss()
            showSwaps(item)
        }
        option2.setOnClickListener {
            bottomSheetDialog.dismiss()
            resetTrainingSwap(item)
        }
        // Show the bottom sheet
        bottomSheetDialog.show()
    }

    private fun showSwaps(item: TrainingItems) {
        activity?.let {
            val selectSwapExerciseFragment = SelectSwapExerciseFragment.newInstance(item)
            // Hands the swap screen a reference to this fragment before it replaces the content of
            // flLoginContainer.
            selectSwapExerciseFragment.setTargetFragment(this, 0)
            CoreFragmentManager.replaceFragment(it.supportFragmentManager, R.id.flLoginContainer, selectSwapExerciseFragment)
        }
    }

    private fun resetTrainingSwap(item: TrainingItems) {
        AlertDialogCommon.instance.createCustomDialog(requireActivity(), R.string.confirmation,
            R.string.reset_exercise, 0, R.string.yes, R.string.cancel, false, object: AlertDialogCommon.OnOkCancelDialogListener {
                override fun onCancelButtonClicked() {
                }

                override fun onOkButtonClicked() {
                    resetSwapAPI(item)
                }
            }).show()
    }

    private fun resetSwapAPI(item: TrainingItems) {
        showProgress()
        // A missing item id is sent as 0.
        val call = ApiManager.get()!!.resetTrainingSwap(GlobalData.token, item.trainingItemId ?: 0L)
        call.enqueue(object : Callback<CoreResponse> {
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(
                call: Call<CoreResponse>,
                response: Response<CoreResponse>
            ) {
                hideProgress()
                if (response.isSuccessful) {
                    val respBody = response.body()
                    // A toast and a refetch follow only when the body passes ResponseValidator;
                    // other outcomes just hide the progress indicator.
                    if (ResponseValidator.isValid(respBody!!)) {
                        Toast.makeText(context, getString(R.string.exercise_reset), Toast.LENGTH_SHORT).show()
                        // The refetch rebuilds the adapter from server data instead of patching
                        // the local copy.
                        getTraining(dayId)
                    }
                }
            }
        })
    }

    override fun onSwapSelected() {
        Toast.makeText(context, "Exercise swapped!", Toast.LENGTH_SHORT).show()
        // After a swap, the day is refetched rather than patched locally, so the list shows the
        // server's version.
        getTraining(dayId)
    }
}
