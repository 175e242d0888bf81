package com.mimerio.ebt.screens.training

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.mimerio.R
import com.mimerio.engine.ui.CoreActivity
import com.google.android.exoplayer2.ui.PlayerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource

class FullScreenVideoActivity : CoreActivity() {

    // Player that plays the video in full screen
    private lateinit var player: SimpleExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)

        val videoUrl = intent.getStringExtra("EXTRA_VIDEO_URL")
        var playbackPositionMs = intent.getLongExtra("EXTRA_PLAYBACK_POSITION_MS", 0L)
        // Orientation is read but not used in this activity.
        val orientation = intent.getIntExtra("orientation",0)

        // A saved position from a recreated activity takes priority over the one passed in the
        // intent.
        if(savedInstanceState != null)
        {
            playbackPositionMs=savedInstanceState.getLong("STATE_PLAYBACK_POSITION_MS")
        }

        val fullscreenButton = findViewById<View>(R.id.fullscreenButton)
        fullscreenButton.setOnClickListener { finish() }
        val playerView: PlayerView = findViewById(R.id.playerView)
        val videoUri = Uri.parse(videoUrl)
        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(videoUri)
        val mediaItem = mediaItemBuilder.build()

        // Build the player once and attach it to the view
        val playerBuilder = SimpleExoPlayer.Builder(this)
        // build checks that the builder has not been used yet and marks it used so it cannot build
        // a second player.
        player = playerBuilder.build()
        playerView.player = player

        // Set the source of the player, prepare it and seek to the saved position
        val mediaSource: MediaSource = DefaultMediaSourceFactory(this).createMediaSource(mediaItem)
        player.setMediaSource(mediaSource)
        player.prepare()
        // Seek happens after prepare so playback resumes from the given position in milliseconds,
        // 0 when none was passed.
        player.seekTo(playbackPositionMs)
        player.setPlayWhenReady(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed; it must not be used after this.
        player.release()
    }
    // Set the player to pause when pausing
    override fun onPause() {
        super.onPause()
        player.setPlayWhenReady(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved here so rotation or process recreation resumes where playback stopped.
        outState.putLong("STATE_PLAYBACK_POSITION_MS", player.getCurrentPosition())
    }

    companion object {
        fun newIntent(packageContext: Context, videoUrl: String, playbackPositionMs: Long, orientation: Int? = 0): Intent {
            val intent = Intent(packageContext, FullScreenVideoActivity::class.java)
            intent.putExtra("EXTRA_VIDEO_URL", videoUrl)
            intent.putExtra("EXTRA_PLAYBACK_POSITION_MS", playbackPositionMs)
            intent.putExtra("orientation", orientation)
            return intent
        }
    }
}
