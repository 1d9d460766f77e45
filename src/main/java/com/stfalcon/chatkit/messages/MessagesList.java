/*
 * Vertical chat list drawn bottom up, with adapter position 0 at the bottom. When the user drags
 * up past the oldest row, it asks the attached MessagesListAdapter to load older messages.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 消息列表：最新的在底部，滑到顶部（最早一条）时让Adapter加载更多
 */
public class MessagesList extends RecyclerView {

    private MessagesListAdapter<?> mAdapter;

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy < 0 means a scroll toward the top, and canScrollVertically(-1) false means
                // the top is reached. In a reversed layout that top row is the highest position,
                // the oldest message.
                if (mAdapter != null && dy < 0 && !canScrollVertically(-1)) {
                    mAdapter.onScrolledToEnd();
                }
            }
        });
    }

    /**
     * Only this overload records the adapter; an adapter set through RecyclerView's own
     * setAdapter(Adapter) never receives onScrolledToEnd.
     */
    public void setAdapter(MessagesListAdapter<?> adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
    }
}
