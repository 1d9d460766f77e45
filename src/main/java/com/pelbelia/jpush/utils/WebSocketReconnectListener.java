/*
 * Reconnect hook that WebSocketUtil.init registers with RxWebSocket. When a send fails, it stores
 * the message in mReSendMsg and reconnects, and the onOpen handler in WebSocketUtil.connect
 * resends it once.
 */
package com.pelbelia.jpush.utils;

import androidx.lifecycle.LifecycleOwner;

import com.dhh.websocket.SocketReConnectListener;
import com.pelbelia.common.utils.L;

class WebSocketReconnectListener implements SocketReConnectListener {

    final WebSocketUtil webSocketUtil;
    final LifecycleOwner lifecycleOwner;

    WebSocketReconnectListener(WebSocketUtil webSocketUtil, LifecycleOwner lifecycleOwner) {
        this.webSocketUtil = webSocketUtil;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void connectToSend(String url, String msg) {
        //发送出错,重连后重新发送
        L.e("极光IM", "sendError --" + msg);
        webSocketUtil.mReSendMsg = msg;
        webSocketUtil.connect(lifecycleOwner);
    }

}
