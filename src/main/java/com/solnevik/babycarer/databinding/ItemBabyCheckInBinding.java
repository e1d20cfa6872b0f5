/*
 * Gives typed access to the eleven named children of the item_baby_check_in layout: one EditText,
 * five ImageViews, two TextViews and three LinearLayouts, under a ConstraintLayout root. inflate
 * creates the tree and passes its root to bind, which finds every child by id in a fixed order and
 * stops at the first one that is absent; getRoot returns the root for the list row or screen that
 * shows it. The fields are final and set once, so a binding always refers to the same views.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_baby_check_in. */
public final class ItemBabyCheckInBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText etName;
    public final ImageView ivBoyBg;
    public final ImageView ivBoyChecked;
    public final ImageView ivDel;
    public final ImageView ivGirlBg;
    public final ImageView ivGirlChecked;
    public final TextView tvBirthday;
    public final TextView tvCount;
    public final LinearLayout viewBirthday;
    public final LinearLayout viewBoy;
    public final LinearLayout viewGirl;

    /**
     * All twelve references are taken as given; bind is the path that guarantees none of them is
     * null.
     */
    public ItemBabyCheckInBinding(ConstraintLayout rootView, EditText etName, ImageView ivBoyBg, ImageView ivBoyChecked, ImageView ivDel, ImageView ivGirlBg, ImageView ivGirlChecked, TextView tvBirthday, TextView tvCount, LinearLayout viewBirthday, LinearLayout viewBoy, LinearLayout viewGirl) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivBoyBg = ivBoyBg;
        this.ivBoyChecked = ivBoyChecked;
        this.ivDel = ivDel;
        this.ivGirlBg = ivGirlBg;
        this.ivGirlChecked = ivGirlChecked;
        this.tvBirthday = tvBirthday;
        this.tvCount = tvCount;
        this.viewBirthday = viewBirthday;
        this.viewBoy = viewBoy;
        this.viewGirl = viewGirl;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBabyCheckInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation rather than passed to inflate, so the returned
        // root is the item itself; with attach true the parent must not be null.
        View root = inflater.inflate(R.layout.item_baby_check_in, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemBabyCheckInBinding bind(View rootView) {
        // id is overwritten before each lookup, so after a failed lookup it names the view that
        // was missing.
        int id = 0;
        // A labeled block lets every null check jump straight to the single throw below instead of
        // repeating it eleven times.
        missingId: {
            // The lookups run in this order and only the first missing view is reported; if etName
            // and tvCount were both absent, the message would name etName.
            EditText etName = (EditText) rootView.findViewById(id = R.id.etName);
            if (etName == null) break missingId;
            ImageView ivBoyBg = (ImageView) rootView.findViewById(id = R.id.ivBoyBg);
            if (ivBoyBg == null) break missingId;
            ImageView ivBoyChecked = (ImageView) rootView.findViewById(id = R.id.ivBoyChecked);
            if (ivBoyChecked == null) break missingId;
            ImageView ivDel = (ImageView) rootView.findViewById(id = R.id.ivDel);
            if (ivDel == null) break missingId;
            ImageView ivGirlBg = (ImageView) rootView.findViewById(id = R.id.ivGirlBg);
            if (ivGirlBg == null) break missingId;
            ImageView ivGirlChecked = (ImageView) rootView.findViewById(id = R.id.ivGirlChecked);
            if (ivGirlChecked == null) break missingId;
            TextView tvBirthday = (TextView) rootView.findViewById(id = R.id.tvBirthday);
            if (tvBirthday == null) break missingId;
            TextView tvCount = (TextView) rootView.findViewById(id = R.id.tvCount);
            if (tvCount == null) break missingId;
            LinearLayout viewBirthday = (LinearLayout) rootView.findViewById(id = R.id.viewBirthday);
            if (viewBirthday == null) break missingId;
            LinearLayout viewBoy = (LinearLayout) rootView.findViewById(id = R.id.viewBoy);
            if (viewBoy == null) break missingId;
            LinearLayout viewGirl = (LinearLayout) rootView.findViewById(id = R.id.viewGirl);
            if (viewGirl == null) break missingId;
            // The root is cast to ConstraintLayout unchecked; any other root type throws
            // ClassCastException here.
            return new ItemBabyCheckInBinding((ConstraintLayout) rootView, etName, ivBoyBg, ivBoyChecked, ivDel, ivGirlBg, ivGirlChecked, tvBirthday, tvCount, viewBirthday, viewBoy, viewGirl);
        }
        // getResourceName turns the stored id into a readable name for the message; it is reached
        // only from a break, so id is never the initial 0 here.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
