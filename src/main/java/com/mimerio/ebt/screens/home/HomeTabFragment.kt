/*
 * Shows the home tab: it reads the cached home payload from GlobalData, fills one card section per
 * part of that payload, and sends taps on to other screens. loadHome stores the payload and its
 * profile in fields. Each populate method then fills one section, and loadHome shows or hides each
 * section based on flags or list contents. Pull-to-refresh asks the hosting EBTTabActivity to
 * fetch again, and homeDataUpdated stops the spinner and runs loadHome again. The list adapters
 * report taps through onItemClicked, which tells the sources apart by the clicked view id; a habit
 * tap posts to the API and may show a completion dialog.
 */
package com.mimerio.ebt.screens.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentHomeTabBinding
import com.mimerio.ebt.models.Challenge
import com.mimerio.ebt.models.CheckIn
import com.mimerio.ebt.models.Habit
import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.models.Profile
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.ebt.screens.training.TrainingActivity
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.roundToInt
import timber.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import validation.ResponseValidator

/**
 * Serves as the item listener for all three list adapters and as the plain click listener for the
 * habit "view" icon.
 */
class HomeTabFragment : CoreFragment(), ItemClickListener, View.OnClickListener {
    private var homeData: String? = null
    private lateinit var binding: FragmentHomeTabBinding
    /**
     * Set only by loadHome; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile
    /**
     * Set only by loadHome. populateCountDown, populateHabits, onItemClicked, editHabit and
     * showHabitComplete all read it, so they must run after loadHome.
     */
    private lateinit var homeResponse: HomeResponse

    companion object {
        @JvmStatic
        fun newInstance(): HomeTabFragment {
            val fragment = HomeTabFragment()
            val args = Bundle()
            // The arguments bundle is empty, so homeData stays null unless a caller adds
            // "home_data".
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            homeData = it.getString("home_data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GlobalData.homeData and its profile must already be non-null here, because loadHome
        // dereferences both with !! and would throw a NullPointerException.
        loadHome()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner keeps running until homeDataUpdated clears it. The cast on the next line
            // throws ClassCastException if the fragment is hosted by any activity other than
            // EBTTabActivity.
            binding.swipeRefreshLayout.isRefreshing = true
            (activity as EBTTabActivity).getHomeData(false)
        }
    }

    /**
     * Re-entry point after new home data arrives. It clears the refresh spinner and then rebuilds
     * every section from GlobalData, so the binding must already exist.
     */
    fun homeDataUpdated(){
        binding.swipeRefreshLayout.isRefreshing = false
        loadHome()
    }

    /**
     * Can safely run more than once: each call reassigns the adapters, layout managers and click
     * listeners instead of adding to them.
     */
    fun loadHome() {
        Timber.d("---------EBT Load Home-----------")
        homeResponse = GlobalData.homeData!!
        profile = homeResponse.profile!!
        populateProfile()
        if (homeResponse.challenge != null) {
            binding.itemChallenge.clChallenge.visibility = View.VISIBLE
            populateChallenge()
        } else {
            binding.itemChallenge.clChallenge.visibility = View.GONE
        }
        // A null check-in list counts as visible here, because null == true is false, yet
        // populateCountDown is skipped below, because null == false is also false. On a reload the
        // list therefore keeps whatever adapter it had before.
        binding.rvHomeCountDown.visibility =
            if (homeResponse.checkins?.isEmpty() == true) View.GONE else View.VISIBLE
        if (homeResponse.checkins?.isEmpty() == false) {
            populateCountDown()
        }
        // A null includes_training counts as false. When it is true, populateWorkoutsCompleted may
        // still hide the section again based on workout_complete.
        if (homeResponse.profile?.includes_training == true) {
            binding.itemWorkoutsCompleted.llWorkoutsComplete.visibility = View.VISIBLE
            populateWorkoutsCompleted()
        } else {
            binding.itemWorkoutsCompleted.llWorkoutsComplete.visibility = View.GONE
        }
        if (homeResponse.profile?.includes_macros == true) {
            populateMacros()
            binding.itemMacros.clMacros.visibility = View.VISIBLE
        } else {
            binding.itemMacros.clMacros.visibility = View.GONE
        }
        if (homeResponse.exclusive_content == true) {
            binding.itemExclusive.clExclusive.visibility = View.VISIBLE
            populateExclusiveContent()
        } else {
            binding.itemExclusive.clExclusive.visibility = View.GONE
        }
        // Shown or hidden only by whether the habit list has entries; populateHabits rebinds its
        // adapter each time.
        if (homeResponse.habits.isNotEmpty()) {
            binding.itemHabit.llHomeHabitContainer.visibility = View.VISIBLE
            populateHabits()
        } else {
            binding.itemHabit.llHomeHabitContainer.visibility = View.GONE
        }
        // Runs on every load with no visibility check, unlike the sections above.
        populateStats()
    }

    private fun populateCountDown() {
        // Horizontal strip. Passing this fragment as the listener routes check-in taps to
        // onItemClicked, where the clCountDown branch casts the item to CheckIn.
        binding.rvHomeCountDown.adapter = HomeCountDownAdapter(
            requireContext(),
            homeResponse.checkins!!, this)
        binding.rvHomeCountDown.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL, false
        )
    }

    private fun populateExclusiveContent() {
        binding.itemExclusive.clExclusive.setOnClickListener {
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtra("nutrition_view", EBTConstants.CONTAINER_EXCLUSIVE_CONTENT)
            startActivity(intent)
        }
    }

    /**
     * Can override the VISIBLE that loadHome just set, so the final visibility depends on both
     * includes_training and workout_complete.
     */
    private fun populateWorkoutsCompleted() {
        val llWorkoutsComplete = binding.itemWorkoutsCompleted.llWorkoutsComplete

        val workoutComplete = homeResponse.workout_complete
        // The section is hidden when workout_complete is null or day_ids is present and empty. A
        // null day_ids leaves it visible.
        if (workoutComplete == null || workoutComplete.day_ids?.isEmpty() == true) {
            llWorkoutsComplete.visibility = View.GONE
        } else {
            llWorkoutsComplete.visibility = View.VISIBLE
            val rvHomeCal = llWorkoutsComplete.findViewById<RecyclerView>(R.id.rvHomeCal)

            // The fragment is the listener here too. The llDayContainer branch of onItemClicked
            // casts the tapped item to Long and uses it as the training day id.
            rvHomeCal.adapter = HomeCalAdapter(
                requireContext(),
                workoutComplete, this
            )
            rvHomeCal.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL, false
            )
        }
    }

    private fun populateMacros() {
        val clMacros = binding.itemMacros.clMacros

        val calories: String
        val protein: String
        val carbs: String
        val fat: String
        // Without a program block, all four fields show "-". Otherwise each value is shown through
        // toString, with no unit or rounding added here.
        val programBlock = homeResponse.program_block

        if (programBlock != null) {
            calories = programBlock.calories.toString()
            protein = programBlock.protein.toString()
            carbs = programBlock.carbs.toString()
            fat = programBlock.fat.toString()
        } else {
            calories = "-"
            protein = "-"
            carbs = "-"
            fat = "-"
        }

        clMacros.findViewById<TextView>(R.id.tvCalorieVal).text = calories
        clMacros.findViewById<TextView>(R.id.tvProteinVal).text = protein
        clMacros.findViewById<TextView>(R.id.tvCarbVal).text = carbs
        clMacros.findViewById<TextView>(R.id.tvFatVal).text = fat
    }

    private fun populateChallenge() {
        val clChallenge = binding.itemChallenge.clChallenge
        // Copied into a local var. Because the click lambda captures a var, smart-casting fails
        // inside it, which is why the challenge_entry_id read uses !!.
        var challenge: Challenge? = null
        if (homeResponse.challenge != null) {
            challenge = homeResponse.challenge
        }

        clChallenge.findViewById<TextView>(R.id.tvTitle).text = challenge?.name ?: ""
        clChallenge.findViewById<TextView>(R.id.tvDesc).text = challenge?.message ?: ""
        // A null or false collect_photos sets no click listener in this call.
        if (challenge != null && challenge.collect_photos == true) {
            clChallenge.setOnClickListener {
                val intent = Intent(requireActivity(), ContainerActivity::class.java)
                intent.putExtra("nutrition_view", EBTConstants.CONTAINER_CHALLENGE_PHOTOS)
                intent.putExtra("challenge_id", challenge!!.challenge_entry_id)
                startActivity(intent)
            }
        }
    }

    private fun populateProfile() {
        val clProfile = binding.itemProfile.clProfile
        clProfile.findViewById<TextView>(R.id.tvUsername).text =
            "Hi ${profile.first_name}!"

        // Glide shows the user placeholder while the image loads and also if loading fails.
        Glide.with(requireContext())
            .load(profile.profile_img)
            .placeholder(R.drawable.ic_user_placeholder)
            .error(R.drawable.ic_user_placeholder)
            .into(clProfile.findViewById<ImageView>(R.id.ivProfilePic))
    }

    private fun populateStats() {
        val llStats = binding.itemStats.llStats

        llStats.findViewById<TextView>(R.id.tvStartWtValue).text =
            "${profile.start_weight} kg"
        llStats.findViewById<TextView>(R.id.tvGoalWtValue).text =
            "${profile.goal_weight} kg"
        llStats.findViewById<TextView>(R.id.tvCurrentWtValue).text =
            "${profile.current_weight} kg"
        llStats.findViewById<TextView>(R.id.tvProgressWtValue).text =
            "${profile.progress_weight} kg"
        //progress
        val total = abs(profile.start_weight - profile.goal_weight)
        // Worked example: start 90, goal 80, progress 5 gives total 10 and 5 / 10 * 100 = 50, so
        // the bar shows 50. The equality check avoids 0 / 0, which gives NaN, and roundToInt
        // throws on NaN. Because abs is used, the same maths works for both loss and gain goals.
        val percentDone = if (profile.start_weight == profile.goal_weight) 0.0
        else (profile.progress_weight / total) * 100

        // ProgressBar clamps the value to its min–max range, so negative progress or progress
        // beyond the goal does not overflow the bar.
        llStats.findViewById<ProgressBar>(R.id.pbHomeStat).progress = percentDone.roundToInt()

        llStats.findViewById<Button>(R.id.btnWeighIn).setOnClickListener {
            goToAddWeight()
        }
        llStats.findViewById<Button>(R.id.btnTrackPB).setOnClickListener {
            goToPersonalBest()
        }
    }

    private fun populateHabits() {
        // Serialises the whole habit list to JSON on every load, purely for the debug log.
        Timber.d("Home Habits%s", Gson().toJson(homeResponse.habits))

        val rvHabitHome = binding.itemHabit.rvHabitHome
        // Vertical list. Its taps come back through onItemClicked with the llTrainingHeading id,
        // and the item is cast to Habit there.
        rvHabitHome.adapter =
            HabitHomeAdapter(homeResponse.habits!!,
                this
            )
        rvHabitHome.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        // The icon is wired to this fragment's onClick, whose when block handles only ivViewHabit.
        binding.itemHabit.ivViewHabit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only ivViewHabit is registered with this listener, so any other id falls through the
        // when block with no action.
        when (v!!.id) {
            R.id.ivViewHabit -> {
                goToHabitGoals()
            }
        }
    }

    private fun goToAddWeight() {
        val intent = Intent(activity, ContainerActivity::class.java)
        intent.putExtra("nutrition_view", EBTConstants.CONTAINER_ADD_WEIGHIN)
        startActivity(intent)
    }

    private fun goToHabitGoals() {
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        intent.putExtra("nutrition_view", EBTConstants.CONTAINER_HABIT_GOALS)
        startActivity(intent)
    }

    private fun goToPersonalBest() {
        val intent = Intent(activity, ContainerActivity::class.java)
        intent.putExtra("nutrition_view", EBTConstants.CONTAINER_PB)
        startActivity(intent)
    }

    /**
     * Chooses the action by the clicked view id. The item is cast to the type each branch expects,
     * so a mismatched item throws ClassCastException. Any other id, or a null id, does nothing.
     */
    override fun onItemClicked(position: Int, id: Int?, item: Any?) {
        if (id != null && id == R.id.llTrainingHeading) {
            // post_date must be non-null here, or the !! throws before any request is made.
            editHabit(homeResponse.post_date!!, item as Habit)
        } else if (id != null && id == R.id.llDayContainer) {
            val intent = Intent(activity, TrainingActivity::class.java)
            intent.putExtra("training_view", EBTConstants.TRAINING_DAY)
            // The day number is 1-based: position 0 is sent as "1". The day id itself comes from
            // the item, not from the position.
            intent.putExtra("training_day_num", (position + 1).toString())
            intent.putExtra("training_day_id", item as Long)
            startActivity(intent)
        } else if (id != null && id == R.id.clCountDown) {
            val checkinItem = item as CheckIn
            when (checkinItem.type) {
                "announcement" -> {
                    // rightBtn is 0 when the link is null or blank, and the details string
                    // otherwise. The link is opened only from onCancelButtonClicked, and only when
                    // UtilityManager.isValidUrl accepts it.
                    val rightBtn =
                        if (checkinItem.link.isNullOrBlank()) 0 else R.string.details
                    AlertDialogCommon.getInstance()
                        .createOkCancelDialog(
                            requireActivity(),
                            0,
                            checkinItem.message!!, R.string.ok, rightBtn,
                            false, object : AlertDialogCommon.OnOkCancelDialogListener {
                                override fun onOkButtonClicked() {}

                                override fun onCancelButtonClicked() {
                                    if (UtilityManager.isValidUrl(checkinItem.link)) {
                                        val i = Intent(Intent.ACTION_VIEW)
                                        i.data = Uri.parse(checkinItem.link)
                                        startActivity(i)
                                    }
                                }
                            }
                        )
                        .show()
                }
                "measurement" -> {
                    val intent = Intent(activity, ContainerActivity::class.java)
                    intent.putExtra("nutrition_view", EBTConstants.CONTAINER_ADD_MEASUREMENTS)
                    startActivity(intent)
                }
                "nutrition", "training" -> {
                    // the check-in is due today
                    if (checkinItem.days == 0) {
                        // For a check-in due today, the yes button opens NutritionActivity with
                        // the check-in type ("nutrition" or "training"). The no button opens the
                        // weigh-in screen instead.
                        AlertDialogCommon.getInstance()
                            .createOkCancelDialog(
                                requireActivity(),
                                0,
                                getString(R.string.precheckin_msg),
                                R.string.yes,
                                R.string.no,
                                false,
                                object : AlertDialogCommon.OnOkCancelDialogListener {
                                    override fun onOkButtonClicked() {
                                        val intent = Intent(activity,
                                            NutritionActivity::class.java
                                        )
                                        intent.putExtra(
                                            "nutrition_view",
                                            EBTConstants.NUTRITION_CHECKIN
                                        )
                                        intent.putExtra(
                                            "checkin_type",
                                            checkinItem.type
                                        )
                                        startActivity(intent);
                                    }

                                    override fun onCancelButtonClicked() {
                                        goToAddWeight()
                                    }
                                }
                            )
                            .show()
                    } else {
                        // Builds the countdown text: 1 gives "1 day to go…", 3 gives "3 days to
                        // go…", and any value of 1 or less uses the singular. A null days value
                        // leaves msg empty.
                        val daysRem = checkinItem.days
                        var msg = ""
                        if (daysRem != null) {
                            msg = "$daysRem day to go for your next check in!"
                            if (daysRem > 1) {
                                msg = "$daysRem days to go for your next check in!"
                            }
                        }
                        // A missing latest measurement replaces the countdown text with a prompt
                        // to add measurements, whatever the days value. Check-in types not listed
                        // above match no branch, so tapping them does nothing.
                        showMsgDialog(
                            if (homeResponse.latest_measurement == null) "Please add your body measurements before you can check-in."
                            else msg
                        )
                    }

                }
            }
        }

    }

    /**
     * Posts the habit id and the home payload's post_date to the API. The session token goes both
     * in the parameter map and as the separate argument.
     */
    private fun editHabit(date: String, habit: Habit) {
        val params = HashMap<String, String?>()
        params["token"] = GlobalData.token
        params["habit_id"] = habit.id.toString()
        params["date"] = date
        params["token"] = GlobalData.token

        val call = ApiManager.get()!!
            .editHabitGoals(params, GlobalData.token)

        call.enqueue(object : Callback<CoreResponse> {
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(
                call: Call<CoreResponse>,
                response: Response<CoreResponse>
            ) {
                // The response can arrive after the fragment is detached. Without this check,
                // binding and requireActivity could be used on a dead view.
                if (!isAdded) return
                // Unsuccessful HTTP responses, and bodies that fail ResponseValidator, are dropped
                // without any UI feedback. A successful response with an empty body throws at the
                // !!.
                if (response.isSuccessful()) {
                    val obj = response.body()!!
                    if (ResponseValidator.isValid(obj)) {
                        // This code does not change the Habit objects. The redraw reflects their
                        // current state, which showHabitComplete then checks.
                        binding.itemHabit.rvHabitHome.adapter?.notifyDataSetChanged()
                        showHabitComplete()
                    }
                }
            }
        })
    }

    /**
     * A null or empty habit list leaves completeAll true.
     */
    private fun showHabitComplete() {
        var completeAll = true
        homeResponse.habits?.forEach {
            if (!it.completed) {
                completeAll = false
            }
        }
        if (completeAll) {
            // The dialog is shown only when every habit reports completed, using the activity's
            // fragment manager under a fixed tag.
            HabitCompleteFragment.newInstance()
                .show(requireActivity().supportFragmentManager, "HabitCompleteFragment")
        }
    }
}
