// Stand-in for RxWebSocket's WebSocketInfo (not served here): one event of a url's socket.
package com.dhh.websocket;

import okhttp3.WebSocket;
import okio.ByteString;

public final class WebSocketInfo {

    static final int OPEN = 0;
    static final int TEXT = 1;
    static final int BYTES = 2;
    static final int RECONNECT = 3;
    static final int CLOSE = 4;

    final int mKind;
    final WebSocket mWebSocket;
    final String mText;
    final ByteString mBytes;

    WebSocketInfo(int kind, WebSocket webSocket, String text, ByteString bytes) {
        mKind = kind;
        mWebSocket = webSocket;
        mText = text;
        mBytes = bytes;
    }
}
