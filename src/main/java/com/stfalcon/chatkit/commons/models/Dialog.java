/*
 * Immutable conversation summary that is a Parcelable, so it can be passed through an Intent or
 * Bundle. writeToParcel and the Parcel constructor must keep one field order: id, name, photo,
 * last message, unread count. The last message travels by Java serialization, so MessageBean and
 * everything it holds must stay Serializable.
 */
package com.stfalcon.chatkit.commons.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 一个会话：对方的id、名字和头像，最后一条消息和未读数
 */
public class Dialog implements Parcelable {

    private final String id;
    private final String dialogName;
    private final String dialogPhoto;
    private final MessageBean lastMessage;
    private final int unreadCount;

    public Dialog(String id, String name, String photo, ArrayList<User> users, MessageBean lastMessage, int unreadCount) {
        this.id = id;
        this.dialogName = name;
        this.dialogPhoto = photo;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    protected Dialog(Parcel in) {
        id = in.readString();
        dialogName = in.readString();
        dialogPhoto = in.readString();
        // A null last message is written and read back as null, which DialogViewHolder handles.
        lastMessage = (MessageBean) in.readSerializable();
        unreadCount = in.readInt();
    }

    /**
     * Parcelable requires this static field, named CREATOR, to rebuild instances and arrays.
     */
    public static final Creator<Dialog> CREATOR = new Creator<Dialog>() {
        @Override
        public Dialog createFromParcel(Parcel in) {
            return new Dialog(in);
        }

        @Override
        public Dialog[] newArray(int size) {
            return new Dialog[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDialogName() {
        return dialogName;
    }

    public String getDialogPhoto() {
        return dialogPhoto;
    }

    public MessageBean getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(dialogName);
        dest.writeString(dialogPhoto);
        dest.writeSerializable(lastMessage);
        dest.writeInt(unreadCount);
    }
}
