/*
 * Exposes a dialog layout's six children as final fields: cancel and confirm texts, a
 * CalendarViewPager, the ivPreMonth and ivNextMonth image views, and a title. inflate creates the
 * tree and defers to bind. bind checks the six ids in order and throws on the first missing one,
 * so a returned binding never holds a null view.
 */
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
    /**
     * Typed as ConstraintLayout because bind casts the passed view to it; getRoot returns it
     * unchanged.
     */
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

    public static ChoiceWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent lets the root take the parent's layout params; the root is
        // attached below only on request.
        View root = inflater.inflate(R.layout.dialog_choice_week, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChoiceWeekBinding bind(View rootView) {
        // Starts at 0, but each lookup overwrites it before its null check, so the throw never
        // reports 0.
        int id = 0;
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            // If the view found under this id is not a CalendarViewPager, the cast fails with a
            // ClassCastException rather than the missing-view error.
            CalendarViewPager calendarPager = (CalendarViewPager) rootView.findViewById(id = R.id.calendarPager);
            if (calendarPager == null) break missingId;
            ImageView ivNextMonth = (ImageView) rootView.findViewById(id = R.id.ivNextMonth);
            if (ivNextMonth == null) break missingId;
            ImageView ivPreMonth = (ImageView) rootView.findViewById(id = R.id.ivPreMonth);
            if (ivPreMonth == null) break missingId;
            TextView tvTitle = (TextView) rootView.findViewById(id = R.id.tvTitle);
            // tvTitle is checked last; a layout lacking only it still makes every earlier lookup,
            // then throws naming R.id.tvTitle.
            if (tvTitle == null) break missingId;
            return new ChoiceWeekBinding((ConstraintLayout) rootView, btnCancel, btnSure, calendarPager, ivNextMonth, ivPreMonth, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
