/*
 * Binds the item_option_list_dialog layout, giving typed access to its image, recycler view and
 * title after bind has found all three under the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_option_list_dialog. */
public final class ItemOptionListDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * R.id values are shared across layouts, and ItemOptionSwitchDialogBinding looks up ivScience,
     * recyclerView and tvTitle as well; each bind searches only the root it is given, so the
     * shared IDs do not clash.
     */
    public final ImageView ivScience;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    public ItemOptionListDialogBinding(ConstraintLayout rootView, ImageView ivScience, RecyclerView recyclerView, TextView tvTitle) {
        this.rootView = rootView;
        this.ivScience = ivScience;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOptionListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand on the next line, which needs parent non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_option_list_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks run ivScience, recyclerView, tvTitle; the first missing one stops the rest and is the
     * one the exception names.
     */
    public static ItemOptionListDialogBinding bind(View rootView) {
        int id = 0;
        missingId: {
            ImageView ivScience = (ImageView) rootView.findViewById(id = R.id.ivScience);
            if (ivScience == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView tvTitle = (TextView) rootView.findViewById(id = R.id.tvTitle);
            if (tvTitle == null) break missingId;
            return new ItemOptionListDialogBinding((ConstraintLayout) rootView, ivScience, recyclerView, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
