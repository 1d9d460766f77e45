/*
 * Chat screen base that pages a single conversation's history into messagesAdapter. Subclasses
 * must assign mDialog, messagesAdapter, senderID, mMyUser and mDialogUser before calling
 * addToStart, since onLoadMore reads them directly. Each load reads the full message list from
 * JMessageClient, converts one page with MessageUtil and appends it to the end of the adapter.
 */
package com.stfalcon.chatkit.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.pelbelia.common.utils.ImageUtil;
import com.pelbelia.jpush.utils.ImMessageUtil;
import com.stfalcon.chatkit.EmotionKeyboard;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.Dialog;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.commons.models.User;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.MessageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页的基类：会话的历史消息分页加载（每页PAGE条，从新到旧），图片从本地加载
 */
public abstract class BaseMessagesActivity extends AppCompatActivity implements MessagesListAdapter.OnLoadMoreListener {

    private static final int PAGE = 20;

    protected EditText editContent;
    protected EmotionKeyboard mEmotionKeyboard;
    protected MessagesList messagesList;
    protected List<MessageBean> mMessages = new ArrayList<>();
    protected MessagesListAdapter<MessageBean> messagesAdapter;
    protected ImageLoader imageLoader;
    protected String senderID;
    protected User mMyUser;
    protected User mDialogUser;
    protected Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The payload argument is ignored; every image goes through ImageUtil.load.
        imageLoader = (imageView, url, payload) -> ImageUtil.load(imageView, url);
    }

    /**
     * 加载最新一页历史消息，并标记已读
     */
    protected void addToStart() {
        onLoadMore(0);
        ImMessageUtil.getInstance().markAllMessagesAsRead(mDialog.getId());
    }

    /**
     * 已显示totalItemsCount条，再加载更早的一页
     */
    @Override
    public void onLoadMore(int totalItemsCount) {
        Conversation conversation = JMessageClient.getSingleConversation(mDialog.getId());
        // No conversation for this id means nothing is added and the adapter is left as is.
        if (conversation == null) {
            return;
        }
        List<Message> history = conversation.getAllMessage();
        List<MessageBean> page = new ArrayList<>();
        // Starts just below the items already shown and walks toward older messages: with 45 in
        // history, count 0 reads indexes 44 to 25, count 20 reads 24 to 5, count 40 reads 4 to 0,
        // and count 45 adds an empty page.
        for (int i = history.size() - 1 - totalItemsCount; i >= 0 && page.size() < PAGE; i--) {
            Message message = history.get(i);
            // A message is drawn as mMyUser when its app uid equals senderID, otherwise as
            // mDialogUser.
            boolean mine = ImMessageUtil.getInstance().getAppUid(message).equals(senderID);
            page.add(MessageUtil.getBean2Message(message, mine ? mMyUser : mDialogUser));
        }
        messagesAdapter.addToEnd(page);
    }
}
