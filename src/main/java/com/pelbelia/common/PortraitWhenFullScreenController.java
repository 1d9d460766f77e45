/*
 * A video controller that enters and leaves full screen without touching the activity's
 * orientation. toggleFullScreen only flips the wrapper's full-screen state, and the landscape
 * orientation callbacks are overridden empty, so rotating the device does nothing.
 */
package com.pelbelia.common;

import android.app.Activity;
import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * 全屏时保持竖屏：全屏按钮只进出全屏，转动手机也不横屏
 */
public class PortraitWhenFullScreenController extends StandardVideoController {

    public PortraitWhenFullScreenController(Context context) {
        super(context);
    }

    @Override
    protected void toggleFullScreen() {
        if (mControlWrapper.isFullScreen()) {
            mControlWrapper.stopFullScreen();
        } else {
            mControlWrapper.startFullScreen();
        }
    }

    @Override
    protected void onOrientationLandscape(Activity activity) {
    }

    @Override
    protected void onOrientationReverseLandscape(Activity activity) {
    }
}
