/*
 * Voice bubble that shows a duration and plays its file on tap. A non-null mPlayer is the only
 * playing state: a tap while playing stops, otherwise it plays. Each stop path releases the player
 * and clears the selected look. Playback finishing, a new source, a failed start and detaching
 * from the window all end in stop().
 */
package com.stfalcon.chatkit.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelbelia.common.utils.L;

/**
 * 语音气泡：显示时长，点击播放，再点停止。side为865时靠左（收到），其他靠右（发出）
 */
public class VoiceView extends AppCompatTextView {

    public static final int SIDE_LEFT = 865;

    private String mUrl;
    private MediaPlayer mPlayer;

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mPlayer != null) {
                stop();
            } else {
                play();
            }
        });
    }

    public void setSide(int side) {
        setGravity((side == SIDE_LEFT ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
    }

    public void setVoiceFileDir(String url, int duration) {
        // Stops current playback first, so a recycled bubble never goes on playing the previous
        // message's audio.
        stop();
        mUrl = url;
        // Example: a duration of 3 shows as 3''.
        setText(duration + "''");
    }

    private void play() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> stop());
        try {
            mPlayer.setDataSource(mUrl);
            // prepare() is synchronous and loads the source on the calling thread before start().
            mPlayer.prepare();
            mPlayer.start();
            setSelected(true);
        } catch (Exception e) {
            L.e("VoiceView", "play " + mUrl + ": " + e);
            // Releases the half-set-up player and resets the state, so the next tap tries again
            // from scratch.
            stop();
        }
    }

    private void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        setSelected(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the MediaPlayer when the view leaves the window, so audio does not outlive the
        // bubble.
        stop();
        super.onDetachedFromWindow();
    }
}
