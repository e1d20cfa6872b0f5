package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.guide.GuideView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding of R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View btnNext;
    public final GuideView guideView;
    public final ImageView ivPlay;
    public final View llTime;
    public final AVLoadingIndicatorView playIndicator;
    public final TextView tvH;
    public final TextView tvM;
    public final TextView tvMs;
    public final TextView tvOpen;
    public final TextView tvText;

    public ActivityMainBinding(ConstraintLayout rootView, View btnNext, GuideView guideView, ImageView ivPlay, View llTime, AVLoadingIndicatorView playIndicator, TextView tvH, TextView tvM, TextView tvMs, TextView tvOpen, TextView tvText) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.guideView = guideView;
        this.ivPlay = ivPlay;
        this.llTime = llTime;
        this.playIndicator = playIndicator;
        this.tvH = tvH;
        this.tvM = tvM;
        this.tvMs = tvMs;
        this.tvOpen = tvOpen;
        this.tvText = tvText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.btnNext;
            View btnNext = (View) rootView.findViewById(id);
            if (btnNext == null) break missingId;
            id = R.id.guideView;
            GuideView guideView = (GuideView) rootView.findViewById(id);
            if (guideView == null) break missingId;
            id = R.id.ivPlay;
            ImageView ivPlay = (ImageView) rootView.findViewById(id);
            if (ivPlay == null) break missingId;
            id = R.id.llTime;
            View llTime = (View) rootView.findViewById(id);
            if (llTime == null) break missingId;
            id = R.id.playIndicator;
            AVLoadingIndicatorView playIndicator = (AVLoadingIndicatorView) rootView.findViewById(id);
            if (playIndicator == null) break missingId;
            id = R.id.tvH;
            TextView tvH = (TextView) rootView.findViewById(id);
            if (tvH == null) break missingId;
            id = R.id.tvM;
            TextView tvM = (TextView) rootView.findViewById(id);
            if (tvM == null) break missingId;
            id = R.id.tvMs;
            TextView tvMs = (TextView) rootView.findViewById(id);
            if (tvMs == null) break missingId;
            id = R.id.tvOpen;
            TextView tvOpen = (TextView) rootView.findViewById(id);
            if (tvOpen == null) break missingId;
            id = R.id.tvText;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) break missingId;
            return new ActivityMainBinding((ConstraintLayout) rootView, btnNext, guideView, ivPlay, llTime, playIndicator, tvH, tvM, tvMs, tvOpen, tvText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
