/*
 * Loads profile tags from the server, shows them as a vertical list where each tap toggles a tag's
 * checked state, and on Continue posts the checked tag ids and moves the host activity forward.
 * onViewCreated sets up the header and button, then starts the fetch. The fetch response replaces
 * itemList and builds a fresh adapter. onItemClicked flips flags inside that same itemList, and
 * submitProfileTags later reads it to build the request. Depending on the save response, the host
 * LoginActivity goes either to extended onboarding or to the dashboard.
 */
package com.mimerio.ebt.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentProfileTagBinding
import com.mimerio.ebt.models.ProfileTagDTO
import com.mimerio.ebt.models.ProfileTagResponse
import com.mimerio.ebt.models.ProfileTagResponseX
import com.mimerio.ebt.models.Tag
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileTagFragment : CoreFragment(), View.OnClickListener, ItemClickListener {

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileTagBinding
    /**
     * Shared by fetch, toggle and submit: starts empty, is replaced by the server's tags, and is
     * what collectCheckedItems scans, so submitting before the fetch returns sends no ids.
     */
    private var itemList: MutableList<Tag> = ArrayList()

    private var isFromSettings = false
    private val ARG_SETTINGS = "arg_settings"

    companion object {
        @JvmStatic
        fun newInstance(settings: Boolean = false): ProfileTagFragment {
            val fragment = ProfileTagFragment()
            val args = Bundle()
            args.putBoolean(fragment.ARG_SETTINGS, settings)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Returns ids of checked tags in list order, e.g. tags 3 (checked), 5 (unchecked), 8 (checked)
     * give [3, 8]; with nothing checked the result is empty.
     */
    private fun collectCheckedItems() : List<Int> {
        val checkedItemList: MutableList<Int> = java.util.ArrayList()
        itemList.forEach {
           if (it.is_checked) checkedItemList.add(it.id)
        }

        return checkedItemList
    }

    /**
     * Shows progress and enqueues the request asynchronously; each callback hides progress first
     * so the spinner never outlives the call.
     */
    private fun getProfileTags() {
        showProgress()
        val getProfileTagsCall = ApiManager
            .get()!!
            .getProfileTags(GlobalData.token)

        getProfileTagsCall
            .enqueue(object : Callback<ProfileTagResponse> {

                override fun onResponse(call: Call<ProfileTagResponse?>?, rawResponse: Response<ProfileTagResponse?>?) {
                    hideProgress()
                    // Only a 2xx status whose body has success set updates the list; any other
                    // outcome leaves itemList as it was and shows nothing here.
                    if (rawResponse!!.isSuccessful) {
                        val response = rawResponse.body()!!
                        if (response.success) {
                            itemList = response.tags as MutableList<Tag>
                            populateTags()
                        }
                    }
                }

                override fun onFailure(call: Call<ProfileTagResponse?>?, t: Throwable?) {
                    hideProgress()
                    // The !! throws if Retrofit passes a null Throwable.
                    ApisRespHandler.handleFailure(t!!)
                }
            })
    }

    /**
     * Toggles the empty-state text, then recreates both the adapter and the layout manager on
     * every call rather than updating the existing adapter.
     */
    private fun populateTags() {
        if (itemList.isEmpty()) {
            binding.tvEmpty.text = getString(R.string.list_empty)
            binding.tvEmpty.visibility = View.VISIBLE
        } else binding.tvEmpty.visibility = View.GONE

        binding.rvProfileTags.adapter = ProfileTagAdapter(itemList, this)
        binding.rvProfileTags.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Serializes the checked ids with Gson into a JSON array string, e.g. [3, 8] becomes "[3,8]",
     * and sends that string inside the DTO.
     */
    private fun submitProfileTags() {
        val tagsJson = Gson().toJson(collectCheckedItems())
        val profileTagDTO = ProfileTagDTO(tagsJson)

        showProgress()

        val postProfileTagsCall = ApiManager
            .get()!!
            .saveProfileTags(profileTagDTO, GlobalData.token)

        postProfileTagsCall
            .enqueue(object : Callback<ProfileTagResponseX> {

                override fun onResponse(call: Call<ProfileTagResponseX?>?, rawResponse: Response<ProfileTagResponseX?>?) {
                    hideProgress()
                    if (rawResponse!!.isSuccessful) {
                        val response = rawResponse.body()!!
                        if (response.success) {
                            // A non-empty ex_questions list sends the whole response on to
                            // extended onboarding, otherwise the dashboard opens; the cast throws
                            // ClassCastException unless the host is a LoginActivity.
                            if(response.ex_questions.isNotEmpty()) (activity as LoginActivity).navigateToExtendedOnboarding(response)
                            else (activity as LoginActivity).navigateToDashboard()
                        }
                    }
                }

                override fun onFailure(call: Call<ProfileTagResponseX?>?, t: Throwable?) {
                    hideProgress()
                    // activity!! throws if the fragment has been detached by the time the failure
                    // arrives.
                    ApisRespHandler.apiError(t!!, t.message, activity!!)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileTagBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Flips the tapped tag's flag, writes it back at the same position, and redraws the whole
     * list, e.g. an unchecked tag at position 2 becomes checked and is included in the next
     * submit.
     */
    override fun onItemClicked(position: Int, viewId: Int?, item: Any?) {
        (item as Tag).is_checked = !item.is_checked
        itemList[position] = item
        binding.rvProfileTags.adapter!!.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profileTagHeader.tvHeader.text = "Welcome to Acme!"
        binding.profileTagHeader.ivBack.visibility = View.GONE

        binding.btnContinue.setOnClickListener(this)

        // Runs after the Continue listener is attached, so the button is live while the fetch is
        // still pending.
        getProfileTags()
    }

    /**
     * Every click routed here submits, since only btnContinue registers this listener.
     */
    override fun onClick(view: View?) {
        submitProfileTags()
    }
}
