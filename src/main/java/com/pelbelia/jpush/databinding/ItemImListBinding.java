/*
 * Gives typed fields for the RelativeLayout root and eight child views of the item_im_list layout:
 * an avatar, a delete button, level and sex icons, and name, message, time and red-point text
 * views. The inflate overloads build the tree from the layout and send its root to bind. bind
 * finds each child by ID in field order and constructs the binding only once all of them are
 * non-null. Any missing child makes bind throw a NullPointerException naming that child.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.jpush.R;

public final class ItemImListBinding implements ViewBinding {

    /**
     * getRoot returns this as RelativeLayout; bind casts the incoming root to it, so the layout
     * root must be of that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final ImageView level;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView redPoint;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final TextView time;

    /**
     * Private constructor, reachable only from bind, so all nine references have already passed
     * the null checks there.
     */
    private ItemImListBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull TextView btnDelete, @NonNull ImageView level, @NonNull TextView msg,
            @NonNull TextView name, @NonNull TextView redPoint, @NonNull ImageView sex,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnDelete = btnDelete;
        this.level = level;
        this.msg = msg;
        this.name = name;
        this.redPoint = redPoint;
        this.sex = sex;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller gets a detached root that has no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, and the root is added below only when
        // requested. This keeps the parent's layout parameters without double attachment. A null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_im_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then looks up and checks one view. Breaking out on the first null
        // leaves id naming that view for the exception below, so with everything present except
        // sex, the message names sex.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TextView btnDelete = (TextView) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.level;
            ImageView level = (ImageView) rootView.findViewById(id);
            if (level == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = (TextView) rootView.findViewById(id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.red_point;
            TextView redPoint = (TextView) rootView.findViewById(id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = (ImageView) rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            return new ItemImListBinding((RelativeLayout) rootView, avatar, btnDelete, level, msg,
                    name, redPoint, sex, time);
        }
        // Reached only through a break. getResourceName turns the stored id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
