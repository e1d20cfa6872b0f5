/*
 * Wraps an inflated body_record layout with references to its ruler view and unit text. bind finds
 * both by id once, and getRoot returns the outer constraint layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import yanzhikai.ruler.BooheeRuler;

/** View binding of R.layout.body_record. */
public final class BodyRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BooheeRuler ruler;
    public final TextView unitText;

    public BodyRecordBinding(ConstraintLayout rootView, BooheeRuler ruler, TextView unitText) {
        this.rootView = rootView;
        this.ruler = ruler;
        this.unitText = unitText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BodyRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next line, so
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.body_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id not found. It throws ClassCastException if
     * rootView is not a ConstraintLayout or a found view has another type.
     */
    public static BodyRecordBinding bind(View rootView) {
        int id = 0;
        missingId: {
            BooheeRuler ruler = (BooheeRuler) rootView.findViewById(id = R.id.ruler);
            if (ruler == null) break missingId;
            TextView unitText = (TextView) rootView.findViewById(id = R.id.unitText);
            if (unitText == null) break missingId;
            return new BodyRecordBinding((ConstraintLayout) rootView, ruler, unitText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
