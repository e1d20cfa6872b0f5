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
    public final NestedScrollView scrollView;
    public final RecyclerView trendRecycler;
    public final View trendSwitchButton;
    public final RecyclerView volumeRecycler;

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
        return rootView;
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFeedBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.averageText;
            TextView averageText = (TextView) rootView.findViewById(id);
            if (averageText == null) break missingId;
            id = R.id.bottleBreastMilkEmpty;
            View bottleBreastMilkEmpty = (View) rootView.findViewById(id);
            if (bottleBreastMilkEmpty == null) break missingId;
            id = R.id.bottleBreastMilkTime;
            TextView bottleBreastMilkTime = (TextView) rootView.findViewById(id);
            if (bottleBreastMilkTime == null) break missingId;
            id = R.id.bottleFormulaMilkEmpty;
            View bottleFormulaMilkEmpty = (View) rootView.findViewById(id);
            if (bottleFormulaMilkEmpty == null) break missingId;
            id = R.id.bottleFormulaMilkTime;
            TextView bottleFormulaMilkTime = (TextView) rootView.findViewById(id);
            if (bottleFormulaMilkTime == null) break missingId;
            id = R.id.bottleWaterTime;
            TextView bottleWaterTime = (TextView) rootView.findViewById(id);
            if (bottleWaterTime == null) break missingId;
            id = R.id.bottleWaterTimeEmpty;
            View bottleWaterTimeEmpty = (View) rootView.findViewById(id);
            if (bottleWaterTimeEmpty == null) break missingId;
            id = R.id.breastfeedingEmpty;
            View breastfeedingEmpty = (View) rootView.findViewById(id);
            if (breastfeedingEmpty == null) break missingId;
            id = R.id.breastfeedingTime;
            TextView breastfeedingTime = (TextView) rootView.findViewById(id);
            if (breastfeedingTime == null) break missingId;
            id = R.id.lightModeView;
            LinearLayout lightModeView = (LinearLayout) rootView.findViewById(id);
            if (lightModeView == null) break missingId;
            id = R.id.loggedInContent;
            View loggedInContent = (View) rootView.findViewById(id);
            if (loggedInContent == null) break missingId;
            id = R.id.loggedInLayout;
            LinearLayout loggedInLayout = (LinearLayout) rootView.findViewById(id);
            if (loggedInLayout == null) break missingId;
            id = R.id.loginPrompt;
            View loginPrompt = (View) rootView.findViewById(id);
            if (loginPrompt == null) break missingId;
            id = R.id.loginPromptAlt;
            View loginPromptAlt = (View) rootView.findViewById(id);
            if (loginPromptAlt == null) break missingId;
            id = R.id.milkCountText;
            TextView milkCountText = (TextView) rootView.findViewById(id);
            if (milkCountText == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) break missingId;
            id = R.id.trendRecycler;
            RecyclerView trendRecycler = (RecyclerView) rootView.findViewById(id);
            if (trendRecycler == null) break missingId;
            id = R.id.trendSwitchButton;
            View trendSwitchButton = (View) rootView.findViewById(id);
            if (trendSwitchButton == null) break missingId;
            id = R.id.volumeRecycler;
            RecyclerView volumeRecycler = (RecyclerView) rootView.findViewById(id);
            if (volumeRecycler == null) break missingId;
            return new FragmentFeedBinding((ConstraintLayout) rootView, averageText, bottleBreastMilkEmpty, bottleBreastMilkTime, bottleFormulaMilkEmpty, bottleFormulaMilkTime, bottleWaterTime, bottleWaterTimeEmpty, breastfeedingEmpty, breastfeedingTime, lightModeView, loggedInContent, loggedInLayout, loginPrompt, loginPromptAlt, milkCountText, scrollView, trendRecycler, trendSwitchButton, volumeRecycler);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
