/*
 * Shows one week of habit tracking: a compliance score, the week's date range, three stat rows and
 * a seven-bar chart. onViewCreated wires the header buttons to onClick, reads the start date from
 * the arguments and calls getHabitWeekly. On a successful reply, getHabitWeekly stores the body in
 * habitWeeklyResponse and runs populateHeader, populateStats and setBarChartData in that order.
 * Picking a date sets a new habitDate and calls getHabitWeekly again, so each reply redraws the
 * whole screen.
 */
package com.mimerio.ebt.screens.home

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentWeeklyHabitBinding
import com.mimerio.ebt.models.WeeklyHabitResponse
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeeklyHabitFragment : CoreFragment(),View.OnClickListener {
    private lateinit var binding:FragmentWeeklyHabitBinding
    /**
     * Set only inside a successful onResponse, before any populate method reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var habitWeeklyResponse:WeeklyHabitResponse
    /**
     * Sent as the date argument of each request; the date picker writes it as dd-MM-yyyy.
     */
    private var habitDate:String = ""
    /**
     * titleArray, imgArray and bgColorArray are parallel: index i of each builds the same stat
     * row, so all three need the same length.
     */
    private var titleArray = arrayOf("Best Tracked", "Worst Tracked", "Total" +
    " Days tracked")
    private var imgArray = arrayOf(R.drawable.ic_graph_up, R.drawable.ic_graph_down, R.drawable.ic_days_tracked)
    private var bgColorArray = arrayOf(R.color.statGreen, R.color.statOrange, R.color.statPurple)


    /**
     * Gets the habit weekly
     *
     */
    private fun getHabitWeekly() {
        showProgress()
        // Retrofit delivers these callbacks on the main thread on Android, so they can update
        // views directly.
        ApiManager.get()!!.getHabitWeekly(GlobalData.token, habitDate).enqueue(object :Callback<WeeklyHabitResponse>{
            override fun onFailure(call: Call<WeeklyHabitResponse>?, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(
                call: Call<WeeklyHabitResponse>?,
                response: Response<WeeklyHabitResponse>?
            ) {
                hideProgress()
                // A failed HTTP status, or a body with success false, leaves the screen as it was
                // apart from hiding progress.
                if(response!!.isSuccessful){
                    if (response.body()!!.success){
                        habitWeeklyResponse = response.body()!!
                        populateHeader()
                        populateStats()
                        setBarChartData(true)
                    }
                }
            }
        })
    }

    /**
     * Populate header
     *
     */
    private fun populateHeader(){
        binding.tvScoreValue.text = habitWeeklyResponse.compliance_score.toString()+"%"

        // bind week range
        val sLastItem = habitWeeklyResponse.week_data.first().date
        val eLastItem = habitWeeklyResponse.week_data.last().date
        binding.tvWeekRange.text =  "$sLastItem - $eLastItem"
    }

    /**
     * Populate stats
     *
     */
    private fun populateStats(){
        // The response can arrive after the fragment has left its activity; requireContext below
        // would then throw.
        if (activity == null) return
       // Clearing first stops a reload, such as one from the date picker, from adding a second set
       // of rows.
       binding.llHabitStats.removeAllViews()

        for(i in 0 until titleArray.size){
            val view = LayoutInflater.from(activity).inflate(R.layout.item_habit_stats, binding.llHabitStats, false)
            view.findViewById<TextView>(R.id.tvStatsTitle).text = titleArray[i]
            view.findViewById<ImageView>(R.id.ivStatsImg).setImageResource(imgArray[i])
            view.findViewById<ImageView>(R.id.ivHabitStatsBg).setBackgroundColor(ContextCompat.getColor(requireContext(), bgColorArray[i]))

            val tvDesc = view.findViewById<TextView>(R.id.tvStatsDesc)
            // Index 0 shows max_tracked and 1 shows min_tracked; any other index shows
            // days_tracked with " Days" added, so 5 gives "5 Days".
            when(i){
                0->{ tvDesc.text = habitWeeklyResponse.max_tracked }
                1->{ tvDesc.text = habitWeeklyResponse.min_tracked }
                else->{ tvDesc.text = habitWeeklyResponse.days_tracked.toString() + " Days" }
            }

            binding.llHabitStats.addView(view)
        }
    }


    /**
     * Sets the bar chart data
     *
     */
    private fun setBarChartData(animate:Boolean) {

        // Skips all chart work when the fragment is detached, since requireActivity below would
        // throw.
        if (activity == null) return
        val entries = ArrayList<BarEntry>()
        val labels = ArrayList<String>()

        val weeklyData = habitWeeklyResponse.week_data

        // add 7 days data
        weeklyData?.let{
            // The chart always has seven bars. When week_data holds five days, positions 5 and 6
            // get height 0 and an empty label.
            for (i in 0..6) {
                val weekData = if (i in 0..it.lastIndex) it[i] else null

                val value = (weekData?.percentage ?: 0).toFloat()
                entries.add(BarEntry(i.toFloat(), value))

                val label = weekData?.day ?: ""
                labels.add(label)
            }

            val dataSet = BarDataSet(entries, "")
            val dsColor = ContextCompat.getColor(requireActivity(), R.color.ebtGreen)

            dataSet.setColor(dsColor)

            dataSet.setDrawValues(false) // hide values
            val data = BarData(dataSet)
            binding.barChart.setData(data)


            // IndexAxisValueFormatter maps each bar's x value to the label at that index, so x=0
            // shows labels[0].
            val formatter = IndexAxisValueFormatter(labels)
            binding.barChart.xAxis.setValueFormatter(formatter)
            binding.barChart.xAxis.setLabelCount(7, false)
        }


        // The styling below runs even when week_data is null, so the axes are set up with no data.
        binding.barChart.setTouchEnabled(false)
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDoubleTapToZoomEnabled(false)
        binding.barChart.setDragEnabled(false)
        binding.barChart.setScaleEnabled(false)

        // XAxis
        binding.barChart.xAxis.setDrawGridLines(false)
        binding.barChart.xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.colorHeading)
        binding.barChart.xAxis.textSize = 12f
        binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.barChart.xAxis.setDrawAxisLine(false)

        // Left axis
        binding.barChart.axisLeft.setDrawAxisLine(true) // draw the left axis line
        binding.barChart.axisLeft.textColor = ContextCompat.getColor(requireActivity(), R.color.colorHeading)
        binding.barChart.axisLeft.textSize = 14f
        binding.barChart.axisLeft.setLabelCount(6,false)

        // Right axis
        binding.barChart.axisRight.isEnabled = false

        // getHabitWeekly always passes true, so every load replays the one-second animation along
        // x.
        if (animate) {
           binding.barChart.animateX(1000)
        }

        binding.barChart.legend.isEnabled = false //To hide legend

        // Add extra space to bottom
        binding.barChart.setExtraBottomOffset(4f)

        val desc = Description()
        desc.text = ""
        binding.barChart.description = desc
    }


    /**
     * Shows the date picker
     *
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The picker's month is zero-based, so m + 1 is used: d=5 and m=2 give "05-03-" followed
        // by the year.
        val datePickerDialog = DatePickerDialog(requireContext(), { _, y, m, d ->
          val tempDay = "%02d".format(d)
            val tempMonth = "%02d".format(m + 1)
            habitDate =  "$tempDay-$tempMonth-$y"
            getHabitWeekly()
        }, year, month, day)

        // Limits selection to today or earlier.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis

        datePickerDialog.show()
    }

    override fun onClick(view: View?) {
        if (view != null) {
            // Only the back arrow and the header calendar icon are handled; other views are
            // ignored.
            if (view.id == R.id.ivBack){
                onBackPressed()
            }else if (view.id == R.id.headerAction){
                showDatePicker()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWeeklyHabitBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind title
        binding.habitWeeklyHeader.tvHeader.text = getString(R.string.weekly_progress)
        binding.habitWeeklyHeader.ivBack.visibility = View.VISIBLE
        binding.habitWeeklyHeader.ivBack.setOnClickListener(this)
        binding.habitWeeklyHeader.headerAction.visibility = View.VISIBLE
        binding.habitWeeklyHeader.headerAction.setImageResource(R.drawable.ic_calendar)
        binding.habitWeeklyHeader.headerAction.setOnClickListener(this)

        // A null or missing date from newInstance becomes an empty string.
        habitDate = arguments?.getString(KEY_DATE, "") ?: ""

        getHabitWeekly()
    }



    companion object{
        private const val KEY_DATE = "start_date"

        @JvmStatic
        fun newInstance(date:String?) : WeeklyHabitFragment{
           val fragment = WeeklyHabitFragment()
            var args = Bundle()
            args.putString(KEY_DATE, date)
            fragment.arguments = args
            return fragment
        }
    }
}
