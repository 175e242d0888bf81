/*
 * Runs the weigh-in screen: the user enters a weight and a date, saves it through the API, and
 * browses earlier weigh-ins in a paged list that they can edit or delete from a dialog. getWeights
 * loads pages into weightList, and populateWeights builds the adapter and the scroll listener that
 * asks for the next page. Save, edit and delete responses replace weightList, refresh the list,
 * update GlobalData.homeData and set GlobalData.reloadHome. populateWeights must create the
 * adapter before any getWeights callback runs, because those callbacks call adapter.hideLoader.
 */
package com.mimerio.ebt.screens.progress

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentAddWeightBinding
import com.mimerio.ebt.models.WeighIn
import com.mimerio.ebt.models.WeightResponse
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for its own views, the item listener for the list adapter, and the
 * listener for EditWeightFragment, so every user action ends up in this class.
 */
class AddWeightFragment : CoreFragment(), View.OnClickListener, ItemClickListener, EditWeightFragment.DialogListener {

    /**
     * Holds the chosen date as day-month-year with two-digit day and month; empty means no date
     * has been set yet.
     */
    private var weigh_in_date = ""
    /**
     * The last successful response, or null before the first load; its next field decides whether
     * scrolling can ask for another page.
     */
    internal var weightList: WeightResponse? = null
    /**
     * Created in populateWeights; onViewCreated calls populateWeights before getWeights so it
     * exists when callbacks use it.
     */
    internal lateinit var adapter: WeightListAdapter

    private lateinit var binding: FragmentAddWeightBinding

    companion object {
        @JvmStatic
        fun newInstance(): AddWeightFragment {
            return AddWeightFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to the container.
        binding = FragmentAddWeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setFragmentWindowSoftInputMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            recipeHeader.tvHeader.text = getString(R.string.weigh_in)
            recipeHeader.ivBack.visibility = View.VISIBLE

            recipeHeader.ivBack.setOnClickListener(this@AddWeightFragment)

            btnSave.setOnClickListener(this@AddWeightFragment)
            // Restricts what can be typed into the weight field to the pattern allowed by
            // decimalNumberFilter.
            etWeight.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        }

        // Sets today's date, builds an empty list with its scroll listener, then starts the first
        // page load.
        displayDate()
        populateWeights()
        getWeights()
    }

    /**
     * True while a getWeighIns call is in flight; the scroll listener checks it so that one page
     * is not requested twice.
     */
    internal var isLoading = false
    /**
     * A null page is the first load and shows the full-screen progress; a page number appends that
     * page to the list. For example, with 20 entries loaded and a page returning 20, the old 20 go
     * in front and the list then holds 40 entries.
     */
    fun getWeights(page: Int? = null) {
        isLoading = true
        if (page == null) showProgress()
        ApiManager.get()!!.getWeighIns(GlobalData.token, page).enqueue(object : Callback<WeightResponse?> {
            override fun onResponse(
                call: Call<WeightResponse?>?,
                response: Response<WeightResponse?>?
            ) {
                // Loading state and both progress indicators are reset on every response,
                // successful or not.
                isLoading = false
                hideProgress()
                adapter.hideLoader()
                // A failed HTTP status or success set to false leaves the list and the screen
                // unchanged.
                if (response!!.isSuccessful) {
                    val response1 = response.body()
                    if (response1!!.success) {
                        if (page != null) {
                            // Keep the already loaded entries ahead of the new page
                            response1.weigh_ins.addAll(
                                0,
                                weightList?.weigh_ins!!
                            )
                            weightList = response1
                            adapter.updateWeights(weightList!!.weigh_ins)
                        } else {
                            // On the first page the adapter is rebuilt, which also refreshes the
                            // empty label and the prefilled weight.
                            weightList = response1
                            populateWeights()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<WeightResponse?>?, t: Throwable?) {
                isLoading = false
                hideProgress()
                adapter.hideLoader()
                ApisRespHandler.handleFailure(t)
            }
        })
    }


    /**
     * Runs manageEmptyState first so the labels and the weight field match the current weightList;
     * before any load the list is empty.
     */
    private fun populateWeights(){
        manageEmptyState()

        val weights = weightList?.weigh_ins ?: ArrayList<WeighIn>()
        adapter = WeightListAdapter(weights, false, this)
        binding.rvWeights.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvWeights.layoutManager = linearLayoutManager
        binding.rvWeights.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: 8 rows on screen, first visible row at 12 and 20 items in all gives 8 +
                // 12 >= 20, so the end of the list is reached.
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    //End of list
                    if (pastVisiblesItems >= 0 && weightList != null && weightList!!.next != null && !isLoading) {
                        val next = weightList!!.next
                        adapter.showLoader()
                        getWeights(next)
                    }
                }
            }
        })
    }

    /**
     * Calendar.MONTH starts at zero, hence the + 1; for day 5 and MONTH 2 the text begins
     * "05-03-". Today's date is written only while no date is set yet.
     */
    private fun displayDate() {
        val calander = Calendar.getInstance()
        val cYear = calander[Calendar.YEAR]
        val cMonth = calander[Calendar.MONTH]
        val cDay = calander[Calendar.DAY_OF_MONTH]
        if(weigh_in_date.isEmpty()){
            weigh_in_date = "${String.format("%02d", cDay)}-${String.format("%02d", cMonth + 1)}-$cYear"
            binding.etDate.setText(weigh_in_date)
        }
        try {
            // Gaining focus opens the picker, and clearing focus right away lets the next tap gain
            // focus and open it again.
            binding.etDate.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                if (b) {
                    showDatePicker()
                    view.clearFocus()
                }
            }
        } catch (e: Exception) {
            // The click listener is set only if setting the focus listener throws.
            binding.etDate.setOnClickListener(this)
        }
    }

    /**
     * The picker always opens on today, not on the date chosen before, and maxDate set to now
     * blocks future dates.
     */
    private fun showDatePicker() {
        val now = Calendar.getInstance()
        val dp = DatePickerDialog(
            requireContext(), { _, year, month, dayOfMonth ->
                weigh_in_date = "${String.format("%02d", dayOfMonth)}-${String.format("%02d", month + 1)}-$year"
                binding.etDate.setText(weigh_in_date)
            },
            now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DATE]
        )
        dp.datePicker.maxDate = now.timeInMillis
        dp.show()
    }

    override fun onClick(v: View?) {
        if(v?.id == R.id.ivBack){
            onBackPressed()
        }else if(v?.id == R.id.etDate){
            showDatePicker()
        }else if(v?.id == R.id.btnSave){
            // Empty or blank input shows an error. The limit 999.0 is inclusive, so 999 is
            // accepted and 999.5 is rejected.
            if(binding.etWeight.text.trim().isEmpty()){
                showErrorMsg(getString(R.string.enter_wt))
            }else if(binding.etWeight.text.toString().toDouble() > 999.0){
                showErrorMsg(getString(R.string.incorrect_wt))
            }else{
                saveWeight()
            }
        }
    }

    /**
     * Sends the text of the date field, which the date code writes together with weigh_in_date.
     * The token goes both in the form map and as a call argument.
     */
    private fun saveWeight(){
        val map = HashMap<String, String>().apply {
            put("token", GlobalData.token)
            put("weight", binding.etWeight.text.toString())
            put("weigh_in_date", binding.etDate.text.toString())
        }
        showProgress()
        ApiManager.get()!!.addWeight(
            map,
            GlobalData.token
        ).enqueue(object : Callback<WeightResponse?> {
            override fun onResponse(
                call: Call<WeightResponse?>?,
                response: Response<WeightResponse?>?
            ) {
                hideProgress()
                if (response!!.isSuccessful) {
                    val response1 = response.body()
                    if (response1!!.success) {
                        // The response replaces the whole list; home data takes its graph
                        // weigh-ins and, when the list is not empty, the first entry's weight as
                        // the current weight.
                        weightList = response1
                        val homeData = GlobalData.homeData!!
                        homeData.weigh_ins = response1.graph_weighins
                        if(response1.weigh_ins.size > 0){
                            homeData.profile?.current_weight = response1.weigh_ins[0]?.weight!!
                        }
                        GlobalData.homeData = homeData
                        GlobalData.reloadHome = true
                        // Shared data is updated even when the fragment has been detached; only
                        // the view work after this line needs an attached fragment.
                        if (!isAdded) return
                        showErrorMsg(getString(R.string.weight_recorded))
                        // Resets the weight field to the first entry's weight before the adapter
                        // shows the new list.
                        manageEmptyState()
                        adapter.updateWeights(weightList!!.weigh_ins)
                    }
                }
            }

            override fun onFailure(call: Call<WeightResponse?>?, t: Throwable?) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    /**
     * Clears the weight field, then either shows the empty label or prefills the field with the
     * first entry's weight. A null weightList takes the else branch, which shows the entries label
     * and leaves the field empty.
     */
    private fun manageEmptyState(){
        binding.etWeight.setText("")
        if(weightList != null && weightList!!.weigh_ins.isEmpty()){
            binding.tvEmpty.isVisible = true
            binding.tvEntriesLbl.isVisible = false
        }
        else{
            if (weightList != null) {
                binding.etWeight.setText(weightList!!.weigh_ins[0].weight.toString())
            }
            binding.tvEmpty.isVisible = false
            binding.tvEntriesLbl.isVisible = true
        }
    }

    override fun onItemClicked(pos: Int, itemId: Int?, item: Any?) {
        // The adapter passes the clicked WeighIn as item, which is cast here.
        showEditDialog(item as WeighIn)
    }

    private fun showEditDialog(weighIn: WeighIn) {
        val fragment = EditWeightFragment.newInstance(weighIn)
        // Set so that the dialog's buttons call back into this fragment.
        fragment.dialogListener = this
        fragment.show(requireFragmentManager(), "EditWeightFragment")
    }

    override fun onPositiveButtonClicked(weighIn: WeighIn?) {
        // The dialog's positive button sends an update with the values it returns.
        editWeight(false,weighIn)
    }

    override fun onNegativeButtonClicked(weighIn: WeighIn?) {
        // Delete asks for confirmation first; only the OK button sends the request.
        AlertDialogCommon.getInstance().createOkCancelDialog(requireActivity(), 0, getString(R.string.delete_wt_desc), R.string.yes, R.string.no, false,
            object : AlertDialogCommon.OnOkCancelDialogListener{
                override fun onCancelButtonClicked() {
                }

                override fun onOkButtonClicked() {
                    editWeight(true,weighIn)
                }

            }).show()
    }

    /**
     * Uses the same addWeight call as saveWeight, adding weigh_in_id and, for deletion, delete set
     * to "1". Weight and date are taken from the WeighIn passed in.
     */
    private fun editWeight(isDelete:Boolean,weighIn: WeighIn?){
        val map = HashMap<String, String>().apply {
            put("token", GlobalData.token)
            put("weight", weighIn?.weight.toString())
            put("weigh_in_id", weighIn?.id.toString())
            put("weigh_in_date", weighIn?.weigh_in_date!!)
            if(isDelete)
                put("delete", "1")
        }
        showProgress()
        ApiManager.get()!!.addWeight(
            map,
            GlobalData.token
        ).enqueue(object : Callback<WeightResponse?> {
            override fun onResponse(
                call: Call<WeightResponse?>?,
                response: Response<WeightResponse?>?
            ) {
                hideProgress()
                if (response!!.isSuccessful) {
                    val response1 = response.body()
                    if (response1!!.success) {
                        // The response is handled like a save: it replaces the list, updates home
                        // data and sets the reload flag before the isAdded check.
                        weightList = response1
                        val homeData = GlobalData.homeData!!
                        homeData.weigh_ins = response1.graph_weighins
                        if(response1.weigh_ins.size > 0){
                            homeData.profile?.current_weight = response1.weigh_ins[0]?.weight!!
                        }
                        GlobalData.homeData = homeData
                        GlobalData.reloadHome = true
                        if (!isAdded) return
                        showErrorMsg("Done")
                        manageEmptyState()
                        adapter.updateWeights(weightList!!.weigh_ins)
                    }
                }
            }

            override fun onFailure(call: Call<WeightResponse?>?, t: Throwable?) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

}
