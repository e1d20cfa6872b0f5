/*
 * Binds the item_option_switch_dialog layout: the same image, recycler view and title that
 * ItemOptionListDialogBinding holds, plus a view csSwitch and a LinearLayout layoutScience.
 * inflate creates the tree and passes its root to bind, which either finds all five children and
 * builds an instance or throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_option_switch_dialog. */
public final class ItemOptionSwitchDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Held as plain View, so bind casts it to nothing narrower and callers cast it themselves for
     * anything beyond View methods.
     */
    public final View csSwitch;
    public final ImageView ivScience;
    public final LinearLayout layoutScience;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    public ItemOptionSwitchDialogBinding(ConstraintLayout rootView, View csSwitch, ImageView ivScience, LinearLayout layoutScience, RecyclerView recyclerView, TextView tvTitle) {
        this.rootView = rootView;
        this.csSwitch = csSwitch;
        this.ivScience = ivScience;
        this.layoutScience = layoutScience;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOptionSwitchDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; with attachToParent true the next line
        // attaches, and throws if parent is null.
        View root = inflater.inflate(R.layout.item_option_switch_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemOptionSwitchDialogBinding bind(View rootView) {
        int id = 0;
        // id is set inside each findViewById call, so after a break it names the view that was
        // missing, e.g. R.id.layoutScience when csSwitch and ivScience exist but layoutScience
        // does not.
        missingId: {
            View csSwitch = (View) rootView.findViewById(id = R.id.csSwitch);
            if (csSwitch == null) break missingId;
            ImageView ivScience = (ImageView) rootView.findViewById(id = R.id.ivScience);
            if (ivScience == null) break missingId;
            LinearLayout layoutScience = (LinearLayout) rootView.findViewById(id = R.id.layoutScience);
            if (layoutScience == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView tvTitle = (TextView) rootView.findViewById(id = R.id.tvTitle);
            if (tvTitle == null) break missingId;
            return new ItemOptionSwitchDialogBinding((ConstraintLayout) rootView, csSwitch, ivScience, layoutScience, recyclerView, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
