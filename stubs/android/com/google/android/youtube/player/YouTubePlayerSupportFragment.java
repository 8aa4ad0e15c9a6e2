// Stand-in for the YouTube Android Player API's support fragment: instead of a video it shows a
// dark box naming the cued or loaded video and whether it plays.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayer.OnInitializedListener listener;
    private Player player;
    private TextView status;

    /**
     * The real fragment uses the developer key; this one ignores it.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout box = new FrameLayout(inflater.getContext());
        box.setBackgroundColor(0xFF212121);
        status = new TextView(inflater.getContext());
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        box.addView(status, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return box;
    }

    // The player is made once, with the first view.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (player == null) {
            player = new Player();
            player.show();
            if (listener != null) {
                // Always success, with wasRestored false; the real fragment can report failure and
                // a restored player.
                listener.onInitializationSuccess(this, player, false);
            }
        } else {
            player.show();
        }
    }

    private class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private long playedMillis;
        private long playStartedAt;

        @Override
        public void release() {
            // Only pauses, and the player stays usable; the real player forbids any use after
            // release.
            pause();
        }

        @Override
        public void loadVideo(String videoId) {
            cueVideo(videoId);
            play();
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
            playedMillis = 0;
            show();
        }

        @Override
        public void play() {
            if (videoId != null && !playing) {
                playing = true;
                playStartedAt = SystemClock.uptimeMillis();
                show();
            }
        }

        @Override
        public void pause() {
            if (playing) {
                playedMillis += SystemClock.uptimeMillis() - playStartedAt;
                playing = false;
                show();
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public int getCurrentTimeMillis() {
            // Counts uptime while playing, without end; the real player gives the position in the
            // video.
            return (int) (playedMillis + (playing ? SystemClock.uptimeMillis() - playStartedAt : 0));
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            // DEFAULT is the only style, and nothing is drawn that it could change.
        }

        @Override
        public String getVideoId() {
            return videoId;
        }

        void show() {
            status.setText(videoId == null ? "No video"
                    : "Video " + videoId + (playing ? "\nplaying" : "\npaused"));
        }
    }
}
