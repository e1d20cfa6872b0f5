/*
 * Binds item_today_data, a ConstraintLayout root with a single required ImageView, ivArrow.
 * inflate creates the view tree and then relies on bind, which either finds that image or throws
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_today_data. */
public final class ItemTodayDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivArrow;

    public ItemTodayDataBinding(ConstraintLayout rootView, ImageView ivArrow) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTodayDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_today_data, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTodayDataBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // Assigning id inside the call records which lookup ran, so the failure message below
            // can name ivArrow by resource name.
            ImageView ivArrow = (ImageView) rootView.findViewById(id = R.id.ivArrow);
            if (ivArrow == null) break missingId;
            return new ItemTodayDataBinding((ConstraintLayout) rootView, ivArrow);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
