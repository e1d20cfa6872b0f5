/*
 * Collects the cancel and confirm text views, a mode label, a ViewPager2 and a switch container of
 * the fragment_breast_feeding layout behind one ConstraintLayout root. Callers get it from
 * inflate, which builds the tree and calls bind, or call bind directly on an existing root. Once
 * bind returns, every field refers to a view in that tree.
 */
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

    public static FragmentBreastFeedingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root joins parent solely through the
        // addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_breast_feeding, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentBreastFeedingBinding bind(View rootView) {
        int id = 0;
        // Views are found in the order btnCancel, btnSure, modeText, viewPager, viewSwitch. If
        // both modeText and viewSwitch are absent, the exception names modeText, the first one
        // reached.
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            TextView modeText = (TextView) rootView.findViewById(id = R.id.modeText);
            if (modeText == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) break missingId;
            LinearLayoutCompat viewSwitch = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewSwitch);
            if (viewSwitch == null) break missingId;
            // The ViewPager2 and LinearLayoutCompat lookups above have already cast their views,
            // so only the root cast can still fail at this point.
            return new FragmentBreastFeedingBinding((ConstraintLayout) rootView, btnCancel, btnSure, modeText, viewPager, viewSwitch);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
