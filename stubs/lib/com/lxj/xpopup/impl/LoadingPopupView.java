// Stand-in for XPopup's LoadingPopupView (not served here): a spinning ProgressBar above a title, on a
// dark rounded card.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {

    private final TextView titleView;

    /**
     * XPopup's LoadingPopupView takes a Context and a layout id and gets its title from setTitle
     * or asLoading; here the title and dismiss flags come in directly.
     */
    public LoadingPopupView(Context context, boolean destroyOnDismiss, boolean dismissOnTouchOutside,
                            CharSequence title) {
        super(context, destroyOnDismiss, dismissOnTouchOutside);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(dp(20), dp(20), dp(20), dp(20));
        box.setMinimumWidth(dp(100));
        box.setBackground(roundRect(0xCC000000, dp(10)));
        box.addView(new ProgressBar(context), dp(36), dp(36));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(15);
        titleView.setPadding(0, dp(12), 0, 0);
        box.addView(titleView);
        addView(box, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setTitle(title);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }
}
