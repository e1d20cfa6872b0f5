/*
 * Gives typed access to the root of the item_record_breasting layout, which declares no child
 * views here. inflate builds the tree and passes it to bind, which does no lookups and only casts
 * the root to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_record_breasting. */
public final class ItemRecordBreastingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ItemRecordBreastingBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRecordBreastingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_record_breasting, parent, false);
        // The view is inflated detached and added afterwards, so parent may be null only when
        // attachToParent is false.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemRecordBreastingBinding bind(View rootView) {
        return new ItemRecordBreastingBinding((ConstraintLayout) rootView);
    }
}
