package com.pelbelia.common;

import com.pelbelia.common.utils.WordUtil;

/**
 * 网页地址（接在后面的参数由调用处拼接）
 */
public class HtmlConfig {

    //举报用户，后接被举报人的uid
    public static final String REPORT = WordUtil.getString(R.string.host) + "/page/report?touid=";
}
