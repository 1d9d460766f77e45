/*
 * A FrameLayout subclass with only the XML inflation constructor and no added behavior.
 */
package com.pelbelia.jpush.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 聊天语音布局
 */
public class ChatVoiceLayout extends FrameLayout {

    public ChatVoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
