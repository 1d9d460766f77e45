/*
 * Configures and builds the chat bubble view holders. Each content kind maps to a pair of holder
 * class and layout, one for incoming and one for outgoing. getViewType picks the kind for a
 * message and signs it by direction. createHolder turns that signed number back into an inflated
 * layout and a holder built by reflection, handing it the stored payload. The nested holder
 * classes bind text, time, avatar and image views. The image loader they use is assigned by
 * MessagesListAdapter just before each onBind.
 */
package com.stfalcon.chatkit.messages;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.utils.CommonUtils;
import com.stfalcon.chatkit.utils.DateFormatter;

/**
 * 消息的Holder配置：每种内容一对（收到/发出）Holder类和布局。
 * 发送者id等于本人时用发出的，否则用收到的；自定义类型在hasContentFor为true时使用，其次是图片，最后是文字。
 * Holder通过 (View, Object payload) 构造方法反射创建。
 */
public class MessageHolders {

    /**
     * 131 and 132 lie outside the byte range that registerContentType keys come from, so a custom
     * type can never replace the built-in text or image config.
     */
    private static final int VIEW_TYPE_TEXT = 131;
    private static final int VIEW_TYPE_IMAGE = 132;

    /**
     * Both maps are keyed by the positive view type; only the sign of the number the adapter sees
     * chooses between them.
     */
    private final SparseArray<HolderConfig> mIncoming = new SparseArray<>();
    private final SparseArray<HolderConfig> mOutcoming = new SparseArray<>();
    /**
     * Holds one checker per custom type, keyed like the holder maps; text and image have no
     * checker and are only chosen as fallbacks in getViewType.
     */
    private final SparseArray<ContentChecker> mCheckers = new SparseArray<>();

    /**
     * Registers both directions and the checker under the same key; registering a type again
     * replaces all three entries. Custom holders receive a null payload.
     */
    public MessageHolders registerContentType(byte type, Class<? extends BaseMessageViewHolder> incomingHolder, int incomingLayout,
                                              Class<? extends BaseMessageViewHolder> outcomingHolder, int outcomingLayout,
                                              ContentChecker contentChecker) {
        mIncoming.put(type, new HolderConfig(incomingHolder, incomingLayout, null));
        mOutcoming.put(type, new HolderConfig(outcomingHolder, outcomingLayout, null));
        mCheckers.put(type, contentChecker);
        return this;
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        mIncoming.put(VIEW_TYPE_TEXT, new HolderConfig(holder, layout, payload));
        return this;
    }

    /**
     * Unlike the other three setters, this one takes no payload, and outgoing text holders are
     * always built with null.
     */
    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout) {
        mOutcoming.put(VIEW_TYPE_TEXT, new HolderConfig(holder, layout, null));
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        mIncoming.put(VIEW_TYPE_IMAGE, new HolderConfig(holder, layout, payload));
        return this;
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        mOutcoming.put(VIEW_TYPE_IMAGE, new HolderConfig(holder, layout, payload));
        return this;
    }

    /**
     * 收到的为正数，发出的为负数
     */
    @SuppressWarnings("unchecked")
    int getViewType(MessageBean message, String senderId) {
        // Resolution order: the first custom checker that claims the message, then image if it has
        // a non-blank image URL, then text.
        int type = VIEW_TYPE_TEXT;
        // SparseArray iterates in ascending key order, so when two checkers both match, the one
        // with the lower type wins.
        for (int i = 0; i < mCheckers.size(); i++) {
            // The key is narrowed back to byte, giving each checker the same value it was
            // registered under.
            if (mCheckers.valueAt(i).hasContentFor(message, (byte) mCheckers.keyAt(i))) {
                type = mCheckers.keyAt(i);
                break;
            }
        }
        // A message claimed by a custom type stays custom even when it also carries an image URL.
        if (type == VIEW_TYPE_TEXT && !CommonUtils.isEmpty(message.getImageUrl())) {
            type = VIEW_TYPE_IMAGE;
        }
        // A message with no user or no user id counts as incoming.
        boolean outcoming = message.getUser() != null && message.getUser().getId() != null
                && message.getUser().getId().equals(senderId);
        // Example: an image message sent by senderId gives -132, so createHolder reads mOutcoming
        // at 132; the same message from the peer gives 132.
        return outcoming ? -type : type;
    }

    BaseMessageViewHolder<?> createHolder(ViewGroup parent, int viewType) {
        // Every view type returned by getViewType needs a config in the matching map; otherwise
        // config is null here.
        HolderConfig config = viewType < 0 ? mOutcoming.get(-viewType) : mIncoming.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            // Holder classes must be public and declare a public (View, Object) constructor,
            // because getConstructor only finds public constructors.
            return config.holder.getConstructor(View.class, Object.class).newInstance(view, config.payload);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("holder needs a (View, Object) constructor: " + config.holder, e);
        }
    }

    /**
     * Immutable description of one bubble kind in one direction: the holder class to build, the
     * layout to inflate and the payload passed to the constructor.
     */
    private static class HolderConfig {
        final Class<? extends BaseMessageViewHolder> holder;
        final int layout;
        final Object payload;

        HolderConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
            this.holder = holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    /**
     * The type argument lets one checker be registered under several keys and still tell which key
     * is asking.
     */
    public interface ContentChecker<M extends IMessage> {
        boolean hasContentFor(M message, byte type);
    }

    /**
     * Base for every bubble; imageLoader is left unset by the constructor and is filled in by the
     * adapter before each onBind.
     */
    public abstract static class BaseMessageViewHolder<M extends MessageBean> extends RecyclerView.ViewHolder {

        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(@NonNull View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        /**
         * Reflects the selection state of the whole row view; the image holder copies it onto its
         * overlay.
         */
        public boolean isSelected() {
            return itemView.isSelected();
        }

        public abstract void onBind(M message);
    }

    /**
     * 文字类的Holder：文字和时间
     */
    public abstract static class BaseTextMessageViewHolder<M extends MessageBean> extends BaseMessageViewHolder<M> {

        protected TextView text;
        protected TextView time;

        public BaseTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            // Either view may be missing from a layout; onBind skips the ones that are null.
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(M message) {
            if (text != null) {
                text.setText(message.getText());
            }
            if (time != null) {
                // Shows only hour and minute of the creation date, for example 09:07.
                time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
            }
        }
    }

    public static class IncomingTextMessageViewHolder<M extends MessageBean> extends BaseTextMessageViewHolder<M> {

        protected ImageView userAvatar;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        @Override
        public void onBind(M message) {
            super.onBind(message);
            // Requires a non-null user on every incoming text message and an imageLoader already
            // set by the adapter.
            imageLoader.loadImage(userAvatar, message.getUser().getAvatar(), null);
        }
    }

    public static class OutcomingTextMessageViewHolder<M extends MessageBean> extends BaseTextMessageViewHolder<M> {

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    /**
     * 图片类的Holder：图片（用getImageUrl加载）、选中遮罩和时间
     */
    public abstract static class BaseImageMessageViewHolder<M extends MessageBean> extends BaseMessageViewHolder<M> {

        protected ImageView image;
        protected View imageOverlay;
        protected TextView time;

        public BaseImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = itemView.findViewById(R.id.image);
            imageOverlay = itemView.findViewById(R.id.imageOverlay);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(M message) {
            // Subclasses can pass extra loader options through getPayloadForImageLoader without
            // overriding onBind.
            imageLoader.loadImage(image, message.getImageUrl(), getPayloadForImageLoader(message));
            if (imageOverlay != null) {
                // Keeps the overlay in step with the row's selection, so a recycled row does not
                // keep an old highlight.
                imageOverlay.setSelected(isSelected());
            }
            // Unlike the overlay, time is used without a check, so every image layout must contain
            // messageTime.
            time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }

        /**
         * Hook for subclasses; the default passes no options to the loader.
         */
        protected Object getPayloadForImageLoader(M message) {
            return null;
        }
    }

    public static class IncomingImageMessageViewHolder<M extends MessageBean> extends BaseImageMessageViewHolder<M> {

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingImageMessageViewHolder<M extends MessageBean> extends BaseImageMessageViewHolder<M> {

        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }
}
