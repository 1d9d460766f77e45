/*
 * Binds the income_view layout: a RelativeLayout root with two ImageViews and a LinearLayout, all
 * found by ID. Callers reach it through inflate or bind. bind checks the three IDs in turn and
 * either builds a binding with each view set or throws naming the first one missing.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.jpush.R;

public final class IncomeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rcVoipCallHangAnswer;

  /**
   * The same ID names, rc_voip_call_hang_up2 and rv_incomeing_call, also appear in
   * ActivityVoipActivitySingleCallBinding. Each binding searches only below its own root.
   */
  @NonNull
  public final ImageView rcVoipCallHangUp2;

  @NonNull
  public final LinearLayout rvIncomeingCall;

  private IncomeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rcVoipCallHangAnswer, @NonNull ImageView rcVoipCallHangUp2,
      @NonNull LinearLayout rvIncomeingCall) {
    this.rootView = rootView;
    this.rcVoipCallHangAnswer = rcVoipCallHangAnswer;
    this.rcVoipCallHangUp2 = rcVoipCallHangUp2;
    this.rvIncomeingCall = rvIncomeingCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself, which bind needs.
    // Attaching, if asked for, follows with addView.
    View root = inflater.inflate(R.layout.income_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // inside the layout.
      id = R.id.rc_voip_call_hang_answer;
      ImageView rcVoipCallHangAnswer = rootView.findViewById(id);
      if (rcVoipCallHangAnswer == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_hang_up2;
      ImageView rcVoipCallHangUp2 = rootView.findViewById(id);
      if (rcVoipCallHangUp2 == null) {
        break missingId;
      }

      id = R.id.rv_incomeing_call;
      LinearLayout rvIncomeingCall = rootView.findViewById(id);
      if (rvIncomeingCall == null) {
        break missingId;
      }

      // The root is cast here, so a top-level view that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new IncomeViewBinding((RelativeLayout) rootView, rcVoipCallHangAnswer,
          rcVoipCallHangUp2, rvIncomeingCall);
    }
    // id still holds the failing lookup's ID, and getResourceName maps it to a name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
