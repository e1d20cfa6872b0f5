/*
 * Binds the pay type row layout to typed fields: inflate builds the view tree and hands it to
 * bind, which finds the check box, icon and title by ID and throws when any one is absent. The
 * resulting object keeps the root and the three views for the row's item binder to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.ui.ImageCheckBox;

/** View binding of R.layout.item_pay_type. */
public final class PayTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageCheckBox checkBox;
    public final ImageView icon;
    public final TextView title;

    public PayTypeBinding(ConstraintLayout rootView, ImageCheckBox checkBox, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PayTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching
        // happens by hand on the next line, and with attachToParent true a null parent throws.
        View root = inflater.inflate(R.layout.item_pay_type, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PayTypeBinding bind(View rootView) {
        // id is reassigned inside each lookup, so when a null makes the block exit, the exception
        // below names exactly that view.
        int id = 0;
        missingId: {
            ImageCheckBox checkBox = (ImageCheckBox) rootView.findViewById(id = R.id.checkBox);
            if (checkBox == null) break missingId;
            ImageView icon = (ImageView) rootView.findViewById(id = R.id.icon);
            if (icon == null) break missingId;
            TextView title = (TextView) rootView.findViewById(id = R.id.title);
            if (title == null) break missingId;
            return new PayTypeBinding((ConstraintLayout) rootView, checkBox, icon, title);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
