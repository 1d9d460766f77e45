/*
 * Event carrying one received gift bean, fixed when the event is constructed.
 */
package com.pelbelia.jpush.event;

import com.pelbelia.common.bean.LiveReceiveGiftBean;

/**
 * 通话中收到礼物
 */
public class GiftEvent {

    private final LiveReceiveGiftBean mBean;

    public GiftEvent(LiveReceiveGiftBean bean) {
        mBean = bean;
    }

    public LiveReceiveGiftBean getBean() {
        return mBean;
    }
}
