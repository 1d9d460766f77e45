/*
 * Lists one live-square category: onCreateView sets up the list and requests the category's lives,
 * and a successful empty reply triggers a request for recommended lives that also reveals the tip
 * view. Each reply item is a JSON string parsed into a LiveBean. A tap stores a snapshot of the
 * list in LiveStorge, then passes the bean, position, game type and category name to the host
 * LiveSquareActivity.
 */
package com.pelbelia.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelbelia.common.bean.LiveBean;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.OnItemClickListener;
import com.pelbelia.live.utils.LiveStorge;
import com.pelbelia.main.R;
import com.pelbelia.main.activity.LiveSquareActivity;
import com.pelbelia.main.adapter.LiveListAdapter;
import com.pelbelia.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播广场的一页：一个分类的直播，分类没有直播时显示推荐的直播
 */
public class LiveSquareFragment extends Fragment implements OnItemClickListener<LiveBean> {

    /**
     * Category name from the arguments; only used when forwarding a tap to the host activity.
     */
    private String mClassName;
    private LiveListAdapter mAdapter;
    private TextView mTip;

    /**
     * Stores both values under "classId" and "className", the keys onCreateView reads; a fragment
     * built without arguments fails in requireArguments.
     */
    public static LiveSquareFragment createFragment(String classId, String className) {
        LiveSquareFragment fragment = new LiveSquareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("className", className);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_square, container, false);
        mClassName = requireArguments().getString("className");
        mTip = view.findViewById(R.id.tip);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LiveListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        MainHttpUtil.getLists(requireArguments().getString("classId"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Code 0 with zero items falls back to recommendations; code 0 with, say, 5 items
                // shows those 5; any nonzero code leaves the list empty and the tip untouched.
                if (code == 0 && info.length == 0) {
                    loadRecommend();
                } else if (code == 0) {
                    mAdapter.setList(parse(info));
                }
            }
        });
        return view;
    }

    private void loadRecommend() {
        MainHttpUtil.getRecommendList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // The tip is only switched on here, so it marks lists that came from
                    // recommendations rather than from the category.
                    mTip.setVisibility(View.VISIBLE);
                    mAdapter.setList(parse(info));
                }
            }
        });
    }

    /**
     * Keeps the reply order, one bean per string; an empty array yields an empty list.
     */
    private static List<LiveBean> parse(String[] info) {
        List<LiveBean> list = new ArrayList<>();
        for (String s : info) {
            list.add(JSON.parseObject(s, LiveBean.class));
        }
        return list;
    }

    /**
     * 直播间按"liveSquare"和位置取出这个直播
     */
    @Override
    public void onItemClick(LiveBean bean, int position) {
        // Copies the adapter's items at tap time, so later adapter changes leave the stored list
        // alone; the cast below throws ClassCastException under any other host activity.
        LiveStorge.getInstance().put("liveSquare", new ArrayList<>(mAdapter.getList()));
        ((LiveSquareActivity) requireActivity()).watchLive(bean, position, bean.getGameType(), mClassName);
    }
}
