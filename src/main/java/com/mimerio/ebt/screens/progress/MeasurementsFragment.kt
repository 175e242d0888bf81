/*
 * Shows measurements in a paged list that loads more as the user scrolls. On view creation it
 * builds the adapter and scroll listener over an empty list, then requests the first page with the
 * global token. Each later response is merged with the pages already loaded and passed to the
 * adapter, and its next value decides whether another page is requested. The isLoading flag,
 * shared by the request code and the scroll listener, keeps one request in flight at a time. The
 * first page shows full-screen progress, while later pages show the adapter's footer loader.
 */
package com.mimerio.ebt.screens.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMeasurementsBinding
import com.mimerio.ebt.models.MeasurementsResponse
import com.mimerio.ebt.models.Profile
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MeasurementsFragment : CoreFragment(), View.OnClickListener {
    /**
     * Filled from the home_data argument in onCreate; newInstance passes an empty bundle, so it
     * stays null on that path.
     */
    private var homeData: String? = null
    lateinit var profile: Profile
    private lateinit var adapter: MeasurementsListAdapter
    private lateinit var binding: FragmentMeasurementsBinding

    /**
     * Holds the latest response, whose measurements list carries every page loaded so far and
     * whose next value is the cursor for the following request.
     */
    private var measurementList: MeasurementsResponse? = null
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
    ): View? {
        binding = FragmentMeasurementsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mHeader.tvHeader.text = getString(R.string.measurements)
        binding.mHeader.ivBack.visibility = View.VISIBLE
        binding.mHeader.ivBack.setOnClickListener(this)

        // Must run before getMeasurements, because the response callbacks use the lateinit adapter
        // and would throw if it were not yet assigned.
        populateMeasurements()
        getMeasurements()

    }

    /**
     * True from the start of a request until onResponse or onFailure, so the scroll listener
     * cannot start a duplicate request for the same page.
     */
    private var isLoading: Boolean = false
    private fun getMeasurements(next: Int? = null) {
        isLoading = true

        // A null next means the first page, which uses full-screen progress; later pages rely on
        // the footer loader the scroll listener already showed.
        if (next == null) {
            showProgress()
        }
        val service = ApiManager.get()!!
        val repos = service.getMeasurements(GlobalData.token, next)
        repos.enqueue(object : Callback<MeasurementsResponse> {
            override fun onResponse(
                call: Call<MeasurementsResponse>,
                response: Response<MeasurementsResponse>
            ) {
                isLoading = false

                hideProgress()
                adapter.hideLoader()
                if (response.isSuccessful) {
                    val apiResp = response.body()
                    // A successful HTTP status whose body reports success false leaves
                    // measurementList and the adapter unchanged.
                    if (apiResp!!.success) {
                        if (next != null) {
                            // Prepends the earlier pages to the new one, so the order stays oldest
                            // page first. For example, 20 loaded items plus a new page of 20 gives
                            // 40, and the new response's next becomes the cursor.
                            apiResp.measurements.addAll(
                                0,
                                measurementList?.measurements!!
                            )
                            measurementList = apiResp
                        } else {
                            measurementList = apiResp
                        }

                        (binding.rvMeasurements.adapter as MeasurementsListAdapter).updateMeasurements(
                            measurementList!!.measurements
                        )
                    }
                }
            }

            override fun onFailure(call: Call<MeasurementsResponse>, t: Throwable) {
                isLoading = false

                // measurementList is not replaced on failure, so its next value is unchanged and a
                // later scroll retries the same page.
                adapter.hideLoader()

                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }
    private fun populateMeasurements() {

        // none { true } is true only for a non-null empty list, so a null list leaves the empty
        // text hidden.
        if (measurementList?.measurements?.none { true } == true) {
            binding.tvEmpty.text = getString(R.string.measurements_empty)
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
        adapter = MeasurementsListAdapter(
            requireActivity(),
            measurementList?.measurements ?: ArrayList(),
            false
        )
        binding.rvMeasurements.adapter = adapter

        val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvMeasurements.layoutManager = llm
        binding.rvMeasurements.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = llm.childCount
                val totalItemCount = llm.itemCount
                val pastVisibleItem = llm.findFirstVisibleItemPosition()
                // Detects that the last item is on screen. For example, with 4 visible rows, the
                // first visible at position 6 and 10 items in total, 4 + 6 >= 10 triggers a load.
                if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, which this
                    // check excludes.
                    if (pastVisibleItem >= 0) {
                        if (measurementList != null) {
                            val next = measurementList!!.next
                            // A null next means there are no further pages.
                            if (next != null && !isLoading) {
                                adapter.showLoader()

                                getMeasurements(next = next)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the header's back icon is registered with this listener.
        when (v!!.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

        }
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            MeasurementsFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

}
