// Stand-in for ZEGO Express's ZegoCanvas (not served here): nothing is drawn into its view (no camera).
package im.zego.zegoexpress.entity;

import android.view.View;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {

    public ZegoViewMode viewMode;

    public ZegoCanvas(View view) {
    }
}
