/*
 * RecyclerView adapter holding its own copy of one category's live list, with each row showing the
 * title and the nickname. setList replaces the whole contents and redraws every row. A tap reports
 * the bean bound to that row and the holder's current adapter position to the listener.
 */
package com.pelbelia.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.common.bean.LiveBean;
import com.pelbelia.common.interfaces.OnItemClickListener;
import com.pelbelia.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播广场一个分类的直播列表
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.Vh> {

    /**
     * getList returns this internal list itself, so callers see later setList changes and can also
     * modify it.
     */
    private final List<LiveBean> mList = new ArrayList<>();
    private final OnItemClickListener<LiveBean> mOnItemClickListener;

    public LiveListAdapter(OnItemClickListener<LiveBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Copies the elements, so later changes to the passed list do not reach the adapter; a null
     * list throws in addAll.
     */
    public void setList(List<LiveBean> list) {
        mList.clear();
        mList.addAll(list);
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    public List<LiveBean> getList() {
        return mList;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        final LiveBean bean = mList.get(position);
        vh.mTitle.setText(bean.getTitle());
        vh.mName.setText(bean.getUser_nicename());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean was captured at bind time, but the position is read at click time, so
                // it reflects later moves. It can be NO_POSITION (-1) while the row is being
                // removed.
                mOnItemClickListener.onItemClick(bean, vh.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Vh extends RecyclerView.ViewHolder {

        final TextView mTitle;
        final TextView mName;

        Vh(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mName = itemView.findViewById(R.id.name);
        }
    }
}
