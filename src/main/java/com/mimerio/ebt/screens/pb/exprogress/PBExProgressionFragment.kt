/*
 * Shows the progress log for one exercise at a fixed rep count as a line chart of recorded weights
 * and a paged list of the same entries. onViewCreated reads the exercise id and reps from the
 * arguments, builds the list and its scroll listener, then asks the view model for the first page.
 * Each response the view model publishes redraws the chart and refreshes the adapter. The scroll
 * listener asks for the next page once the last row comes into view and no request is running. The
 * loading flag drives the progress indicator, and error messages go to the shared API error
 * handler.
 */
package com.mimerio.ebt.screens.pb.exprogress

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentPbexProgressionBinding
import com.mimerio.ebt.models.Data
import com.mimerio.ebt.models.PBExProgressionResponse
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Handles its own back-arrow clicks through View.OnClickListener, and requests data with the
 * shared GlobalData.token.
 */
class PBExProgressionFragment : CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentPbexProgressionBinding
    private lateinit var pbExProgressionAdapter: PBExProgressionAdapter
    lateinit var viewModel: PBExProgressionViewModel
    /**
     * The zero defaults remain only when the fragment has no arguments; otherwise onViewCreated
     * overwrites both before the first request.
     */
    var reps: Int? = 0
    var exerciseId: Long? = 0L


    companion object {

        @JvmStatic
        fun newInstance(exerciseId: Long, reps: Int): PBExProgressionFragment {
            val fragment = PBExProgressionFragment()
            val args = Bundle()
            args.putLong("exercise_id", exerciseId)
            args.putInt("reps", reps)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on every published response, so the chart is rebuilt from the full combined list and
     * not only from the newest page.
     */
    private fun populateExerciseData(pbResponse: PBExProgressionResponse) {
        binding.tvExerciseName.text = pbResponse.exercise_name
        binding.tvReps.text = "$reps Reps"
        setData(true, pbResponse.data)

    }

    private fun populatePBs() {
        // The adapter starts empty, and rows arrive later through updateData from the response
        // observer.
        pbExProgressionAdapter = PBExProgressionAdapter(null, null)
        binding.rvWeights.adapter = pbExProgressionAdapter

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvWeights.layoutManager = layoutManager
        binding.rvWeights.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // More is loaded when the first visible position plus the visible count reaches
                // the item count; for example, 10 items, first visible 6 and 4 visible gives 10 >=
                // 10. The listener reads viewModel only when a scroll happens, so viewModel must
                // be assigned right after populatePBs, before any scroll.
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // The non-null assertion relies on loading already holding a value, which
                // getPBExProgression sets when it starts a request.
                if (!viewModel.loading.value!!) {
                    if (viewModel.hasNextPage && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        viewModel.loadMoreProgression(GlobalData.token, exerciseId, reps)
                    }
                }
            }
        })
    }


    private fun setData(isAnimate: Boolean, myData: List<Data>?) {
        // Returns when the fragment is detached, since the styling below calls requireActivity.
        if (activity == null) return

        val dataSets = ArrayList<LineDataSet>()
        val progressionArray = ArrayList<Entry>()

        if (myData != null) {
            // Only the first five entries are plotted
            var i = 0
            // Each point uses its list index as x and its weight as y, and a missing weight plots
            // as 0; with 8 entries only indices 0 to 4 are drawn.
            while (i < minOf(myData.size, 5)) {
                val x = i.toFloat()
                val y = myData.get(i)?.weight?.toFloat() ?: 0f
                val xEntry = Entry(x, y)
                progressionArray.add(xEntry)
                i += 1
            }
            // Set X-axis date formatting
            val dates = myData.map { it.completed_at }.toTypedArray()
            binding.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(dates)
            // Ensure the x-axis labels show only valid labels
            binding.lineChart.xAxis.setLabelCount(minOf(myData.size, 5), false)
            // The label count is forced only with two or more entries; a single entry keeps the
            // unforced count of 1.
            if (myData.size > 1) {
                binding.lineChart.xAxis.setLabelCount(minOf(myData.size, 5), true)
            }
        }
        // All touch, drag and zoom gestures are turned off, so the chart cannot be interacted
        // with.
        binding.lineChart.setTouchEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.setDoubleTapToZoomEnabled(false)
        binding.lineChart.setDragEnabled(false)
        binding.lineChart.setScaleEnabled(false)
        @SuppressLint("ResourceAsColor") val set1 =
            LineDataSet(
                progressionArray, ""
            )

        set1.setDrawCircles(true)
        set1.setCircleRadius(8f)
        set1.setCircleHoleRadius(6f)
        set1.fillDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.weight_map)
        set1.setDrawValues(false)
        // These overloads take color resource ids and resolve them through the given context,
        // which is why plain R.color ids are passed.
        set1.setColors(intArrayOf(R.color.ebtOrange), requireActivity())
        set1.setCircleColors(intArrayOf(R.color.ebtOrange), requireActivity())
        set1.setDrawVerticalHighlightIndicator(false)
        set1.setDrawHorizontalHighlightIndicator(false)


        dataSets.add(set1)
        val data1 = LineData(dataSets)
        binding.lineChart.data = data1

        // X-axis configuration
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.colorHeading)
        binding.lineChart.xAxis.setTextSize(12f)
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // X-axis labels are switched off here, so the date formatter and label counts set above
        // show nothing while this stays false.
        binding.lineChart.xAxis.setDrawLabels(false)

// Y-axis configuration
        binding.lineChart.axisLeft.setDrawLabels(true)
        binding.lineChart.axisLeft.textColor = ContextCompat.getColor(requireActivity(), R.color.colorHeading)
        binding.lineChart.axisLeft.setTextSize(14f)
        binding.lineChart.axisLeft.setLabelCount(6, false)
        binding.lineChart.axisRight.isEnabled = false
        // animateX draws the line from left to right over 1000 ms; populateExerciseData passes
        // true, so every refresh animates.
        if (isAnimate) binding.lineChart.animateX(1000)
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.setExtraBottomOffset(4f)

        val description = com.github.mikephil.charting.components.Description().apply {
            text = ""  // to remove description
        }
        binding.lineChart.description = description

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPbexProgressionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These values replace the zero defaults; getInt and getLong return 0 when a key is
        // absent.
        arguments?.let {
            reps = it.getInt("reps")
            exerciseId = it.getLong("exercise_id")
        }
        binding.exProgressionHeader.ivBack.visibility = View.VISIBLE
        binding.exProgressionHeader.tvHeader.text = getString(R.string.progress_log)
        binding.exProgressionHeader.ivBack.setOnClickListener(this)
        populatePBs()
        viewModel = ViewModelProvider(this)[PBExProgressionViewModel::class.java]
        // Observe LiveData
        viewModel.pbExResponse.observe(viewLifecycleOwner) { pbExProgressionResponse ->
            if (pbExProgressionResponse != null) {
                populateExerciseData(pbExProgressionResponse)
                pbExProgressionAdapter.updateData(
                    pbExProgressionResponse.data,
                    pbExProgressionResponse.next != null
                )
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            ApisRespHandler.apiError(errorMessage)
        }
        // Requests the first page with page left null, which the view model treats as a fresh list
        // rather than an append.
        viewModel.getPBExProgression(GlobalData.token, exerciseId, reps)
    }

    /**
     * Only the back arrow registers this listener, so any click leaves the screen.
     */
    override fun onClick(v: View?) {
        onBackPressed()
    }
}
