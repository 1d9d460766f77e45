/*
 * Shows an AlertDialog with no title and a single positive button. A click on that button passes
 * the dialog and its message text to a SimpleCallback.
 */
package com.pelbelia.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUitl {

    /**
     * 无标题的提示弹窗，只有一个确认按钮
     */
    public static void showNewNoTitDialog(Context context, final String content, String confirmText, final SimpleCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog is itself the DialogInterface passed here, so the cast
                        // holds. The positive button also dismisses the dialog, as it does by
                        // default.
                        callback.onConfirmClick((Dialog) dialog, content);
                    }
                })
                .show();
    }

    /**
     * Callback that receives the shown dialog and its message text.
     */
    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String content);
    }
}
