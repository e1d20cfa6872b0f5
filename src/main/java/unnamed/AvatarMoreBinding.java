/*
 * View binding for the avatar-more sheet, holding a BuildingRecyclerView list and a cancel button.
 * inflate builds the layout detached, adds it to the parent only on request, and binds it. bind
 * looks up brv first and then btnCancel, and throws at the first one that is absent.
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

/** View binding of R.layout.avatar_more. */
public final class AvatarMoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BuildingRecyclerView brv;
    public final TextView btnCancel;

    public AvatarMoreBinding(ConstraintLayout rootView, BuildingRecyclerView brv, TextView btnCancel) {
        this.rootView = rootView;
        this.brv = brv;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AvatarMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params until addView runs.
        View root = inflater.inflate(R.layout.avatar_more, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AvatarMoreBinding bind(View rootView) {
        // id keeps the last id looked up. If brv is present but btnCancel is not, the exception
        // names btnCancel's resource.
        int id = 0;
        missingId: {
            BuildingRecyclerView brv = (BuildingRecyclerView) rootView.findViewById(id = R.id.brv);
            if (brv == null) break missingId;
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            // The root must be a ConstraintLayout, or this cast fails.
            return new AvatarMoreBinding((ConstraintLayout) rootView, brv, btnCancel);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
