/*
 * Keeps only payTypeInfo.datas from the order response. There are no setters, so the fields are
 * set by a parser that writes fields directly.
 */
package com.pelbelia.main.bean;

/**
 * 支付宝下单返回，datas是payV2用的订单串
 */
public class AliJsonRootBean {

    private PayTypeInfo payTypeInfo;

    public PayTypeInfo getPayTypeInfo() {
        return payTypeInfo;
    }

    public static class PayTypeInfo {

        private String datas;

        public String getDatas() {
            return datas;
        }
    }
}
