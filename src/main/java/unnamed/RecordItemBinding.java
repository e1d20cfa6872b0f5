/*
 * Binds the record row layout to thirty typed child views plus its ConstraintLayout root. inflate
 * builds the tree and passes it to bind, and bind finds each view by ID in a fixed order. It
 * either returns a fully filled binding or throws, naming the first absent view. Callers then read
 * the public fields directly to show a record's time, topic, type and the values for milk, breast,
 * diaper, sleep and body measures.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.night.DayNightImageView;
import me.simple.ui.DashLineView;

/** View binding of R.layout.item_record. */
public final class RecordItemBinding implements ViewBinding {
    /**
     * The root the layout was inflated into; getRoot returns it, and bind casts the given view to
     * this type, so a root of another class fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    /**
     * Every public view field below is non-null once bind returns, since bind throws before
     * construction if any lookup fails; the fields are final and never reassigned.
     */
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final DayNightImageView ivIcon;
    public final DayNightImageView ivMore;
    public final TextView textSleepHour;
    public final TextView tvBreastAmount;
    public final TextView tvBreastPumpAmount;
    public final TextView tvDiaperStatus;
    public final TextView tvDiaperType;
    public final TextView tvFood;
    public final TextView tvHeadValue;
    public final TextView tvHeightValue;
    public final TextView tvMilkAmount;
    public final TextView tvMilkType;
    /**
     * textSleepHour and tvSleepHour are two separate views with their own IDs; both are looked up,
     * and neither one replaces the other.
     */
    public final TextView tvSleepHour;
    public final TextView tvSleepMinute;
    public final TextView tvSleepSecond;
    public final TextView tvTime;
    public final TextView tvTopic;
    public final TextView tvType;
    public final TextView tvWeightValue;
    /**
     * viewBody is typed as a HorizontalScrollView and the eight fields after it as
     * LinearLayoutCompat, matching the casts in bind; if the layout changes a view's class, both
     * places must change with it.
     */
    public final HorizontalScrollView viewBody;
    public final LinearLayoutCompat viewBreast;
    public final LinearLayoutCompat viewBreastPump;
    public final LinearLayoutCompat viewChangeDiaper;
    public final LinearLayoutCompat viewHead;
    public final LinearLayoutCompat viewHeight;
    public final LinearLayoutCompat viewMilk;
    public final LinearLayoutCompat viewSleep;
    public final LinearLayoutCompat viewWeight;

    /**
     * Arguments are positional and many share a type, so order matters: this parameter list puts
     * ivMore before ivIcon and tvDiaperType before tvDiaperStatus, unlike the field order, and a
     * swapped call would compile yet wire the wrong views.
     */
    public RecordItemBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, DayNightImageView ivMore, DayNightImageView ivIcon, TextView textSleepHour, TextView tvBreastAmount, TextView tvBreastPumpAmount, TextView tvDiaperType, TextView tvDiaperStatus, TextView tvFood, TextView tvHeadValue, TextView tvHeightValue, TextView tvMilkAmount, TextView tvMilkType, TextView tvSleepHour, TextView tvSleepMinute, TextView tvSleepSecond, TextView tvTime, TextView tvTopic, TextView tvType, TextView tvWeightValue, HorizontalScrollView viewBody, LinearLayoutCompat viewBreast, LinearLayoutCompat viewBreastPump, LinearLayoutCompat viewChangeDiaper, LinearLayoutCompat viewHead, LinearLayoutCompat viewHeight, LinearLayoutCompat viewMilk, LinearLayoutCompat viewSleep, LinearLayoutCompat viewWeight) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.textSleepHour = textSleepHour;
        this.tvBreastAmount = tvBreastAmount;
        this.tvBreastPumpAmount = tvBreastPumpAmount;
        this.tvDiaperStatus = tvDiaperStatus;
        this.tvDiaperType = tvDiaperType;
        this.tvFood = tvFood;
        this.tvHeadValue = tvHeadValue;
        this.tvHeightValue = tvHeightValue;
        this.tvMilkAmount = tvMilkAmount;
        this.tvMilkType = tvMilkType;
        this.tvSleepHour = tvSleepHour;
        this.tvSleepMinute = tvSleepMinute;
        this.tvSleepSecond = tvSleepSecond;
        this.tvTime = tvTime;
        this.tvTopic = tvTopic;
        this.tvType = tvType;
        this.tvWeightValue = tvWeightValue;
        this.viewBody = viewBody;
        this.viewBreast = viewBreast;
        this.viewBreastPump = viewBreastPump;
        this.viewChangeDiaper = viewChangeDiaper;
        this.viewHead = viewHead;
        this.viewHeight = viewHeight;
        this.viewMilk = viewMilk;
        this.viewSleep = viewSleep;
        this.viewWeight = viewWeight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false but the real parent still lets the inflater build
        // layout params for that parent; the view is then attached by hand when asked, and a null
        // parent with attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_record, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs whether or not the root was attached, so the same lookups and failure rules
        // apply on both paths.
        return bind(root);
    }

    public static RecordItemBinding bind(View rootView) {
        // id is reassigned inside each findViewById call, so it always holds the ID of the lookup
        // just made; when a check leaves the block, the exception below reports exactly that view.
        int id = 0;
        // The labeled block lets every missing-view check jump to the single throw at the end
        // instead of repeating it thirty times.
        missingId: {
            // Lookups run in this order and stop at the first null: if both tvFood and viewWeight
            // were absent, the message would name tvFood only.
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id = R.id.dashLineBottom);
            if (dashLineBottom == null) break missingId;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id = R.id.dashLineTop);
            if (dashLineTop == null) break missingId;
            DayNightImageView ivIcon = (DayNightImageView) rootView.findViewById(id = R.id.ivIcon);
            if (ivIcon == null) break missingId;
            DayNightImageView ivMore = (DayNightImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            TextView textSleepHour = (TextView) rootView.findViewById(id = R.id.textSleepHour);
            if (textSleepHour == null) break missingId;
            TextView tvBreastAmount = (TextView) rootView.findViewById(id = R.id.tvBreastAmount);
            if (tvBreastAmount == null) break missingId;
            TextView tvBreastPumpAmount = (TextView) rootView.findViewById(id = R.id.tvBreastPumpAmount);
            if (tvBreastPumpAmount == null) break missingId;
            TextView tvDiaperStatus = (TextView) rootView.findViewById(id = R.id.tvDiaperStatus);
            if (tvDiaperStatus == null) break missingId;
            TextView tvDiaperType = (TextView) rootView.findViewById(id = R.id.tvDiaperType);
            if (tvDiaperType == null) break missingId;
            TextView tvFood = (TextView) rootView.findViewById(id = R.id.tvFood);
            if (tvFood == null) break missingId;
            TextView tvHeadValue = (TextView) rootView.findViewById(id = R.id.tvHeadValue);
            if (tvHeadValue == null) break missingId;
            TextView tvHeightValue = (TextView) rootView.findViewById(id = R.id.tvHeightValue);
            if (tvHeightValue == null) break missingId;
            TextView tvMilkAmount = (TextView) rootView.findViewById(id = R.id.tvMilkAmount);
            if (tvMilkAmount == null) break missingId;
            TextView tvMilkType = (TextView) rootView.findViewById(id = R.id.tvMilkType);
            if (tvMilkType == null) break missingId;
            TextView tvSleepHour = (TextView) rootView.findViewById(id = R.id.tvSleepHour);
            if (tvSleepHour == null) break missingId;
            TextView tvSleepMinute = (TextView) rootView.findViewById(id = R.id.tvSleepMinute);
            if (tvSleepMinute == null) break missingId;
            TextView tvSleepSecond = (TextView) rootView.findViewById(id = R.id.tvSleepSecond);
            if (tvSleepSecond == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView tvTopic = (TextView) rootView.findViewById(id = R.id.tvTopic);
            if (tvTopic == null) break missingId;
            TextView tvType = (TextView) rootView.findViewById(id = R.id.tvType);
            if (tvType == null) break missingId;
            TextView tvWeightValue = (TextView) rootView.findViewById(id = R.id.tvWeightValue);
            if (tvWeightValue == null) break missingId;
            // findViewById searches the whole subtree under the root, so a view nested inside
            // another container is still found here.
            HorizontalScrollView viewBody = (HorizontalScrollView) rootView.findViewById(id = R.id.viewBody);
            if (viewBody == null) break missingId;
            LinearLayoutCompat viewBreast = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewBreast);
            if (viewBreast == null) break missingId;
            LinearLayoutCompat viewBreastPump = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewBreastPump);
            if (viewBreastPump == null) break missingId;
            LinearLayoutCompat viewChangeDiaper = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewChangeDiaper);
            if (viewChangeDiaper == null) break missingId;
            LinearLayoutCompat viewHead = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewHead);
            if (viewHead == null) break missingId;
            LinearLayoutCompat viewHeight = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewHeight);
            if (viewHeight == null) break missingId;
            LinearLayoutCompat viewMilk = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewMilk);
            if (viewMilk == null) break missingId;
            LinearLayoutCompat viewSleep = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewSleep);
            if (viewSleep == null) break missingId;
            LinearLayoutCompat viewWeight = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewWeight);
            if (viewWeight == null) break missingId;
            // Reached only when all thirty lookups found their views; the arguments follow the
            // constructor's parameter order, with ivMore before ivIcon and tvDiaperType before
            // tvDiaperStatus.
            return new RecordItemBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivMore, ivIcon, textSleepHour, tvBreastAmount, tvBreastPumpAmount, tvDiaperType, tvDiaperStatus, tvFood, tvHeadValue, tvHeightValue, tvMilkAmount, tvMilkType, tvSleepHour, tvSleepMinute, tvSleepSecond, tvTime, tvTopic, tvType, tvWeightValue, viewBody, viewBreast, viewBreastPump, viewChangeDiaper, viewHead, viewHeight, viewMilk, viewSleep, viewWeight);
        }
        // getResourceName turns the numeric ID into its full resource name for the message, so the
        // log shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
