/*
 * Binds the activity_sys_msg layout, a LinearLayout root with a required FrameLayout fl_top.
 * inflate builds and optionally attaches the tree, and bind looks up fl_top and wraps it with the
 * root. If fl_top is absent, binding fails with a NullPointerException naming it.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.jpush.R;

public final class ActivitySysMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout root;

  private ActivitySysMsgBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root gets parent's layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sys_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      // Same object as rootView, so root and getRoot() return one view; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivitySysMsgBinding((LinearLayout) rootView, flTop, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
