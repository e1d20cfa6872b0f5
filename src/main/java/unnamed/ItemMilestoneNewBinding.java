/*
 * Binds a milestone group row: an add-custom icon, a nested RecyclerView and a name text under a
 * ConstraintLayout root. inflate builds the row from item_milestone_new and hands it to bind,
 * which resolves the three views in order and stops with an exception at the first one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_milestone_new. */
public final class ItemMilestoneNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivAddCustom;
    /**
     * Nested list; nothing in this class sets its adapter or layout manager.
     */
    public final RecyclerView recyclerView;
    public final TextView tvName;

    public ItemMilestoneNewBinding(ConstraintLayout rootView, ImageView ivAddCustom, RecyclerView recyclerView, TextView tvName) {
        this.rootView = rootView;
        this.ivAddCustom = ivAddCustom;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true makes the root a child of parent via addView after inflation, which then
     * needs a non-null parent.
     */
    public static ItemMilestoneNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_milestone_new, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemMilestoneNewBinding bind(View rootView) {
        // id records each lookup in turn, so if recyclerView is missing the message names
        // recyclerView, not ivAddCustom.
        int id = 0;
        missingId: {
            ImageView ivAddCustom = (ImageView) rootView.findViewById(id = R.id.ivAddCustom);
            if (ivAddCustom == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            return new ItemMilestoneNewBinding((ConstraintLayout) rootView, ivAddCustom, recyclerView, tvName);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
