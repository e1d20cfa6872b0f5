/*
 * Binds the item_property layout, whose root holds two TextViews, dosage and name. inflate builds
 * it from that layout and passes the root to bind, which looks both up by id and throws a
 * NullPointerException naming the first absent one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_property. */
public final class ExtraOptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView dosage;
    public final TextView name;

    public ExtraOptionBinding(ConstraintLayout rootView, TextView dosage, TextView name) {
        this.rootView = rootView;
        this.dosage = dosage;
        this.name = name;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExtraOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_property, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ExtraOptionBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // dosage is looked up before name, so if both are absent the message names dosage.
            TextView dosage = (TextView) rootView.findViewById(id = R.id.dosage);
            if (dosage == null) break missingId;
            TextView name = (TextView) rootView.findViewById(id = R.id.name);
            if (name == null) break missingId;
            // The cast requires item_property's root to be a ConstraintLayout.
            return new ExtraOptionBinding((ConstraintLayout) rootView, dosage, name);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
