// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback.AbsCallback): the Callback that the app's callbacks extend.
package com.lzy.okgo.callback;

public abstract class AbsCallback<T> implements Callback<T> {
}
