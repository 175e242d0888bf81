/*
 * Hosts the training screens in one container, picking the week or day screen from intent extras
 * on first creation and swapping fragments for day, feedback, guide and previous-weight views on
 * request. It holds a shared list of training days that completeTraining updates once the server
 * confirms a completion. completeTraining and saveFeedback both post the token and id to the same
 * completeTraining endpoint and differ in the extra fields sent. Each request shows a progress
 * indicator that is hidden in both the response and failure callbacks. After a successful
 * completion, the first fragment in the manager is asked to reload if it is a TrainingDayFragment.
 */
package com.mimerio.ebt.screens.training

import android.os.Bundle
import android.widget.Toast

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.ebt.models.TrainingCompleteResponse
import com.mimerio.ebt.models.TrainingDays
import com.mimerio.ebt.models.TrainingItems
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class TrainingActivity : CoreActivity() {
    /**
     * completeTraining indexes this list by day number minus one, so it is expected in day order;
     * with a single entry, index 0 is used whatever the day is.
     */
    var trainingDays = mutableListOf<TrainingDays>()
    var reloadTrainingDays = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login)
        // On recreation the fragment manager restores its own fragments, so returning here avoids
        // adding a second copy on top.
        if (savedInstanceState != null) return
        // training_view defaults to 0; if it matches neither constant, no fragment is added and
        // the container stays empty.
        if (intent.getIntExtra("training_view", 0) == EBTConstants.TRAINING_WEEK) {
            Timber.e("Plan id %d", intent.getLongExtra("training_plan_id", 0))
            navigateToTrainingWeek(
                intent.getLongExtra("training_plan_id", 0),
                intent.getStringExtra("training_plan_name"),
            )
        } else if (intent.getIntExtra("training_view", 0) == EBTConstants.TRAINING_DAY) {
            CoreFragmentManager.replaceFragmentNoStack(
                supportFragmentManager,
                R.id.flLoginContainer,
                TrainingDayFragment.newInstance(
                    intent.getStringExtra("training_day_num"),
                    intent.getLongExtra("training_day_id", 0),
                )
            )
        }
    }

    fun navigateToTrainingWeek(planId: Long, planName: String?) {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            TrainingWeekFragment.newInstance(planId, planName)
        )
    }

    fun navigateToTrainingDay(dayNum: String?, dayId: Long?) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer,
            TrainingDayFragment.newInstance(dayNum, dayId)
        )
    }

    fun navigateToTrainingFeedback(title: String?, tDay: TrainingDays) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer,
            FeedbackFragment.newInstance(title, tDay)
        )
    }

    fun navigateToTrainingGuide(trainingDay: TrainingDays, sheet: String?, exerciseIndex: Int) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer,
            TrainingGuideFragment.newInstance(trainingDay, sheet, exerciseIndex)
        )
    }

    fun navigateToTPreviousWeight(id: Long, planName: String?) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer,
            PreviousWeightsFragment.newInstance(id, planName)
        )
    }

    fun completeTraining(
        id: Long?, day: String?, sheet: String?,  day_completed: Boolean = false,
        feedBackText: String? = null
    ) {
        // Without day_completed, only token and id are sent; with it, feedback and entity "day"
        // are added.
        val params2 = HashMap<String, String>()
        params2["token"] = GlobalData.token
        // A null id becomes the string "null" through toString, and a null feedback text does the
        // same.
        params2["id"] = id.toString()
        if (day_completed) {
            params2["feedback"] = feedBackText.toString()
            params2["entity"] = "day"
        }
        showProgress();
        ApiManager.get()!!.completeTraining(params2, GlobalData.token).enqueue(object : Callback<TrainingCompleteResponse> {
            override fun onResponse(
                call: Call<TrainingCompleteResponse>?,
                response: Response<TrainingCompleteResponse>?
            ) {
                hideProgress()
                if (response!!.isSuccessful && response.body()!!.success) {
                    //show congratulations pop up only when a full day is completed
                    //or when a day is completed by a feed back
                    val dayIndex = if( trainingDays.size>1 ) day!!.toInt() - 1 else 0
                    // The day is marked completed on any successful response, even when no
                    // congratulations are shown.
                    trainingDays[dayIndex].completed = true
                    // Congratulations appear if either the server reports the day finished or the
                    // caller passed day_completed.
                    if (response.body()!!.day_completed || day_completed) {

                        val daysItem = trainingDays[dayIndex]
                        val exercises = mutableListOf<ArrayList<TrainingItems>>()
                        // Marks the first item of each exercise group completed and rebuilds the
                        // list; an empty group would fail on it[0].
                        daysItem.trainingItems.forEach {
                            it[0].completed=true
                            exercises.add(it) }
                        daysItem.trainingItems = exercises
                        trainingDays[dayIndex] = daysItem
                        // Sets the shared reloadHome flag before the sheet is shown.
                        GlobalData.reloadHome = true
                        val congratsBottomSheet =
                            CongratulationsFragment.newInstance("DAY $day", sheet)
                        congratsBottomSheet.show(
                            supportFragmentManager,
                            "CongratulationsFragment"
                        )
                    }
                    // Only the first fragment in the manager is checked, so a day screen elsewhere
                    // in the list is not reloaded.
                    if(supportFragmentManager.fragments.size>0)  {
                        val frag = supportFragmentManager.fragments.get(0)
                        if (frag is TrainingDayFragment) {
                            frag.reloadTrainingDays()
                }}}
                else ApisRespHandler.apiError(response.errorBody(), this@TrainingActivity)
            }

            override fun onFailure(call: Call<TrainingCompleteResponse>?, t: Throwable?) {
                hideProgress()
                ApisRespHandler.apiError(t!!, t.message, this@TrainingActivity)
            }
        })
    }

    /**
     * Reloads the day screen if it is the first fragment; otherwise pops the back stack at once so
     * an earlier screen returns.
     */
    fun forceReloadTrainingDay() {
        if (supportFragmentManager.fragments.size > 0) {
            val frag = supportFragmentManager.fragments.get(0)
            Timber.d("---reload----%s", frag.javaClass.name)
            if (frag is TrainingDayFragment) {
                frag.reloadTrainingDays()
            } else {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * Always sends entity "feedback" with the text and changes no local state; success only shows
     * a toast.
     */
    fun saveFeedback(id: Long?, day: String?, sheet: String?,  day_completed: Boolean = false,
                     feedBackText: String? = null) {

        val params2 = HashMap<String, String>()
        params2["token"] = GlobalData.token
        params2["id"] = id.toString()
        params2["feedback"] = feedBackText.toString()
        params2["entity"]="feedback"
        showProgress();
        ApiManager.get()!!.completeTraining(params2, GlobalData.token).enqueue(object : Callback<TrainingCompleteResponse> {
            override fun onResponse(
                call: Call<TrainingCompleteResponse>?,
                response: Response<TrainingCompleteResponse>?
            ) {
                hideProgress()
                if (response!!.isSuccessful && response.body()!!.success) {
                    Toast.makeText(this@TrainingActivity, getString(R.string.feedback_submitted), Toast.LENGTH_SHORT).show()
                }
                else ApisRespHandler.apiError(response.errorBody(), this@TrainingActivity)
            }

            override fun onFailure(call: Call<TrainingCompleteResponse>?, t: Throwable?) {
                hideProgress()
                ApisRespHandler.apiError(t!!, t.message, this@TrainingActivity)
            }
        })
    }
}
