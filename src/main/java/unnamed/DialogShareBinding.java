/*
 * Binds dialog_share. bind finds the brv list and the btnLeft button by id under the given root
 * and returns them with that root, throwing if either is absent. inflate builds the layout first
 * and can attach it to parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.building.BuildingRecyclerView;

/** View binding of R.layout.dialog_share. */
public final class DialogShareBinding implements ViewBinding {
    /**
     * The root is kept private and reached through getRoot, as ViewBinding requires; the child
     * views are public final fields.
     */
    private final ConstraintLayout rootView;
    public final BuildingRecyclerView brv;
    public final TextView btnLeft;

    public DialogShareBinding(ConstraintLayout rootView, BuildingRecyclerView brv, TextView btnLeft) {
        this.rootView = rootView;
        this.brv = brv;
        this.btnLeft = btnLeft;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogShareBinding bind(View rootView) {
        int id = 0;
        missingId: {
            BuildingRecyclerView brv = (BuildingRecyclerView) rootView.findViewById(id = R.id.brv);
            if (brv == null) break missingId;
            TextView btnLeft = (TextView) rootView.findViewById(id = R.id.btnLeft);
            if (btnLeft == null) break missingId;
            return new DialogShareBinding((ConstraintLayout) rootView, brv, btnLeft);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For example, if brv was found but btnLeft was not, the message names the btnLeft id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
