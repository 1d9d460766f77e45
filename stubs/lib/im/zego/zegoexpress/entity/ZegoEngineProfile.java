// Stand-in for ZEGO Express's ZegoEngineProfile (not served here): with an application the engine is the app's own.
package im.zego.zegoexpress.entity;

import android.app.Application;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {

    public long appID;
    public String appSign;
    public ZegoScenario scenario;
    public Application application;
}
