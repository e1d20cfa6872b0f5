/*
 * Collects five children of a dialog layout under a ConstraintLayout root: the EditText etName,
 * the ImageViews ivAddCover and ivDel, the TextView tvTime and the LinearLayoutCompat viewTime.
 * inflate builds the tree and passes it to bind. bind's five lookups run in that order and stop at
 * the first null, so callers get either a fully populated binding or a single exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_add_milk_powder. */
public final class DialogAddMilkPowderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText etName;
    public final ImageView ivAddCover;
    public final ImageView ivDel;
    public final TextView tvTime;
    public final LinearLayoutCompat viewTime;

    public DialogAddMilkPowderBinding(ConstraintLayout rootView, EditText etName, ImageView ivAddCover, ImageView ivDel, TextView tvTime, LinearLayoutCompat viewTime) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivAddCover = ivAddCover;
        this.ivDel = ivDel;
        this.tvTime = tvTime;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAddMilkPowderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so attachToParent alone decides, on the next line,
        // whether it joins parent.
        View root = inflater.inflate(R.layout.dialog_add_milk_powder, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogAddMilkPowderBinding bind(View rootView) {
        int id = 0;
        // Each break skips the return and falls to the throw below, carrying the id set by the
        // lookup that failed.
        missingId: {
            EditText etName = (EditText) rootView.findViewById(id = R.id.etName);
            if (etName == null) break missingId;
            ImageView ivAddCover = (ImageView) rootView.findViewById(id = R.id.ivAddCover);
            if (ivAddCover == null) break missingId;
            ImageView ivDel = (ImageView) rootView.findViewById(id = R.id.ivDel);
            if (ivDel == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            // The cast is to LinearLayoutCompat, matching the field; a plain LinearLayout under
            // this id fails the cast, because LinearLayoutCompat does not extend it.
            LinearLayoutCompat viewTime = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            return new DialogAddMilkPowderBinding((ConstraintLayout) rootView, etName, ivAddCover, ivDel, tvTime, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
