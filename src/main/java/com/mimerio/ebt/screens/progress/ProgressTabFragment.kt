/*
 * Renders the progress tab from the shared GlobalData.homeData: a line chart of up to five
 * weigh-ins, start and current weight, and one row per field of the latest measurement.
 * onCreateView inflates the binding, then onViewCreated takes homeData and wires the four buttons.
 * Each onResume re-reads homeData and, when it is present, redraws the chart, the stats and the
 * measurement rows in that order. Every button opens ContainerActivity with a "nutrition_view"
 * extra naming the screen to show there.
 */
package com.mimerio.ebt.screens.progress

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentProgressBinding
import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.models.Profile
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.ui.CoreFragment

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class ProgressTabFragment : CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentProgressBinding
    /**
     * Assigned in onViewCreated and replaced on each onResume; setData, populateStats and
     * loadLatestMeasurement all read it, so it must be set before any of them run.
     */
    private lateinit var homeResponse: HomeResponse
    lateinit var profile: Profile

    private var isOptionsVisible = false

    companion object {
        @JvmStatic
        fun newInstance(): ProgressTabFragment {
            val fragment = ProgressTabFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProgressBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Reading homeData again on every resume lets data changed on another screen show up on
        // return. When it is null the earlier views are left as they are.
        val homeData = GlobalData.homeData
        if (homeData != null) {
            homeResponse = homeData
            setData(true)
            populateStats()
            loadLatestMeasurement()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires GlobalData.homeData to be set before the view is created; the !! throws
        // otherwise.
        homeResponse = GlobalData.homeData!!
        binding.progressTabHeader.ivBack.visibility = View.GONE
        binding.progressTabHeader.tvHeader.text = getString(R.string.progress)

        binding.btnViewUpload.setOnClickListener(this)
        binding.btnSavedMearements.setOnClickListener(this)
        binding.btnAddMeasurements.setOnClickListener(this)
        binding.btnWeighIn.setOnClickListener(this)
    }

    private fun loadLatestMeasurement() {
        // Cleared first because onResume calls this again each time, and rows would otherwise pile
        // up.
        binding.llMeasurementsContainer.removeAllViews()
        // With no measurement, a single placeholder text is shown and the saved-measurements
        // button is hidden.
        if (homeResponse.latest_measurement == null) {
            val l = TextView(context)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            l.setText(getString(R.string.measurements_empty))
            l.setTextAppearance(R.style.NormalText_Regular_16)
            l.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            binding.llMeasurementsContainer.addView(l, params)
            binding.btnSavedMearements.visibility = View.GONE
        } else {
            homeResponse.latest_measurement!!.let {
                // Each map entry becomes one row built from the meal_ingredient layout, with the
                // name on the left and the value on the right.
                val dataMap = UtilityManager.getMeasurementFieldsAsMap(it)
                for ((key, value1) in dataMap) {
                    // Example: an entry "waist" with value 80 becomes 80.0, so the row reads
                    // "Waist" and "80.0cm".
                    val value: Double = value1.toDouble()
                    val w =
                        LayoutInflater.from(context).inflate(
                            R.layout.meal_ingredient,
                            binding.llMeasurementsContainer,
                            false
                        )
                    // capitalize upper-cases only the first character of the key.
                    w.findViewById<TextView>(R.id.tvIgName).text = key.capitalize()
                    w.findViewById<TextView>(R.id.tvIgQuantity).text = value.toString() + "cm" ?: "-"
                    binding.llMeasurementsContainer.addView(w)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // An id outside the when still starts ContainerActivity, but without the "nutrition_view"
        // extra.
        val intent = Intent(activity, ContainerActivity::class.java)
        when (v?.id) {
            R.id.btnSavedMearements -> intent.putExtra("nutrition_view", EBTConstants.CONTAINER_MEASUREMENTS)
            R.id.btnViewUpload -> intent.putExtra("nutrition_view", EBTConstants.CONTAINER_ALL_PHOTOS)
            R.id.btnWeighIn -> intent.putExtra("nutrition_view", EBTConstants.CONTAINER_ADD_WEIGHIN)
            R.id.btnAddMeasurements -> intent.putExtra("nutrition_view", EBTConstants.CONTAINER_ADD_MEASUREMENTS)
        }
        startActivity(intent)
    }


    /**
     * animate is passed as true from onResume, so the line redraws over 1000 ms on every resume.
     * The activity check guards the requireActivity calls below.
     */
    private fun setData(animate: Boolean) {
        if (activity != null) {
            val dataSets: ArrayList<LineDataSet> = ArrayList()
            val lineEntries: ArrayList<Entry> = ArrayList()
            var values = ArrayList<String>()
            if (homeResponse.weigh_ins != null) {
                // Plots only the first five weigh-ins in list order, at x = 0..4. Each of them
                // needs a non-null weight, or the !! throws.
                for (i in 0 until minOf(5, homeResponse.weigh_ins?.size!!)) {
                    val weighInItem = homeResponse.weigh_ins?.get(i)
                    lineEntries.add(
                        Entry(
                            i.toFloat(),
                            weighInItem?.weight?.toFloat()!!
                        )
                    )
                }

                // Dates are taken from every weigh-in, not just the first five.
                // IndexAxisValueFormatter maps x value i to values[i], so each point gets the date
                // of the same weigh-in.
                values = ArrayList(homeResponse.weigh_ins!!.size)
                for (weighInItem in homeResponse.weigh_ins!!) {
                    values.add(weighInItem.weigh_in_date!!)
                }
                val formatter =
                    IndexAxisValueFormatter(
                        values.toTypedArray()
                    )

                // Set up the desired number of labels for the X-axis

                binding.lineChart.xAxis.valueFormatter = formatter
                // The label count is capped at five. Example: 3 weigh-ins force exactly 3 labels,
                // 8 force 5, and a single weigh-in asks for 1 label without forcing.
                if (homeResponse.weigh_ins!!.size <= 1) {
                    binding.lineChart.getXAxis().setLabelCount(
                        minOf(homeResponse.weigh_ins?.size!!, 5),
                        false
                    )
                } else {
                    binding.lineChart.getXAxis().setLabelCount(
                        minOf(homeResponse.weigh_ins?.size!!, 5),
                        true
                    )
                }
            }


            // The chart is display-only, with all touch, zoom and drag turned off.
            binding.lineChart.setTouchEnabled(false)
            binding.lineChart.setPinchZoom(false)
            binding.lineChart.setDoubleTapToZoomEnabled(false)
            binding.lineChart.setDragEnabled(false)
            binding.lineChart.setScaleEnabled(false)


            // Create the weight dataset
            val set1 = LineDataSet(lineEntries, "")
            // The circle radius of 8 and hole radius of 6 draw each point as a ring.
            set1.setDrawCircles(true)
            set1.setCircleRadius(8f)
            set1.setCircleHoleRadius(6f)

            set1.fillDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.weight_map)
            set1.setDrawValues(false)
            // The resource ids are resolved to colours through the activity, so one orange is used
            // for the line and the points.
            set1.setColors(intArrayOf(R.color.ebtOrange), requireActivity())
            set1.setCircleColors(intArrayOf(R.color.ebtOrange), requireActivity())
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.setDrawVerticalHighlightIndicator(false)


            dataSets.add(set1)
            // Reached even when weigh_ins is null, in which case the chart gets a dataset with no
            // entries.
            val data = LineData(dataSets)
            binding.lineChart.setData(data)


            binding.lineChart.getXAxis().setDrawGridLines(false)
            binding.lineChart.getXAxis()
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorHeading))
            binding.lineChart.getXAxis().setTextSize(12f)
            binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
            // X-axis labels are hidden, so the date formatter has no visible effect; only the left
            // axis shows values, with about six labels.
            binding.lineChart.getXAxis().setDrawLabels(false)
            binding.lineChart.getAxisLeft().setDrawLabels(true)
            binding.lineChart.getAxisLeft()
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorHeading))
            binding.lineChart.getAxisLeft().setTextSize(14f)
            binding.lineChart.getAxisLeft().setLabelCount(6, false)
            binding.lineChart.getAxisRight().setEnabled(false)
            if (animate) {
                binding.lineChart.animateX(1000)
            }
            binding.lineChart.getLegend().setEnabled(false)
            binding.lineChart.setExtraBottomOffset(4f)
            // An empty Description clears the chart's default description text.
            val desc = Description()
            desc.text = ""
            binding.lineChart.setDescription(desc)
        }
    }

    private fun populateStats() {
        // Both weights come from the profile inside homeResponse, not from the profile field, and
        // are shown with a " kg" suffix.
        binding.tvStartWtValue.text = "${homeResponse.profile?.start_weight} kg"
        binding.tvCurrentWtValue.text = "${homeResponse.profile?.current_weight} kg"

    }
}
