/*
 * An immutable event carrying the decoded text that ScanActivity posts.
 */
package com.pelbelia.common.event;

/**
 * 扫码结果
 */
public class QRCodeEvent {

    private final String mData;

    public QRCodeEvent(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
