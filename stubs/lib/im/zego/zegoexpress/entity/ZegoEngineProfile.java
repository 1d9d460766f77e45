// Stand-in for ZEGO Express's ZegoEngineProfile (not served here). An engine created with an
// application is this app's own; one without plays another device in the shared rooms.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {

    public long appID;
    public String appSign;
    public ZegoScenario scenario;
    public Application application;
}
