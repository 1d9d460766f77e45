/*
 * Gives typed access to the four child views of the item_sys_msg layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * child by id and creates the binding only when every lookup succeeds, so it can also wrap a tree
 * that was inflated elsewhere.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.jpush.R;

public final class ItemSysMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemSysMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RoundedImageView img, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type, and still returns the layout root rather than the parent. addView then
    // attaches the root only on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_sys_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only after all four lookups have succeeded. A root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error.
      return new ItemSysMsgBinding((LinearLayout) rootView, content, img, name, time);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. If img is
    // absent, the message ends with a name of the form package:id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
