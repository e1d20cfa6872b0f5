/*
 * Collects the nineteen child views of the fragment_feed layout behind one object: six text views,
 * eight views typed only as View, two linear layouts, a nested scroll view and two recycler views.
 * inflate builds the tree and passes its root to bind, which checks the children one by one and
 * throws for the first that is missing. Nothing is cached beyond these final references, so each
 * inflate or bind gives a separate instance over its own views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_feed. */
public final class FragmentFeedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView averageText;
    /**
     * Typed as plain View, so the cast in bind cannot fail for it whatever widget the layout uses,
     * but callers must cast to reach anything beyond View methods.
     */
    public final View bottleBreastMilkEmpty;
    public final TextView bottleBreastMilkTime;
    public final View bottleFormulaMilkEmpty;
    public final TextView bottleFormulaMilkTime;
    public final TextView bottleWaterTime;
    public final View bottleWaterTimeEmpty;
    public final View breastfeedingEmpty;
    public final TextView breastfeedingTime;
    public final LinearLayout lightModeView;
    public final View loggedInContent;
    public final LinearLayout loggedInLayout;
    public final View loginPrompt;
    public final View loginPromptAlt;
    public final TextView milkCountText;
    /**
     * Declared as NestedScrollView, so bind fails with ClassCastException if the layout puts
     * another kind of view under this ID.
     */
    public final NestedScrollView scrollView;
    /**
     * One of two RecyclerViews here; neither gets an adapter or layout manager in this class.
     */
    public final RecyclerView trendRecycler;
    public final View trendSwitchButton;
    public final RecyclerView volumeRecycler;

    /**
     * Stores the twenty references unchecked; a caller building an instance directly instead of
     * through bind gets no guarantee that they are non-null.
     */
    public FragmentFeedBinding(ConstraintLayout rootView, TextView averageText, View bottleBreastMilkEmpty, TextView bottleBreastMilkTime, View bottleFormulaMilkEmpty, TextView bottleFormulaMilkTime, TextView bottleWaterTime, View bottleWaterTimeEmpty, View breastfeedingEmpty, TextView breastfeedingTime, LinearLayout lightModeView, View loggedInContent, LinearLayout loggedInLayout, View loginPrompt, View loginPromptAlt, TextView milkCountText, NestedScrollView scrollView, RecyclerView trendRecycler, View trendSwitchButton, RecyclerView volumeRecycler) {
        this.rootView = rootView;
        this.averageText = averageText;
        this.bottleBreastMilkEmpty = bottleBreastMilkEmpty;
        this.bottleBreastMilkTime = bottleBreastMilkTime;
        this.bottleFormulaMilkEmpty = bottleFormulaMilkEmpty;
        this.bottleFormulaMilkTime = bottleFormulaMilkTime;
        this.bottleWaterTime = bottleWaterTime;
        this.bottleWaterTimeEmpty = bottleWaterTimeEmpty;
        this.breastfeedingEmpty = breastfeedingEmpty;
        this.breastfeedingTime = breastfeedingTime;
        this.lightModeView = lightModeView;
        this.loggedInContent = loggedInContent;
        this.loggedInLayout = loggedInLayout;
        this.loginPrompt = loginPrompt;
        this.loginPromptAlt = loginPromptAlt;
        this.milkCountText = milkCountText;
        this.scrollView = scrollView;
        this.trendRecycler = trendRecycler;
        this.trendSwitchButton = trendSwitchButton;
        this.volumeRecycler = volumeRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Same root object bind was given, already narrowed to ConstraintLayout.
        return rootView;
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; a non-null parent only supplies layout
        // parameters here.
        View root = inflater.inflate(R.layout.fragment_feed, parent, false);
        // Needs a non-null parent whenever attachToParent is true; otherwise addView throws before
        // any lookup.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentFeedBinding bind(View rootView) {
        int id = 0;
        // Every lookup first stores its ID in id and only then tests for null, which is what lets
        // the throw below name the missing view.
        missingId: {
            // IDs are looked up in alphabetical order; if both loginPrompt and volumeRecycler are
            // absent, the break at loginPrompt leaves id set to R.id.loginPrompt, so only that
            // name appears in the message.
            TextView averageText = (TextView) rootView.findViewById(id = R.id.averageText);
            if (averageText == null) break missingId;
            View bottleBreastMilkEmpty = (View) rootView.findViewById(id = R.id.bottleBreastMilkEmpty);
            if (bottleBreastMilkEmpty == null) break missingId;
            TextView bottleBreastMilkTime = (TextView) rootView.findViewById(id = R.id.bottleBreastMilkTime);
            if (bottleBreastMilkTime == null) break missingId;
            View bottleFormulaMilkEmpty = (View) rootView.findViewById(id = R.id.bottleFormulaMilkEmpty);
            if (bottleFormulaMilkEmpty == null) break missingId;
            TextView bottleFormulaMilkTime = (TextView) rootView.findViewById(id = R.id.bottleFormulaMilkTime);
            if (bottleFormulaMilkTime == null) break missingId;
            TextView bottleWaterTime = (TextView) rootView.findViewById(id = R.id.bottleWaterTime);
            if (bottleWaterTime == null) break missingId;
            View bottleWaterTimeEmpty = (View) rootView.findViewById(id = R.id.bottleWaterTimeEmpty);
            if (bottleWaterTimeEmpty == null) break missingId;
            View breastfeedingEmpty = (View) rootView.findViewById(id = R.id.breastfeedingEmpty);
            if (breastfeedingEmpty == null) break missingId;
            TextView breastfeedingTime = (TextView) rootView.findViewById(id = R.id.breastfeedingTime);
            if (breastfeedingTime == null) break missingId;
            LinearLayout lightModeView = (LinearLayout) rootView.findViewById(id = R.id.lightModeView);
            if (lightModeView == null) break missingId;
            View loggedInContent = (View) rootView.findViewById(id = R.id.loggedInContent);
            if (loggedInContent == null) break missingId;
            LinearLayout loggedInLayout = (LinearLayout) rootView.findViewById(id = R.id.loggedInLayout);
            if (loggedInLayout == null) break missingId;
            View loginPrompt = (View) rootView.findViewById(id = R.id.loginPrompt);
            if (loginPrompt == null) break missingId;
            View loginPromptAlt = (View) rootView.findViewById(id = R.id.loginPromptAlt);
            if (loginPromptAlt == null) break missingId;
            TextView milkCountText = (TextView) rootView.findViewById(id = R.id.milkCountText);
            if (milkCountText == null) break missingId;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id = R.id.scrollView);
            if (scrollView == null) break missingId;
            RecyclerView trendRecycler = (RecyclerView) rootView.findViewById(id = R.id.trendRecycler);
            if (trendRecycler == null) break missingId;
            View trendSwitchButton = (View) rootView.findViewById(id = R.id.trendSwitchButton);
            if (trendSwitchButton == null) break missingId;
            RecyclerView volumeRecycler = (RecyclerView) rootView.findViewById(id = R.id.volumeRecycler);
            if (volumeRecycler == null) break missingId;
            // The root cast runs after all nineteen lookups succeed, so a wrongly typed root shows
            // up as ClassCastException, not as a missing view.
            return new FragmentFeedBinding((ConstraintLayout) rootView, averageText, bottleBreastMilkEmpty, bottleBreastMilkTime, bottleFormulaMilkEmpty, bottleFormulaMilkTime, bottleWaterTime, bottleWaterTimeEmpty, breastfeedingEmpty, breastfeedingTime, lightModeView, loggedInContent, loggedInLayout, loginPrompt, loginPromptAlt, milkCountText, scrollView, trendRecycler, trendSwitchButton, volumeRecycler);
        }
        // getResourceName maps the ID back to its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
