/*
 * Gives typed access to the views of the dialog_feed_food layout: a root ConstraintLayout, two
 * TextView buttons, a RecyclerView and two TextViews. inflate creates the tree and passes it to
 * bind, which resolves the five children in field order. If any id is absent, bind throws
 * NullPointerException carrying that id's resource name, so every field of a built instance is
 * non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_feed_food. */
public final class DialogFeedFoodBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final RecyclerView rvType;
    public final TextView tvTime;
    /**
     * Here viewTime is bound as a TextView; the cast in bind throws ClassCastException if the
     * layout gives this id another type.
     */
    public final TextView viewTime;

    public DialogFeedFoodBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, RecyclerView rvType, TextView tvTime, TextView viewTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.rvType = rvType;
        this.tvTime = tvTime;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFeedFoodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters at this step; attaching happens in the addView
        // call on the next line.
        View root = inflater.inflate(R.layout.dialog_feed_food, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogFeedFoodBinding bind(View rootView) {
        // Tracks the id under lookup so the throw below can name it. For example, a layout lacking
        // rvType finds btnCancel and btnSure first, then breaks with id equal to R.id.rvType.
        int id = 0;
        missingId: {
            // When several ids are absent, only the first in this order is reported, so fixing one
            // may reveal the next on the following run.
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            RecyclerView rvType = (RecyclerView) rootView.findViewById(id = R.id.rvType);
            if (rvType == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // Reached only when all five lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new DialogFeedFoodBinding((ConstraintLayout) rootView, btnCancel, btnSure, rvType, tvTime, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
