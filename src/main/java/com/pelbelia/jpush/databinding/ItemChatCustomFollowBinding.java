/*
 * Wraps the item_chat_custom_follow layout, whose root is itself a single TextView, so the binding
 * exposes no child views; inflate builds the view and hands it to bind, which null-checks and
 * casts it.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.jpush.R;

public final class ItemChatCustomFollowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemChatCustomFollowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCustomFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCustomFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind gets the TextView root; parent only
    // supplies layout params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_chat_custom_follow, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCustomFollowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException results if the given root is not a TextView.
    return new ItemChatCustomFollowBinding((TextView) rootView);
  }
}
