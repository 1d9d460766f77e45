/*
 * Binds the rc_voip_float_box layout, whose root is a RelativeLayout. bind looks up three children
 * by id in turn and creates the binding only if all three are found. The inflate overloads build a
 * new tree and pass it to bind. The root fills both getRoot and the public btnFloating field.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.jpush.R;

public final class RcVoipFloatBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root. bind fills it with a cast, not an id lookup.
   */
  @NonNull
  public final RelativeLayout btnFloating;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final ImageView rcVoipMediaType;

  private RcVoipFloatBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnFloating, @NonNull FrameLayout flContainer,
      @NonNull TextView rcTime, @NonNull ImageView rcVoipMediaType) {
    this.rootView = rootView;
    this.btnFloating = btnFloating;
    this.flContainer = flContainer;
    this.rcTime = rcTime;
    this.rcVoipMediaType = rcVoipMediaType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipFloatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipFloatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not parent, and still
    // builds layout params for parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_voip_float_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipFloatBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails immediately. Every
      // break below follows an assignment to id, which is what lets the compiler accept the read
      // of id after the block.
      RelativeLayout btnFloating = (RelativeLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = rootView.findViewById(id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_voip_media_type;
      ImageView rcVoipMediaType = rootView.findViewById(id);
      if (rcVoipMediaType == null) {
        break missingId;
      }

      return new RcVoipFloatBoxBinding((RelativeLayout) rootView, btnFloating, flContainer, rcTime,
          rcVoipMediaType);
    }
    // If rc_time were absent, fl_container would already have been found, id would hold
    // R.id.rc_time, and the exception message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
