package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.guide.GuideView;
import com.solnevik.babycarer.views.menu.BottomMenu;

/** View binding of R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BottomMenu bmDailyRecord;
    public final BottomMenu bmFeedData;
    public final BottomMenu bmMine;
    public final BottomMenu bmRelax;
    public final GuideView guideView;
    public final View viewAdd;
    public final ViewPager2 vpFeatures;

    public ActivityMainBinding(ConstraintLayout rootView, BottomMenu bmDailyRecord, BottomMenu bmFeedData, BottomMenu bmMine, BottomMenu bmRelax, GuideView guideView, View viewAdd, ViewPager2 vpFeatures) {
        this.rootView = rootView;
        this.bmDailyRecord = bmDailyRecord;
        this.bmFeedData = bmFeedData;
        this.bmMine = bmMine;
        this.bmRelax = bmRelax;
        this.guideView = guideView;
        this.viewAdd = viewAdd;
        this.vpFeatures = vpFeatures;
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
            BottomMenu bmDailyRecord = (BottomMenu) rootView.findViewById(id = R.id.bmDailyRecord);
            if (bmDailyRecord == null) break missingId;
            BottomMenu bmFeedData = (BottomMenu) rootView.findViewById(id = R.id.bmFeedData);
            if (bmFeedData == null) break missingId;
            BottomMenu bmMine = (BottomMenu) rootView.findViewById(id = R.id.bmMine);
            if (bmMine == null) break missingId;
            BottomMenu bmRelax = (BottomMenu) rootView.findViewById(id = R.id.bmRelax);
            if (bmRelax == null) break missingId;
            GuideView guideView = (GuideView) rootView.findViewById(id = R.id.guideView);
            if (guideView == null) break missingId;
            View viewAdd = rootView.findViewById(id = R.id.viewAdd);
            if (viewAdd == null) break missingId;
            ViewPager2 vpFeatures = (ViewPager2) rootView.findViewById(id = R.id.vpFeatures);
            if (vpFeatures == null) break missingId;
            return new ActivityMainBinding((ConstraintLayout) rootView, bmDailyRecord, bmFeedData, bmMine, bmRelax, guideView, viewAdd, vpFeatures);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
