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

    public SleepBinding(ConstraintLayout rootView, ImageView ivBack, TextView textSwitch, TextView textTimer, TextView textTotalTime, ViewPager2 viewPager, LinearLayoutCompat viewSwitch) {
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

    public static SleepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SleepBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static SleepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sleep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SleepBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) break missingId;
            id = R.id.textSwitch;
            TextView textSwitch = (TextView) rootView.findViewById(id);
            if (textSwitch == null) break missingId;
            id = R.id.textTimer;
            TextView textTimer = (TextView) rootView.findViewById(id);
            if (textTimer == null) break missingId;
            id = R.id.textTotalTime;
            TextView textTotalTime = (TextView) rootView.findViewById(id);
            if (textTotalTime == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) break missingId;
            id = R.id.viewSwitch;
            LinearLayoutCompat viewSwitch = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewSwitch == null) break missingId;
            return new SleepBinding((ConstraintLayout) rootView, ivBack, textSwitch, textTimer, textTotalTime, viewPager, viewSwitch);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
