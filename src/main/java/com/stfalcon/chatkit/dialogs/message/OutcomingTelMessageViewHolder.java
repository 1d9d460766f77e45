/*
 * Shows a sent call message. When telephone data is present, the text set by the base binding is
 * replaced by a call summary.
 */
package com.stfalcon.chatkit.dialogs.message;

import android.view.View;

import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.CommonUtils;

/**
 * 发出 电话 样式 Holder 大致类似 {@link OutcomingTextMessageViewHolder}
 */

public class OutcomingTelMessageViewHolder
        extends MessageHolders.OutcomingTextMessageViewHolder<MessageBean> {

    public OutcomingTelMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(MessageBean message) {
        super.onBind(message);
        if(message.getTelephone() != null) {
            int time = message.getTelephone().getTime();
            // Zero means the call was cancelled and shows a short notice. Other values show a
            // prefix plus time2Str of the time.
            if (time == 0) {
                text.setText("已取消");
            } else {
                text.setText("聊天时常 " + CommonUtils.time2Str(time));
            }
        }
    }
}
