/*
 * Holds DialogViewHolder, a base row holder that a subclass binds to a Dialog; the outer class has
 * no members of its own. The holder finds its five views once in the constructor, so the row
 * layout must contain all five ids, and onBind fills them on each bind.
 */
package com.stfalcon.chatkit.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.common.utils.ImageUtil;
import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.models.Dialog;
import com.stfalcon.chatkit.utils.DateFormatter;

/**
 * 会话列表
 */
public class DialogsListAdapter {

    /**
     * 会话行：名字、头像、最后一条消息和时间、未读数（0时隐藏）
     */
    public abstract static class DialogViewHolder<D extends Dialog> extends RecyclerView.ViewHolder {

        protected TextView tvName;
        protected ImageView ivAvatar;
        protected TextView tvLastMessage;
        protected TextView tvDate;
        protected TextView tvBubble;

        public DialogViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.dialogName);
            ivAvatar = itemView.findViewById(R.id.dialogAvatar);
            tvLastMessage = itemView.findViewById(R.id.dialogLastMessage);
            tvDate = itemView.findViewById(R.id.dialogDate);
            tvBubble = itemView.findViewById(R.id.dialogUnreadBubble);
        }

        /**
         * Every view is set on every bind, with empty text when there is no last message, so a
         * recycled row shows nothing from its previous dialog.
         */
        public void onBind(D dialog) {
            tvName.setText(dialog.getDialogName());
            ImageUtil.load(ivAvatar, dialog.getDialogPhoto());
            boolean hasLast = dialog.getLastMessage() != null;
            tvLastMessage.setText(hasLast ? dialog.getLastMessage().getText() : "");
            tvDate.setText(hasLast ? DateFormatter.format(dialog.getLastMessage().getCreatedAt(), DateFormatter.Template.TIME) : "");
            tvBubble.setText(String.valueOf(dialog.getUnreadCount()));
            // The count text is set even when hidden: 0 gives "0" but GONE, 3 gives a visible "3".
            tvBubble.setVisibility(dialog.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
