/*
 * One-method generic callback that hands back a single value of type T.
 */
package com.pelbelia.common.interfaces;

public abstract class CommonCallback<T> {

    public abstract void callback(T bean);
}
