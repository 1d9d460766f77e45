/*
 * String constants shared by modules, each described by its own comment.
 */
package com.pelbelia.common;

public class Constants {

    //即构的appSign（appID在通话页写死为0）
    public static final String appSign = "";
    //通话记录：极光自定义消息的type
    public static final String TYPE_Telephone = "telephone";
}
