/*
 * Binds an incoming image message on the library's image holder and adds two things: a click
 * callback on the picture and an online or offline dot for the sender.
 */
package com.stfalcon.chatkit.dialogs.message;

import android.view.View;
import android.widget.ImageView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * 自定义 接收到的图片消息的样式 Holder  大致类似 {@link IncomingTextMessageViewHolder}
 */

public class IncomingImageMessageViewHolder
        extends MessageHolders.IncomingImageMessageViewHolder<MessageBean> {

    private View onlineIndicator;

    public IncomingImageMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);

        onlineIndicator = itemView.findViewById(R.id.onlineIndicator);
    }

    @Override
    public void onBind(final MessageBean message) {
        super.onBind(message);

        // Any other payload type throws ClassCastException. With a null payload no click listener
        // is attached.
        final Payload sPayload = (Payload) this.payload;
        if (sPayload != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one assigned after binding still
                    // fires.
                    if (sPayload.avatarClickListener != null) {
                        sPayload.avatarClickListener.onImageClick(image, message);
                    }
                }
            });
        }

        // This needs a non-null user. The background is set on every bind, so a recycled row never
        // keeps the old state.
        if (message.getUser().isOnline()) {
            onlineIndicator.setBackgroundResource(R.drawable.shape_bubble_online);
        } else {
            onlineIndicator.setBackgroundResource(R.drawable.shape_bubble_offline);
        }
    }


    public static class Payload {
        public OnImageClickListener avatarClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(ImageView avatar, MessageBean msgBean);
    }
}
