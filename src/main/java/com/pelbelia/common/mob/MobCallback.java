/*
 * Outcome callbacks for a third-party login started by MobLoginUtil.
 */
package com.pelbelia.common.mob;

public interface MobCallback {

    void onSuccess(Object data);

    void onError();

    void onCancel();

    void onFinish();
}
