/*
 * Holds the root of the item_record_sleeping layout, which has no bound children, as a
 * ViewBinding. bind only casts its argument, so a view whose class is not ConstraintLayout fails
 * with ClassCastException rather than a missing-view error.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_record_sleeping. */
public final class ItemRecordSleepingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ItemRecordSleepingBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRecordSleepingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView only on request keeps the parent's layout
        // parameters while leaving attachment to the caller's flag.
        View root = inflater.inflate(R.layout.item_record_sleeping, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemRecordSleepingBinding bind(View rootView) {
        return new ItemRecordSleepingBinding((ConstraintLayout) rootView);
    }
}
