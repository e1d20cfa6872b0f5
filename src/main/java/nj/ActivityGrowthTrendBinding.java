/*
 * Binds the activity_growth_trend layout to typed fields: seventeen required children plus the
 * root ConstraintLayout. The children include four tab containers, four tab titles, four indicator
 * images and a ViewPager2. inflate builds the tree and passes the root to bind, which finds each
 * id in the constructor's order and throws on the first one missing. getRoot returns the top
 * ConstraintLayout.
 */
package nj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.tv.AppMediumTextView;

/** View binding of R.layout.activity_growth_trend. */
public final class ActivityGrowthTrendBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Fetched only as View, so any widget type under R.id.backButton passes bind; dot1 and the
     * four tab fields are bound the same way.
     */
    public final View backButton;
    public final LinearLayout contentLayout;
    public final View dot1;
    /**
     * The four indicators are declared alphabetically (Four, One, Three, Two), not in numeric
     * order; the tab and tab-title fields follow the same pattern.
     */
    public final ImageView indicatorFour;
    public final ImageView indicatorOne;
    public final ImageView indicatorThree;
    public final ImageView indicatorTwo;
    /**
     * Must be a ViewPager2 or a subclass, or bind throws ClassCastException.
     */
    public final ViewPager2 pager;
    public final View tabFour;
    public final View tabOne;
    public final View tabThree;
    public final AppMediumTextView tabTitleFour;
    public final AppMediumTextView tabTitleOne;
    public final AppMediumTextView tabTitleThree;
    public final AppMediumTextView tabTitleTwo;
    public final View tabTwo;
    public final TextView title1;

    /**
     * Parameters run in alphabetical field order, so the four ImageView indicators come as Four,
     * One, Three, Two. A direct call that passes them as one, two, three, four compiles but stores
     * indicatorOne's view in indicatorFour, and so on. The same holds for the four
     * AppMediumTextView titles. No null checks are made here.
     */
    public ActivityGrowthTrendBinding(ConstraintLayout rootView, View backButton, LinearLayout contentLayout, View dot1, ImageView indicatorFour, ImageView indicatorOne, ImageView indicatorThree, ImageView indicatorTwo, ViewPager2 pager, View tabFour, View tabOne, View tabThree, AppMediumTextView tabTitleFour, AppMediumTextView tabTitleOne, AppMediumTextView tabTitleThree, AppMediumTextView tabTitleTwo, View tabTwo, TextView title1) {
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

    /**
     * A null parent means the root gets no parent layout parameters and stays unattached.
     */
    public static ActivityGrowthTrendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; if attachToParent is true, the root is added afterwards through
     * addView, so parent must not be null.
     */
    public static ActivityGrowthTrendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_growth_trend, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityGrowthTrendBinding bind(View rootView) {
        // id follows each lookup, so the thrown message names the first missing view in bind's
        // order; if tabTitleOne and title1 are both absent, tabTitleOne is named.
        int id = 0;
        missingId: {
            View backButton = (View) rootView.findViewById(id = R.id.backButton);
            if (backButton == null) break missingId;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id = R.id.contentLayout);
            if (contentLayout == null) break missingId;
            View dot1 = (View) rootView.findViewById(id = R.id.dot1);
            if (dot1 == null) break missingId;
            ImageView indicatorFour = (ImageView) rootView.findViewById(id = R.id.indicatorFour);
            if (indicatorFour == null) break missingId;
            ImageView indicatorOne = (ImageView) rootView.findViewById(id = R.id.indicatorOne);
            if (indicatorOne == null) break missingId;
            ImageView indicatorThree = (ImageView) rootView.findViewById(id = R.id.indicatorThree);
            if (indicatorThree == null) break missingId;
            ImageView indicatorTwo = (ImageView) rootView.findViewById(id = R.id.indicatorTwo);
            if (indicatorTwo == null) break missingId;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id = R.id.pager);
            if (pager == null) break missingId;
            View tabFour = (View) rootView.findViewById(id = R.id.tabFour);
            if (tabFour == null) break missingId;
            View tabOne = (View) rootView.findViewById(id = R.id.tabOne);
            if (tabOne == null) break missingId;
            View tabThree = (View) rootView.findViewById(id = R.id.tabThree);
            if (tabThree == null) break missingId;
            AppMediumTextView tabTitleFour = (AppMediumTextView) rootView.findViewById(id = R.id.tabTitleFour);
            if (tabTitleFour == null) break missingId;
            AppMediumTextView tabTitleOne = (AppMediumTextView) rootView.findViewById(id = R.id.tabTitleOne);
            if (tabTitleOne == null) break missingId;
            AppMediumTextView tabTitleThree = (AppMediumTextView) rootView.findViewById(id = R.id.tabTitleThree);
            if (tabTitleThree == null) break missingId;
            AppMediumTextView tabTitleTwo = (AppMediumTextView) rootView.findViewById(id = R.id.tabTitleTwo);
            if (tabTitleTwo == null) break missingId;
            View tabTwo = (View) rootView.findViewById(id = R.id.tabTwo);
            if (tabTwo == null) break missingId;
            TextView title1 = (TextView) rootView.findViewById(id = R.id.title1);
            if (title1 == null) break missingId;
            // Reached only when all seventeen lookups are non-null; the root cast throws
            // ClassCastException if it is not a ConstraintLayout.
            return new ActivityGrowthTrendBinding((ConstraintLayout) rootView, backButton, contentLayout, dot1, indicatorFour, indicatorOne, indicatorThree, indicatorTwo, pager, tabFour, tabOne, tabThree, tabTitleFour, tabTitleOne, tabTitleThree, tabTitleTwo, tabTwo, title1);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
