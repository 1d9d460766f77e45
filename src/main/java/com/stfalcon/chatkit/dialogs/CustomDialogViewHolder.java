/*
 * Binds a row of the dialogs list by handing each Dialog to the base DialogViewHolder; onBind adds
 * nothing beyond that base binding.
 */
package com.stfalcon.chatkit.dialogs;

import android.view.View;

import com.stfalcon.chatkit.commons.models.Dialog;

/**
 * 自定义会话列表Item的ViewHolder
 */

public class CustomDialogViewHolder extends DialogsListAdapter.DialogViewHolder<Dialog> {

    private View onlineIndicator;

    public CustomDialogViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Dialog dialog) {
        super.onBind(dialog);
    }
}
