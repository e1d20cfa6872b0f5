/*
 * Binds item_vaccine, a ConstraintLayout root with one required text view, tvTime. inflate creates
 * the tree and passes it to bind, which finds tvTime or throws naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_vaccine. */
public final class ItemVaccineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvTime;

    public ItemVaccineBinding(ConstraintLayout rootView, TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemVaccineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vaccine, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemVaccineBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // A view with id tvTime that is not a TextView makes this cast throw
            // ClassCastException before the null check.
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            return new ItemVaccineBinding((ConstraintLayout) rootView, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
