/*
 * Shows a received call message. After the base text binding, a message with telephone data has
 * its text replaced by a call summary.
 */
package com.stfalcon.chatkit.dialogs.message;

import android.view.View;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.CommonUtils;

/**
 * 自定义 接收到 电话 样式 Holder 大致类似 {@link IncomingTextMessageViewHolder}
 */

public class IncomingTelMessageViewHolder
        extends MessageHolders.IncomingTextMessageViewHolder<MessageBean> {

    private View onlineIndicator;

    public IncomingTelMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        onlineIndicator = itemView.findViewById(R.id.onlineIndicator);
    }

    @Override
    public void onBind(MessageBean message) {
        super.onBind(message);
        if(message.getTelephone() != null) {
            int time = message.getTelephone().getTime();
            // A time of 0 shows a cancelled-call notice. Any other value shows a prefix plus
            // time2Str of the time. Without telephone data the base text is kept.
            if (time == 0) {
                text.setText("对方已取消");
            } else {
                text.setText("聊天时常 " + CommonUtils.time2Str(time));
            }
        }
    }
}
