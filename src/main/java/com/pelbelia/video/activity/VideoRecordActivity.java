/*
 * Screen showing the activity_video_record layout, opened through forward.
 */
package com.pelbelia.video.activity;

import android.content.Context;
import android.content.Intent;

import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.video.R;

/**
 * 录制视频（录制需要摄像头）
 */
public class VideoRecordActivity extends AbsActivity {

    /**
     * Puts from under the extra key "from" and starts the activity from the given context.
     */
    public static void forward(Context context, Object data, int from) {
        Intent intent = new Intent(context, VideoRecordActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }
}
