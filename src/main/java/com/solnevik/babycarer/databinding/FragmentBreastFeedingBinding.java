package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_breast_feeding. */
public final class FragmentBreastFeedingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final TextView modeText;
    public final ViewPager2 viewPager;
    public final LinearLayoutCompat viewSwitch;

    public FragmentBreastFeedingBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, TextView modeText, ViewPager2 viewPager, LinearLayoutCompat viewSwitch) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.modeText = modeText;
        this.viewPager = viewPager;
        this.viewSwitch = viewSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBreastFeedingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBreastFeedingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentBreastFeedingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_breast_feeding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBreastFeedingBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) break missingId;
            id = R.id.btnSure;
            TextView btnSure = (TextView) rootView.findViewById(id);
            if (btnSure == null) break missingId;
            id = R.id.modeText;
            TextView modeText = (TextView) rootView.findViewById(id);
            if (modeText == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) break missingId;
            id = R.id.viewSwitch;
            LinearLayoutCompat viewSwitch = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewSwitch == null) break missingId;
            return new FragmentBreastFeedingBinding((ConstraintLayout) rootView, btnCancel, btnSure, modeText, viewPager, viewSwitch);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
