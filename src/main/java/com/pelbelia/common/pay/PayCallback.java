/*
 * Payment result callback, with one method for success and one for failure.
 */
package com.pelbelia.common.pay;

public interface PayCallback {

    void onSuccess();

    void onFailed();
}
