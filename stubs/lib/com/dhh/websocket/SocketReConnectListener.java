// Stand-in for RxWebSocket's SocketReConnectListener (not served here): told of a message that
// found no open socket for its url, so that the app can connect and send it again.
package com.dhh.websocket;

public interface SocketReConnectListener {

    void connectToSend(String url, String msg);
}
