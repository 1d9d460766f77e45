/*
 * Names five connection lifecycle states, from connecting through closed or canceled.
 */
package com.pelbelia.jpush.socket;

public enum ConnectStatus {

    Connecting,
    Open,
    Closing,
    Closed,
    Canceled

}
