/*
 * Binds an incoming text message through the library holder and makes the sender's avatar pass the
 * sender id to the payload's listener.
 */
package com.stfalcon.chatkit.dialogs.message;

import android.view.View;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.CommonUtils;

/**
 * 自定义 接收样式的 文本消息样式 Holder
 */

public class IncomingTextMessageViewHolder
        extends MessageHolders.IncomingTextMessageViewHolder<MessageBean> {

    private View onlineIndicator;

    public IncomingTextMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);

        onlineIndicator = itemView.findViewById(R.id.onlineIndicator);
    }

    @Override
    public void onBind(final MessageBean message) {
        super.onBind(message);
        // The payload is cast to this class's Payload. Any other type throws ClassCastException,
        // while null only makes the click do nothing.
        final Payload payload = (Payload) this.payload;

        // 点击用户头像的监听
        userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires only when there is a listener, a user and a non-empty id, so
                // clicks on rows without a known sender do nothing.
                if (payload != null && payload.avatarClickListener != null
                        && message.getUser() != null
                        && !CommonUtils.isEmpty(message.getUser().getId())) {
                    payload.avatarClickListener.onAvatarClick(message.getUser().getId());
                }
            }
        });
    }

    public static class Payload {
        public OnAvatarClickListener avatarClickListener;
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(String userId);
    }
}
