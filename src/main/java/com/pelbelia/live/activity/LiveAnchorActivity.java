/*
 * Anchor screen that receives the push config as a fastjson string in the liveConfig extra and
 * displays that string unchanged in the info view.
 */
package com.pelbelia.live.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.live.R;
import com.pelbelia.live.bean.LiveConfigBean;

/**
 * 主播开播（推流需要摄像头，这里只显示推流配置）
 */
public class LiveAnchorActivity extends AbsActivity {

    /**
     * The config crosses the Intent as a JSON string rather than a Parcelable, so main can show it
     * without parsing it back into a bean.
     */
    public static void forward(Context context, LiveConfigBean configBean, int liveSdk) {
        Intent intent = new Intent(context, LiveAnchorActivity.class);
        intent.putExtra("liveConfig", JSON.toJSONString(configBean));
        intent.putExtra("liveSdk", liveSdk);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_anchor;
    }

    @Override
    protected void main() {
        ((TextView) findViewById(R.id.info)).setText(getIntent().getStringExtra("liveConfig"));
    }
}
