/*
 * Binds a small LinearLayout-rooted layout to its single required child, luckGiftTip, and exposes
 * the root twice. inflate ends in bind, which checks the one child and then casts the root.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.jpush.R;
import com.pelbelia.jpush.custom.MyTextView2;

public final class ViewGiftLuckAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView2 luckGiftTip;

  /**
   * Same object as getRoot returns: bind assigns the cast root view to both.
   */
  @NonNull
  public final LinearLayout root;

  private ViewGiftLuckAnimBinding(@NonNull LinearLayout rootView, @NonNull MyTextView2 luckGiftTip,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.luckGiftTip = luckGiftTip;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftLuckAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftLuckAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_luck_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftLuckAnimBinding bind(@NonNull View rootView) {

    // With only one child to check, a missing view throws straight away, naming its resource,
    // instead of leaving a labeled block.
    int id = R.id.luck_gift_tip;
    MyTextView2 luckGiftTip = rootView.findViewById(id);
    if (luckGiftTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout; this happens only
    // after the child check passed.
    LinearLayout root = (LinearLayout) rootView;

    return new ViewGiftLuckAnimBinding((LinearLayout) rootView, luckGiftTip, root);
  }
}
