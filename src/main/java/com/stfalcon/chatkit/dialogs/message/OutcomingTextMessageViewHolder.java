/*
 * Binds a sent text message entirely through the library's outgoing text holder; the override adds
 * nothing after the base onBind call.
 */
package com.stfalcon.chatkit.dialogs.message;

import android.view.View;

import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * 自定义 发出样式 的消息Holder
 */

public class OutcomingTextMessageViewHolder
        extends MessageHolders.OutcomingTextMessageViewHolder<MessageBean> {

    public OutcomingTextMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(MessageBean message) {
        super.onBind(message);

    }
}
