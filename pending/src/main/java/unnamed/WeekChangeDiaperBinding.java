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

/** View binding of R.layout.week_change_diaper. */
public final class WeekChangeDiaperBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BarChatView chatView;
    public final ImageView ivArrow;
    public final OpenVipView openVipView;
    public final TextView tvAvg;
    public final TextView tvDateRange;
    public final TextView tvDiff;
    public final TextView tvExample;
    public final TextView tvNum;
    public final LinearLayout viewDate;

    public WeekChangeDiaperBinding(ConstraintLayout rootView, BarChatView chatView, ImageView ivArrow, OpenVipView openVipView, TextView tvAvg, TextView tvDateRange, TextView tvDiff, TextView tvExample, TextView tvNum, LinearLayout viewDate) {
        this.rootView = rootView;
        this.chatView = chatView;
        this.ivArrow = ivArrow;
        this.openVipView = openVipView;
        this.tvAvg = tvAvg;
        this.tvDateRange = tvDateRange;
        this.tvDiff = tvDiff;
        this.tvExample = tvExample;
        this.tvNum = tvNum;
        this.viewDate = viewDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WeekChangeDiaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.week_change_diaper, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WeekChangeDiaperBinding bind(View rootView) {
        int id = 0;
        missingId: {
            BarChatView chatView = (BarChatView) rootView.findViewById(id = R.id.chatView);
            if (chatView == null) break missingId;
            ImageView ivArrow = (ImageView) rootView.findViewById(id = R.id.ivArrow);
            if (ivArrow == null) break missingId;
            OpenVipView openVipView = (OpenVipView) rootView.findViewById(id = R.id.openVipView);
            if (openVipView == null) break missingId;
            TextView tvAvg = (TextView) rootView.findViewById(id = R.id.tvAvg);
            if (tvAvg == null) break missingId;
            TextView tvDateRange = (TextView) rootView.findViewById(id = R.id.tvDateRange);
            if (tvDateRange == null) break missingId;
            TextView tvDiff = (TextView) rootView.findViewById(id = R.id.tvDiff);
            if (tvDiff == null) break missingId;
            TextView tvExample = (TextView) rootView.findViewById(id = R.id.tvExample);
            if (tvExample == null) break missingId;
            TextView tvNum = (TextView) rootView.findViewById(id = R.id.tvNum);
            if (tvNum == null) break missingId;
            LinearLayout viewDate = (LinearLayout) rootView.findViewById(id = R.id.viewDate);
            if (viewDate == null) break missingId;
            return new WeekChangeDiaperBinding((ConstraintLayout) rootView, chatView, ivArrow, openVipView, tvAvg, tvDateRange, tvDiff, tvExample, tvNum, viewDate);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
