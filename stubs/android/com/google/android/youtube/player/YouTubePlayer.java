// Stand-in for the YouTube Android Player API's player interface (no video is rendered).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    enum PlayerStyle {
        DEFAULT
    }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    void release();

    /** Loads the video and plays it. */
    void loadVideo(String videoId);

    /** Loads the video without playing it. */
    void cueVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    /** Time played so far of the current video. */
    int getCurrentTimeMillis();

    void setPlayerStyle(PlayerStyle style);

    /** Stand-in only: the id of the cued or loaded video, or null. */
    String getVideoId();
}
