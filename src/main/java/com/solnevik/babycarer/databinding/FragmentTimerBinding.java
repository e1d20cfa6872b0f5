package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.night.DayNightImageView;

/** View binding of R.layout.fragment_timer. */
public final class FragmentTimerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DayNightImageView ivLeft;
    public final DayNightImageView ivRight;
    public final TextView leftTime;
    public final TextView rightTime;
    public final TextView startTime;

    public FragmentTimerBinding(ConstraintLayout rootView, DayNightImageView ivLeft, DayNightImageView ivRight, TextView leftTime, TextView rightTime, TextView startTime) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.leftTime = leftTime;
        this.rightTime = rightTime;
        this.startTime = startTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTimerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentTimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTimerBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.ivLeft;
            DayNightImageView ivLeft = (DayNightImageView) rootView.findViewById(id);
            if (ivLeft == null) break missingId;
            id = R.id.ivRight;
            DayNightImageView ivRight = (DayNightImageView) rootView.findViewById(id);
            if (ivRight == null) break missingId;
            id = R.id.leftTime;
            TextView leftTime = (TextView) rootView.findViewById(id);
            if (leftTime == null) break missingId;
            id = R.id.rightTime;
            TextView rightTime = (TextView) rootView.findViewById(id);
            if (rightTime == null) break missingId;
            id = R.id.startTime;
            TextView startTime = (TextView) rootView.findViewById(id);
            if (startTime == null) break missingId;
            return new FragmentTimerBinding((ConstraintLayout) rootView, ivLeft, ivRight, leftTime, rightTime, startTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
