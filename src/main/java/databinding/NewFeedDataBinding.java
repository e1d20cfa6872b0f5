/*
 * Gives typed access to the twenty-two child views of the new_feed_data layout, including tab
 * views, a progress bar, a pager and two views whose classes come from external libraries. inflate
 * builds the tree and hands its root to bind. bind checks each child in a fixed order and throws
 * for the first one missing; otherwise it returns an instance holding final references to all of
 * them. Loading this class and casting to those library types needs those libraries on the
 * classpath.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.babycarer.R;

/** View binding of R.layout.new_feed_data. */
public final class NewFeedDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View addButton;
    /**
     * Each of allTab, diaperTab, feedTab and sleepTab comes with an Icon and a Text field; only
     * the Text one is typed narrower than View, so among the three only its cast in bind can fail
     * on type.
     */
    public final View allTab;
    public final View allTabIcon;
    public final TextView allTabText;
    public final LinearLayout contentLayout;
    public final View diaperTab;
    public final View diaperTabIcon;
    public final TextView diaperTabText;
    public final View feedTab;
    public final View feedTabIcon;
    public final TextView feedTabText;
    public final ImageView iconView;
    public final LinearLayout netErrorLayout;
    public final ProgressBar progressBar;
    /**
     * Typed as SmartRefreshLayout, so the view under R.id.refreshLayout must be that class or a
     * subclass, or the cast in bind throws.
     */
    public final SmartRefreshLayout refreshLayout;
    public final View sleepTab;
    public final View sleepTabIcon;
    public final TextView sleepTabText;
    /**
     * Likewise typed as ShapeLinearLayout rather than plain LinearLayout, so the layout must
     * declare that library class under R.id.tabHighlight.
     */
    public final ShapeLinearLayout tabHighlight;
    public final TextView tabText;
    public final View toolbar;
    /**
     * R.id.viewPager is also looked up by FakeMainBinding; the shared constant does not clash
     * because each bind searches only its own root.
     */
    public final ViewPager2 viewPager;

    /**
     * Assigns twenty-three references unchecked; only bind guarantees that none is null.
     */
    public NewFeedDataBinding(ConstraintLayout rootView, View addButton, View allTab, View allTabIcon, TextView allTabText, LinearLayout contentLayout, View diaperTab, View diaperTabIcon, TextView diaperTabText, View feedTab, View feedTabIcon, TextView feedTabText, ImageView iconView, LinearLayout netErrorLayout, ProgressBar progressBar, SmartRefreshLayout refreshLayout, View sleepTab, View sleepTabIcon, TextView sleepTabText, ShapeLinearLayout tabHighlight, TextView tabText, View toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.allTab = allTab;
        this.allTabIcon = allTabIcon;
        this.allTabText = allTabText;
        this.contentLayout = contentLayout;
        this.diaperTab = diaperTab;
        this.diaperTabIcon = diaperTabIcon;
        this.diaperTabText = diaperTabText;
        this.feedTab = feedTab;
        this.feedTabIcon = feedTabIcon;
        this.feedTabText = feedTabText;
        this.iconView = iconView;
        this.netErrorLayout = netErrorLayout;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.sleepTab = sleepTab;
        this.sleepTabIcon = sleepTabIcon;
        this.sleepTabText = sleepTabText;
        this.tabHighlight = tabHighlight;
        this.tabText = tabText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root unchanged, already typed as ConstraintLayout.
        return rootView;
    }

    public static NewFeedDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent only provides layout parameters; the inflater itself never attaches
        // the root.
        View root = inflater.inflate(R.layout.new_feed_data, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here, before any
        // view is looked up.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NewFeedDataBinding bind(View rootView) {
        int id = 0;
        // The labeled block gives all twenty-two checks one exit: a break skips the return below
        // and reaches the throw.
        missingId: {
            // Lookups run alphabetically by ID name, so if diaperTabIcon and viewPager are both
            // missing, id is left at R.id.diaperTabIcon and only that view is reported.
            View addButton = (View) rootView.findViewById(id = R.id.addButton);
            if (addButton == null) break missingId;
            View allTab = (View) rootView.findViewById(id = R.id.allTab);
            if (allTab == null) break missingId;
            View allTabIcon = (View) rootView.findViewById(id = R.id.allTabIcon);
            if (allTabIcon == null) break missingId;
            TextView allTabText = (TextView) rootView.findViewById(id = R.id.allTabText);
            if (allTabText == null) break missingId;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id = R.id.contentLayout);
            if (contentLayout == null) break missingId;
            View diaperTab = (View) rootView.findViewById(id = R.id.diaperTab);
            if (diaperTab == null) break missingId;
            View diaperTabIcon = (View) rootView.findViewById(id = R.id.diaperTabIcon);
            if (diaperTabIcon == null) break missingId;
            TextView diaperTabText = (TextView) rootView.findViewById(id = R.id.diaperTabText);
            if (diaperTabText == null) break missingId;
            View feedTab = (View) rootView.findViewById(id = R.id.feedTab);
            if (feedTab == null) break missingId;
            View feedTabIcon = (View) rootView.findViewById(id = R.id.feedTabIcon);
            if (feedTabIcon == null) break missingId;
            TextView feedTabText = (TextView) rootView.findViewById(id = R.id.feedTabText);
            if (feedTabText == null) break missingId;
            ImageView iconView = (ImageView) rootView.findViewById(id = R.id.iconView);
            if (iconView == null) break missingId;
            LinearLayout netErrorLayout = (LinearLayout) rootView.findViewById(id = R.id.netErrorLayout);
            if (netErrorLayout == null) break missingId;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id = R.id.progressBar);
            if (progressBar == null) break missingId;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id = R.id.refreshLayout);
            if (refreshLayout == null) break missingId;
            View sleepTab = (View) rootView.findViewById(id = R.id.sleepTab);
            if (sleepTab == null) break missingId;
            View sleepTabIcon = (View) rootView.findViewById(id = R.id.sleepTabIcon);
            if (sleepTabIcon == null) break missingId;
            TextView sleepTabText = (TextView) rootView.findViewById(id = R.id.sleepTabText);
            if (sleepTabText == null) break missingId;
            ShapeLinearLayout tabHighlight = (ShapeLinearLayout) rootView.findViewById(id = R.id.tabHighlight);
            if (tabHighlight == null) break missingId;
            TextView tabText = (TextView) rootView.findViewById(id = R.id.tabText);
            if (tabText == null) break missingId;
            View toolbar = (View) rootView.findViewById(id = R.id.toolbar);
            if (toolbar == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) break missingId;
            // Reached only when every child was found; the cast of rootView comes last, so a root
            // of the wrong class raises ClassCastException instead of the missing-view error.
            return new NewFeedDataBinding((ConstraintLayout) rootView, addButton, allTab, allTabIcon, allTabText, contentLayout, diaperTab, diaperTabIcon, diaperTabText, feedTab, feedTabIcon, feedTabText, iconView, netErrorLayout, progressBar, refreshLayout, sleepTab, sleepTabIcon, sleepTabText, tabHighlight, tabText, toolbar, viewPager);
        }
        // getResourceName maps the stored ID back to its package:type/entry name, e.g. ending in
        // id/diaperTabIcon in the case above.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
