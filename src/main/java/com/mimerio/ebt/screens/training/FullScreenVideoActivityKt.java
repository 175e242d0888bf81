/*
 * Holds three private string constants, each equal to its own name, and no other members.
 */
package com.mimerio.ebt.screens.training;

public final class FullScreenVideoActivityKt {
    private static final String STATE_PLAYBACK_POSITION_MS = "STATE_PLAYBACK_POSITION_MS";
    private static final String EXTRA_PLAYBACK_POSITION_MS = "EXTRA_PLAYBACK_POSITION_MS";
    private static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";
}
