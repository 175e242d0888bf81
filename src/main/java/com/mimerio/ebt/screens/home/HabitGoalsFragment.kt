/*
 * Shows one week of habit goals from the server and lets the user tick habits, pick another day,
 * or open a weekly view. On view creation it builds an empty HabitGoalsAdapter, then either reuses
 * a habitResponse already held by this fragment instance or calls getHabitGoals, which fills the
 * week-range header and the adapter on a successful reply. A habit tap returns through
 * onItemClicked, which sends the change to the server with the post_day of that habit's section. A
 * picked date is stored in habitDate and triggers a refetch, and tapping the header card opens
 * WeeklyHabitFragment for habitDate.
 */
package com.mimerio.ebt.screens.home

import validation.ResponseValidator

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentHabitGoalBinding
import com.mimerio.ebt.models.Habit
import com.mimerio.ebt.models.HabitGoalsResponse
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HabitGoalsFragment : CoreFragment(), ItemClickListener,
    View.OnClickListener {

    private lateinit var binding: FragmentHabitGoalBinding
    /**
     * Checked with isInitialized before use, because it stays unset until the first successful
     * load.
     */
    private lateinit var habitResponse: HabitGoalsResponse
    private lateinit var adapter: HabitGoalsAdapter
    /**
     * Stays empty until a date is picked or the header card is tapped, and is sent as is with
     * every getHabitGoals call.
     */
    private var habitDate = ""

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         */
        @JvmStatic
        fun newInstance(
        ) = HabitGoalsFragment().apply {
            // The bundle is empty, so the fragment takes no arguments.
            arguments = Bundle().apply {
            }
        }

        /**
         * Lives in the companion, so the fragment whose habitDate is set is passed in explicitly.
         */
        private fun onDatePicked(
            fragment: HabitGoalsFragment,
            picker: DatePicker,
            year: Int,
            month: Int,
            day: Int
        ) {
            val dayString = String.format("%02d", day)
            val monthString = String.format("%02d", month + 1)
            // DatePicker months count from zero, hence the + 1: day 5 and month index 0 give
            // "05-01-" followed by the year, in day-month-year order.
            val date = "$dayString-$monthString" + "-$year"

            fragment.habitDate = date
            fragment.getHabitGoals()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHabitGoalBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.habitGoalsHeader.tvHeader.text = getString(R.string.habit_goals)
        binding.habitGoalsHeader.ivBack.visibility = View.VISIBLE
        binding.habitGoalsHeader.ivBack.setOnClickListener(this)

        binding.habitGoalsHeader.headerAction.visibility = View.VISIBLE
        binding.habitGoalsHeader.headerAction.setOnClickListener(this)
        binding.habitGoalsHeader.headerAction.setImageResource(R.drawable.ic_calendar)

        binding.habitHeader.rlCardContent.setOnClickListener(this)

        // Has to run first, because both branches below use adapter.
        populateHabit()
        // The property belongs to the fragment instance and outlives its view, so a recreated view
        // reuses the loaded week instead of fetching it again.
        if (::habitResponse.isInitialized) {
            adapter.updateList(habitResponse.week_data)
            populateHeader()
        } else {
            getHabitGoals()
        }
    }

    private fun getHabitGoals() {

        showProgress()
        val api = ApiManager.get()!!

        val call = api.getHabitGoals(
            GlobalData.token,
            habitDate
        )
        call.enqueue(object : Callback<HabitGoalsResponse> {
            override fun onResponse(
                call: Call<HabitGoalsResponse>, response: Response<HabitGoalsResponse>
            ) {
                hideProgress()
                // A failed HTTP status or a body whose success flag is false only hides the
                // progress indicator and leaves the list as it was.
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    if (responseData.success) {
                        habitResponse = responseData
                        populateHeader()
                        adapter.updateList(habitResponse.week_data)
                    }
                }

            }

            override fun onFailure(call: Call<HabitGoalsResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }

    /**
     * Sends the habit id, the date and the token as a header map. On success, setting
     * GlobalData.reloadHome flags the home data for reloading, and notifyDataSetChanged redraws
     * the checkbox the adapter has already flipped. If the request fails, the flipped flag stays
     * in the list.
     */
    private fun editHabit(date: String, habit: Habit) {
        val header = HashMap<String, String>()
        header["token"] = GlobalData.token
        header["habit_id"] = habit.id.toString()
        header["date"] = date
        header["token"] = GlobalData.token

        val api = ApiManager.get()!!
        val call = api.editHabitGoals(header, GlobalData.token)
        call.enqueue(object : Callback<CoreResponse> {
            override fun onResponse(
                call: Call<CoreResponse>, response: Response<CoreResponse>
            ) {
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    if (ResponseValidator.isValid(responseData)) {
                        GlobalData.reloadHome = true
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }


    /**
     * position is the section index passed by the adapter, so it selects the day whose post_day
     * goes with the edit.
     */
    override fun onItemClicked(position: Int, viewId: Int?, item: Any?) {
        if (viewId == R.id.llTrainingHeading) {
            val date = habitResponse.week_data[position].post_day
            editHabit(date, item as Habit)
        }
    }

    private fun populateHabit() {
        // Starts with an empty list; data arrives later through updateList.
        adapter = HabitGoalsAdapter(mutableListOf(), this)
        binding.rvHabit.adapter = adapter
        binding.rvHabit.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )
    }

    private fun populateHeader() {
        // An empty week shows tvEmpty and leaves the range text as it was.
        if (habitResponse.week_data.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            return
        }
        // The range joins the first and last day's date strings, as in "first - last".
        val header = "${habitResponse.week_data.first().date} - ${habitResponse.week_data.last().date}"
        binding.habitHeader.tvWeekRange.text = header
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The picker opens on today's date.
        val datePickerDialog = DatePickerDialog(
            requireContext(), { picker, pickedYear, pickedMonth, pickedDay ->
                onDatePicked(this, picker, pickedYear, pickedMonth, pickedDay)
            },
            year, month, day
        )
        // Limits the picker to today and earlier days.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.ivBack) {
            onBackPressed()
        } else if (v?.id == R.id.headerAction) {
            showDatePicker()
        } else if (v?.id == R.id.rlCardContent) {
            // With no date picked, the first day of the loaded week is used; the tap is ignored
            // until habitResponse has loaded and contains at least one day.
            if(habitDate.isEmpty()){
                if (!::habitResponse.isInitialized || habitResponse.week_data.isEmpty()) return
                habitDate = habitResponse.week_data.first().post_day
            }
            // Storing habitDate above also makes later getHabitGoals calls send that day.
            val fragmentManager = requireActivity().supportFragmentManager
            CoreFragmentManager.replaceFragment(
                fragmentManager,
                R.id.flLoginContainer,
                WeeklyHabitFragment.newInstance(habitDate)
            )
        }
    }

}
