package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.calendar.CalendarView;

/** View binding of R.layout.dialog_section_calendar. */
public final class DialogSectionCalendarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final CalendarView calendarView;
    public final ImageView ivNextMonth;
    public final ImageView ivPreMonth;
    public final TextView tvMonth;

    public DialogSectionCalendarBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, CalendarView calendarView, ImageView ivNextMonth, ImageView ivPreMonth, TextView tvMonth) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.calendarView = calendarView;
        this.ivNextMonth = ivNextMonth;
        this.ivPreMonth = ivPreMonth;
        this.tvMonth = tvMonth;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogSectionCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSectionCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogSectionCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_section_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSectionCalendarBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) break missingId;
            id = R.id.btnSure;
            TextView btnSure = (TextView) rootView.findViewById(id);
            if (btnSure == null) break missingId;
            id = R.id.calendarView;
            CalendarView calendarView = (CalendarView) rootView.findViewById(id);
            if (calendarView == null) break missingId;
            id = R.id.ivNextMonth;
            ImageView ivNextMonth = (ImageView) rootView.findViewById(id);
            if (ivNextMonth == null) break missingId;
            id = R.id.ivPreMonth;
            ImageView ivPreMonth = (ImageView) rootView.findViewById(id);
            if (ivPreMonth == null) break missingId;
            id = R.id.tvMonth;
            TextView tvMonth = (TextView) rootView.findViewById(id);
            if (tvMonth == null) break missingId;
            return new DialogSectionCalendarBinding((ConstraintLayout) rootView, btnCancel, btnSure, calendarView, ivNextMonth, ivPreMonth, tvMonth);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
