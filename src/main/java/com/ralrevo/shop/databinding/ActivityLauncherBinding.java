/*
 * Binds the launcher activity's layout to typed fields, so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind, which finds each required child view under
 * the given root and builds one immutable instance. If any child view is absent, bind throws with
 * that view's resource name. The root view must be a FrameLayout, and both rootView and root hold
 * that same object.
 */
package com.ralrevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrevo.shop.R;
import com.pelbelia.common.custom.CircleProgress;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adTip;

  @NonNull
  public final FrameLayout btnSkipImg;

  @NonNull
  public final TextView btnSkipVideo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CircleProgress progress;

  /**
   * This is the same object as rootView: bind casts the passed view once for each field. So root
   * and getRoot() always return one view.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adTip,
      @NonNull FrameLayout btnSkipImg, @NonNull TextView btnSkipVideo,
      @NonNull FrameLayout container, @NonNull RelativeLayout cover, @NonNull ImageView img,
      @NonNull CircleProgress progress, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.adTip = adTip;
    this.btnSkipImg = btnSkipImg;
    this.btnSkipVideo = btnSkipVideo;
    this.container = container;
    this.cover = cover;
    this.img = img;
    this.progress = progress;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here. When parent is non-null it only supplies layout parameters,
    // and the add happens in the next step. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup. When a lookup returns null, break leaves the block with id
    // still holding that view's ID, and the code after the block names it. A full match returns
    // from inside the block, so reaching the end always means a view was missing.
    missingId: {
      id = R.id.ad_tip;
      LinearLayout adTip = rootView.findViewById(id);
      if (adTip == null) {
        break missingId;
      }

      id = R.id.btn_skip_img;
      FrameLayout btnSkipImg = rootView.findViewById(id);
      if (btnSkipImg == null) {
        break missingId;
      }

      id = R.id.btn_skip_video;
      TextView btnSkipVideo = rootView.findViewById(id);
      if (btnSkipVideo == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      RelativeLayout cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the cast throws ClassCastException rather than the
      // missing-view error below.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityLauncherBinding((FrameLayout) rootView, adTip, btnSkipImg, btnSkipVideo,
          container, cover, img, progress, root);
    }
    // getResourceName gives the "package:type/entry" form, for example "com.ralrevo.shop:id/cover"
    // when the cover lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
