/*
 * Binds the item_chat_choose_img layout, exposing its RelativeLayout root plus a SquareImageView
 * and an ImageView found by ID. bind checks cover and then img, and throws an exception naming the
 * first missing ID, so a returned binding always holds both views.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.common.custom.SquareImageView;
import com.pelbelia.jpush.R;

public final class ItemChatChooseImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView cover;

  @NonNull
  public final ImageView img;

  private ItemChatChooseImgBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView cover, @NonNull ImageView img) {
    this.rootView = rootView;
    this.cover = cover;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatChooseImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatChooseImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_choose_img, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attaching calls addView on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatChooseImgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cover;
      // cover must be a SquareImageView from com.pelbelia.common.custom. A view of another class
      // under this ID makes the assignment throw ClassCastException.
      SquareImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout must have a RelativeLayout at its top.
      return new ItemChatChooseImgBinding((RelativeLayout) rootView, cover, img);
    }
    // If cover and img are both missing, id still holds R.id.cover here, because the first break
    // leaves the block before img is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
