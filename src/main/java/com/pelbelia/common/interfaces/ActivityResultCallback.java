/*
 * Callback that receives the result Intent of a finished activity.
 */
package com.pelbelia.common.interfaces;

import android.content.Intent;

public interface ActivityResultCallback {
    void onSuccess(Intent intent);
}
