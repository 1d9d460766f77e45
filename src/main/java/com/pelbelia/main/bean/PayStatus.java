/*
 * Immutable holder; the status is fixed in the constructor and can only be read back.
 */
package com.pelbelia.main.bean;

/**
 * 支付结果：1成功，2失败
 */
public class PayStatus {

    private final int mStatus;

    public PayStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
