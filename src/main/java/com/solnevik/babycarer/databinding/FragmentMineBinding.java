/*
 * Exposes fifteen views of the fragment_mine layout: a BuildingRecyclerView, four text views,
 * eight image views and two linear layouts. Construction goes from inflate to bind to the
 * constructor. bind walks the ids in field order and stops at the first absent one, throwing a
 * NullPointerException that names it, so a binding returned by bind holds no null view.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.building.BuildingRecyclerView;

/** View binding of R.layout.fragment_mine. */
public final class FragmentMineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BuildingRecyclerView brv;
    public final TextView btnJoin;
    public final ImageView h;
    public final ImageView ivAdd;
    public final ImageView ivAvatar;
    public final ImageView ivSex;
    public final ImageView ivSwitch;
    public final ImageView ivVip;
    public final ImageView ivVipBg;
    public final ImageView ivVipFlag;
    public final LinearLayout layout;
    public final TextView tvBirthday;
    public final TextView tvName;
    public final TextView tvVipText;
    public final LinearLayout viewJoinGroup;

    /**
     * The eight ImageView parameters from h to ivVipFlag are consecutive and share one type, as do
     * tvBirthday, tvName and tvVipText. Any reordering among them still compiles, so arguments
     * must match this signature exactly.
     */
    public FragmentMineBinding(ConstraintLayout rootView, BuildingRecyclerView brv, TextView btnJoin, ImageView h, ImageView ivAdd, ImageView ivAvatar, ImageView ivSex, ImageView ivSwitch, ImageView ivVip, ImageView ivVipBg, ImageView ivVipFlag, LinearLayout layout, TextView tvBirthday, TextView tvName, TextView tvVipText, LinearLayout viewJoinGroup) {
        this.rootView = rootView;
        this.brv = brv;
        this.btnJoin = btnJoin;
        this.h = h;
        this.ivAdd = ivAdd;
        this.ivAvatar = ivAvatar;
        this.ivSex = ivSex;
        this.ivSwitch = ivSwitch;
        this.ivVip = ivVip;
        this.ivVipBg = ivVipBg;
        this.ivVipFlag = ivVipFlag;
        this.layout = layout;
        this.tvBirthday = tvBirthday;
        this.tvName = tvName;
        this.tvVipText = tvVipText;
        this.viewJoinGroup = viewJoinGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching takes the root's layout params from parent.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentMineBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // Lookup order matches the field order, starting here. For example, with ivSex and
            // tvName both gone, ivSex is reached first and the message names it.
            BuildingRecyclerView brv = (BuildingRecyclerView) rootView.findViewById(id = R.id.brv);
            if (brv == null) break missingId;
            TextView btnJoin = (TextView) rootView.findViewById(id = R.id.btnJoin);
            if (btnJoin == null) break missingId;
            ImageView h = (ImageView) rootView.findViewById(id = R.id.h);
            if (h == null) break missingId;
            ImageView ivAdd = (ImageView) rootView.findViewById(id = R.id.ivAdd);
            if (ivAdd == null) break missingId;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id = R.id.ivAvatar);
            if (ivAvatar == null) break missingId;
            ImageView ivSex = (ImageView) rootView.findViewById(id = R.id.ivSex);
            if (ivSex == null) break missingId;
            ImageView ivSwitch = (ImageView) rootView.findViewById(id = R.id.ivSwitch);
            if (ivSwitch == null) break missingId;
            ImageView ivVip = (ImageView) rootView.findViewById(id = R.id.ivVip);
            if (ivVip == null) break missingId;
            ImageView ivVipBg = (ImageView) rootView.findViewById(id = R.id.ivVipBg);
            if (ivVipBg == null) break missingId;
            ImageView ivVipFlag = (ImageView) rootView.findViewById(id = R.id.ivVipFlag);
            if (ivVipFlag == null) break missingId;
            // The view under R.id.layout must be a LinearLayout. A different class fails this cast
            // with ClassCastException before the null check runs.
            LinearLayout layout = (LinearLayout) rootView.findViewById(id = R.id.layout);
            if (layout == null) break missingId;
            TextView tvBirthday = (TextView) rootView.findViewById(id = R.id.tvBirthday);
            if (tvBirthday == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvVipText = (TextView) rootView.findViewById(id = R.id.tvVipText);
            if (tvVipText == null) break missingId;
            LinearLayout viewJoinGroup = (LinearLayout) rootView.findViewById(id = R.id.viewJoinGroup);
            if (viewJoinGroup == null) break missingId;
            // A root that is not a ConstraintLayout fails this cast only after all fifteen lookups
            // have succeeded.
            return new FragmentMineBinding((ConstraintLayout) rootView, brv, btnJoin, h, ivAdd, ivAvatar, ivSex, ivSwitch, ivVip, ivVipBg, ivVipFlag, layout, tvBirthday, tvName, tvVipText, viewJoinGroup);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
