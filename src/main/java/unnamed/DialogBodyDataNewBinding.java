/*
 * Binds the dialog_body_data_new layout, exposing its root ConstraintLayout and one
 * BuildingRecyclerView found under the brv id. inflate creates the tree and hands it to bind,
 * which throws NullPointerException with the id's resource name when brv cannot be found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.building.BuildingRecyclerView;

/** View binding of R.layout.dialog_body_data_new. */
public final class DialogBodyDataNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BuildingRecyclerView brv;

    public DialogBodyDataNewBinding(ConstraintLayout rootView, BuildingRecyclerView brv) {
        this.rootView = rootView;
        this.brv = brv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogBodyDataNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_body_data_new, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogBodyDataNewBinding bind(View rootView) {
        // Records the id being searched so the throw below can name it; with a single lookup the
        // only id it can report is R.id.brv.
        int id = 0;
        missingId: {
            BuildingRecyclerView brv = (BuildingRecyclerView) rootView.findViewById(id = R.id.brv);
            if (brv == null) break missingId;
            // Reached only once brv is found; the root cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new DialogBodyDataNewBinding((ConstraintLayout) rootView, brv);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
