/*
 * Loads the current user's challenge entries from the API and shows them in a vertical
 * RecyclerView, with an empty-state message when the list has none. onViewCreated sets up the
 * header and starts the request. The callback stores the entries and builds the list. The adapter
 * reports taps back through onItemClicked, which opens ContainerActivity for the chosen entry; the
 * header back icon and onItemClicked's back branch both leave the screen.
 */
package com.mimerio.ebt.screens.progress

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentChallengeListBinding
import com.mimerio.ebt.models.AllChallengeEntriesResponse
import com.mimerio.ebt.models.ChallengeEntries
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChallengeListFragment : CoreFragment(), ItemClickListener, View.OnClickListener {
    /**
     * Starts empty and is replaced wholesale by the server's list; populateCHallenges reads it, so
     * it must be assigned before that call.
     */
    private var challengeEntries : List<ChallengeEntries> = mutableListOf()
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every later use finds it
     * initialised.
     */
    private lateinit var binding : FragmentChallengeListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.challengeHeader.tvHeader.text = getString(R.string.challenges)
        binding.challengeHeader.ivBack.visibility = View.VISIBLE
        binding.challengeHeader.ivBack.setOnClickListener(this)
        getChallengeList(true)
    }

    /**
     * The request is asynchronous. An HTTP error or a body with success false only hides the
     * progress indicator and leaves the screen as it was; transport failures go to
     * ApisRespHandler.
     */
    private fun getChallengeList(showLoader: Boolean) {
        if(showLoader) showProgress()
        val api = ApiManager.get()!!
        api.getChallengeEntryList(GlobalData.token).enqueue(object : Callback<AllChallengeEntriesResponse> {
            override fun onFailure(call: Call<AllChallengeEntriesResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<AllChallengeEntriesResponse>, response: Response<AllChallengeEntriesResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    // Assumes a successful HTTP response always has a body; a null body would
                    // throw here.
                    val apiResponse = response.body()!!
                    if (apiResponse.success) {
                        challengeEntries = apiResponse.challenge_entries
                        populateCHallenges()
                    }
                }
            }
        })
    }

    /**
     * The adapter and layout manager are set even when the list is empty, so the RecyclerView then
     * shows no rows beneath the empty message.
     */
    private fun populateCHallenges() {
        if(challengeEntries.isEmpty()){
            binding.tvEmpty.text = getString(R.string.challenges_empty)
            binding.tvEmpty.visibility = View.VISIBLE
        }else
            binding.tvEmpty.visibility = View.GONE

        // Passing this as the listener routes row taps to onItemClicked.
        binding.rvChallenges.adapter = ChallengeListAdapter(challengeEntries, this)
        binding.rvChallenges.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding  = FragmentChallengeListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Any viewId other than ivBack is treated as a row tap, so data must then be a
     * ChallengeEntries or the cast throws ClassCastException.
     */
    override fun onItemClicked(position: Int, viewId: Int?, data: Any?) {
        if(viewId == R.id.ivBack){
            onBackPressed()
        }else{
            val challenge : ChallengeEntries = data as ChallengeEntries
            val intent = Intent(requireActivity(), ContainerActivity::class.java)
            // ContainerActivity receives the challenge-photos constant under "nutrition_view" and
            // the entry's id under "challenge_id".
            intent.putExtra("nutrition_view", EBTConstants.CONTAINER_CHALLENGE_PHOTOS)
            intent.putExtra("challenge_id", challenge.challenge_entry_id)
            startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChallengeListFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * Registered only on the header back icon, so every click here goes back.
     */
    override fun onClick(v: View?) {
        onBackPressed()
    }
}
