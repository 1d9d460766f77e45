/*
 * Read-only model of the order response. payTypeInfo.datas holds seven string fields, timestamp
 * included, with getters only.
 */
package com.pelbelia.main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单返回
 */
public class JsonRootBean {

    private PayTypeInfo payTypeInfo;

    public PayTypeInfo getPayTypeInfo() {
        return payTypeInfo;
    }

    public static class PayTypeInfo {

        private Datas datas;

        public Datas getDatas() {
            return datas;
        }
    }

    /**
     * Datas is declared beside PayTypeInfo rather than inside it. Gson maps by field type, so the
     * nesting of the Java classes need not match the JSON.
     */
    public static class Datas {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot name a field, so Gson maps the JSON key package
         * onto package1; without the annotation this value stays null.
         */
        @SerializedName("package")
        private String package1;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackage1() {
            return package1;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
