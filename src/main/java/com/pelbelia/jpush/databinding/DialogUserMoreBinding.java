/*
 * Binds the dialog_user_more layout: a LinearLayout root holding three TextViews that bind finds
 * by ID. Both inflate overloads end in bind. bind either returns a binding with all three views
 * set or throws an exception naming the first ID it could not find, checking in the order
 * btn_black, btn_cancel, btn_report.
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

import com.pelbelia.jpush.R;

public final class DialogUserMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnReport;

  private DialogUserMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBlack,
      @NonNull TextView btnCancel, @NonNull TextView btnReport) {
    this.rootView = rootView;
    this.btnBlack = btnBlack;
    this.btnCancel = btnCancel;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // before bind checks the views.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block with id set to the failing lookup. For example, if only
    // btn_report is absent, id is R.id.btn_report when the throw is reached.
    missingId: {
      id = R.id.btn_black;
      TextView btnBlack = rootView.findViewById(id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top-level view is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogUserMoreBinding((LinearLayout) rootView, btnBlack, btnCancel, btnReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
