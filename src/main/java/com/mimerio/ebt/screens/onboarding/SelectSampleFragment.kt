/*
 * Shows a bottom-left dialog that cannot be cancelled, listing sample meal plans handed over as
 * JSON in its arguments. newInstance serializes the plans, and onViewCreated parses them back with
 * SampleMealPlanListType and fills the list. Tapping a plan posts the selection. A valid response
 * shows a toast, asks EBTTabActivity to reload home data and closes the dialog. An info text above
 * the list ends in a red tappable part that opens a web view in ContainerActivity. The host must
 * be both a CoreActivity and an EBTTabActivity for the casts to succeed.
 */
package com.mimerio.ebt.screens.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentSelectSampleBinding
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreActivity
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import validation.ResponseValidator
import java.util.HashMap

class SelectSampleFragment : DialogFragment(), ItemClickListener {

    private lateinit var binding : FragmentSelectSampleBinding

    /**
     * Null until onViewCreated parses the argument; Gson returns null for a null JSON string,
     * which leaves the list without an adapter.
     */
    private var sampleMeals : List<MealPlan>? = null

    companion object {
        @JvmStatic
        fun newInstance(samplePlans: List<MealPlan>): SelectSampleFragment {
            val dialog = SelectSampleFragment()
            val args = Bundle()
            // Plans travel as a JSON string under "sample_plans" and are decoded in onViewCreated.
            args.putString("sample_plans", Gson().toJson(samplePlans))
            dialog.arguments = args

            return dialog
        }
    }

    /**
     * Builds the info text rather than navigating: only its trailing part, the macro calculator
     * label, becomes a red link.
     */
    private fun goToMacroCalc() {
        // Link
        val spanText =  SpannableStringBuilder(getText(R.string.sample_info))
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // ContainerActivity receives the page address, a header flag and the web view mode
                // through these three extras.
                val intent = Intent(requireActivity(), ContainerActivity::class.java)
                val link = "https://app.example/macro_calculator"
                intent.putExtra("link", link)
                intent.putExtra("show_header", true)
                intent.putExtra("nutrition_view", EBTConstants.CONTAINER_WEB_VIEW)
                startActivity(intent)
            }
        }

        // Relies on sample_info ending with the macro_calculator text. For example, a 60-character
        // text and a 16-character label give start 43 and end 60, so the last 17 characters are
        // styled, the label plus one character before it.
        val startIndexOfLink = spanText.length - getString(R.string.macro_calculator).length - 1
        val endIndexOfLink = spanText.length

        spanText.setSpan(
            ForegroundColorSpan(Color.RED), startIndexOfLink, endIndexOfLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if(startIndexOfLink != -1 && endIndexOfLink <= spanText.length) {
            spanText.setSpan(clickableSpan1, startIndexOfLink, endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding.tvSampleInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSampleInfo.text = spanText
    }

    private fun populateMeals() {
        binding.tvEmpty.visibility = View.GONE

        // With null sampleMeals the adapter is null and no rows appear, while tvEmpty stays hidden
        // either way.
        binding.rvSampleMeals.adapter = sampleMeals?.let {
            SelectSampleAdapter(
                it, this
            )
        }
        binding.rvSampleMeals.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * The token is sent twice, both inside the form and as the call's separate token argument,
     * along with the plan id as a string.
     */
    private fun selectSample(item: MealPlan) {
        val selectSamplePlanForm: HashMap<String, String> = HashMap()
        selectSamplePlanForm["token"] = GlobalData.token
        selectSamplePlanForm["sample_mp_id"] = item.id.toString()

        (activity as CoreActivity).showProgress()

        val selectSamplePlanCall = ApiManager
            .get()!!
            .selectSamplePlan(selectSamplePlanForm, GlobalData.token)

        selectSamplePlanCall.enqueue(object : Callback<CoreResponse> {
            override fun onResponse(call: Call<CoreResponse?>?, rawResponse: Response<CoreResponse?>?) {
                (activity as CoreActivity).hideProgress()
                // Success needs both a 2xx status and a body accepted by ResponseValidator. A 2xx
                // status with an invalid body reports the status code, a non-2xx status only hides
                // progress, and an empty body makes body()!! throw.
                if (rawResponse!!.isSuccessful && ResponseValidator.isValid(rawResponse.body()!!)) {
                    Toast.makeText(activity, "Sample plan selected", Toast.LENGTH_SHORT).show()
                    (activity as EBTTabActivity).getHomeData(false)
                    dismiss()
                } else if (rawResponse.isSuccessful) ApisRespHandler.apiError(rawResponse.code().toString())
            }

            override fun onFailure(call: Call<CoreResponse?>?, t: Throwable?) {
                (activity as CoreActivity).hideProgress()
                ApisRespHandler.handleFailure(t!!)
            }
        })

    }

    /**
     * Because the dialog is non-cancellable, back presses and outside taps are ignored; it closes
     * only through the dismiss() calls in onItemClicked and after a successful selection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset style and theme
        setStyle(STYLE_NORMAL, R.style.VideoDialog)
        // Make dialog non-cancellable
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectSampleBinding.inflate(layoutInflater)

        val view = binding.root

        // Positions the dialog window at the bottom-left of the screen; dialog and window are
        // non-null here because the fragment is shown as a dialog.
        dialog!!.window!!.setGravity(Gravity.BOTTOM or Gravity.LEFT)

        return view
    }

    /**
     * ivBack closes the dialog, and any other id, including the adapter's llTrainingItem, counts
     * as a plan choice; the cast throws if item is not a MealPlan.
     */
    override fun onItemClicked(position: Int, viewId: Int?, item: Any?) {
        when (viewId) {
            R.id.ivBack -> dismiss()
            else -> {
                item as MealPlan
                selectSample(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sampleHeader.ivBack.visibility = View.GONE
        binding.sampleHeader.tvHeader.text = "Select sample plan"

        // Parsing must finish before populateMeals runs, because the adapter is built from
        // sampleMeals.
        val jsonStr = arguments?.getString("sample_plans")
        val type = SampleMealPlanListType().type
        sampleMeals = Gson().fromJson(jsonStr, type)

        goToMacroCalc()

        populateMeals()


    }

}
