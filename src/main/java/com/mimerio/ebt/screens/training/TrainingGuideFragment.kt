/*
 * Guides the user through one exercise group of a training day: it decodes the day from its
 * arguments, walks selectedIndex through the group's items once per set, and for the current item
 * shows reps, RIR, tempo, set count, weight, creator comments, an ExoPlayer video and a countdown.
 * The countdown runs on a java.util.Timer whose ticks hop to the UI thread and call updateTimer,
 * which counts the active exercise or rest value down and redraws it through reloadTimer. After
 * the last item of the last set, completeTraining reports the group to the server and writes the
 * updated day back into the hosting TrainingActivity, while the fragment pops itself. Items edited
 * in SetRepsFragment come back through onRepsWeightSelected.
 */
package com.mimerio.ebt.screens.training

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.mimerio.EBTApp
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentTrainingGuideBinding
import com.mimerio.ebt.models.TrainingCompleteResponse
import com.mimerio.ebt.models.TrainingDays
import com.mimerio.ebt.models.TrainingItems
import com.mimerio.ebt.screens.pb.exdetail.PBExDetailFragment
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView

import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the click listener for every button bound in onViewCreated, and as the
 * SetRepSelectionListener it registers as the target fragment of SetRepsFragment.
 */
class TrainingGuideFragment : CoreFragment(),
    View.OnClickListener, SetRepSelectionListener {

    /**
     * Position in exercises of the item on screen; nextPressed advances it and wraps it to 0 when
     * a new set begins, and every per-item lookup indexes with it.
     */
    var selectedIndex = 0
    /**
     * Items of the group chosen by exNum; they are shown one after another, and the whole list
     * repeats once per set.
     */
    private lateinit var exercises: ArrayList<TrainingItems>
    /**
     * Copy of exercises[selectedIndex], refreshed at the start of populateExerciseData and read by
     * the comments dialog.
     */
    private lateinit var exercise: TrainingItems
    private lateinit var binding: FragmentTrainingGuideBinding
    lateinit var trainingDay: TrainingDays
    /**
     * Day number as text; completeTraining parses it to pick the slot in
     * TrainingActivity.trainingDays, and the congratulations title shows it.
     */
    var dayNum: String?= ""
    var exNum: Int = 0
    private lateinit var player: ExoPlayer
    var url: String? = null
    /**
     * A new Timer is assigned each time a countdown starts, because a cancelled java.util.Timer
     * cannot schedule tasks again.
     */
    var timer = Timer()
    /**
     * Seconds left on the rest and exercise countdowns; both are refilled from the current item's
     * rest and timer values, falling back to 60 and 30 when those are null.
     */
    var restTimer = 60
    var exerciseTimer = 30
    /**
     * True while no countdown runs; reloadTimer reads it to choose the start or pause look of the
     * button.
     */
    var paused = true
    /**
     * Picks which countdown is shown and decremented; set per item when its timer is 0, and
     * toggled by tapRest.
     */
    var isRestTimer = false
    /**
     * Set once an edited item has come back, so onViewCreated keeps the current exercises list
     * instead of reading it again from the arguments.
     */
    private var isReloading = false
    private var playerReleased = false
    /**
     * 1-based number of the set in progress; also indexes itemSets for per-set reps and weight.
     */
    var currentSet = 1
    var totalSets = 3
    /**
     * Main-thread handler that starts timers; onDestroy clears its queue so a start posted just
     * before destruction never runs.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrainingGuideBinding.inflate(layoutInflater)
        val view = binding.root
        view.keepScreenOn = true
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The day arrives as JSON written by newInstance; exNum shares the key named
        // training_plan_name.
        arguments?.let {
            trainingDay = Gson().fromJson(
                it.getString("training_item"),
                TrainingDays::class.java
            )
            // The string template turns a missing day number into the text "null", not a Kotlin
            // null.
            dayNum = "${it.getString("training_day_num")}"
            exNum = it.getInt("training_plan_name")
        }


        // After onRepsWeightSelected the list already holds the edited item, so it is not replaced
        // with the copy decoded from the arguments.
        if(!isReloading){
            exercises = trainingDay.trainingItems.get(exNum)
        }
        // The set total shown in the header comes from the first item of the group only, which
        // must carry a non-null sets value.
        totalSets = exercises[0].sets!!

        binding.headerAction.setOnClickListener(this)
        binding.fullscreenButton.setOnClickListener(this)
        binding.btnSetWt.setOnClickListener(this)
        binding.btnRest.setOnClickListener(this)
        binding.btnStartTimer.setOnClickListener(this)
        binding.btnNextSet.setOnClickListener(this)
        binding.btnPreviousWeights.setOnClickListener(this)
        binding.btnViewComments.setOnClickListener(this)
        populateExerciseData()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.headerAction -> {
                onBackPressed()
            }

            R.id.btnPreviousWeights -> {
                // Opens PBExDetailFragment for the current item's exerciseId in flLoginContainer,
                // replacing this fragment.
                activity?.let { activity ->
                    CoreFragmentManager.replaceFragment(
                        activity.supportFragmentManager,
                        R.id.flLoginContainer,
                        PBExDetailFragment.newInstance(null, exercises[selectedIndex]?.exerciseId))
                }
            }
            R.id.btnNextSet -> {
                nextPressed()
            }

            R.id.btnRest -> {
                tapRest()
            }
            R.id.btnStartTimer -> {
                tapStartTimer()
            }
            R.id.btnSetWt -> {
                // The current item goes to SetRepsFragment with this fragment as target; the
                // edited item comes back through onRepsWeightSelected.
                val myFragment = SetRepsFragment.newInstance(exercises[selectedIndex])

                myFragment.setTargetFragment(this, 0)
                CoreFragmentManager.replaceFragment(
                    requireActivity().supportFragmentManager,
                    R.id.flLoginContainer,
                    myFragment
                )
            }
            R.id.fullscreenButton -> {
                // Without a URL populateVideo never builds a player, so there is nothing to hand
                // over.
                if (url.isNullOrEmpty() || !::player.isInitialized) return
                // Local playback pauses, and the current position in milliseconds travels with the
                // URL to the fullscreen activity.
                player.setPlayWhenReady(false)
                val intent = url?.let {
                    FullScreenVideoActivity.newIntent(
                        requireContext(),
                        it,
                        player.getCurrentPosition()
                    )
                }
                startActivity(intent)
            }
            R.id.btnViewComments -> {
                // The button is visible only when the item has creator comments; both listeners
                // are empty, so the dialog just closes.
                AlertDialogCommon.getInstance().createOkCancelDialog(
                    requireActivity(), exercise.exerciseName!!, exercise.creatorComments!!,
                    R.string.ok, 0, false,
                    object : AlertDialogCommon.OnOkCancelDialogListener {
                        override fun onOkButtonClicked() {
                            // do nothing
                        }

                        override fun onCancelButtonClicked() {
                            // do nothing
                        }
                    }).show()
            }
        }
    }

    private fun reloadTrainingGuide() {
    }

    private fun nextPressed() {
        // Any running countdown stops, and the next item starts paused.
        timer.cancel()
        paused = true
        if (selectedIndex == exercises.size - 1) {

            // Example: with two items and sets = 3, the order is items 0 and 1 of set 1, then of
            // set 2, then of set 3, and pressing next on item 1 of set 3 finishes the group.
            if(exercises[0].sets!=null && currentSet == exercises[0].sets ){
                Timber.d("TrainingGuideFragment ############## completeTraining")
                Timber.d("TrainingGuideFragment%s", activity)
                // completeTraining only enqueues the request, so the fragment is popped at once
                // and the reply is handled through the activity.
                completeTraining()
                onBackPressed()
                return
            }
            else{
                // Setting -1 lets the shared increment below land on 0 for the new set.
                currentSet++
                selectedIndex = -1
            }

        }
        selectedIndex++
        populateExerciseData()
    }

    private fun completeTraining() {
        // Only a weak reference to the activity is kept, so the callback does not hold the
        // activity after it finishes.
        val weakActivity = WeakReference(activity)
        Timber.d("TrainingGuideFragment%s ---1", activity)
        val builder: MutableMap<String, String> = HashMap()
        builder["token"] = GlobalData.token
        // Completion is reported under the first item's trainingItemId for the whole group.
        builder["id"] = "${exercises[0].trainingItemId}"
        showProgress()
        ApiManager.get()!!.completeTraining(builder, GlobalData.token)
            .enqueue(object : Callback<TrainingCompleteResponse?> {
                override fun onFailure(call: Call<TrainingCompleteResponse?>, t: Throwable) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(
                    call: Call<TrainingCompleteResponse?>,
                    response: Response<TrainingCompleteResponse?>
                ) {
                    val activity = weakActivity.get() ?: return
                    // Progress is hidden through the activity, since the fragment may already be
                    // detached.
                    hideProgressWithActivity(activity as Activity)
                    if (response.isSuccessful) {
                        with(response.body()!!) {
                            if (success) {
                                Timber.d("TrainingGuideFragment%s --2",weakActivity.get())
                                // Index and emptiness are checked before the group's first item is
                                // flagged as completed in the local copy of the day.
                                if(exNum>=0 && exNum < trainingDay.trainingItems.size){
                                    if(trainingDay.trainingItems[exNum].isNotEmpty()){
                                        val ti = trainingDay.trainingItems[exNum]
                                        ti[0].completed = true
                                    }
                                }

                                // When the server reports day_completed, the day is marked done
                                // locally, the congratulations dialog is shown on the activity and
                                // GlobalData.reloadHome is set.
                                if (day_completed) {
                                    trainingDay.completed = true
                                    CongratulationsFragment.newInstance(
                                        "Day ${dayNum}",
                                        trainingDay.name
                                    ).show(
                                        activity.getSupportFragmentManager(),
                                        "CongratulationsFragment"
                                    )
                                    // display popup - congratulations
                                    GlobalData.reloadHome = true
                                }
                                Timber.d("TrainingGuideFragment##############")
                                Timber.d("TrainingGuideFragment%s--4",activity)
                                // Smart-casts activity so trainingDays can be reached; the day is
                                // written back so the activity's list carries the new completed
                                // flags.
                                activity as TrainingActivity
                                if(activity.trainingDays.size > 1) {
                                    // Example: dayNum "3" writes index 2; with a single day the
                                    // copy goes to index 0 whatever dayNum holds.
                                    activity.trainingDays[Integer.parseInt(dayNum) - 1] =
                                        trainingDay
                                }
                                else if (activity.trainingDays.size == 1) {
                                    activity.trainingDays[0] = trainingDay
                                }
                            }
                        }
                    }
                }
            })
    }

    private fun populateExerciseData() {
        // exercise is refreshed first because the rest of this method and the comments dialog read
        // it.
        exercise = exercises[selectedIndex]
        binding.tvHeader.text = exercises[selectedIndex]?.exerciseName

        exerciseTimer = exercises[selectedIndex]?.timer ?: 30
        restTimer = exercises[selectedIndex]?.rest ?: 60
        // A timer of 0 means the item has no exercise countdown, so it opens in rest mode.
        isRestTimer = exercises[selectedIndex]?.timer == 0
        // The header's calorie, protein, fat and fibre slots are relabelled to show reps, RIR,
        // tempo and sets.
        binding.exDayHeader.llFibre.visibility = View.VISIBLE
        binding.exDayHeader.tvCalorieUnit.setText("REPS")
        binding.exDayHeader.tvProteinUnit.setText("RIR")
        binding.exDayHeader.tvFatUnit.setText("TEMPO")
        binding.exDayHeader.tvFibreUnit.setText("SETS")

        binding.exDayHeader.tvCalorieVal.setText(if(exercise.reps!=null)exercise.reps.toString() else "-")
        binding.exDayHeader.tvProteinVal.setText(if(exercise.rir!=null)exercise.rir.toString() else "-")
        // Tempo shows a dash when null, empty or "0".
        binding.exDayHeader.tvFatVal.setText(if(exercise.tempo!=null && !exercise.tempo.isNullOrEmpty() && exercise.tempo != "0") exercise.tempo else "-")
        // Example: the third set of three shows 3/3.
        binding.exDayHeader.tvFibreVal.setText("${currentSet}/${totalSets}")

        binding.tvWeightValue.setText("${UtilityManager.normalizeWeight(exercise.weight)} kg")


        // When itemSets has an entry for the current set, its reps and weight replace the
        // item-level ones; set 2 reads itemSets[1], and sets past the end keep the item values.
        if( exercise.itemSets != null && currentSet-1 < exercise.itemSets!!.size){
            binding.exDayHeader.tvCalorieVal.setText(exercise.itemSets!![currentSet-1].reps.toString())
        }
        if(exercise.itemSets != null && currentSet-1 < exercise.itemSets!!.size ){
            binding.tvWeightValue.setText("${UtilityManager.normalizeWeight(exercise.itemSets!![currentSet-1].weight)} kg")
        }

        // comments
        binding.vSeparatorComments.visibility = View.INVISIBLE
        // The label and button appear only when there are creator comments, and the separator only
        // with them.
        if (TextUtils.isEmpty(exercise.creatorComments)) {
            binding.tvCommentsLbl.visibility = View.GONE
            binding.btnViewComments.visibility = View.GONE
        } else {
            binding.tvCommentsLbl.visibility = View.VISIBLE
            binding.btnViewComments.visibility = View.VISIBLE
            binding.vSeparatorComments.visibility = View.VISIBLE
        }

        reloadTimer()
        populateVideo()
    }

    private fun populateVideo() {
        // The previous item's player is released before a new one is built for this item.
        releasePlayer()
        url = exercises[selectedIndex]?.video
        if (url.isNullOrEmpty()) {
            binding.ivExercise.visibility = View.VISIBLE
        } else {
            binding.ivExercise.visibility = View.GONE
            binding.vvExercise.visibility = View.VISIBLE
            val uri = Uri.parse(url)
            val mediaItem = MediaItem.fromUri(uri)
            // The new player is prepared but not started, so playback waits for the user's
            // controls.
            player = SimpleExoPlayer.Builder(requireContext()).build()
            binding.vvExercise.player = player
            binding.vvExercise.useController = true
            binding.vvExercise.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
            val mediaSource =
                DefaultMediaSourceFactory(requireContext()).createMediaSource(mediaItem)

            player.setMediaSource(mediaSource)
            player.prepare()
        }
    }

    private fun reloadTimer() {
        // Example: exerciseTimer 90 shows 01:30, and restTimer 5 shows 00:05.
        if (!isRestTimer) {
            binding.tvTimerType.text = "TIMER"
            val minutes = exerciseTimer / 60
            val seconds = exerciseTimer % 60
            binding.tvTimer.text = String.format("%02d:%02d", minutes, seconds)
            binding.btnRest.text = "SWITCH TO REST TIMER"
        } else {
            binding.tvTimerType.text = "REST TIMER"
            val minutes = restTimer / 60
            val seconds = restTimer % 60
            binding.tvTimer.text = String.format("%02d:%02d", minutes, seconds)
            binding.btnRest.text = "SWITCH TO EXERCISE TIMER"
        }
        // The running look is set first and replaced by the start look when paused.
        binding.btnStartTimer.text = "PAUSE TIMER"
        binding.btnStartTimer.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    EBTApp.applicationContext(),
                    R.color.colorPause
                )
            )
        if (paused) {
            binding.btnStartTimer.text = "START TIMER"
            binding.btnStartTimer.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        EBTApp.applicationContext(),
                        R.color.black
                    )
                )
        }
    }

    private fun tapStartTimer() {
        // Starting clears paused up front and restores it when the active mode has a duration of
        // 0, in which case no timer is made.
        if (paused) {
            paused = !paused
            val exercise = exercises[selectedIndex]
            if (!isRestTimer) {
                //regular timer available for exercise
                if (exercise?.timer == 0) {
                    paused = !paused
                    showMsgDialog(
                        "No exercise timer available",
                        null
                    )
                } else {
                    // The Timer is created from a main-thread post; it fires at once and then
                    // every second on its own thread, and each tick hops to the UI thread before
                    // touching views.
                    handler.post {
                        timer = Timer().apply {
                            // ticks every second, starting immediately
                            schedule(object : TimerTask() {
                                override fun run() {
                                    // Ticks are dropped once the fragment has no activity.
                                    activity?.let {
                                        it.runOnUiThread {
                                            updateTimer()
                                        }
                                    }
                                }
                            }, 0, 1000)
                        }
                    }
                }
            } else {
                //rest timer available for exercise
                if (exercise?.rest == 0) {
                    paused = !paused
                    showMsgDialog(
                        "No rest timer available",
                        null
                    )
                } else {
                    handler.post {
                        timer = Timer().apply {
                            // ticks every second, starting immediately
                            schedule(object : TimerTask() {
                                override fun run() {
                                    activity?.let {
                                        it.runOnUiThread {
                                            // The rest countdown also skips ticks when the
                                            // fragment is no longer added.
                                            if (isAdded) {
                                                updateTimer()
                                            }
                                        }
                                    }
                                }
                            }, 0, 1000)
                        }
                    }
                }
            }
        } else {
            // Pausing keeps both counters, so the next start continues from the remaining seconds.
            timer.cancel()
            paused = !paused
        }
        reloadTimer()
    }

    fun updateTimer() {
        // Example: exerciseTimer 3 shows 00:02 on the immediate first tick, then 00:01 and 00:00,
        // and the fourth tick reaches -1, so 00:00 stays up for one second before the countdown
        // ends.
        if (!isRestTimer) {
            exerciseTimer--
            if (exerciseTimer == -1) {
                // Ending stops the timer, sets paused and refills both counters from the item for
                // the next run.
                timer.cancel()
                paused = !paused
                exerciseTimer = exercises[selectedIndex]?.timer ?: 30
                restTimer = exercises[selectedIndex]?.rest ?: 60
            }
        } else {
            restTimer--
            if (restTimer == -1) {
                timer.cancel()
                paused = !paused
                exerciseTimer = exercises[selectedIndex]?.timer ?: 30
                restTimer = exercises[selectedIndex]?.rest ?: 60
            }
        }
        reloadTimer()
    }

    fun tapRest() {
        // Switching modes stops any countdown and refills both counters, so the other mode starts
        // from its full value.
        timer.cancel()
        paused = true
        exerciseTimer = exercises[selectedIndex]?.timer ?: 30
        restTimer = exercises[selectedIndex]?.rest ?: 60
        isRestTimer = !isRestTimer
        reloadTimer()
    }

    private fun saveWeight(eT: String) {
        val builder: MutableMap<String, String> = HashMap()
        builder["token"] = GlobalData.token
        builder["training_item_id"] = "${exercises[selectedIndex]?.trainingItemId}"
        builder["weight"] = eT
        showProgress()
        ApiManager.get()!!.saveWeight(builder, GlobalData.token)
            .enqueue(object : Callback<CoreResponse?> {
                override fun onFailure(call: Call<CoreResponse?>, t: Throwable) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(
                    call: Call<CoreResponse?>,
                    response: Response<CoreResponse?>
                ) {
                    hideProgress()

                    if (response.isSuccessful) {
                        with(response.body()!!) {
                            if (isSuccess()) {
                                exercises[selectedIndex]?.weight = eT
                                showErrorMsg("Weight saved!")
                            }
                        }
                    }
                }
            })
    }

    private fun setWt() {
        val alertDialog = Dialog(requireContext(), R.style.AlertDialogStyle)
        alertDialog.setContentView(R.layout.dialog_set_weight)
        val btnDone: Button = alertDialog.findViewById(R.id.btnDone)
        var etWeight: EditText = alertDialog.findViewById(R.id.etAddWeight)
        etWeight.filters = arrayOf(UtilityManager.decimalNumberFilter())
        alertDialog.setCancelable(true)
        btnDone.setOnClickListener {
            if (etWeight.text.trim().isNotEmpty()) {
                binding.tvWeightValue.text = "${etWeight.text} Kg"
                saveWeight(etWeight.text.toString())
                alertDialog.dismiss()
            } else {
                showErrorMsg("Please enter weight")
            }
        }
        alertDialog.show()
    }

    private fun releasePlayer() {
        // Stops and releases the last built player, if one was ever built.
        if (::player.isInitialized) {
            player.stop()
            player.release()
        }
    }

    /**
     * The player is released whenever the fragment leaves the foreground; populateVideo builds a
     * new one when the fragment resumes.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
        playerReleased = true
    }

    /**
     * Rebuilds only after onPause released the player; on the first resume the player built
     * through onViewCreated is kept.
     */
    override fun onResume() {
        super.onResume()
        if (playerReleased) {
            playerReleased = false
            populateVideo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending timer starts are removed before the running timer is cancelled and the player
        // released.
        handler.removeCallbacksAndMessages(null)
        timer.cancel()
        releasePlayer()
    }

    companion object {

        @JvmStatic
        fun newInstance(trainingItem: TrainingDays?, dayNum:String?, exNum:Int) =
            TrainingGuideFragment().apply {
                arguments = Bundle().apply {
                    // The day travels as JSON, and exNum is stored under the training_plan_name
                    // key that onViewCreated reads back.
                    putString("training_item", Gson().toJson(trainingItem))
                    putString("training_day_num", dayNum)
                    putInt("training_plan_name", exNum)

                }
            }
    }

    override fun onRepsWeightSelected(items: TrainingItems?) {
        // Marks the list as edited, swaps the returned item into the current slot and redraws it;
        // items must be non-null.
        isReloading = true
        exercises[selectedIndex] = items!!
        populateExerciseData()
    }
}
