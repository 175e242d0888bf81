/*
 * Lets the user pick a replacement exercise for one training item. It loads candidate swaps from
 * the API into a paged list, filtered by a Recommended/All radio choice and a search query, and on
 * an item tap asks for a reason and posts the swap. The training item arrives as JSON in the
 * fragment arguments, written by newInstance and parsed in onViewCreated before the first load.
 * getExSwaps drives every fetch: a null page starts a fresh list and remembers the query, while a
 * page number appends results to the list held in swapResponse. After a successful swap the target
 * fragment is notified and the back stack is popped.
 */
package com.mimerio.ebt.screens.training

import validation.ResponseValidator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentSelectSwapTrainingBinding
import com.mimerio.ebt.models.TrainingItemSwap
import com.mimerio.ebt.models.TrainingItems
import com.mimerio.ebt.models.TrainingSwapResponse
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles clicks on the back and search buttons itself, and receives row taps from
 * SelectSwapExAdapter, which is built with this fragment as its listener.
 */
class SelectSwapExerciseFragment : CoreFragment(), View.OnClickListener, ItemClickListener {

    private lateinit var adapter: SelectSwapExAdapter
    private lateinit var binding: FragmentSelectSwapTrainingBinding
    private lateinit var trainingItems: TrainingItems

    /**
     * Set to 0 when Recommended is checked and to 1 for any other checked button.
     */
    private var selectedTabPosition = 0
    /**
     * Sent unchanged to getTrainingSwaps: 1 when All is checked, null when Recommended is checked.
     */
    private var all: Int? = null
    /**
     * Holds the latest fresh-load response, with later pages merged into its list. It stays null
     * until the first successful load, which keeps the scroll listener from paging.
     */
    private var swapResponse: TrainingSwapResponse? = null
    private var trainingSwaps: MutableList<TrainingItemSwap> = mutableListOf()
    /**
     * Set before each request and cleared in both callbacks, so that scrolling cannot start a
     * second page request while one is pending.
     */
    private var isLoading = false
    /**
     * Holds the query of the last fresh load, so that later pages keep the same filter.
     */
    private var searchQuery: String? = null

    override fun onClick(v: View?) {
        if (v?.id == R.id.ivBack) {
            onBackPressed()
        } else if (v?.id == R.id.btnSearch) {
            // The keyboard is hidden after a 200 ms delay, but the search starts at once.
            Handler().postDelayed({
                UtilityManager.hideSoftKeyboard(requireActivity(), binding.etSearch)
            }, 200)
            performSearch()
        }
    }

    private fun performSearch() {
        getExSwaps(s = binding.etSearch.query.toString())
    }

    private fun populateList() {
        // The adapter starts from the current list, and fetched data reaches it later through
        // updateList. Retrofit delivers the callback on the main thread after onViewCreated
        // returns, so the adapter already exists when getExSwaps finishes, even though getExSwaps
        // is called first.
        adapter = SelectSwapExAdapter(trainingSwaps, true, this)
        binding.rvSwap.adapter = adapter
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvSwap.layoutManager = manager
        binding.rvSwap.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: kotlin.Int, dy: kotlin.Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val pastVisiblesItems = manager.findFirstVisibleItemPosition()
                // Load the next page once the end of the list is reached
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0 && swapResponse != null) {
                    val nextUrl = swapResponse?.next
                    // The next value is passed as the page number, together with the remembered
                    // query.
                    if (nextUrl != null && !isLoading) {
                        adapter.showLoader()
                        getExSwaps(nextUrl, searchQuery)
                    }
                }
            }
        })
    }

    private fun getExSwaps(page: Int? = null, s: String? = null) {
        isLoading = true
        // A null page means a fresh load. It records the query and shows the full-screen progress,
        // while paged loads rely on the adapter's footer loader instead.
        if (page == null) {
            searchQuery = s
            showProgress()
        }
        ApiManager.get()!!.getTrainingSwaps(GlobalData.getToken(), trainingItems.trainingItemId, page, all, s)
            .enqueue(object : Callback<TrainingSwapResponse> {
                override fun onFailure(call: Call<TrainingSwapResponse>, t: Throwable) {
                    isLoading = false
                    hideProgress()
                    // Clears the footer loader that the scroll listener shows before a page
                    // request.
                    adapter.hideLoader()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(
                    call: Call<TrainingSwapResponse>,
                    response: Response<TrainingSwapResponse>
                ) {
                    isLoading = false
                    hideProgress()
                    if (response.isSuccessful) {
                        response.body()!!.let {
                            if (it.success) {
                                // For a paged load, the new rows are appended to the stored
                                // response's list, and its next value is replaced, so paging stops
                                // once the server returns no next value.
                                if (page != null) {
                                    it.training_item_swaps?.let { incomingSwaps ->
                                        swapResponse?.training_item_swaps?.addAll(incomingSwaps)
                                    }
                                    swapResponse?.training_item_swaps = trainingSwaps
                                    swapResponse?.next = it.next
                                } else {
                                    // A fresh load replaces the stored response, and trainingSwaps
                                    // becomes its list. The !! requires the server to send a list
                                    // here.
                                    swapResponse = it
                                    trainingSwaps = it.training_item_swaps!!
                                }
                                val list = swapResponse!!.training_item_swaps
                                // The empty label is shown only for a non-null list that has no
                                // rows.
                                if (list != null && list.isEmpty()) {
                                    binding.tvEmpty.visibility = View.VISIBLE
                                } else {
                                    binding.tvEmpty.visibility = View.GONE
                                }
                                // The adapter always receives the whole accumulated list, not just
                                // the new page.
                                adapter.updateList(swapResponse!!.training_item_swaps!!)
                                adapter.hideLoader()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Switching the filter empties the current list and reloads from the first page with the new
     * value of all, dropping the search text.
     */
    private fun toggle(checkedId: kotlin.Int) {
        if (checkedId == R.id.rbAll) {
            all = 1
        } else if (checkedId == R.id.rbRecommended) {
            all = null
        }
        trainingSwaps.clear()
        getExSwaps()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectSwapTrainingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.tvHeader.text = getString(R.string.select_new_exercise)
        binding.header.ivBack.visibility = View.VISIBLE
        binding.header.ivBack.setOnClickListener(this)

        binding.btnSearch.setOnClickListener(this)

        // Parsing must happen before any fetch, because getExSwaps and saveSwap both read
        // trainingItemId.
        trainingItems = Gson().fromJson(arguments?.getString("training_item"), TrainingItems::class.java)

        // Changing the checked radio button is the only path to toggle.
        binding.rgSelector.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbRecommended) {
                selectedTabPosition = 0
            } else {
                selectedTabPosition = 1
            }
            toggle(checkedId)
        }

        // The SearchView's built-in clear button is found by its appcompat id. Clearing the query
        // this way also reloads the full, unfiltered list.
        val searchCloseButtonId: Int = androidx.appcompat.R.id.search_close_btn
        val closeButton = binding.etSearch.findViewById(searchCloseButtonId) as ImageView
        closeButton.setOnClickListener { view: View? ->
            binding.etSearch.setQuery("", false)
            getExSwaps()
        }

        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(s: String): kotlin.Boolean {
                // Submitting an empty query reloads without a filter rather than searching for an
                // empty string.
                if (s.isNotEmpty()) {
                    performSearch()
                } else {
                    getExSwaps()
                }
                UtilityManager.hideSoftKeyboard(requireActivity(), binding.etSearch)
                return true
            }

            override fun onQueryTextChange(newText: String): kotlin.Boolean {
                // Returning false leaves typing to the default behaviour, so no request is sent on
                // each keystroke.
                return false
            }

        })
        getExSwaps()
        populateList()

    }

    /**
     * Opens a confirmation dialog with a text field for the swap reason. The tapped
     * TrainingItemSwap arrives as obj.
     */
    override fun onItemClicked(position: kotlin.Int, helper: kotlin.Int?, obj: Any?) {
        val li = requireActivity().layoutInflater
        val view: View = li.inflate(R.layout.dialog_edittext, null)
        val editText = view.findViewById<EditText>(R.id.et)

        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        alertDialogBuilder.setTitle(getString(R.string.confirmation))
        alertDialogBuilder.setMessage(getString(R.string.ex_swap_confirmation_msg))
        alertDialogBuilder.setView(view)
        // Only Yes sends the request, using the reason text as it is when the button is pressed.
        alertDialogBuilder.setPositiveButton("Yes") { dialog, _ ->
            swap(obj, editText.text.toString())
            dialog.dismiss()
        }
        alertDialogBuilder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun swap(obj: Any?, reason: String?) {
        // The cast requires the adapter to pass a TrainingItemSwap, and its id becomes
        // exercise_id.
        saveSwap((obj as TrainingItemSwap).id, reason)
    }

    private fun saveSwap(swapFrom: Long? = null, reason: String?) {
        showProgress()
        // The token is sent both as a form field and as a separate argument. A null reason becomes
        // an empty string.
        val map: HashMap<String, String> = HashMap()
        GlobalData.getToken().let { map.put("token", it) }
        map.put("training_item_id", trainingItems.trainingItemId.toString())
        map.put("exercise_id", swapFrom.toString())
        map.put("swap_reason", reason ?: "")

        // A missing training item id is sent as 0.
        ApiManager.get()!!.swapExercise(map, GlobalData.getToken(), trainingItems.trainingItemId ?: 0L)
            .enqueue(object : Callback<CoreResponse> {
                override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                    hideProgress()
                    if (response.isSuccessful) {
                        response.body()!!.let { body ->
                            if (ResponseValidator.isValid(body)) {
                                // Only a target fragment that implements SwapSelectionListener is
                                // told about the swap. The screen then closes in either case.
                                val target = targetFragment
                                if (target is SwapSelectionListener) {
                                    (target as SwapSelectionListener).onSwapSelected()
                                }
                                fragmentManager?.popBackStack()
                            }
                        }
                    }
                }
            })
    }


    companion object {
        @JvmStatic
        fun newInstance(traingingItem: TrainingItems): SelectSwapExerciseFragment {
            // Stores the item as JSON under "training_item", the key that onViewCreated reads
            // back.
            val args = Bundle()
            val fragment = SelectSwapExerciseFragment()
            args.putString("training_item", Gson().toJson(traingingItem))
            fragment.arguments = args
            return fragment
        }
    }
}
