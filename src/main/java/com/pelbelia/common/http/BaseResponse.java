/*
 * Wraps a payload of type T read from the datas key.
 */
package com.pelbelia.common.http;

public class BaseResponse<T> {

    private T datas;

    public T getDatas() {
        return datas;
    }
}
