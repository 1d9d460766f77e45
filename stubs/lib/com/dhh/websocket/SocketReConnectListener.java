// Stand-in for RxWebSocket's SocketReConnectListener (not served here): told of a message that found no open socket.
package com.dhh.websocket;

public interface SocketReConnectListener {

    void connectToSend(String url, String msg);
}
