package com.pelbelia.jpush.socket;

/**
 *  socket 回调接口
 */
public interface WebSocketCallBack {


    /**
     * socket 连接打开
     */
    void onOpen();

    /**
     * 接受来自服务器的消息
     */
    void onMessage(String message);

    /**
     * 连接关闭
     */
    void onClose();

    /**
     * 连接错误
     */
    void onConnectError(Throwable excp);
}
