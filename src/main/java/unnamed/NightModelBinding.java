/*
 * Wraps R.layout.item_set_night_model, the row that NightModelItemBinder fills, and exposes its
 * ImageCheckBox and name TextView. inflate passes the root to bind. bind requires both children
 * and otherwise throws with the missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.ui.ImageCheckBox;

/** View binding of R.layout.item_set_night_model. */
public final class NightModelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageCheckBox checkBox;
    public final TextView name;

    public NightModelBinding(ConstraintLayout rootView, ImageCheckBox checkBox, TextView name) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.name = name;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NightModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the result is the row root. When parent is given it only shapes
        // the layout params, unless attachToParent adds the row.
        View root = inflater.inflate(R.layout.item_set_night_model, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NightModelBinding bind(View rootView) {
        int id = 0;
        missingId: {
            ImageCheckBox checkBox = (ImageCheckBox) rootView.findViewById(id = R.id.checkBox);
            if (checkBox == null) break missingId;
            TextView name = (TextView) rootView.findViewById(id = R.id.name);
            if (name == null) break missingId;
            // Both lookups succeeded. The root is cast to ConstraintLayout, which fails with
            // ClassCastException for any other root type.
            return new NightModelBinding((ConstraintLayout) rootView, checkBox, name);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
