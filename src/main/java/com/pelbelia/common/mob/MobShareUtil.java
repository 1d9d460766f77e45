package com.pelbelia.common.mob;

/**
 * 三方分享
 */
public class MobShareUtil {
}
