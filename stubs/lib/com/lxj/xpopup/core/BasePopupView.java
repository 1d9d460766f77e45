// Stand-in for XPopup's BasePopupView (not served here): the popup's own view (a FrameLayout), shown
// in an android.app.Dialog. With destroyOnDismiss the dialog is dropped on dismiss (a later show()
// builds a new one).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final boolean destroyOnDismiss;
    private final boolean dismissOnTouchOutside;
    private final Runnable dismissTask = this::dismiss;
    private Dialog dialog;

    /**
     * XPopup's BasePopupView takes only a Context, and its options come through XPopup.Builder;
     * here they are constructor arguments.
     */
    protected BasePopupView(Context context, boolean destroyOnDismiss, boolean dismissOnTouchOutside) {
        super(context);
        this.destroyOnDismiss = destroyOnDismiss;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::show);
            return this;
        }
        Context c = getContext();
        if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) {
            return this;
        }
        if (dialog == null) {
            detach();
            Dialog d = new Dialog(c);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(this);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            d.setCanceledOnTouchOutside(dismissOnTouchOutside);
            d.setOnDismissListener(x -> {
                MAIN.removeCallbacks(dismissTask);
                if (destroyOnDismiss && dialog == d) {
                    dialog = null;
                    detach();
                }
            });
            dialog = d;
        }
        // The dialog appears at once, with no show animation and no dimmed backdrop, unlike
        // XPopup, which by default animates popups in and shades the screen behind them.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::dismiss);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Dismisses after ms on the main looper. */
    public void delayDismiss(long ms) {
        MAIN.removeCallbacks(dismissTask);
        MAIN.postDelayed(dismissTask, ms);
    }

    private void detach() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    protected static GradientDrawable roundRect(int color, float radiusPx) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setCornerRadius(radiusPx);
        return g;
    }

    protected int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
