// Stand-in for XToast's SpringDraggable (not served here): drags the window and springs it to the nearer side edge.
package com.hjq.xtoast.draggable;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class SpringDraggable implements View.OnTouchListener {

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    /** Called by the window when it shows its content view. */
    public void start(WindowManager windowManager, View contentView, WindowManager.LayoutParams params) {
        mWindowManager = windowManager;
        mParams = params;
        contentView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                mDragging |= Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop;
                if (mDragging) {
                    move(v, event.getRawX() - mDownX, event.getRawY() - mDownY);
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                    float x = event.getRawX() < screenWidth / 2f ? 0 : screenWidth - v.getWidth();
                    // The window jumps straight to the edge in one layout update, where the
                    // library's SpringDraggable animates the move.
                    move(v, x, mParams.y);
                }
                return mDragging;
            default:
                return false;
        }
    }

    private void move(View v, float x, float y) {
        mParams.gravity = Gravity.TOP | Gravity.START;
        mParams.x = (int) x;
        mParams.y = (int) y;
        mWindowManager.updateViewLayout(v, mParams);
    }
}
