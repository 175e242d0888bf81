/*
 * Lists personal-best exercises with search and paging, leaving the requests to PBExViewModel and
 * reacting to its LiveData. populatePBs has to run before the observers are attached, because they
 * call updateData on the adapter it creates. Each pbExResponse value replaces the adapter's list
 * and sets the empty label. Submitting a search or clearing it calls getPBExercises again, and
 * reaching the list's end calls loadMoreExercises with the last response's next value. Tapping an
 * exercise replaces this screen with its detail fragment.
 */
package com.mimerio.ebt.screens.pb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentPbexBinding
import com.mimerio.ebt.models.CompletedExercise
import com.mimerio.ebt.screens.pb.exdetail.PBExDetailFragment
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

class PBExFragment : CoreFragment(), ItemClickListener, View.OnClickListener {
    private lateinit var binding: FragmentPbexBinding
    private lateinit var viewModel: PBExViewModel
    private lateinit var pbExAdapter: PBExAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPbexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pbExHeader.ivBack.visibility = View.VISIBLE
        binding.pbExHeader.tvHeader.text = getString(R.string.track_personal_best)
        binding.pbExHeader.ivBack.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        populatePBs()
        // Scoped to this fragment, while the observers below use viewLifecycleOwner so they stop
        // when the view is destroyed.
        viewModel = ViewModelProvider(this)[PBExViewModel::class.java]
        viewModel.pbExResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                pbExAdapter.updateData(it.completed_exercises)
                // Checked after the update, so a null completed_exercises also shows the empty
                // label.
                if (pbExAdapter.itemCount == 0) {
                    binding.tvEmpty.visibility = View.VISIBLE
                } else {
                    binding.tvEmpty.visibility = View.GONE
                }
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { ApisRespHandler.apiError(it) }

        viewModel.getPBExercises(GlobalData.token)

        val searchCloseBtn: ImageView =
            binding.etSearch.findViewById(androidx.constraintlayout.widget.R.id.search_close_btn)
        searchCloseBtn.setOnClickListener {
            // Passing false changes the text without calling onQueryTextSubmit, so the list is
            // reloaded only once.
            binding.etSearch.setQuery("", false)
            viewModel.getPBExercises(GlobalData.token)
        }

        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A non-empty query is read back from the view by performSearch, while an empty
                // one is sent as is. The keyboard is hidden in both cases, and returning true
                // marks the submit as handled.
                if (query.isNotEmpty()) {
                    performSearch()
                } else viewModel.getPBExercises(GlobalData.token, null, query)
                UtilityManager.hideSoftKeyboard(requireActivity(), binding.etSearch)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Returning false leaves typing to the SearchView, so nothing is requested until
                // the query is submitted.
                return false
            }

        })

    }

    private fun performSearch() {
        viewModel.getPBExercises(GlobalData.token, null,
            binding.etSearch.query.toString())
    }

    private fun populatePBs() {
        // The adapter starts empty, so it shows no rows until the first response arrives.
        pbExAdapter = PBExAdapter(ArrayList(), this)
        binding.rvPBEx.adapter = pbExAdapter
        val linearLayoutManager =
            binding.rvPBEx.layoutManager as LinearLayoutManager
        // Loads the next page once the list is scrolled to its end
        binding.rvPBEx.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                // No further page is requested while a request is still loading.
                if (!viewModel.loading.value!!) {
                    // Example: with 10 rows visible, the first at index 40 and 50 rows in total,
                    // 10 + 40 >= 50 loads more. An empty list reports -1 as the first visible
                    // position, and the second check skips it.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                        viewModel.pbExResponse.value?.let {
                            viewModel.loadMoreExercises(GlobalData.token, it.next)
                        }
                    }
                }
            }
        })
    }

    /**
     * The cast holds because PBExAdapter only reports CompletedExercise items.
     */
    override fun onItemClicked(position: Int, viewId: Int?, item: Any?) {
        activity?.let {
            CoreFragmentManager.replaceFragment(
                it.supportFragmentManager,
                R.id.flLoginContainer,
                PBExDetailFragment.newInstance(item as CompletedExercise)
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only btnSearch and ivBack are given this listener, so every other click here comes
            // from the back button.
            R.id.btnSearch -> performSearch()
            else -> onBackPressed()
        }
    }
}
