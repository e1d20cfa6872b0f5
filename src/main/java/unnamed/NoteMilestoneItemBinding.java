/*
 * Binds R.layout.note_milestone_item and exposes only its root. No child is looked up, so bind
 * cannot fail on a missing id and only casts the given view to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.note_milestone_item. */
public final class NoteMilestoneItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public NoteMilestoneItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NoteMilestoneItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.note_milestone_item, parent, false);
        // parent must be non-null when attachToParent is true. Otherwise the row is returned
        // detached.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NoteMilestoneItemBinding bind(View rootView) {
        return new NoteMilestoneItemBinding((ConstraintLayout) rootView);
    }
}
