/*
 * Binds the fragment_fake_record_list layout, exposing only its ConstraintLayout root; it has no
 * child views to look up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_fake_record_list. */
public final class FragmentFakeRecordListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public FragmentFakeRecordListBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static FragmentFakeRecordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fake_record_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentFakeRecordListBinding bind(View rootView) {
        // No lookups run, so this cannot throw NullPointerException; a root that is not a
        // ConstraintLayout throws ClassCastException.
        return new FragmentFakeRecordListBinding((ConstraintLayout) rootView);
    }
}
