/*
 * Binds a calendar day cell: a text view plus two plain views named bottomLeft and bottomRight,
 * under a ConstraintLayout root. Besides the three-argument inflate it offers a two-argument one
 * that never attaches; both end in bind, which finds the three views in order and throws on the
 * first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_calendar_day. */
public final class ItemCalendarDayBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed only as View, so callers get just the base View API from these two fields.
     */
    public final View bottomLeft;
    public final View bottomRight;
    public final TextView tvItem;

    public ItemCalendarDayBinding(ConstraintLayout rootView, View bottomLeft, View bottomRight, TextView tvItem) {
        this.rootView = rootView;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.tvItem = tvItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for attachToParent false, so parent may be null here and only lends layout
     * parameters when present.
     */
    public static ItemCalendarDayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemCalendarDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemCalendarDayBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // The cast to View changes nothing; a lookup can fail only by returning null.
            View bottomLeft = (View) rootView.findViewById(id = R.id.bottomLeft);
            if (bottomLeft == null) break missingId;
            View bottomRight = (View) rootView.findViewById(id = R.id.bottomRight);
            if (bottomRight == null) break missingId;
            TextView tvItem = (TextView) rootView.findViewById(id = R.id.tvItem);
            if (tvItem == null) break missingId;
            return new ItemCalendarDayBinding((ConstraintLayout) rootView, bottomLeft, bottomRight, tvItem);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
