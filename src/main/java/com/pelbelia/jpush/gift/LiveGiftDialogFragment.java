/*
 * A gift panel hosted by VideoChatActivity. It lists gifts as name and price rows; a tap asks the
 * activity to send that gift, then closes the panel. The gift list JSON is cached on the activity.
 * A cached copy is shown at once; otherwise the list is fetched through CommonHttpUtil, stored
 * back on the activity, and shown only if the fragment is still attached.
 */
package com.pelbelia.jpush.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.pelbelia.common.bean.GiftBean;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.utils.CommonUtils;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.activity.VideoChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话中的礼物面板：列出礼物（列表缓存在通话页），点选即送给对方
 */
public class LiveGiftDialogFragment extends DialogFragment {

    private static final String TAG = "LiveGiftDialogFragment";

    /**
     * mList and mAdapter are filled together in showList, so a row's position is the same index in
     * mList.
     */
    private final List<GiftBean> mList = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_live_gift, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cast means the host must be VideoChatActivity; any other host throws
        // ClassCastException.
        final VideoChatActivity activity = (VideoChatActivity) requireActivity();
        ((TextView) view.findViewById(R.id.title)).setText(getString(R.string.gift_send_to, requireArguments().getString("pid")));
        mAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        ListView listView = view.findViewById(R.id.gift_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                GiftBean bean = mList.get(position);
                activity.sendGiftMessage(bean, bean.getGifticon(), bean.getGiftname(), bean.getNeedcoin(), 1, 1, 0, 0);
                // One tap sends one gift and closes the panel.
                dismiss();
            }
        });
        if (!CommonUtils.isEmpty(activity.getGiftListJson())) {
            showList(activity.getGiftListJson());
            return;
        }
        CommonHttpUtil.getGiftList(TAG, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code or an empty info array shows the server message and leaves the
                // list empty.
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                // info[0] is an object whose "giftlist" field holds the array JSON that gets
                // cached.
                String json = JSON.parseObject(info[0]).getString("giftlist");
                activity.setGiftListJson(json);
                // The response can arrive after the dialog has closed. The cache is saved anyway,
                // but the list is only shown while the fragment is attached, because showList
                // calls getString.
                if (isAdded()) {
                    showList(json);
                }
            }
        });
    }

    private void showList(String json) {
        // Parses the array JSON into GiftBean objects, in the order given by the JSON.
        mList.addAll(JSON.parseArray(json, GiftBean.class));
        for (GiftBean bean : mList) {
            // Each row is built from the gift_item format with the gift name and its coin price.
            mAdapter.add(getString(R.string.gift_item, bean.getGiftname(), bean.getNeedcoin()));
        }
    }
}
