/*
 * Binds a layout whose root is a MyLinearLayout5 to that root, exposed again as group, and to its
 * one required child, tip.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.common.custom.MyLinearLayout5;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.custom.MyTextView2;

public final class ViewLiveTitleAnimBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout5 rootView;

  /**
   * Not looked up: bind casts the root view itself, so group and getRoot are the same object.
   */
  @NonNull
  public final MyLinearLayout5 group;

  @NonNull
  public final MyTextView2 tip;

  private ViewLiveTitleAnimBinding(@NonNull MyLinearLayout5 rootView,
      @NonNull MyLinearLayout5 group, @NonNull MyTextView2 tip) {
    this.rootView = rootView;
    this.group = group;
    this.tip = tip;
  }

  @Override
  @NonNull
  public MyLinearLayout5 getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTitleAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveTitleAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_title_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveTitleAnimBinding bind(@NonNull View rootView) {

    // The cast runs before the tip check, so a root of another type throws ClassCastException even
    // when tip is present.
    MyLinearLayout5 group = (MyLinearLayout5) rootView;

    int id = R.id.tip;
    MyTextView2 tip = rootView.findViewById(id);
    // With a single child, a missing tip throws at once with its resource name, so no labeled
    // block is needed.
    if (tip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewLiveTitleAnimBinding((MyLinearLayout5) rootView, group, tip);
  }
}
