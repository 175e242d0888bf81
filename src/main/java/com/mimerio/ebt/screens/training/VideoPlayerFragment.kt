/*
 * A dialog that plays one training item's exercise video with ExoPlayer and shows the item's reps,
 * RIR, tempo and sets above it. newInstance stores the item as JSON in the arguments, and
 * onViewCreated parses it, fills the header with loadMeta, then builds and starts the player with
 * loadVideo. The player is paused in onPause and stopped and released in onDestroy. The fullscreen
 * button pauses the inline player and hands the URL and current position to
 * FullScreenVideoActivity. The close button dismisses the dialog.
 */
package com.mimerio.ebt.screens.training

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mimerio.R
import com.mimerio.databinding.FragmentVideoPlayerBinding
import com.mimerio.ebt.models.TrainingItems
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson

class VideoPlayerFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentVideoPlayerBinding
    var url: String = ""
    private lateinit var item: TrainingItems

    companion object {
        @JvmStatic
        fun newInstance(item: TrainingItems): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val bd = Bundle()
            // The item is passed as a Gson JSON string under this key, and onViewCreated parses it
            // back into a TrainingItems.
            bd.putString("training_item", Gson().toJson(item))
            fragment.arguments = bd
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for VideoDialog to apply.
        setStyle(STYLE_NORMAL, R.style.VideoDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVideoPlayerBinding.inflate(layoutInflater)
        val root = binding.root

        val window = dialog!!.window
        // Position the dialog.:
        window!!.setGravity(Gravity.LEFT or Gravity.TOP)
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner, here 300 to
        // the right and 100 down.
        val params = window.attributes
        params.x = 300 // Horizontal position
        params.y = 100 // Vertical position
        window.attributes = params
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // Both loaders need item, so they run only after it has been parsed from the arguments.
        if (bundle != null) {
            val itemJson = bundle.getString("training_item")
            item = Gson().fromJson(itemJson, TrainingItems::class.java)
            loadMeta()
            loadVideo()
        }
        binding.headerAction.setOnClickListener(this)
        binding.fullscreenButton.setOnClickListener(this)
    }

    override fun onDestroy() {
        // The player is stopped, then released, then set to null, so later null-checks see that no
        // player is left.
        if (player != null) {
            player!!.stop()
        }
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.headerAction -> {
                dismiss()
            }
            R.id.fullscreenButton -> {
                // Playback is paused so the inline video does not keep playing behind the
                // fullscreen activity; currentPosition is in milliseconds.
                player!!.playWhenReady = false
                startActivity(FullScreenVideoActivity.newIntent(requireContext(), url, player!!.currentPosition))
            }
            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun loadMeta() {
        binding.exDayHeader.llFibre.visibility = View.VISIBLE
        // The header's views are relabelled, so the calorie slot shows reps, the protein slot RIR,
        // the fat slot tempo and the fibre slot sets.
        binding.exDayHeader.tvCalorieUnit.text = "REPS"
        binding.exDayHeader.tvProteinUnit.text = "RIR"
        binding.exDayHeader.tvFatUnit.text = "TEMPO"
        binding.exDayHeader.tvFibreUnit.text = "SETS"

        // Null reps or RIR are shown as "-".
        binding.exDayHeader.tvCalorieVal.text = item.reps?.toString() ?: "-"
        binding.exDayHeader.tvProteinVal.text = item.rir?.toString() ?: "-"
        // A null, empty or "0" tempo shows "-", while a value such as "3010" is shown as it is.
        binding.exDayHeader.tvFatVal.text = if (TextUtils.isEmpty(item.tempo) || item.tempo == "0") {
            "-"
        } else {
            item.tempo
        }
        binding.exDayHeader.tvFibreVal.text = item.sets.toString()
    }

    private fun loadVideo() {
        val playerView = binding.vvExercise
        binding.tvHeader.text = item.exerciseName ?: ""

        // url is kept on the field so the fullscreen click can pass the same address on.
        url = item.video.toString()
        binding.fullscreenButton.tag = url
        val uri = Uri.parse(url)
        val mediaItem = MediaItem.fromUri(uri)
        // A new player is built each time this runs, and it is released only in onDestroy.
        player = SimpleExoPlayer.Builder(requireContext()).build()
        playerView.player = player
        playerView.useController = true
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
        val mediaSource = DefaultMediaSourceFactory(requireContext()).createMediaSource(mediaItem)
        player!!.setMediaSource(mediaSource)
        player!!.prepare()
        // playWhenReady true starts playback once enough is buffered; hideController then hides
        // the controls at first, and a tap still brings them back.
        player!!.playWhenReady = true
        playerView.hideController()
    }

    /**
     * The player is null before loadVideo runs and after onDestroy.
     */
    private var player: SimpleExoPlayer? = null

    override fun onPause() {
        super.onPause()
        // This only pauses. The player keeps its position and resources until onDestroy releases
        // it.
        player?.playWhenReady = false
    }
}
