/*
 * Holds typed references to the RelativeLayout root and four child views of the item_location
 * layout: address and title text, a radio-button image, and a line view. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each child by ID in a fixed order and
 * builds the binding only if all four are found. Otherwise it throws a NullPointerException that
 * names the missing ID.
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

import com.pelbelia.jpush.R;

public final class ItemLocationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView address;

    /**
     * Declared as plain View, so bind takes the line lookup without a cast and accepts any view
     * class under that ID.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView radioButton;

    @NonNull
    public final TextView title;

    private ItemLocationBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
            @NonNull View line, @NonNull ImageView radioButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.line = line;
        this.radioButton = radioButton;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only contributes layout parameters; addView below
        // attaches the root on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break on a null result leaves the failing ID in
        // place. With address present but line absent, the message names line.
        missingId: {
            id = R.id.address;
            TextView address = (TextView) rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.radioButton;
            ImageView radioButton = (ImageView) rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemLocationBinding((RelativeLayout) rootView, address, line, radioButton,
                    title);
        }
        // Reached only via a break; the stored id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
