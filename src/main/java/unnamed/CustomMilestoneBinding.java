/*
 * Exposes a milestone dialog layout's EditText nameEdit and RecyclerView styleRecycler as final
 * fields, resolved once by bind. inflate also routes through bind, so both entry points either
 * return a binding with both views present or throw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_custom_milestone. */
public final class CustomMilestoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText nameEdit;
    public final RecyclerView styleRecycler;

    public CustomMilestoneBinding(ConstraintLayout rootView, EditText nameEdit, RecyclerView styleRecycler) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
        this.styleRecycler = styleRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflated root is not attached yet, so addView on the next line is the only step that
     * attaches it.
     */
    public static CustomMilestoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_custom_milestone, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CustomMilestoneBinding bind(View rootView) {
        // The 0 is never reported, because a break only follows a lookup that has already stored
        // its id here.
        int id = 0;
        missingId: {
            EditText nameEdit = (EditText) rootView.findViewById(id = R.id.nameEdit);
            if (nameEdit == null) break missingId;
            // Reached only once nameEdit is found; a null here makes the message name
            // R.id.styleRecycler.
            RecyclerView styleRecycler = (RecyclerView) rootView.findViewById(id = R.id.styleRecycler);
            if (styleRecycler == null) break missingId;
            return new CustomMilestoneBinding((ConstraintLayout) rootView, nameEdit, styleRecycler);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
