/*
 * Binds the five child views of one baby_manage_item row, so callers can set its checkbox, images
 * and texts without repeated lookups. It offers only the three-argument inflate, which takes the
 * parent explicitly.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.baby_manage_item. */
public final class BabyManageItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox checkbox;
    public final ImageView ivAvatar;
    public final ImageView ivEdit;
    public final TextView tvAge;
    public final TextView tvName;

    /**
     * Two ImageView and two TextView parameters sit side by side. Swapping ivAvatar with ivEdit,
     * or tvAge with tvName, still compiles, so bind must pass them in exactly this order.
     */
    public BabyManageItemBinding(ConstraintLayout rootView, CheckBox checkbox, ImageView ivAvatar, ImageView ivEdit, TextView tvAge, TextView tvName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivAvatar = ivAvatar;
        this.ivEdit = ivEdit;
        this.tvAge = tvAge;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BabyManageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.baby_manage_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BabyManageItemBinding bind(View rootView) {
        int id = 0;
        // Lookups run checkbox, ivAvatar, ivEdit, tvAge, tvName. The thrown message names the
        // first of these not found, because id still holds that value when the block is left.
        missingId: {
            CheckBox checkbox = (CheckBox) rootView.findViewById(id = R.id.checkbox);
            if (checkbox == null) break missingId;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id = R.id.ivAvatar);
            if (ivAvatar == null) break missingId;
            ImageView ivEdit = (ImageView) rootView.findViewById(id = R.id.ivEdit);
            if (ivEdit == null) break missingId;
            TextView tvAge = (TextView) rootView.findViewById(id = R.id.tvAge);
            if (tvAge == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            return new BabyManageItemBinding((ConstraintLayout) rootView, checkbox, ivAvatar, ivEdit, tvAge, tvName);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
