package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.calendar.CalendarViewPager;

/** View binding of R.layout.dialog_choice_week. */
public final class ChoiceWeekBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final CalendarViewPager calendarPager;
    public final ImageView ivNextMonth;
    public final ImageView ivPreMonth;
    public final TextView tvTitle;

    public ChoiceWeekBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, CalendarViewPager calendarPager, ImageView ivNextMonth, ImageView ivPreMonth, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.calendarPager = calendarPager;
        this.ivNextMonth = ivNextMonth;
        this.ivPreMonth = ivPreMonth;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChoiceWeekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChoiceWeekBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ChoiceWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choice_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChoiceWeekBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) break missingId;
            id = R.id.btnSure;
            TextView btnSure = (TextView) rootView.findViewById(id);
            if (btnSure == null) break missingId;
            id = R.id.calendarPager;
            CalendarViewPager calendarPager = (CalendarViewPager) rootView.findViewById(id);
            if (calendarPager == null) break missingId;
            id = R.id.ivNextMonth;
            ImageView ivNextMonth = (ImageView) rootView.findViewById(id);
            if (ivNextMonth == null) break missingId;
            id = R.id.ivPreMonth;
            ImageView ivPreMonth = (ImageView) rootView.findViewById(id);
            if (ivPreMonth == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) break missingId;
            return new ChoiceWeekBinding((ConstraintLayout) rootView, btnCancel, btnSure, calendarPager, ivNextMonth, ivPreMonth, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
