/*
 * Wraps R.layout.note_tag_item by its root alone. It has no named children, so bind does no
 * lookups and just casts, throwing ClassCastException if the root is not a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.note_tag_item. */
public final class NoteTagItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public NoteTagItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NoteTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the tag view itself. The caller chooses attachment through
        // attachToParent, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.note_tag_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NoteTagItemBinding bind(View rootView) {
        return new NoteTagItemBinding((ConstraintLayout) rootView);
    }
}
