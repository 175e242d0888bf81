/*
 * Shows one video's details from a JSON string passed in the arguments and opens the video full
 * screen when its thumbnail is tapped. newInstance stores the JSON under "info_video".
 * onViewCreated parses it with Gson into videoX and then calls loadData, which fills the category,
 * thumbnail, name and description views and copies the link into url. onClick reads url to build
 * the FullScreenVideoActivity intent. The back arrow in the header leaves through onBackPressed.
 */
package com.mimerio.ebt.screens.other

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.mimerio.R
import com.mimerio.databinding.FragmentInfoVideoBinding
import com.mimerio.ebt.models.VideoX
import com.mimerio.ebt.screens.training.FullScreenVideoActivity
import com.mimerio.engine.ui.CoreFragment
import com.google.gson.Gson
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.HashMap

class InfoVideoFragment : CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentInfoVideoBinding
    private lateinit var videoX: VideoX
    private var category: String? = null

    private lateinit var player: SimpleExoPlayer

    private var videoOrientation = 0
    /**
     * Set from videoX.link in loadData and read again on each thumbnail tap.
     */
    var url: String? = null

    companion object {
        @JvmStatic
        fun newInstance(videoJson: String?): InfoVideoFragment {
            val fragment = InfoVideoFragment()
            val args = Bundle()
            args.putString("info_video", videoJson)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInfoVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // videoX is lateinit, so loadData below throws if no arguments are present; instances
            // built by newInstance always carry the bundle.
            videoX = Gson().fromJson(it.getString("info_video"), VideoX::class.java)
        }

        // The header title is left empty, and only the back arrow is made visible.
        binding.headerInfoVideo.tvHeader.text = ""
        binding.headerInfoVideo.ivBack.visibility = View.VISIBLE
        binding.headerInfoVideo.ivBack.setOnClickListener(this)
        binding.ivThumb.setOnClickListener(this)
        binding.btnStartTimer.setOnClickListener(this)

        loadData()

    }

    private fun loadData() {
        binding.tvCategory.text = videoX.xCategory
        val urlString = videoX.link
        url = videoX.link

        // The thumbnail is requested from the video link itself, with the placeholder shown while
        // it loads; DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on
        // disk for later loads.
        Glide
            .with(this)
            .asBitmap()
            .load(urlString)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_placeholder_rectangle)
            .into(binding.ivThumb)

        // An empty name or description hides its view with GONE, so the view takes no space in the
        // layout.
        if (videoX.name.isNotEmpty()) {
            binding.tvVideoName.visibility = View.VISIBLE
            binding.tvVideoName.text = videoX.name
        } else {
            binding.tvVideoName.visibility = View.GONE
        }
        if (videoX.description.isNotEmpty() ) {
            binding.tvVideoDesc.visibility = View.VISIBLE
            binding.tvVideoDesc.text = videoX.description
        } else {
            binding.tvVideoDesc.visibility = View.GONE
        }
    }

    private fun releasePlayer() {
        if (::player.isInitialized) {
            player.stop()
            player.release()
        }
    }

    /**
     * Reads the rotation tag from the video's metadata through MediaMetadataRetriever, passing the
     * URL with an empty header map. A missing tag, or any exception (including a non-numeric value
     * in toInt), yields 0. For a video tagged 90 the result is 90.
     */
    fun getVideoOrientation(videoUrl: String): Int {
        return try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoUrl, HashMap())
            val orientation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            mediaMetadataRetriever.release()
            orientation?.toInt() ?: 0 // Default to 0 if orientation is not available
        } catch (e: Exception) {
            e.printStackTrace()
            0 // Default to 0 degrees if an exception occurs
        }
    }

    override fun onClick(v: View?) {
        // Only the back arrow and thumbnail ids have branches; any other clicked view falls
        // through with no action.
        when (v!!.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.ivThumb -> {
                // With a null url the intent is null too, and nothing is started.
                val intent = url?.let {
                    // The intent carries the link, a fixed 0 and the stored videoOrientation.
                    FullScreenVideoActivity.newIntent(requireContext(), it,0,videoOrientation)
                }
                intent?.let { startActivity(it) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }
}
