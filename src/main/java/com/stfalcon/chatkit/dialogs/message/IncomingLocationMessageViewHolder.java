/*
 * Binds an incoming location message. The map image is loaded from the location's URL, and two
 * labels are filled from a JSON address that holds "name" and "info". It builds on the image
 * holder's base binding and, like the image holders, reports clicks through
 * IncomingImageMessageViewHolder.Payload.
 */
package com.stfalcon.chatkit.dialogs.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收到的位置消息的样式 Holder
 * 大致类似 {@link IncomingTextMessageViewHolder}
 */

public class IncomingLocationMessageViewHolder
        extends MessageHolders.IncomingImageMessageViewHolder<MessageBean> {

    private final TextView mName;
    private final TextView mInfo;
    /**
     * This is looked up from this layout's R.id.image. The loader fills this view, and the click
     * callback receives it.
     */
    private final ImageView image;
    private View onlineIndicator;

    public IncomingLocationMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);

        onlineIndicator = itemView.findViewById(R.id.onlineIndicator);
        mName = (TextView) itemView.findViewById(R.id.name);
        mInfo = (TextView) itemView.findViewById(R.id.info);
        image = (ImageView) itemView.findViewById(R.id.image);
    }

    @Override
    public void onBind(final MessageBean message){
        super.onBind(message);

        // The payload is cast to the image holder's Payload type, not this class's own, so the
        // adapter must supply that type or null.
        final IncomingImageMessageViewHolder.Payload sPayload = (IncomingImageMessageViewHolder.Payload) this.payload;
        if (sPayload != null) {
            // The whole row is clickable here, not just the image.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sPayload.avatarClickListener != null) {
                        sPayload.avatarClickListener.onImageClick(image, message);
                    }
                }
            });
        }

        // 重新对具体的图片以及内容进行更新
        mName.setText("");
        // Both labels are cleared first, so a recycled row never shows the previous message's name
        // or info.
        mInfo.setText("");
        if (image != null && imageLoader != null && message.getLocation() != null) {
            // This needs the view, a loader and a location. If any is missing, the name and info
            // labels stay empty.
            imageLoader.loadImage(image, message.getLocation().getUrl(), getPayloadForImageLoader(message));
            // getAddress must not be null. An empty address skips parsing.
            if(!message.getLocation().getAddress().isEmpty()){
                try {
                    JSONObject obj = new JSONObject(message.getLocation().getAddress());
                    // optString returns an empty string for a missing key, so an address such as
                    // {"name":"Home"} fills only the name label.
                    String name = obj.optString("name");
                    String info = obj.optString("info");
                    if(!CommonUtils.isEmpty(info)){
                        mInfo.setText(info);
                    }
                    if(!CommonUtils.isEmpty(name)){
                        mName.setText(name);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged. The image is still loaded and the labels stay
                    // empty.
                    e.printStackTrace();
                }
            }
        }
        // The holder's selection state is copied onto the overlay on each bind.
        if (imageOverlay != null) {
            imageOverlay.setSelected(isSelected());
        }

    }

    public static class Payload {
        public OnAvatarClickListener avatarClickListener;
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(ImageView avatar, MessageBean msgBean);
    }
}
