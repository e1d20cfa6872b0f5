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
    private final ConstraintLayout rootView;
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
    public final TextView tvSleepHour;
    public final TextView tvSleepMinute;
    public final TextView tvSleepSecond;
    public final TextView tvTime;
    public final TextView tvTopic;
    public final TextView tvType;
    public final TextView tvWeightValue;
    public final HorizontalScrollView viewBody;
    public final LinearLayoutCompat viewBreast;
    public final LinearLayoutCompat viewBreastPump;
    public final LinearLayoutCompat viewChangeDiaper;
    public final LinearLayoutCompat viewHead;
    public final LinearLayoutCompat viewHeight;
    public final LinearLayoutCompat viewMilk;
    public final LinearLayoutCompat viewSleep;
    public final LinearLayoutCompat viewWeight;

    public RecordItemBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, DayNightImageView ivIcon, DayNightImageView ivMore, TextView textSleepHour, TextView tvBreastAmount, TextView tvBreastPumpAmount, TextView tvDiaperStatus, TextView tvDiaperType, TextView tvFood, TextView tvHeadValue, TextView tvHeightValue, TextView tvMilkAmount, TextView tvMilkType, TextView tvSleepHour, TextView tvSleepMinute, TextView tvSleepSecond, TextView tvTime, TextView tvTopic, TextView tvType, TextView tvWeightValue, HorizontalScrollView viewBody, LinearLayoutCompat viewBreast, LinearLayoutCompat viewBreastPump, LinearLayoutCompat viewChangeDiaper, LinearLayoutCompat viewHead, LinearLayoutCompat viewHeight, LinearLayoutCompat viewMilk, LinearLayoutCompat viewSleep, LinearLayoutCompat viewWeight) {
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

    public static RecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecordItemBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.dashLineBottom;
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id);
            if (dashLineBottom == null) break missingId;
            id = R.id.dashLineTop;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id);
            if (dashLineTop == null) break missingId;
            id = R.id.ivIcon;
            DayNightImageView ivIcon = (DayNightImageView) rootView.findViewById(id);
            if (ivIcon == null) break missingId;
            id = R.id.ivMore;
            DayNightImageView ivMore = (DayNightImageView) rootView.findViewById(id);
            if (ivMore == null) break missingId;
            id = R.id.textSleepHour;
            TextView textSleepHour = (TextView) rootView.findViewById(id);
            if (textSleepHour == null) break missingId;
            id = R.id.tvBreastAmount;
            TextView tvBreastAmount = (TextView) rootView.findViewById(id);
            if (tvBreastAmount == null) break missingId;
            id = R.id.tvBreastPumpAmount;
            TextView tvBreastPumpAmount = (TextView) rootView.findViewById(id);
            if (tvBreastPumpAmount == null) break missingId;
            id = R.id.tvDiaperStatus;
            TextView tvDiaperStatus = (TextView) rootView.findViewById(id);
            if (tvDiaperStatus == null) break missingId;
            id = R.id.tvDiaperType;
            TextView tvDiaperType = (TextView) rootView.findViewById(id);
            if (tvDiaperType == null) break missingId;
            id = R.id.tvFood;
            TextView tvFood = (TextView) rootView.findViewById(id);
            if (tvFood == null) break missingId;
            id = R.id.tvHeadValue;
            TextView tvHeadValue = (TextView) rootView.findViewById(id);
            if (tvHeadValue == null) break missingId;
            id = R.id.tvHeightValue;
            TextView tvHeightValue = (TextView) rootView.findViewById(id);
            if (tvHeightValue == null) break missingId;
            id = R.id.tvMilkAmount;
            TextView tvMilkAmount = (TextView) rootView.findViewById(id);
            if (tvMilkAmount == null) break missingId;
            id = R.id.tvMilkType;
            TextView tvMilkType = (TextView) rootView.findViewById(id);
            if (tvMilkType == null) break missingId;
            id = R.id.tvSleepHour;
            TextView tvSleepHour = (TextView) rootView.findViewById(id);
            if (tvSleepHour == null) break missingId;
            id = R.id.tvSleepMinute;
            TextView tvSleepMinute = (TextView) rootView.findViewById(id);
            if (tvSleepMinute == null) break missingId;
            id = R.id.tvSleepSecond;
            TextView tvSleepSecond = (TextView) rootView.findViewById(id);
            if (tvSleepSecond == null) break missingId;
            id = R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) break missingId;
            id = R.id.tvTopic;
            TextView tvTopic = (TextView) rootView.findViewById(id);
            if (tvTopic == null) break missingId;
            id = R.id.tvType;
            TextView tvType = (TextView) rootView.findViewById(id);
            if (tvType == null) break missingId;
            id = R.id.tvWeightValue;
            TextView tvWeightValue = (TextView) rootView.findViewById(id);
            if (tvWeightValue == null) break missingId;
            id = R.id.viewBody;
            HorizontalScrollView viewBody = (HorizontalScrollView) rootView.findViewById(id);
            if (viewBody == null) break missingId;
            id = R.id.viewBreast;
            LinearLayoutCompat viewBreast = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewBreast == null) break missingId;
            id = R.id.viewBreastPump;
            LinearLayoutCompat viewBreastPump = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewBreastPump == null) break missingId;
            id = R.id.viewChangeDiaper;
            LinearLayoutCompat viewChangeDiaper = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewChangeDiaper == null) break missingId;
            id = R.id.viewHead;
            LinearLayoutCompat viewHead = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewHead == null) break missingId;
            id = R.id.viewHeight;
            LinearLayoutCompat viewHeight = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewHeight == null) break missingId;
            id = R.id.viewMilk;
            LinearLayoutCompat viewMilk = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewMilk == null) break missingId;
            id = R.id.viewSleep;
            LinearLayoutCompat viewSleep = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewSleep == null) break missingId;
            id = R.id.viewWeight;
            LinearLayoutCompat viewWeight = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewWeight == null) break missingId;
            return new RecordItemBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivIcon, ivMore, textSleepHour, tvBreastAmount, tvBreastPumpAmount, tvDiaperStatus, tvDiaperType, tvFood, tvHeadValue, tvHeightValue, tvMilkAmount, tvMilkType, tvSleepHour, tvSleepMinute, tvSleepSecond, tvTime, tvTopic, tvType, tvWeightValue, viewBody, viewBreast, viewBreastPump, viewChangeDiaper, viewHead, viewHeight, viewMilk, viewSleep, viewWeight);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
