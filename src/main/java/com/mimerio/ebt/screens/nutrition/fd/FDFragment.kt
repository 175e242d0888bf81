/*
 * Shows one day's food diary: a date header, macro totals with a calorie progress ring, and a list
 * of meals. It also sends edits to the server: clearing a meal, deleting an item, copying a meal
 * and adding the diary to a shopping list. onResume formats the date, then either fetches the
 * diary for diaryDate or redraws from the cached diaryResponse; getFoodDiary stores each result
 * and calls populateMacros, then populateFD. Clearing, deleting and copying each call getFoodDiary
 * again on success, so the screen shows what the server holds. List clicks arrive in onItemClicked
 * keyed by view id, and CopyMealFragment reports back through onContinueClicked; every handler
 * that reads diaryResponse needs a diary to have loaded first.
 */
package com.mimerio.ebt.screens.nutrition.fd

import validation.ResponseValidator

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentFdBinding
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryItem
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.ebt.models.FDResponse
import com.mimerio.ebt.models.ShoppingListResponse
import com.mimerio.ebt.models.ShoppingLists
import com.mimerio.ebt.screens.nutrition.ChooseMealAdapter
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.mimerio.engine.ui.ItemLongClickListener

import java.util.Calendar

import kotlin.math.roundToInt

import timber.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FDFragment : CoreFragment(), View.OnClickListener, ItemClickListener, ItemLongClickListener, CopyMealFragment.CopyMealListener {

    /**
     * The last diary the server returned; reading it before the first successful getFoodDiary
     * throws, which is why onResume checks isInitialized.
     */
    private lateinit var diaryResponse: Diary
    /**
     * Set only by the spinner listener in loadSL; addToSLClicked skips the request when no list
     * has been selected yet.
     */
    private lateinit var selectedItem:ShoppingLists
    // Diary date as dd-MM-yyyy; empty until the first display
    private var diaryDate=""
    private lateinit var binding: FragmentFdBinding
    /**
     * Replaced on each successful getShoppingList and used as the spinner's data.
     */
    private var shoppingLists: List<ShoppingLists> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and no parent, so the view is not
        // attached here.
        binding=FragmentFdBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mealPlanHeader.ivBack.visibility=View.VISIBLE
        binding.mealPlanHeader.ivBack.setOnClickListener(this)
        binding.mealPlanHeader.ivCalendar.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        displayDate()
        // Fetches when nothing is cached or GlobalData.isReloadFoodDiary is set, and otherwise
        // redraws from the cache without a network call; displayDate runs first so diaryDate is
        // filled before getFoodDiary reads it.
        if (!this::diaryResponse.isInitialized || GlobalData.isReloadFoodDiary){
            getFoodDiary()
        }else {
            populateMacros()
            populateFD()
        }
    }

    /**
     * clickedItem's type depends on the view id: DiaryItem for llfdListItem and DiaryMeal for the
     * other casts; for item rows, position is used as an index into diary_meals, so it must be the
     * meal's index.
     */
    override fun onItemClicked(position:Int, viewId: Int?, clickedItem: Any?) {
        when(viewId){
            R.id.tvQuickAdd-> (activity as NutritionActivity).navigateToFDQuickAdd(diaryResponse,clickedItem as DiaryMeal,null)
            R.id.tvFooter-> (activity as NutritionActivity).navigateToFDSearch(diaryResponse,clickedItem as DiaryMeal)
            R.id.llfdListItem->{
                if ((clickedItem as DiaryItem).quick_add){
                    (activity as NutritionActivity).navigateToFDQuickAdd(diaryResponse,diaryResponse.diary_meals[position],clickedItem)
                }else (activity as NutritionActivity).navigateToFDAdd(diaryResponse,diaryResponse.diary_meals[position],clickedItem)
            }
            R.id.action_clear-> clearMeal((clickedItem as DiaryMeal).meal_type_id)
            R.id.action_manual_add->(activity as NutritionActivity).navigateToFDQuickAdd(diaryResponse,clickedItem as DiaryMeal,null)
            R.id.action_copy_from->{
                // The "from_date" or "to_date" tag comes back as type in onContinueClicked and
                // decides which date key copyMeal sends.
                val fragment=CopyMealFragment.newInstance(diaryResponse,clickedItem as DiaryMeal,"from_date")
                fragment.copyMealListener = this
                fragment.show(requireFragmentManager(),"CopyMealFragment")
            }
            R.id.action_copy_to->{
                val fragment=CopyMealFragment.newInstance(diaryResponse,clickedItem as DiaryMeal,"to_date")
                fragment.copyMealListener = this
                fragment.show(requireFragmentManager(),"CopyMealFragment")
            }
            R.id.btnFooter -> addToSLClicked()
        }
    }

    override fun onItemLongClicked(position:Int, viewId: Int?, item: Any?):Boolean {
        // Deletes only after the user confirms; returning true consumes the long click, and item
        // must be a DiaryItem.
        AlertDialogCommon.getInstance().createOkCancelDialog(requireActivity(),getString(R.string.delete_fd_title),getString(R.string.delete_fd),R.string.yes,R.string.no,false,object : AlertDialogCommon.OnOkCancelDialogListener{
            override fun onCancelButtonClicked() {
            }

            override fun onOkButtonClicked() {
                fdDelete((item as DiaryItem).id)
            }
        }).show()
        return true
    }

    /**
     * On the first call sets diaryDate to today as dd-MM-yyyy and shows "Today"; Calendar months
     * start at 0, so day 5 with month 2 gives "05-03-" followed by the year.
     */
    private fun displayDate(){
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        if (diaryDate==""){
            diaryDate = "%02d".format(day)+"-"+"%02d".format(month+1)+"-"+year
            binding.mealPlanHeader.tvDate.text="Today"
        } else{
            // Parsing relies on the dd-MM-yyyy form written here and in showDatePicker; any other
            // form makes toInt throw.
            val ds=diaryDate.split("-")
            if (ds[0].toInt()==day && ds[1].toInt()==month+1 && ds[2].toInt()==year){
                binding.mealPlanHeader.tvDate.text="Today"
            }else binding.mealPlanHeader.tvDate.text=UtilityManager.formatDate(diaryDate)
        }
    }

    /**
     * The picker opens on today rather than on diaryDate; a pick rewrites diaryDate, relabels the
     * header and fetches that day.
     */
    private fun showDatePicker(){
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(requireContext(),
            { _, selectedYear, monthOfYear, dayOfMonth ->
                    diaryDate = "%02d".format(dayOfMonth)+"-"+"%02d".format(monthOfYear+1)+"-"+selectedYear
                    // Both sides use zero-based months here, so no +1 is needed for the "Today"
                    // check.
                    if (dayOfMonth==day && monthOfYear==month  && selectedYear==year) {
                        binding.mealPlanHeader.tvDate.text="Today"
                    } else binding.mealPlanHeader.tvDate.text=UtilityManager.formatDate(diaryDate)
                    getFoodDiary()
            }, year, month, day)
        dpd.show()
    }

    /**
     * Loads the shopping lists into the dialog's spinner, then checks the day count on Done: blank
     * or non-numeric input becomes 0 and is rejected, as is anything over 20; other values send
     * the request if a list is selected, then close the dialog.
     */
    private fun addToSLClicked(){
        val dialog=Dialog(requireActivity(), R.style.AlertDialogStyle)
        dialog.setContentView(R.layout.dialog_fd_addto_sl)
        val spinPlans=dialog.findViewById<Spinner>(R.id.spinPlan)
        val etDays=dialog.findViewById<View>(R.id.etNumDays)
        val btnDone=dialog.findViewById<Button>(R.id.btnDone)
        val btnGoBack=dialog.findViewById<Button>(R.id.btnGoBack)

        // Only Done or Go back can close the dialog.
        dialog.setCancelable(false)

        getShoppingList(true,spinPlans)
        btnGoBack.setOnClickListener { dialog.dismiss() }
        btnDone.setOnClickListener {
            val text=(etDays as EditText).text
            val days= text?.toString()?.toIntOrNull() ?: 0
            if (days==0){
                showErrorMsg(getString(R.string.num_days_empty))
            }else if (days >20){
                showErrorMsg(getString(R.string.max_days))
            }else {
                if (this::selectedItem.isInitialized) {
                    addDiaryToSL(selectedItem.id, days)
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Fetches the diary for diaryDate; a success flag stores and draws it, a false flag passes the
     * message to apiError, and a non-2xx reply only hides the progress. body()!! throws if a 2xx
     * reply has no body.
     */
    private fun getFoodDiary(){
        showProgress()
        val call= ApiManager.get()!!.getFoodDiary(GlobalData.token,diaryDate)
        call.enqueue(object :Callback<FDResponse>{
            override fun onResponse(call: Call<FDResponse>, response: Response<FDResponse>) {
                hideProgress()
                if (response.isSuccessful)  {
                    val ofdRes = response.body()!!
                    if (ofdRes.success){
                        // Clearing the flag lets the next onResume reuse the cached diary.
                        GlobalData.isReloadFoodDiary=false
                        diaryResponse = ofdRes.diary
                        populateMacros()
                        populateFD()
                        return
                    }else {
                        ApisRespHandler.apiError(ofdRes.message)
                    }
                }
            }

            override fun onFailure(call: Call<FDResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    private fun getShoppingList(showLoading:Boolean,spinPlans:Spinner){
        // showLoading only controls showing the progress indicator; both callbacks hide it either
        // way.
        if (showLoading)showProgress()
        val call= ApiManager.get()!!.getShoppingList(GlobalData.token)
        call.enqueue(object : Callback<ShoppingListResponse> {
            override fun onFailure(call: Call<ShoppingListResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<ShoppingListResponse>, response: Response<ShoppingListResponse>) {
                hideProgress()
                if (response.isSuccessful){
                    val slr=response.body()!!
                    if (slr.success){
                       shoppingLists= slr.shopping_lists
                       loadSL(spinPlans)
                    }
                }
            }
        })
    }

    private fun loadSL(spinner: Spinner) {
        // Each call sets a fresh adapter and listener on the given spinner.
        spinner.adapter = ChooseMealAdapter(requireContext(),shoppingLists)
        spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedItem = (parent.getItemAtPosition(position) as ShoppingLists)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
    }

    private fun populateFD(){
        // Builds a new adapter on each call and passes this fragment as both the click and
        // long-click listener.
        binding.rvfd.adapter= FDAdapter(diaryResponse,this,this,requireActivity())
        binding.rvfd.layoutManager=LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Example: with 1500 calories and a target of 2000, the label reads "1500/2000 kcal", progress
     * is 1500.0/2000*100 = 75, and the ring shows "500\nkcal" remaining; converting to Double
     * before dividing keeps the fraction.
     */
    private fun populateMacros(){
        binding.mealPlanHeader.tvProteinLbl.text=diaryResponse.protein.toString()+"g"
        binding.mealPlanHeader.tvCarbLbl.text=diaryResponse.carbs.toString()+"g"
        binding.mealPlanHeader.tvFatLbl.text=diaryResponse.fat.toString()+"g"
        val targetCal=diaryResponse.target_calories
        // A target of zero or less skips the ratio and hides the ring and the remaining label.
        if (targetCal>0){
            binding.mealPlanHeader.tvMealName.text=diaryResponse.calories.toString()+"/"+targetCal+" kcal"
            val pr=diaryResponse.calories.toDouble()/targetCal*100
            binding.mealPlanHeader.cpvCalories.setProgress(pr.roundToInt(),true)
            binding.mealPlanHeader.cpvCalories.setProgressText((targetCal-diaryResponse.calories).toString() +"\nkcal")
        }else {
            binding.mealPlanHeader.tvMealName.text=diaryResponse.calories.toString()+" kcal"
            binding.mealPlanHeader.cpvCalories.visibility=View.INVISIBLE
            binding.mealPlanHeader.tvRemainingLbl.visibility=View.INVISIBLE
        }
    }

    /**
     * Clears a meal through the addFood endpoint: delete=1 with diary_id and meal_type asks for
     * removal. A valid reply reloads, an invalid body goes to apiError, and a missing body or
     * network failure changes nothing on screen.
     */
    private fun clearMeal(mealType:Int){
        val map= HashMap<String,String>()
        map["token"]=GlobalData.token
        map["delete"]="1"
        map["diary_id"]=diaryResponse.id.toString()
        map["meal_type"]=mealType.toString()
        ApiManager.get()!!.addFood(map,GlobalData.token).enqueue(object: Callback<CoreResponse>{
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {

            }

            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                val body=response.body()
                if (response.isSuccessful && body!=null && ResponseValidator.isValid(body)){
                    getFoodDiary()
                }else if(body!=null && !ResponseValidator.isValid(body))ApisRespHandler.apiError(body.message)

            }
        })
    }

    /**
     * Uses the same addFood endpoint as clearMeal, but names a single diary_item_id instead of a
     * diary and meal type; on success it shows "Deleted!" and reloads.
     */
    private fun fdDelete(diaryItemId:Int){
        val map= HashMap<String,String>()
        map["token"]=GlobalData.token
        map["diary_item_id"]=diaryItemId.toString()
        map["delete"]="1"
        ApiManager.get()!!.addFood(map,GlobalData.token).enqueue(object: Callback<CoreResponse>{
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {

            }

            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                val body=response.body()
                if (response.isSuccessful && body!=null && ResponseValidator.isValid(body)){
                    showErrorMsg("Deleted!")
                    getFoodDiary()
                }else if(body!=null && !ResponseValidator.isValid(body))ApisRespHandler.apiError(body.message)

            }
        })
    }

    /**
     * targetMealTypeId goes through toString, so a null target is sent as the text "null"; type
     * "to_date" sends the date under to_date, and any other value sends it under from_date.
     */
    private fun copyMeal(sourceMealTypeId:Int, targetMealTypeId: Int?, date:String, type:String){
        val map= HashMap<String,String>()
        map["token"]=GlobalData.token
        map["diary_id"]=diaryResponse.id.toString()
        map["source_meal_type_id"]=sourceMealTypeId.toString()
        map["target_meal_type_id"]=targetMealTypeId.toString()
        if (type=="to_date") map["to_date"]=date else map["from_date"]=date
        ApiManager.get()!!.diaryCopy(map,GlobalData.token).enqueue(object : Callback<CoreResponse> {
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                if (response.isSuccessful){
                    val cr=response.body()!!
                    // Only a valid reply shows "Copied" and reloads; body()!! throws on a 2xx
                    // reply with no body.
                    if (ResponseValidator.isValid(cr)){
                        showErrorMsg("Copied")
                        getFoodDiary()
                    }
                }
            }
        })
    }

    /**
     * The caller has already checked days against the 1 to 20 range; on success this only shows a
     * message and does not reload the diary.
     */
    private fun addDiaryToSL(shoppingListId:Long?, days:Int){
        val map= HashMap<String,String>()
        map["token"]=GlobalData.token
        map["diary_id"]=diaryResponse.id.toString()
        map["shopping_list_id"]=shoppingListId.toString()
        map["days"]=days.toString()
        showProgress()
        ApiManager.get()!!.addDiaryToSL(map,GlobalData.token).enqueue(object : Callback<CoreResponse>{
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                hideProgress()
                if (response.isSuccessful){
                    val asl=response.body()!!
                    if (ResponseValidator.isValid(asl)){
                        showErrorMsg("Added to Shopping List")
                    }
                }
            }
        })
    }

    /**
     * Called by CopyMealFragment with the user's choices, which are logged and passed unchanged to
     * copyMeal.
     */
    override fun onContinueClicked(sourceMealTypeId: Int, targetMealTypeId: Int?, date: String, type: String) {
        Timber.d("---------")
        Timber.d("%d %d %s %s",sourceMealTypeId, targetMealTypeId, date, type)
        copyMeal(sourceMealTypeId, targetMealTypeId, date, type)
    }

    /**
     * Refetches the diary for the date currently shown, for callers outside this fragment.
     */
    fun reloadData(){
        getFoodDiary()
    }

    /**
     * Handles the header's back and calendar icons, whose listeners are set in onViewCreated.
     */
    override fun onClick(v: View?) {
        if (v?.id==R.id.ivBack){
            onBackPressed()
        }else if(v?.id==R.id.ivCalendar){
            showDatePicker()
        }
    }

    companion object{
        @JvmStatic
        fun newInstance(): FDFragment {
            val bundle = Bundle()
            val fragment = FDFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
