/*
 * Each press drives one MediaRecorder: start() records AMR-NB from the microphone into a new cache
 * file, and finish() stops and releases it, then deletes the file or hands it to the listener.
 * mRecorder is null whenever nothing is recording, which is how finish() tells a failed or
 * never-started recording from a real one. The listener must be set before the first recording
 * completes, as finish() calls it unchecked.
 */
package com.stfalcon.chatkit.audiorecord;

import android.Manifest;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.hjq.permissions.XXPermissions;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.ToastUtil;

import java.io.File;

/**
 * 按住说话：按下开始录音，松开结束（不足1秒不发送），上滑松开取消。
 * 结束时把秒数和文件路径交给AudioFinishRecorderListener。
 */
public class AudioRecorderButton extends AppCompatButton {

    /**
     * Pixels above the button's top edge: a getY of -60 cancels, -40 does not.
     */
    private static final int CANCEL_DISTANCE = 50;

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mCancel;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without the permission the system request is shown and false is returned, so the
                // rest of the gesture is not delivered and the user has to press again.
                if (!XXPermissions.isGranted(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    XXPermissions.with(getContext()).permission(Manifest.permission.RECORD_AUDIO)
                            .request((permissions, all) -> { });
                    return false;
                }
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                // Recomputed on every move, so sliding back below the line undoes the cancel.
                mCancel = event.getY() < -CANCEL_DISTANCE;
                setText(mCancel ? "松开手指，取消发送" : "松开 结束");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish(event.getAction() == MotionEvent.ACTION_CANCEL || mCancel);
                break;
            default:
                break;
        }
        return true;
    }

    private void start() {
        mCancel = false;
        mFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            setText("松开 结束");
        } catch (Exception e) {
            L.e("AudioRecorderButton", "start: " + e);
            // On failure the recorder is freed and nulled, so finish() only resets the label.
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void finish(boolean cancel) {
        setText("按住 说话");
        if (mRecorder == null) {
            return;
        }
        // Whole seconds, truncated: 1999 ms gives 1, and 999 ms gives 0, which counts as too
        // short.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no valid audio was captured, as after a very quick
            // release, and such a recording is discarded.
            cancel = true;
        }
        mRecorder.release();
        mRecorder = null;
        if (!cancel && seconds < 1) {
            ToastUtil.show("说话时间太短");
            cancel = true;
        }
        if (cancel) {
            mFile.delete();
        } else {
            mListener.onFinish(seconds, mFile.getAbsolutePath());
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinish(int seconds, String filePath);
    }
}
