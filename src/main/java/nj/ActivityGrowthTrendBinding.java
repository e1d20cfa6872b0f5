package nj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;

/** View binding of R.layout.activity_growth_trend. */
public final class ActivityGrowthTrendBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View backButton;
    public final LinearLayout contentLayout;
    public final View dot1;
    public final View indicatorFour;
    public final View indicatorOne;
    public final View indicatorThree;
    public final View indicatorTwo;
    public final ViewPager2 pager;
    public final View tabFour;
    public final View tabOne;
    public final View tabThree;
    public final View tabTitleFour;
    public final View tabTitleOne;
    public final View tabTitleThree;
    public final View tabTitleTwo;
    public final View tabTwo;
    public final TextView title1;

    public ActivityGrowthTrendBinding(ConstraintLayout rootView, View backButton, LinearLayout contentLayout, View dot1, View indicatorFour, View indicatorOne, View indicatorThree, View indicatorTwo, ViewPager2 pager, View tabFour, View tabOne, View tabThree, View tabTitleFour, View tabTitleOne, View tabTitleThree, View tabTitleTwo, View tabTwo, TextView title1) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.dot1 = dot1;
        this.indicatorFour = indicatorFour;
        this.indicatorOne = indicatorOne;
        this.indicatorThree = indicatorThree;
        this.indicatorTwo = indicatorTwo;
        this.pager = pager;
        this.tabFour = tabFour;
        this.tabOne = tabOne;
        this.tabThree = tabThree;
        this.tabTitleFour = tabTitleFour;
        this.tabTitleOne = tabTitleOne;
        this.tabTitleThree = tabTitleThree;
        this.tabTitleTwo = tabTitleTwo;
        this.tabTwo = tabTwo;
        this.title1 = title1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityGrowthTrendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGrowthTrendBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityGrowthTrendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_growth_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGrowthTrendBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.backButton;
            View backButton = (View) rootView.findViewById(id);
            if (backButton == null) break missingId;
            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout == null) break missingId;
            id = R.id.dot1;
            View dot1 = (View) rootView.findViewById(id);
            if (dot1 == null) break missingId;
            id = R.id.indicatorFour;
            View indicatorFour = (View) rootView.findViewById(id);
            if (indicatorFour == null) break missingId;
            id = R.id.indicatorOne;
            View indicatorOne = (View) rootView.findViewById(id);
            if (indicatorOne == null) break missingId;
            id = R.id.indicatorThree;
            View indicatorThree = (View) rootView.findViewById(id);
            if (indicatorThree == null) break missingId;
            id = R.id.indicatorTwo;
            View indicatorTwo = (View) rootView.findViewById(id);
            if (indicatorTwo == null) break missingId;
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
            if (pager == null) break missingId;
            id = R.id.tabFour;
            View tabFour = (View) rootView.findViewById(id);
            if (tabFour == null) break missingId;
            id = R.id.tabOne;
            View tabOne = (View) rootView.findViewById(id);
            if (tabOne == null) break missingId;
            id = R.id.tabThree;
            View tabThree = (View) rootView.findViewById(id);
            if (tabThree == null) break missingId;
            id = R.id.tabTitleFour;
            View tabTitleFour = (View) rootView.findViewById(id);
            if (tabTitleFour == null) break missingId;
            id = R.id.tabTitleOne;
            View tabTitleOne = (View) rootView.findViewById(id);
            if (tabTitleOne == null) break missingId;
            id = R.id.tabTitleThree;
            View tabTitleThree = (View) rootView.findViewById(id);
            if (tabTitleThree == null) break missingId;
            id = R.id.tabTitleTwo;
            View tabTitleTwo = (View) rootView.findViewById(id);
            if (tabTitleTwo == null) break missingId;
            id = R.id.tabTwo;
            View tabTwo = (View) rootView.findViewById(id);
            if (tabTwo == null) break missingId;
            id = R.id.title1;
            TextView title1 = (TextView) rootView.findViewById(id);
            if (title1 == null) break missingId;
            return new ActivityGrowthTrendBinding((ConstraintLayout) rootView, backButton, contentLayout, dot1, indicatorFour, indicatorOne, indicatorThree, indicatorTwo, pager, tabFour, tabOne, tabThree, tabTitleFour, tabTitleOne, tabTitleThree, tabTitleTwo, tabTwo, title1);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
