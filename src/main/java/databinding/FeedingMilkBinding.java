/*
 * Gives typed access to the twenty-six child views of the feeding_milk layout: an image, six
 * linear layouts, a recycler view and eighteen text views. inflate builds the tree from the layout
 * and passes its root to bind. bind looks the children up one by one in a fixed order and either
 * builds an instance or throws for the first one missing. The instance only holds references; it
 * keeps no other state and does no work on the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.feeding_milk. */
public final class FeedingMilkBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which already returns it as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivLoginTip;
    /**
     * Each LinearLayout field relies on the cast in bind, so a view under this ID that is not a
     * LinearLayout fails there with ClassCastException instead of a missing-view error.
     */
    public final LinearLayout layoutBottleMilk;
    public final LinearLayout layoutBreast;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutFormula;
    public final LinearLayout layoutSummary;
    public final LinearLayout layoutWater;
    /**
     * The only list in this layout; nothing here gives it an adapter or layout manager, so it
     * shows no items until a caller sets both.
     */
    public final RecyclerView rvWeeks;
    public final TextView tvAdviceContent1;
    public final TextView tvAdviceContent2;
    public final TextView tvAdviceTitle1;
    public final TextView tvAdviceTitle2;
    public final TextView tvBottleMilkAverage;
    public final TextView tvBottleMilkCount;
    public final TextView tvBottleMilkTitle;
    public final TextView tvBreastAverage;
    public final TextView tvBreastCount;
    public final TextView tvBreastTitle;
    public final TextView tvFormulaAverage;
    public final TextView tvFormulaCount;
    public final TextView tvFormulaTitle;
    public final TextView tvWaterAverage;
    public final TextView tvWaterCount;
    public final TextView tvWaterTitle;
    public final TextView tvWeekRange;
    public final TextView tvWeekSummary;

    /**
     * Takes the root and twenty-six views in the order bind looks them up; it assigns them
     * unchecked, so only bind guarantees no field is null.
     */
    public FeedingMilkBinding(ConstraintLayout rootView, ImageView ivLoginTip, LinearLayout layoutBottleMilk, LinearLayout layoutBreast, LinearLayout layoutEmpty, LinearLayout layoutFormula, LinearLayout layoutSummary, LinearLayout layoutWater, RecyclerView rvWeeks, TextView tvAdviceContent1, TextView tvAdviceContent2, TextView tvAdviceTitle1, TextView tvAdviceTitle2, TextView tvBottleMilkAverage, TextView tvBottleMilkCount, TextView tvBottleMilkTitle, TextView tvBreastAverage, TextView tvBreastCount, TextView tvBreastTitle, TextView tvFormulaAverage, TextView tvFormulaCount, TextView tvFormulaTitle, TextView tvWaterAverage, TextView tvWaterCount, TextView tvWaterTitle, TextView tvWeekRange, TextView tvWeekSummary) {
        this.rootView = rootView;
        this.ivLoginTip = ivLoginTip;
        this.layoutBottleMilk = layoutBottleMilk;
        this.layoutBreast = layoutBreast;
        this.layoutEmpty = layoutEmpty;
        this.layoutFormula = layoutFormula;
        this.layoutSummary = layoutSummary;
        this.layoutWater = layoutWater;
        this.rvWeeks = rvWeeks;
        this.tvAdviceContent1 = tvAdviceContent1;
        this.tvAdviceContent2 = tvAdviceContent2;
        this.tvAdviceTitle1 = tvAdviceTitle1;
        this.tvAdviceTitle2 = tvAdviceTitle2;
        this.tvBottleMilkAverage = tvBottleMilkAverage;
        this.tvBottleMilkCount = tvBottleMilkCount;
        this.tvBottleMilkTitle = tvBottleMilkTitle;
        this.tvBreastAverage = tvBreastAverage;
        this.tvBreastCount = tvBreastCount;
        this.tvBreastTitle = tvBreastTitle;
        this.tvFormulaAverage = tvFormulaAverage;
        this.tvFormulaCount = tvFormulaCount;
        this.tvFormulaTitle = tvFormulaTitle;
        this.tvWaterAverage = tvWaterAverage;
        this.tvWaterCount = tvWaterCount;
        this.tvWaterTitle = tvWaterTitle;
        this.tvWeekRange = tvWeekRange;
        this.tvWeekSummary = tvWeekSummary;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root bind received, narrowed so callers need no cast.
        return rootView;
    }

    public static FeedingMilkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout parameters without the inflater
        // attaching the root itself.
        View root = inflater.inflate(R.layout.feeding_milk, parent, false);
        // attachToParent true requires a non-null parent, or addView throws before bind runs.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FeedingMilkBinding bind(View rootView) {
        // Starts at 0 but is assigned before every null check, so the thrown message never uses
        // this value.
        int id = 0;
        // The labeled block is a single exit for all twenty-six checks: any break skips the return
        // and falls through to the throw.
        missingId: {
            // findViewById searches rootView and all its descendants and returns the first match,
            // so if two views share an ID only the first one found is bound.
            ImageView ivLoginTip = (ImageView) rootView.findViewById(id = R.id.ivLoginTip);
            if (ivLoginTip == null) break missingId;
            LinearLayout layoutBottleMilk = (LinearLayout) rootView.findViewById(id = R.id.layoutBottleMilk);
            if (layoutBottleMilk == null) break missingId;
            LinearLayout layoutBreast = (LinearLayout) rootView.findViewById(id = R.id.layoutBreast);
            if (layoutBreast == null) break missingId;
            LinearLayout layoutEmpty = (LinearLayout) rootView.findViewById(id = R.id.layoutEmpty);
            if (layoutEmpty == null) break missingId;
            LinearLayout layoutFormula = (LinearLayout) rootView.findViewById(id = R.id.layoutFormula);
            if (layoutFormula == null) break missingId;
            LinearLayout layoutSummary = (LinearLayout) rootView.findViewById(id = R.id.layoutSummary);
            if (layoutSummary == null) break missingId;
            LinearLayout layoutWater = (LinearLayout) rootView.findViewById(id = R.id.layoutWater);
            if (layoutWater == null) break missingId;
            // Lookups run in alphabetical order of the ID names; when several views are missing
            // only the earliest in that order is reported, e.g. rvWeeks before tvWeekRange.
            RecyclerView rvWeeks = (RecyclerView) rootView.findViewById(id = R.id.rvWeeks);
            if (rvWeeks == null) break missingId;
            TextView tvAdviceContent1 = (TextView) rootView.findViewById(id = R.id.tvAdviceContent1);
            if (tvAdviceContent1 == null) break missingId;
            TextView tvAdviceContent2 = (TextView) rootView.findViewById(id = R.id.tvAdviceContent2);
            if (tvAdviceContent2 == null) break missingId;
            TextView tvAdviceTitle1 = (TextView) rootView.findViewById(id = R.id.tvAdviceTitle1);
            if (tvAdviceTitle1 == null) break missingId;
            TextView tvAdviceTitle2 = (TextView) rootView.findViewById(id = R.id.tvAdviceTitle2);
            if (tvAdviceTitle2 == null) break missingId;
            TextView tvBottleMilkAverage = (TextView) rootView.findViewById(id = R.id.tvBottleMilkAverage);
            if (tvBottleMilkAverage == null) break missingId;
            TextView tvBottleMilkCount = (TextView) rootView.findViewById(id = R.id.tvBottleMilkCount);
            if (tvBottleMilkCount == null) break missingId;
            TextView tvBottleMilkTitle = (TextView) rootView.findViewById(id = R.id.tvBottleMilkTitle);
            if (tvBottleMilkTitle == null) break missingId;
            TextView tvBreastAverage = (TextView) rootView.findViewById(id = R.id.tvBreastAverage);
            if (tvBreastAverage == null) break missingId;
            TextView tvBreastCount = (TextView) rootView.findViewById(id = R.id.tvBreastCount);
            if (tvBreastCount == null) break missingId;
            TextView tvBreastTitle = (TextView) rootView.findViewById(id = R.id.tvBreastTitle);
            if (tvBreastTitle == null) break missingId;
            TextView tvFormulaAverage = (TextView) rootView.findViewById(id = R.id.tvFormulaAverage);
            if (tvFormulaAverage == null) break missingId;
            TextView tvFormulaCount = (TextView) rootView.findViewById(id = R.id.tvFormulaCount);
            if (tvFormulaCount == null) break missingId;
            TextView tvFormulaTitle = (TextView) rootView.findViewById(id = R.id.tvFormulaTitle);
            if (tvFormulaTitle == null) break missingId;
            TextView tvWaterAverage = (TextView) rootView.findViewById(id = R.id.tvWaterAverage);
            if (tvWaterAverage == null) break missingId;
            TextView tvWaterCount = (TextView) rootView.findViewById(id = R.id.tvWaterCount);
            if (tvWaterCount == null) break missingId;
            TextView tvWaterTitle = (TextView) rootView.findViewById(id = R.id.tvWaterTitle);
            if (tvWaterTitle == null) break missingId;
            TextView tvWeekRange = (TextView) rootView.findViewById(id = R.id.tvWeekRange);
            if (tvWeekRange == null) break missingId;
            TextView tvWeekSummary = (TextView) rootView.findViewById(id = R.id.tvWeekSummary);
            if (tvWeekSummary == null) break missingId;
            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout surfaces as ClassCastException here rather than as a missing view.
            return new FeedingMilkBinding((ConstraintLayout) rootView, ivLoginTip, layoutBottleMilk, layoutBreast, layoutEmpty, layoutFormula, layoutSummary, layoutWater, rvWeeks, tvAdviceContent1, tvAdviceContent2, tvAdviceTitle1, tvAdviceTitle2, tvBottleMilkAverage, tvBottleMilkCount, tvBottleMilkTitle, tvBreastAverage, tvBreastCount, tvBreastTitle, tvFormulaAverage, tvFormulaCount, tvFormulaTitle, tvWaterAverage, tvWaterCount, tvWaterTitle, tvWeekRange, tvWeekSummary);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so a missing
        // tvWeekRange gives a message ending in id/tvWeekRange.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
