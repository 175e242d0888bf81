/*
 * Shows one shopping list's items and lets the user rename it, delete it, refill it from a meal
 * plan, or open a screen to add a meal or recipe. newInstance stores the list as JSON in the
 * arguments. onViewCreated decodes it into shoppingList and calls getShoppingDetail, which fills
 * itemList and rebuilds the adapter. The Edit and Add buttons open bottom sheets that lead to
 * dialogs, and each dialog ends in editSL. editSL sends a form map built from the chosen action,
 * then shows a message and either flags the activity to reload, goes back, refetches or refreshes
 * the list.
 */
package com.mimerio.ebt.screens.nutrition

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentShoppingDetailBinding
import com.mimerio.ebt.models.Item
import com.mimerio.ebt.models.Items
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.models.MealResponse
import com.mimerio.ebt.models.ShoppingDetailResponse
import com.mimerio.ebt.models.ShoppingLists
import com.mimerio.ebt.screens.nutrition.sl.ShoppingAddFragment
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingDetailFragment : CoreFragment(), ItemClickListener, View.OnClickListener {
    /**
     * Decoded from the "shopping_list" argument in onViewCreated. Its id is read by every server
     * action, and its name is changed in place on rename.
     */
    private lateinit var shoppingList: ShoppingLists
    /**
     * Replaced wholesale by each detail response, never edited item by item. The adapter receives
     * this same list object.
     */
    private var itemList: MutableList<Items> = mutableListOf()
    private lateinit var binding: FragmentShoppingDetailBinding
    private var adapter: ShoppingDetailAdapter? = null
    /**
     * Filled by getMealPlans and shown in the plan spinner of the meal plan dialog.
     */
    private var mealPlans: MutableList<MealPlan> = mutableListOf()
    /**
     * Assigned only by the spinner's selection listener. It stays uninitialized until plans have
     * loaded and an item has been selected, which is why the Done handler checks isInitialized.
     */
    private lateinit var selectedItem: MealPlan
    var errorMsg: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the passed one, and does not
        // attach to the container.
        binding = FragmentShoppingDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are expected: shoppingList is lateinit and is read below whether or not
        // arguments exist. Create this fragment through newInstance.
        if (arguments != null) {
            val bundle = arguments
            shoppingList =
                    Gson().fromJson(
                            bundle!!.getString("shopping_list"),
                            ShoppingLists::class.java
                    )
            // Shows the locally known name at once; the server's name replaces it when the detail
            // call succeeds.
            binding.shoppingDetailHeader.tvHeader.text = shoppingList.name
        }
        binding.btnEdit.setOnClickListener(this)
        binding.btnAddAnotherPlan.setOnClickListener(this)
        binding.shoppingDetailHeader.ivBack.visibility = View.VISIBLE
        binding.shoppingDetailHeader.ivBack.setOnClickListener(this)
        // Loads items only once here. Later reloads happen only after a successful edit.
        getShoppingDetail(shoppingList.id)
    }

    private fun getShoppingDetail(listId: Long) {
        // Hidden in both callbacks. An unsuccessful HTTP reply, or a body with success false,
        // leaves the screen as it was.
        showProgress()
        val api = ApiManager.get()!!
        api.getShoppingListDetail(GlobalData.token, listId).enqueue(object : Callback<ShoppingDetailResponse> {
            override fun onResponse(call: Call<ShoppingDetailResponse>, response: Response<ShoppingDetailResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    if (resp.success) {
                        binding.shoppingDetailHeader.tvHeader.text = resp.name
                        // Swaps in the server's list before the adapter is rebuilt, so the adapter
                        // never points at the old list.
                        itemList = resp.list_items as MutableList<Items>
                        populateShoppingDetail()
                    }
                }
            }

            override fun onFailure(call: Call<ShoppingDetailResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    /**
     * Rebuilds the adapter and layout manager on every call. The empty text is shown alongside the
     * empty list, and hidden once items exist.
     */
    private fun populateShoppingDetail() {
        if (itemList.isEmpty()) {
            binding.tvEmpty.text = getString(R.string.list_empty)
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
        adapter = ShoppingDetailAdapter(itemList, this)
        binding.rvShoppingDetail.adapter = adapter
        binding.rvShoppingDetail.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }


    /**
     * Sends a MODIFY for the tapped item, using its id as the list id argument. editSL puts that
     * id under "shopping_list_item" and ignores the zeros that follow.
     */
    override fun onItemClicked(position: Int, subPos: Int?, data: Any?) {
        val item = data as Item
        editSL(item.id, 0L, 0, SHOPPING_LIST_ACTION.MODIFY)
    }

    override fun onClick(v: View?) {
        // Routes the three listeners set in onViewCreated by view id. Any other id does nothing.
        when (v!!.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.btnEdit -> {
                editClicked()
            }
            R.id.btnAddAnotherPlan -> {
                addClicked()
            }
        }
    }

    /**
     * Reuses the bottomsheet_gender layout with its third option hidden, relabeling the first two
     * as Rename and Delete. Each option dismisses the sheet before opening its follow-up dialog.
     */
    private fun editClicked() {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_gender, null)
        val mBottomSheetDialog = BottomSheetDialog(requireActivity())
        mBottomSheetDialog.setContentView(contentView)

        val heading = contentView.findViewById<TextView>(R.id.bottomSheetHeading)
        val option1 = contentView.findViewById<TextView>(R.id.option1)
        val option2 = contentView.findViewById<TextView>(R.id.option2)
        val option3 = contentView.findViewById<TextView>(R.id.option3)
        option3.visibility = View.GONE
        heading.text = "Select an option"
        option1.text = "Rename"
        option2.text = "Delete"

        option1.setOnClickListener {
            mBottomSheetDialog.dismiss()
            renamePressed()
        }
        option2.setOnClickListener {
            mBottomSheetDialog.dismiss()
            deletePressed()
        }
        mBottomSheetDialog.show()
    }

    /**
     * Same reused sheet as editClicked. "Add meal plan" opens the days/plan dialog, and "Add meal
     * or recipe" replaces this screen with ShoppingAddFragment for the current list id.
     */
    private fun addClicked() {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_gender, null)
        val mBottomSheetDialog = BottomSheetDialog(requireActivity())
        mBottomSheetDialog.setContentView(contentView)

        val heading = contentView.findViewById<TextView>(R.id.bottomSheetHeading)
        val option1 = contentView.findViewById<TextView>(R.id.option1)
        val option2 = contentView.findViewById<TextView>(R.id.option2)
        val option3 = contentView.findViewById<TextView>(R.id.option3)
        option3.visibility = View.GONE
        heading.text = "Select an option"
        option1.text = "Add meal or recipe"
        option2.text = "Add meal plan"

        option2.setOnClickListener {
            mBottomSheetDialog.dismiss()
            oldAddClicked()
        }
        option1.setOnClickListener {
            mBottomSheetDialog.dismiss()
            // Swaps fragments in flLoginContainer, so the add screen needs the host activity to
            // contain that container.
            CoreFragmentManager.replaceFragment(
                    requireActivity().supportFragmentManager,
                    R.id.flLoginContainer,
                    ShoppingAddFragment.newInstance(shoppingList.id)
            )
        }
        mBottomSheetDialog.show()
    }

    /**
     * Deletion runs only from the OK button; cancel does nothing. The 0 plan id and 0 days are
     * unused for DELETE.
     */
    private fun deletePressed() {
        AlertDialogCommon.getInstance().createCustomDialog(
                requireActivity(),
                R.string.delete_sl_title,
                R.string.delete_sl_desc,
                android.R.drawable.ic_menu_delete,
                R.string.yes, R.string.cancel, false,
                object : AlertDialogCommon.OnOkCancelDialogListener {
                    override fun onCancelButtonClicked() {

                    }

                    override fun onOkButtonClicked() {
                        editSL(shoppingList.id, 0, 0, SHOPPING_LIST_ACTION.DELETE)
                    }
                }
        ).show()
    }

    /**
     * Names that are blank after trimming are ignored, but the dialog still closes. For a valid
     * name, the local name and header change before the request is sent, and the untrimmed text is
     * what gets sent.
     */
    private fun renamePressed() {
        val dialogBi = Dialog(requireContext(), R.style.AlertDialogStyle)
        dialogBi.setContentView(R.layout.dialog_rename_sl)
        val btn_done = dialogBi.findViewById<Button>(R.id.btnDone)
        val ed_listName = dialogBi.findViewById<EditText>(R.id.etListName)
        ed_listName.setText(shoppingList.name)
        dialogBi.setCancelable(true)
        btn_done.setOnClickListener {
            if (ed_listName.text.toString().trim().isNotEmpty()) {
                shoppingList.name = ed_listName.text.toString()
                binding.shoppingDetailHeader.tvHeader.text = shoppingList.name
                editSL(shoppingList.id, 0, 0, SHOPPING_LIST_ACTION.RENAME, ed_listName.text.toString())
            }
            dialogBi.dismiss()
        }
        dialogBi.show()
    }

    private fun oldAddClicked() {
        // Not cancelable, so only Go Back or a valid Done closes it. Plans are requested as the
        // dialog opens and are filled into its spinner when they arrive.
        val dialogBi = Dialog(requireActivity(), R.style.AlertDialogStyle)
        dialogBi.setContentView(R.layout.dialog_edit_shoppinglist)
        val spin_plan = dialogBi.findViewById<Spinner>(R.id.spinPlan)
        val ed_numDays = dialogBi.findViewById<EditText>(R.id.etNumDays)
        val btn_done = dialogBi.findViewById<Button>(R.id.btnDone)
        val btn_goBack = dialogBi.findViewById<Button>(R.id.btnGoBack)
        dialogBi.setCancelable(false)
        getMealPlans(spin_plan)
        btn_goBack.setOnClickListener {
            dialogBi.dismiss()
        }
        btn_done.setOnClickListener {
            // Text that cannot be parsed becomes 0. For example, "" or "abc" gives 0 and shows
            // num_days_empty, "25" shows max_days, and "7" with a plan chosen sends an EDIT for 7
            // days.
            val days = ed_numDays.text?.toString()?.toIntOrNull() ?: 0
            if (days == 0) {
                showErrorMsg(getString(R.string.num_days_empty))
            } else if (days > 20) {
                showErrorMsg(getString(R.string.max_days))
            } else if (!::selectedItem.isInitialized) {
                showErrorMsg(getString(R.string.meal_empty))
            } else {
                // selectedItem is only set by the spinner's selection listener after getMealPlans
                // returns. Until then, Done only shows a message.
                editSL(shoppingList.id, selectedItem.id, days, SHOPPING_LIST_ACTION.EDIT)
                dialogBi.dismiss()
            }
        }
        dialogBi.show()
    }

    /**
     * Builds a string form map for one of four actions. DELETE and RENAME send the list id plus an
     * operation; RENAME also adds the name and needs newName to be non-null. EDIT adds the plan id
     * and days. MODIFY sends only the token and "shopping_list_item".
     */
    private fun editSL(
        shop_list_id: Long?,
        mealPlanId: Long?,
        days: Int,
        action: SHOPPING_LIST_ACTION,
        newName: String? = null
    ) {
        val params = HashMap<String, String>()
        // The token goes both into the form map and as a separate argument to editShoppingList.
        params["token"] = GlobalData.token
        if (action == SHOPPING_LIST_ACTION.DELETE) {
            params["shopping_list_id"] = shop_list_id.toString()
            params["operation"] = "delete"
            // The progress indicator is shown for DELETE, RENAME and EDIT only. The callbacks hide
            // it for every action.
            showProgress()
        } else if (action == SHOPPING_LIST_ACTION.RENAME) {
            params["shopping_list_id"] = shop_list_id.toString()
            params["operation"] = "rename"
            params["name"] = newName!!
            showProgress()
        } else if (action == SHOPPING_LIST_ACTION.EDIT) {
            params["meal_plan_id"] = mealPlanId.toString()
            params["shopping_list_id"] = shop_list_id.toString()
            params["days"] = days.toString()
            params["operation"] = "edit"
            showProgress()
        } else {
            params["shopping_list_item"] = shop_list_id.toString()
        }
        val api = ApiManager.get()!!
        api.editShoppingList(params, GlobalData.token).enqueue(object : Callback<CoreResponse> {
            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                hideProgress()
                // Stops here when the fragment is no longer attached, since the messages below
                // need a context.
                val ctx = context ?: return
                // A non-2xx reply to a delete, rename or edit is ignored; their success messages
                // are shown only for 2xx replies.
                if (!response.isSuccessful && action != SHOPPING_LIST_ACTION.MODIFY) return
                if (action == SHOPPING_LIST_ACTION.DELETE) {
                    showErrorMsg(ctx.getString(R.string.shopping_list_deleted))
                    (activity as? NutritionActivity)?.reloadShoppingList = true
                    onBackPressed()
                } else if (action == SHOPPING_LIST_ACTION.RENAME) {
                    showErrorMsg(ctx.getString(R.string.shopping_list_renamed))
                    (activity as? NutritionActivity)?.reloadShoppingList = true
                } else if (action == SHOPPING_LIST_ACTION.EDIT) {
                    showErrorMsg(ctx.getString(R.string.shopping_list_edited))
                    // After a successful edit, refetches the detail, which replaces itemList and
                    // the adapter.
                    getShoppingDetail(shoppingList.id)
                } else {
                    (binding.rvShoppingDetail.adapter)?.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    /**
     * The spinner is passed through so that it is filled only once the response arrives. An
     * unsuccessful reply, or a body with success false, leaves the spinner without an adapter.
     */
    private fun getMealPlans(planSpinner: Spinner) {
        showProgress()
        val api = ApiManager.get()!!
        api.getMealPlans(GlobalData.token).enqueue(object : Callback<MealResponse> {
            override fun onResponse(call: Call<MealResponse>, response: Response<MealResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    if (resp.success) {
                        mealPlans = resp.meal_plans as MutableList<MealPlan>
                        loadPlans(planSpinner)
                    }
                }
            }

            override fun onFailure(call: Call<MealResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    private fun loadPlans(planSpinner: Spinner) {
        // Binds the current mealPlans list to the spinner, then installs the listener that keeps
        // selectedItem up to date.
        planSpinner.adapter = ChooseMealAdapter(
                requireContext(),
                mealPlans
        )
        planSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedItem = parent.getItemAtPosition(position) as MealPlan
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(shoppingItem: ShoppingLists): ShoppingDetailFragment {
            val fragment = ShoppingDetailFragment()
            val bundle = Bundle()
            bundle.putString(
                    "shopping_list",
                    Gson().toJson(shoppingItem)
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
