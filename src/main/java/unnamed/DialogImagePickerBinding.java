/*
 * Binds the dialog_image_picker layout, exposing its root ConstraintLayout, a BuildingRecyclerView
 * and a TextView button. inflate creates the tree and defers to bind, which looks up brv and then
 * btnCancel and throws NullPointerException naming the first id not found.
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

/** View binding of R.layout.dialog_image_picker. */
public final class DialogImagePickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BuildingRecyclerView brv;
    public final TextView btnCancel;

    public DialogImagePickerBinding(ConstraintLayout rootView, BuildingRecyclerView brv, TextView btnCancel) {
        this.rootView = rootView;
        this.brv = brv;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so that only the following addView attaches the root; with
        // attachToParent true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogImagePickerBinding bind(View rootView) {
        // Written by each lookup before it runs; when brv exists but btnCancel does not, the break
        // leaves R.id.btnCancel here for the message.
        int id = 0;
        missingId: {
            BuildingRecyclerView brv = (BuildingRecyclerView) rootView.findViewById(id = R.id.brv);
            if (brv == null) break missingId;
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            // Both children were found; the root must be a ConstraintLayout or the cast throws
            // ClassCastException.
            return new DialogImagePickerBinding((ConstraintLayout) rootView, brv, btnCancel);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
