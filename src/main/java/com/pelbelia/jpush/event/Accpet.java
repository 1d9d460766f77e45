package com.pelbelia.jpush.event;

/**
 * 对方接听了视频通话
 */
public class Accpet {
}
