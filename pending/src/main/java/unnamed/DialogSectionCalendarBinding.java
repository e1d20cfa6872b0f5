package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.section.SectionCalendarView;

/** View binding of R.layout.dialog_section_calendar. */
public final class DialogSectionCalendarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final SectionCalendarView calendarView;
    public final ImageView ivNextMonth;
    public final ImageView ivPreMonth;
    public final TextView tvMonth;

    public DialogSectionCalendarBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, SectionCalendarView calendarView, ImageView ivNextMonth, ImageView ivPreMonth, TextView tvMonth) {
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

    public static DialogSectionCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_section_calendar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogSectionCalendarBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            SectionCalendarView calendarView = (SectionCalendarView) rootView.findViewById(id = R.id.calendarView);
            if (calendarView == null) break missingId;
            ImageView ivNextMonth = (ImageView) rootView.findViewById(id = R.id.ivNextMonth);
            if (ivNextMonth == null) break missingId;
            ImageView ivPreMonth = (ImageView) rootView.findViewById(id = R.id.ivPreMonth);
            if (ivPreMonth == null) break missingId;
            TextView tvMonth = (TextView) rootView.findViewById(id = R.id.tvMonth);
            if (tvMonth == null) break missingId;
            return new DialogSectionCalendarBinding((ConstraintLayout) rootView, btnCancel, btnSure, calendarView, ivNextMonth, ivPreMonth, tvMonth);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
