/*
 * Binds a sent image message on the library's outgoing image holder. Clicks on the picture are
 * reported through IncomingImageMessageViewHolder.Payload, the same type the incoming image holder
 * uses.
 */
package com.stfalcon.chatkit.dialogs.message;

import android.util.Pair;
import android.view.View;

import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * 自定义 发出 图片消息样式 Holder 大致类似 {@link OutcomingTextMessageViewHolder}
 */

public class OutcomingImageMessageViewHolder
        extends MessageHolders.OutcomingImageMessageViewHolder<MessageBean> {

    public OutcomingImageMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(final MessageBean message) {
        super.onBind(message);

        time.setText(time.getText());
        // The adapter must pass that Payload type or null. With null, the image gets no click
        // listener.
        final IncomingImageMessageViewHolder.Payload sPayload = (IncomingImageMessageViewHolder.Payload) this.payload;
        if (sPayload != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sPayload.avatarClickListener != null) {
                        sPayload.avatarClickListener.onImageClick(image, message);
                    }
                }
            });
        }
    }

    @Override
    protected Object getPayloadForImageLoader(MessageBean message) {
        return new Pair<>(100, 100);
    }
}
