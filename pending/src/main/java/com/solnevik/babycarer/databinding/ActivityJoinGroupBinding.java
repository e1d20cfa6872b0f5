package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_join_group. */
public final class ActivityJoinGroupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivQrCode;
    public final TitleBar titleBar;
    public final TextView tvTip;

    public ActivityJoinGroupBinding(LinearLayout rootView, ImageView ivQrCode, TitleBar titleBar, TextView tvTip) {
        this.rootView = rootView;
        this.ivQrCode = ivQrCode;
        this.titleBar = titleBar;
        this.tvTip = tvTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityJoinGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityJoinGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_join_group, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityJoinGroupBinding bind(View rootView) {
        int id = 0;
        missingId: {
            ImageView ivQrCode = (ImageView) rootView.findViewById(id = R.id.ivQrCode);
            if (ivQrCode == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvTip = (TextView) rootView.findViewById(id = R.id.tvTip);
            if (tvTip == null) break missingId;
            return new ActivityJoinGroupBinding((LinearLayout) rootView, ivQrCode, titleBar, tvTip);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
