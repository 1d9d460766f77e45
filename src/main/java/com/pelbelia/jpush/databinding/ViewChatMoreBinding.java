/*
 * Binds R.layout.view_chat_more, whose root must be a LinearLayout, to four FrameLayout children.
 * The inflate overloads build the tree and hand it to bind. bind finds each child by id, in order,
 * and throws a NullPointerException naming the first one it cannot find. If all are found, it
 * returns the binding.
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

public final class ViewChatMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four public fields are FrameLayout, and each is guaranteed non-null because bind
   * constructs the binding only after every lookup succeeds.
   */
  @NonNull
  public final FrameLayout btnCamera;

  @NonNull
  public final FrameLayout btnImg;

  @NonNull
  public final FrameLayout btnLocation;

  @NonNull
  public final FrameLayout btnVoice;

  private ViewChatMoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCamera,
      @NonNull FrameLayout btnImg, @NonNull FrameLayout btnLocation,
      @NonNull FrameLayout btnVoice) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnImg = btnImg;
    this.btnLocation = btnLocation;
    this.btnVoice = btnVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.view_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMoreBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if btn_img and btn_voice are both missing, the exception
      // names btn_img.
      id = R.id.btn_camera;
      FrameLayout btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_img;
      FrameLayout btnImg = rootView.findViewById(id);
      if (btnImg == null) {
        break missingId;
      }

      id = R.id.btn_location;
      FrameLayout btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      FrameLayout btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the child lookups, so a root of the wrong
      // class surfaces only at this step.
      return new ViewChatMoreBinding((LinearLayout) rootView, btnCamera, btnImg, btnLocation,
          btnVoice);
    }
    // id holds the lookup that broke out, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
