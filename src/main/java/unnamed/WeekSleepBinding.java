/*
 * Gives typed access to the week_sleep layout: an arrow image, a bar chart, an OpenVipView, five
 * text views and a date row. inflate produces the view tree and passes it to bind. bind finds the
 * nine children by id in a fixed order and returns them with the root as final fields. It throws
 * at the first child it cannot find, naming that child's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.chat.BarChatView;
import com.solnevik.babycarer.views.vip.OpenVipView;

/** View binding of R.layout.week_sleep. */
public final class WeekSleepBinding implements ViewBinding {
    /**
     * This is the inflated top view, handed out unchanged by getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView arrow;
    public final BarChatView barChart;
    public final OpenVipView openVipView;
    public final TextView tvAverage;
    public final TextView tvChange;
    public final TextView tvDateRange;
    public final TextView tvExample;
    public final TextView tvTotal;
    public final LinearLayout viewDate;

    public WeekSleepBinding(ConstraintLayout rootView, ImageView arrow, BarChatView barChart, OpenVipView openVipView, TextView tvAverage, TextView tvChange, TextView tvDateRange, TextView tvExample, TextView tvTotal, LinearLayout viewDate) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.barChart = barChart;
        this.openVipView = openVipView;
        this.tvAverage = tvAverage;
        this.tvChange = tvChange;
        this.tvDateRange = tvDateRange;
        this.tvExample = tvExample;
        this.tvTotal = tvTotal;
        this.viewDate = viewDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets parent only for layout params and never attaches. The explicit addView
     * runs only for attachToParent, so a null parent is allowed only when that flag is false.
     */
    public static WeekSleepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.week_sleep, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * bind returns a complete binding or throws; it never returns null or a binding with empty
     * fields.
     */
    public static WeekSleepBinding bind(View rootView) {
        int id = 0;
        // Leaving this labeled block early skips the constructor and falls through to the throw
        // below.
        missingId: {
            ImageView arrow = (ImageView) rootView.findViewById(id = R.id.arrow);
            if (arrow == null) break missingId;
            BarChatView barChart = (BarChatView) rootView.findViewById(id = R.id.barChart);
            if (barChart == null) break missingId;
            OpenVipView openVipView = (OpenVipView) rootView.findViewById(id = R.id.openVipView);
            if (openVipView == null) break missingId;
            TextView tvAverage = (TextView) rootView.findViewById(id = R.id.tvAverage);
            if (tvAverage == null) break missingId;
            TextView tvChange = (TextView) rootView.findViewById(id = R.id.tvChange);
            if (tvChange == null) break missingId;
            TextView tvDateRange = (TextView) rootView.findViewById(id = R.id.tvDateRange);
            if (tvDateRange == null) break missingId;
            TextView tvExample = (TextView) rootView.findViewById(id = R.id.tvExample);
            if (tvExample == null) break missingId;
            TextView tvTotal = (TextView) rootView.findViewById(id = R.id.tvTotal);
            if (tvTotal == null) break missingId;
            // viewDate is looked up last, so its absence is reported only when all earlier views
            // were found.
            LinearLayout viewDate = (LinearLayout) rootView.findViewById(id = R.id.viewDate);
            if (viewDate == null) break missingId;
            // The ConstraintLayout cast needs the layout's root element to be of that type, or it
            // throws ClassCastException.
            return new WeekSleepBinding((ConstraintLayout) rootView, arrow, barChart, openVipView, tvAverage, tvChange, tvDateRange, tvExample, tvTotal, viewDate);
        }
        // id still holds the failing lookup's id here, so the resource name in the message is the
        // missing view's.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
