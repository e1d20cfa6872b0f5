/*
 * Wraps the dialog layout, whose only bound view is its root ConstraintLayout, so bind has no
 * child lookups and no missing-id error to raise.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog. */
public final class DialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public DialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false leaves the attaching to addView below; attachToParent true with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogBinding bind(View rootView) {
        // The cast is the only check made: a root of any other type throws ClassCastException.
        return new DialogBinding((ConstraintLayout) rootView);
    }
}
