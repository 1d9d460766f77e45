/*
 * Groups the input bar's callbacks: submitting typed text and asking to add attachments; the class
 * itself cannot be created.
 */
package com.stfalcon.chatkit.messages;

/**
 * 输入栏的回调
 */
public final class MessageInput {

    private MessageInput() {
    }

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }
}
