/*
 * Shows video resources grouped by category and opens a tapped video in ContainerActivity.
 * onCreateView sets up the binding that onViewCreated and the network callback use. onViewCreated
 * sets up the header and starts the request with the shared token. A successful response adds one
 * section per category, each with a title and its own adapter. That adapter reports taps back to
 * this fragment, which sends the video to ContainerActivity as JSON.
 */
package com.mimerio.ebt.screens.other

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentVideoResourceBinding
import com.mimerio.ebt.models.InfoVideoResponse
import com.mimerio.ebt.models.Video
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoResourceFragment : CoreFragment(), ItemClickListener, View.OnClickListener {

    private lateinit var binding: FragmentVideoResourceBinding

    companion object {
        @JvmStatic
        fun newInstance(): VideoResourceFragment {
            return VideoResourceFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerVideoRes.tvHeader.text = getString(R.string.tab_video)
        binding.headerVideoRes.ivBack.visibility = View.VISIBLE
        binding.headerVideoRes.ivBack.setOnClickListener(this)
        getInfoVideos()
    }

    /**
     * The progress indicator is hidden in both callbacks. Only a body with success true changes
     * the screen: a non-empty list builds sections and an empty one shows tvEmpty, while an HTTP
     * error or success false leaves the screen as it was.
     */
    private fun getInfoVideos() {
        showProgress()
        ApiManager.get()!!.getInfoVideos(GlobalData.token).enqueue(object : Callback<InfoVideoResponse> {
            override fun onResponse(call: Call<InfoVideoResponse>, response: Response<InfoVideoResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    if (resp.success)
                        if (resp.video_list.isNotEmpty()) {
                            binding.tvEmpty.visibility = View.GONE
                            loadData(resp.video_list)
                        } else {
                            binding.tvEmpty.visibility = View.VISIBLE
                        }
                }
            }

            override fun onFailure(call: Call<InfoVideoResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }

    private fun loadData(list: List<Video>) {
        // The response can arrive after the fragment is detached, and requireContext below would
        // then throw, so nothing is built.
        if (!isAdded) return
        for (element in list) {
            // Sections are only appended and never cleared, so each call adds a further full set
            // of sections.
            var childView = LayoutInflater.from(activity)
                .inflate(R.layout.item_video_resource, binding.llVideoContainer, false)
            childView.findViewById<TextView>(R.id.tvSectionHeader).text = element.category
            childView.findViewById<RecyclerView>(R.id.rvVideoResource).adapter =
                VideoResourceAdapter(requireContext(), element.category, element.videos, this)
            binding.llVideoContainer.addView(childView)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoResourceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onItemClicked(position: Int, viewId: Int?, item: Any?) {
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        intent.putExtra("nutrition_view", EBTConstants.CONTAINER_INFO_VIDEO)
        // The item is serialized whatever its type, and these two extras are the only data handed
        // to ContainerActivity.
        intent.putExtra("info_video", Gson().toJson(item))
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
        }
    }


}
