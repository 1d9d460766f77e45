/*
 * Binds the activity_location layout, a RelativeLayout root holding a Tencent map view, a marker
 * image, a my-location button, a send button, a search input and two CommonRefreshView lists.
 * inflate builds the tree and optionally attaches it to a parent, then bind finds the eleven
 * required children by id in a fixed order and stores them in final fields. If any is absent,
 * binding stops at the first missing one with a NullPointerException naming it.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.pelbelia.common.custom.CommonRefreshView;
import com.pelbelia.jpush.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMyLocation;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RelativeLayout center;

  @NonNull
  public final ImageView locationMarker;

  @NonNull
  public final MapView map;

  @NonNull
  public final CommonRefreshView refreshView;

  @NonNull
  public final CommonRefreshView refreshViewSearch;

  @NonNull
  public final LinearLayout searchGroup;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout searchResultGroup;

  /**
   * Typed only as View, so callers must cast it themselves to use any subclass methods.
   */
  @NonNull
  public final View top;

  private ActivityLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMyLocation, @NonNull TextView btnSend,
      @NonNull RelativeLayout center, @NonNull ImageView locationMarker, @NonNull MapView map,
      @NonNull CommonRefreshView refreshView, @NonNull CommonRefreshView refreshViewSearch,
      @NonNull LinearLayout searchGroup, @NonNull EditText searchInput,
      @NonNull RelativeLayout searchResultGroup, @NonNull View top) {
    this.rootView = rootView;
    this.btnMyLocation = btnMyLocation;
    this.btnSend = btnSend;
    this.center = center;
    this.locationMarker = locationMarker;
    this.map = map;
    this.refreshView = refreshView;
    this.refreshViewSearch = refreshViewSearch;
    this.searchGroup = searchGroup;
    this.searchInput = searchInput;
    this.searchResultGroup = searchResultGroup;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent while
    // still returning the root itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path after the block reports the right
    // view.
    int id;
    missingId: {
      id = R.id.btn_my_location;
      ImageView btnMyLocation = rootView.findViewById(id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.center;
      RelativeLayout center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.location_marker;
      ImageView locationMarker = rootView.findViewById(id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.map;
      // findViewById is generic, so its result is cast to the declared type; a view with this id
      // but a different class throws ClassCastException.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.refreshView;
      CommonRefreshView refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.refreshView_search;
      // refreshView and refreshView_search are separate CommonRefreshView instances with distinct
      // ids, and both are required.
      CommonRefreshView refreshViewSearch = rootView.findViewById(id);
      if (refreshViewSearch == null) {
        break missingId;
      }

      id = R.id.search_group;
      LinearLayout searchGroup = rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_result_group;
      RelativeLayout searchResultGroup = rootView.findViewById(id);
      if (searchResultGroup == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; any other type throws ClassCastException.
      return new ActivityLocationBinding((RelativeLayout) rootView, btnMyLocation, btnSend, center,
          locationMarker, map, refreshView, refreshViewSearch, searchGroup, searchInput,
          searchResultGroup, top);
    }
    // Example: if every view through search_input is found but search_result_group is not, id
    // holds R.id.search_result_group and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
