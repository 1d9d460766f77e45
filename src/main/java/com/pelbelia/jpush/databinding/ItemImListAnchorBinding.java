/*
 * Binds the root and eight child views of the item_im_list_anchor layout into final fields for
 * direct access. The root is a FrameLayout, and the children are an avatar, a private-chat button,
 * level and sex icons, and name, message, time and red-point text views. Both inflate overloads go
 * through bind. bind looks up each child by ID in a fixed order and creates the binding only if
 * all are present. The first missing child makes bind throw a NullPointerException that names its
 * ID.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.jpush.R;

public final class ItemImListAnchorBinding implements ViewBinding {

    /**
     * Exposed by getRoot as FrameLayout. bind casts the root to this class, so any other root
     * class causes a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView btnPriChat;

    @NonNull
    public final ImageView level;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView name;

    /**
     * A TextView in this layout, so bind casts the red_point lookup to TextView, and a view of
     * another class under that ID fails the cast.
     */
    @NonNull
    public final TextView redPoint;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final TextView time;

    private ItemImListAnchorBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView btnPriChat,
            @NonNull ImageView level, @NonNull TextView msg, @NonNull TextView name,
            @NonNull TextView redPoint, @NonNull ImageView sex, @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnPriChat = btnPriChat;
        this.level = level;
        this.msg = msg;
        this.name = name;
        this.redPoint = redPoint;
        this.sex = sex;
        this.time = time;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImListAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false: the root is neither attached nor given parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImListAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand, so the root still receives layout
        // parameters from parent when one is given. attachToParent true with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.item_im_list_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImListAnchorBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. A null result breaks out of the labeled block with id
        // still set to that lookup, which is how the message after the block names the exact
        // missing view, for example msg when avatar, btn_pri_chat and level exist.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btn_pri_chat;
            TextView btnPriChat = (TextView) rootView.findViewById(id);
            if (btnPriChat == null) {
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

            return new ItemImListAnchorBinding((FrameLayout) rootView, avatar, btnPriChat, level,
                    msg, name, redPoint, sex, time);
        }
        // Reached only after a break. The numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
