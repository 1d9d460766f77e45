package com.stfalcon.chatkit.commons.models;

/**
 * 聊天列表里的一条消息（MessageBean实现它）
 */
public interface IMessage {
}
