// Stand-in for RxWebSocket's WebSocketSubscriber (not served here): hands each socket event to its method.
package com.dhh.websocket;

import okhttp3.WebSocket;
import okio.ByteString;
import rx.Subscriber;

public abstract class WebSocketSubscriber extends Subscriber<WebSocketInfo> {

    @Override
    public final void onNext(WebSocketInfo info) {
        switch (info.mKind) {
            case WebSocketInfo.OPEN:
                onOpen(info.mWebSocket);
                break;
            case WebSocketInfo.TEXT:
                onMessage(info.mText);
                break;
            case WebSocketInfo.BYTES:
                onMessage(info.mBytes);
                break;
            case WebSocketInfo.RECONNECT:
                onReconnect();
                break;
            default:
                onClose();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    public void onOpen(WebSocket webSocket) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    protected void onReconnect() {
    }

    protected void onClose() {
    }
}
