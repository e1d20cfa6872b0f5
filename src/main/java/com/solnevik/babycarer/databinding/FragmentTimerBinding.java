/*
 * Holds the nineteen views of the fragment_timer layout, among them the save and clear controls,
 * two DayNightImageView icons with their time texts, start and end date-time labels, sleep status
 * views, and switch and time containers. There are two construction paths. bind, reached from
 * inflate, finds all nineteen views and throws on the first missing id. The six-argument
 * constructor takes five views from the caller, finds the other fourteen itself from rootView, and
 * then delegates to the full constructor. All fields are final and set once, so a binding keeps
 * the views it was built with.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.night.DayNightImageView;

/** View binding of R.layout.fragment_timer. */
public final class FragmentTimerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnClear;
    public final TextView btnSave;
    public final DayNightImageView ivLeft;
    public final DayNightImageView ivRight;
    public final ImageView ivSleepIcon;
    public final TextView leftTime;
    public final TextView rightTime;
    public final TextView startTime;
    public final TextView tvEndDateTime;
    public final TextView tvSleepStatus;
    public final TextView tvStartDateTime;
    public final TextView tvStartTime;
    /**
     * The view prefix is no guide to type. viewEndSleepTime, viewStartSleepTime and viewStartTime
     * are TextView; viewSave and viewStartSleep are LinearLayout; viewSwitch and viewTime are
     * LinearLayoutCompat.
     */
    public final TextView viewEndSleepTime;
    public final LinearLayout viewSave;
    public final LinearLayout viewStartSleep;
    public final TextView viewStartSleepTime;
    public final TextView viewStartTime;
    public final LinearLayoutCompat viewSwitch;
    public final LinearLayoutCompat viewTime;

    /**
     * Twelve of the nineteen view parameters are TextView, several in a row such as leftTime,
     * rightTime and startTime. An argument swapped among them compiles and binds the wrong label.
     */
    public FragmentTimerBinding(ConstraintLayout rootView, TextView btnClear, TextView btnSave, DayNightImageView ivLeft, DayNightImageView ivRight, ImageView ivSleepIcon, TextView leftTime, TextView rightTime, TextView startTime, TextView tvEndDateTime, TextView tvSleepStatus, TextView tvStartDateTime, TextView tvStartTime, TextView viewEndSleepTime, LinearLayout viewSave, LinearLayout viewStartSleep, TextView viewStartSleepTime, TextView viewStartTime, LinearLayoutCompat viewSwitch, LinearLayoutCompat viewTime) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnSave = btnSave;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivSleepIcon = ivSleepIcon;
        this.leftTime = leftTime;
        this.rightTime = rightTime;
        this.startTime = startTime;
        this.tvEndDateTime = tvEndDateTime;
        this.tvSleepStatus = tvSleepStatus;
        this.tvStartDateTime = tvStartDateTime;
        this.tvStartTime = tvStartTime;
        this.viewEndSleepTime = viewEndSleepTime;
        this.viewSave = viewSave;
        this.viewStartSleep = viewStartSleep;
        this.viewStartSleepTime = viewStartSleepTime;
        this.viewStartTime = viewStartTime;
        this.viewSwitch = viewSwitch;
        this.viewTime = viewTime;
    }

    /**
     * The caller supplies ivLeft, ivRight, leftTime, rightTime and startTime; the other fourteen
     * views come from rootView.findViewById. Its generic result is cast to each parameter's type,
     * so a view of the wrong class throws ClassCastException here. Each lookup result is passed on
     * as returned, without the null checks that bind performs.
     */
    public FragmentTimerBinding(ConstraintLayout rootView, DayNightImageView ivLeft, DayNightImageView ivRight, TextView leftTime, TextView rightTime, TextView startTime) {
        // The lookups run inside the this(...) call, before any field is assigned, since Java
        // requires the delegating call to come first. They follow the full constructor's parameter
        // order, with the five supplied views in their own slots.
        this(rootView, rootView.findViewById(R.id.btnClear), rootView.findViewById(R.id.btnSave), ivLeft, ivRight, rootView.findViewById(R.id.ivSleepIcon), leftTime, rightTime, startTime, rootView.findViewById(R.id.tvEndDateTime), rootView.findViewById(R.id.tvSleepStatus), rootView.findViewById(R.id.tvStartDateTime), rootView.findViewById(R.id.tvStartTime), rootView.findViewById(R.id.viewEndSleepTime), rootView.findViewById(R.id.viewSave), rootView.findViewById(R.id.viewStartSleep), rootView.findViewById(R.id.viewStartSleepTime), rootView.findViewById(R.id.viewStartTime), rootView.findViewById(R.id.viewSwitch), rootView.findViewById(R.id.viewTime));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params unless attachToParent is true. In that case
        // the next line adds the root and parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_timer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentTimerBinding bind(View rootView) {
        int id = 0;
        // bind checks the nineteen ids in field order. For example, a layout without tvSleepStatus
        // and viewTime throws naming tvSleepStatus, because it comes first.
        missingId: {
            TextView btnClear = (TextView) rootView.findViewById(id = R.id.btnClear);
            if (btnClear == null) break missingId;
            TextView btnSave = (TextView) rootView.findViewById(id = R.id.btnSave);
            if (btnSave == null) break missingId;
            // Both DayNightImageView lookups cast to that class, so a plain ImageView under ivLeft
            // or ivRight fails here with ClassCastException.
            DayNightImageView ivLeft = (DayNightImageView) rootView.findViewById(id = R.id.ivLeft);
            if (ivLeft == null) break missingId;
            DayNightImageView ivRight = (DayNightImageView) rootView.findViewById(id = R.id.ivRight);
            if (ivRight == null) break missingId;
            ImageView ivSleepIcon = (ImageView) rootView.findViewById(id = R.id.ivSleepIcon);
            if (ivSleepIcon == null) break missingId;
            TextView leftTime = (TextView) rootView.findViewById(id = R.id.leftTime);
            if (leftTime == null) break missingId;
            TextView rightTime = (TextView) rootView.findViewById(id = R.id.rightTime);
            if (rightTime == null) break missingId;
            TextView startTime = (TextView) rootView.findViewById(id = R.id.startTime);
            if (startTime == null) break missingId;
            TextView tvEndDateTime = (TextView) rootView.findViewById(id = R.id.tvEndDateTime);
            if (tvEndDateTime == null) break missingId;
            TextView tvSleepStatus = (TextView) rootView.findViewById(id = R.id.tvSleepStatus);
            if (tvSleepStatus == null) break missingId;
            TextView tvStartDateTime = (TextView) rootView.findViewById(id = R.id.tvStartDateTime);
            if (tvStartDateTime == null) break missingId;
            TextView tvStartTime = (TextView) rootView.findViewById(id = R.id.tvStartTime);
            if (tvStartTime == null) break missingId;
            TextView viewEndSleepTime = (TextView) rootView.findViewById(id = R.id.viewEndSleepTime);
            if (viewEndSleepTime == null) break missingId;
            LinearLayout viewSave = (LinearLayout) rootView.findViewById(id = R.id.viewSave);
            if (viewSave == null) break missingId;
            LinearLayout viewStartSleep = (LinearLayout) rootView.findViewById(id = R.id.viewStartSleep);
            if (viewStartSleep == null) break missingId;
            TextView viewStartSleepTime = (TextView) rootView.findViewById(id = R.id.viewStartSleepTime);
            if (viewStartSleepTime == null) break missingId;
            TextView viewStartTime = (TextView) rootView.findViewById(id = R.id.viewStartTime);
            if (viewStartTime == null) break missingId;
            LinearLayoutCompat viewSwitch = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewSwitch);
            if (viewSwitch == null) break missingId;
            LinearLayoutCompat viewTime = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // All nineteen locals are passed in the full constructor's order, matching the field
            // order.
            return new FragmentTimerBinding((ConstraintLayout) rootView, btnClear, btnSave, ivLeft, ivRight, ivSleepIcon, leftTime, rightTime, startTime, tvEndDateTime, tvSleepStatus, tvStartDateTime, tvStartTime, viewEndSleepTime, viewSave, viewStartSleep, viewStartSleepTime, viewStartTime, viewSwitch, viewTime);
        }
        // Reached only after a break, with id holding the id of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
