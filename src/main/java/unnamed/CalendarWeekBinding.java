/*
 * Wraps an inflated calendar_week layout and keeps its single week calendar view, found by id in
 * bind; getRoot returns the outer constraint layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.calendar.CalendarWeekView;

/** View binding of R.layout.calendar_week. */
public final class CalendarWeekBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CalendarWeekView calendarWeekView;

    public CalendarWeekBinding(ConstraintLayout rootView, CalendarWeekView calendarWeekView) {
        this.rootView = rootView;
        this.calendarWeekView = calendarWeekView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CalendarWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent size the root's layout params. The next
        // line attaches it when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.calendar_week, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CalendarWeekBinding bind(View rootView) {
        int id = 0;
        // With only one view, a failed lookup always leaves id at R.id.calendarWeekView, the name
        // the exception reports.
        missingId: {
            CalendarWeekView calendarWeekView = (CalendarWeekView) rootView.findViewById(id = R.id.calendarWeekView);
            if (calendarWeekView == null) break missingId;
            // Casting rootView assumes the layout's top element is a ConstraintLayout.
            return new CalendarWeekBinding((ConstraintLayout) rootView, calendarWeekView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
