/*
 * Supplies the fallback push configuration (540p, 15 fps, bitrate 1200) as a new bean on every
 * call, so callers may change it freely.
 */
package com.pelbelia.live;

import com.pelbelia.live.bean.LiveConfigBean;

public class LiveConfig {

    /**
     * 后台没有配置时的默认推流配置
     */
    public static LiveConfigBean getDefaultTxConfig() {
        LiveConfigBean bean = new LiveConfigBean();
        bean.setResolution("540p");
        bean.setFps(15);
        bean.setBitrate(1200);
        return bean;
    }
}
