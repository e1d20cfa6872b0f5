/*
 * Binding for the sleep screen's layout. inflate inflates the layout and hands its root to bind.
 * bind looks up six required child views by id and keeps them with the root. bind stops at the
 * first view it cannot find and throws an exception that names that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;

/** View binding of R.layout.activity_sleep. */
public final class SleepBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final TextView textSwitch;
    public final TextView textTimer;
    public final TextView textTotalTime;
    public final ViewPager2 viewPager;
    public final LinearLayoutCompat viewSwitch;

    /**
     * The arguments come in a different order from the fields: textTotalTime is second, before
     * textSwitch and textTimer.
     */
    public SleepBinding(ConstraintLayout rootView, ImageView ivBack, TextView textTotalTime, TextView textSwitch, TextView textTimer, ViewPager2 viewPager, LinearLayoutCompat viewSwitch) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.textSwitch = textSwitch;
        this.textTimer = textTimer;
        this.textTotalTime = textTotalTime;
        this.viewPager = viewPager;
        this.viewSwitch = viewSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SleepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the result is the layout's own root. When
        // attachToParent is true, the root is added by hand, and parent must not be null.
        View root = inflater.inflate(R.layout.activity_sleep, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SleepBinding bind(View rootView) {
        // Each lookup stores its id here first, so the exception names the view that was missing.
        int id = 0;
        missingId: {
            ImageView ivBack = (ImageView) rootView.findViewById(id = R.id.ivBack);
            if (ivBack == null) break missingId;
            TextView textSwitch = (TextView) rootView.findViewById(id = R.id.textSwitch);
            if (textSwitch == null) break missingId;
            TextView textTimer = (TextView) rootView.findViewById(id = R.id.textTimer);
            if (textTimer == null) break missingId;
            TextView textTotalTime = (TextView) rootView.findViewById(id = R.id.textTotalTime);
            if (textTotalTime == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) break missingId;
            LinearLayoutCompat viewSwitch = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewSwitch);
            if (viewSwitch == null) break missingId;
            // The root itself must be a ConstraintLayout, or this cast throws.
            return new SleepBinding((ConstraintLayout) rootView, ivBack, textTotalTime, textSwitch, textTimer, viewPager, viewSwitch);
        }
        // This is reached only through a break, that is, when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
