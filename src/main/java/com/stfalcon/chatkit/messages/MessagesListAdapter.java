/*
 * Holds messages newest first and delegates view types and holder creation to MessageHolders. It
 * passes its image loader to each holder before binding. New messages enter at position 0 through
 * addToStart, and older pages are appended by addToEnd. MessagesList calls onScrolledToEnd when
 * the oldest row is reached, and the adapter forwards the current count to the load-more listener.
 */
package com.stfalcon.chatkit.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的Adapter：位置0是最新的一条（列表倒序显示）
 */
public class MessagesListAdapter<M extends MessageBean> extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<?>> {

    private final String mSenderId;
    private final MessageHolders mHolders;
    private final ImageLoader mImageLoader;
    private final List<M> mItems = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private OnMessageLongClickListener<M> mOnMessageLongClickListener;
    private OnLoadMoreListener mLoadMoreListener;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        mSenderId = senderId;
        mHolders = holders;
        mImageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        // The sign of the returned type encodes direction, so the same holder pair can serve both
        // sides.
        return mHolders.getViewType(mItems.get(position), mSenderId);
    }

    @NonNull
    @Override
    public MessageHolders.BaseMessageViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mHolders.createHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull MessageHolders.BaseMessageViewHolder<?> holder, int position) {
        final M message = mItems.get(position);
        // Must come before onBind, because the image and avatar holders call imageLoader inside
        // onBind.
        holder.imageLoader = mImageLoader;
        ((MessageHolders.BaseMessageViewHolder<M>) holder).onBind(message);
        // The listener is set again on every bind, so a recycled row always reports the message it
        // currently shows. Returning true consumes the long press.
        holder.itemView.setOnLongClickListener(v -> {
            mOnMessageLongClickListener.onMessageLongClick(message);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // addToStart(…, true) relies on this, so the adapter must be attached to a RecyclerView
        // before it is asked to scroll.
        mLayoutManager = recyclerView.getLayoutManager();
    }

    /**
     * 添加一条最新的消息
     */
    public void addToStart(M message, boolean scroll) {
        mItems.add(0, message);
        notifyItemInserted(0);
        if (scroll) {
            // Position 0 is the bottom of the reversed list, so this brings the newest message
            // into view.
            mLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * 在末尾添加更早的消息（messages从新到旧）
     */
    public void addToEnd(List<M> messages) {
        int start = mItems.size();
        mItems.addAll(messages);
        // Example: with 20 messages held and a page of 10 older ones, rows 20 to 29 are announced
        // as inserted, above the existing ones on screen.
        notifyItemRangeInserted(start, messages.size());
    }

    public void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used both as the clip label and as its content.
        cm.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener<M> listener) {
        mOnMessageLongClickListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 滑到最早一条时加载更早的消息
     */
    void onScrolledToEnd() {
        // The count lets the listener tell which page comes next; for example, 30 means thirty
        // messages are already loaded.
        mLoadMoreListener.onLoadMore(mItems.size());
    }

    public interface OnMessageLongClickListener<M> {
        void onMessageLongClick(M message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int totalItemsCount);
    }
}
