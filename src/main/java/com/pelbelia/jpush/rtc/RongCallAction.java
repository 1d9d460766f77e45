/*
 * Four call states; getName returns exactly name(), so ACTION_HANGUP.getName() is the string
 * ACTION_HANGUP.
 */
package com.pelbelia.jpush.rtc;

/**
 * 通话页的打开方式和通话状态；getName()的值用valueOf读回
 */
public enum RongCallAction {
    ACTION_OUTGOING_CALL,
    ACTION_INCOMING_CALL,
    ACTION_RESUME_CALL,
    ACTION_HANGUP;

    public String getName() {
        return name();
    }
}
