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

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id = 0;
        missingId: {
            View btnNext = (View) rootView.findViewById(id = R.id.btnNext);
            if (btnNext == null) break missingId;
            GuideView guideView = (GuideView) rootView.findViewById(id = R.id.guideView);
            if (guideView == null) break missingId;
            ImageView ivPlay = (ImageView) rootView.findViewById(id = R.id.ivPlay);
            if (ivPlay == null) break missingId;
            View llTime = (View) rootView.findViewById(id = R.id.llTime);
            if (llTime == null) break missingId;
            AVLoadingIndicatorView playIndicator = (AVLoadingIndicatorView) rootView.findViewById(id = R.id.playIndicator);
            if (playIndicator == null) break missingId;
            TextView tvH = (TextView) rootView.findViewById(id = R.id.tvH);
            if (tvH == null) break missingId;
            TextView tvM = (TextView) rootView.findViewById(id = R.id.tvM);
            if (tvM == null) break missingId;
            TextView tvMs = (TextView) rootView.findViewById(id = R.id.tvMs);
            if (tvMs == null) break missingId;
            TextView tvOpen = (TextView) rootView.findViewById(id = R.id.tvOpen);
            if (tvOpen == null) break missingId;
            TextView tvText = (TextView) rootView.findViewById(id = R.id.tvText);
            if (tvText == null) break missingId;
            return new ActivityMainBinding((ConstraintLayout) rootView, btnNext, guideView, ivPlay, llTime, playIndicator, tvH, tvM, tvMs, tvOpen, tvText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
