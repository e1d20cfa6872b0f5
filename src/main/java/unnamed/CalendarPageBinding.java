/*
 * Wraps an inflated calendar_page layout and keeps its one calendar view, found by id in bind;
 * getRoot returns the outer constraint layout around it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.calendar.CalendarView;

/** View binding of R.layout.calendar_page. */
public final class CalendarPageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CalendarView calendarView;

    public CalendarPageBinding(ConstraintLayout rootView, CalendarView calendarView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CalendarPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params without attaching; with attachToParent true, the root is
        // added to parent on the next line.
        View root = inflater.inflate(R.layout.calendar_page, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CalendarPageBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // The only lookup: if calendarView is absent, the message names R.id.calendarView, and
            // a view of another class there throws ClassCastException.
            CalendarView calendarView = (CalendarView) rootView.findViewById(id = R.id.calendarView);
            if (calendarView == null) break missingId;
            // rootView must itself be a ConstraintLayout or this cast throws.
            return new CalendarPageBinding((ConstraintLayout) rootView, calendarView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
