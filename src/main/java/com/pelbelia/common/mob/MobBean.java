/*
 * Wraps one third-party login type string. getLoginTypeList turns an array of type strings into
 * beans in the same order, keeping duplicates; an empty array gives an empty list.
 */
package com.pelbelia.common.mob;

import java.util.ArrayList;
import java.util.List;

/**
 * 三方登录方式
 */
public class MobBean {

    private final String mType;

    public MobBean(String type) {
        mType = type;
    }

    public static List<MobBean> getLoginTypeList(String[] types) {
        List<MobBean> list = new ArrayList<>();
        for (String type : types) {
            list.add(new MobBean(type));
        }
        return list;
    }
}
