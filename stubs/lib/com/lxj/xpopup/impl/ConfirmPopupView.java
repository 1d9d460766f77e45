// Stand-in for XPopup's ConfirmPopupView (not served here): title, content, cancel and confirm
// buttons on a white rounded card; each button dismisses the popup, then calls its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {

    public ConfirmPopupView(Context context, boolean destroyOnDismiss, boolean dismissOnTouchOutside,
                            CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context, destroyOnDismiss, dismissOnTouchOutside);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(20), dp(20), dp(8));
        box.setBackground(roundRect(0xFFFFFFFF, dp(10)));
        TextView titleView = text(box, title, 18, 0xFF000000);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        text(box, content, 15, 0xFF666666).setPadding(0, dp(12), 0, dp(12));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        box.addView(buttons);
        // An empty cancelText or confirmText hides that button here, because text() sets it GONE;
        // XPopup keeps the button and shows its default label.
        TextView cancel = text(buttons, cancelText, 16, 0xFF666666);
        TextView confirm = text(buttons, confirmText, 16, 0xFF2196F3);
        cancel.setPadding(dp(16), dp(12), dp(16), dp(12));
        confirm.setPadding(dp(16), dp(12), dp(16), dp(12));
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        // confirmListener is not checked for null here, so a null listener throws when confirm is
        // tapped; XPopup checks it first.
        confirm.setOnClickListener(v -> {
            dismiss();
            confirmListener.onConfirm();
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER);
        lp.leftMargin = lp.rightMargin = dp(36);
        addView(box, lp);
    }

    private static TextView text(LinearLayout into, CharSequence s, float sp, int color) {
        TextView t = new TextView(into.getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        into.addView(t);
        return t;
    }
}
