/*
 * Binds the week_day layout, whose single text view tvItem is found by bind and kept beside the
 * ConstraintLayout root. Both inflate overloads end in bind, which throws naming tvItem when the
 * layout lacks it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.week_day. */
public final class WeekDayBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvItem;

    public WeekDayBinding(ConstraintLayout rootView, TextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is shorthand for the three-argument form with attachToParent false, so parent may be
     * null here and the caller attaches the view itself.
     */
    public static WeekDayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static WeekDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.week_day, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WeekDayBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView tvItem = (TextView) rootView.findViewById(id = R.id.tvItem);
            if (tvItem == null) break missingId;
            return new WeekDayBinding((ConstraintLayout) rootView, tvItem);
        }
        // This is reachable only when tvItem was not found, so id is always R.id.tvItem at this
        // point.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
