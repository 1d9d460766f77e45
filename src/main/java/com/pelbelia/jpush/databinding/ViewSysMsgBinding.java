/*
 * Binds a LinearLayout-rooted system-message screen to typed, non-null references to its three
 * required children. The inflate overloads inflate the layout unattached, add it to a parent on
 * request and call bind. bind checks the three children in a fixed order and throws, naming the
 * first missing id.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.common.custom.CommonRefreshView;
import com.pelbelia.jpush.R;

public final class ViewSysMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CommonRefreshView refreshView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private ViewSysMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull CommonRefreshView refreshView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.refreshView = refreshView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root itself because attach is false; a parent only lends layout params,
    // and attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.view_sys_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysMsgBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.refreshView;
      CommonRefreshView refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewSysMsgBinding((LinearLayout) rootView, btnBack, refreshView, titleView);
    }
    // If btn_back is found but refreshView is not, id still holds R.id.refreshView, and its full
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
