/*
 * Binds an incoming voice message. The base text binding runs first, then a time label and a
 * left-side VoiceView are set from the message.
 */
package com.stfalcon.chatkit.dialogs.message;

import android.view.View;
import android.widget.TextView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.DateFormatter;
import com.stfalcon.chatkit.view.VoiceView;

/**
 * 接收 语音消息 样式 Holder 类似 {@link IncomingTextMessageViewHolder}
 */

public class IncomingVoiceMessageViewHolder
        extends MessageHolders.IncomingTextMessageViewHolder<MessageBean> {

    private final VoiceView mVoiceView;
    private TextView tvTime;

    public IncomingVoiceMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);

        tvTime = (TextView) itemView.findViewById(R.id.time);
        mVoiceView = ((VoiceView) itemView.findViewById(R.id.voice_view));
    }

    @Override
    public void onBind(final MessageBean message) {
        super.onBind(message);

        // Only the time of day of createdAt is shown, using the TIME template.
        tvTime.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        mVoiceView.setSide(VoiceView.SIDE_LEFT);
        // getVoice must be non-null here; a message without voice data throws
        // NullPointerException. The view receives the voice URL and its duration.
        mVoiceView.setVoiceFileDir(
                message.getVoice().getUrl(),
                message.getVoice().getDuration()
        );
    }

}
