package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.dialog.DialogRemarkView;
import com.solnevik.babycarer.views.dialog.DialogTimeView;

/** View binding of R.layout.fragment_swimming_timer. */
public final class FragmentSwimmingTimerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DialogRemarkView remark;
    public final DialogTimeView timeBegin;
    public final View timeBg;
    public final DialogTimeView timeEnd;
    public final TextView tvDuration;
    public final LinearLayout viewRecordWay;
    public final TextView viewTime;
    public final LinearLayout viewTimerBg;

    public FragmentSwimmingTimerBinding(ConstraintLayout rootView, DialogRemarkView remark, DialogTimeView timeBegin, View timeBg, DialogTimeView timeEnd, TextView tvDuration, LinearLayout viewRecordWay, TextView viewTime, LinearLayout viewTimerBg) {
        this.rootView = rootView;
        this.remark = remark;
        this.timeBegin = timeBegin;
        this.timeBg = timeBg;
        this.timeEnd = timeEnd;
        this.tvDuration = tvDuration;
        this.viewRecordWay = viewRecordWay;
        this.viewTime = viewTime;
        this.viewTimerBg = viewTimerBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSwimmingTimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_swimming_timer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSwimmingTimerBinding bind(View rootView) {
        int id = 0;
        missingId: {
            DialogRemarkView remark = (DialogRemarkView) rootView.findViewById(id = R.id.remark);
            if (remark == null) break missingId;
            DialogTimeView timeBegin = (DialogTimeView) rootView.findViewById(id = R.id.timeBegin);
            if (timeBegin == null) break missingId;
            View timeBg = (View) rootView.findViewById(id = R.id.timeBg);
            if (timeBg == null) break missingId;
            DialogTimeView timeEnd = (DialogTimeView) rootView.findViewById(id = R.id.timeEnd);
            if (timeEnd == null) break missingId;
            TextView tvDuration = (TextView) rootView.findViewById(id = R.id.tvDuration);
            if (tvDuration == null) break missingId;
            LinearLayout viewRecordWay = (LinearLayout) rootView.findViewById(id = R.id.viewRecordWay);
            if (viewRecordWay == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            LinearLayout viewTimerBg = (LinearLayout) rootView.findViewById(id = R.id.viewTimerBg);
            if (viewTimerBg == null) break missingId;
            return new FragmentSwimmingTimerBinding((ConstraintLayout) rootView, remark, timeBegin, timeBg, timeEnd, tvDuration, viewRecordWay, viewTime, viewTimerBg);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
