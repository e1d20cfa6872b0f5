/*
 * Binds the dialog_dosage layout, exposing its root ConstraintLayout and three TextPickerView
 * wheels. Callers can inflate with or without an attach flag; both routes inflate the layout and
 * hand the tree to bind. bind finds the wheels in the order fraction, integer, unit and throws
 * NullPointerException naming the first id it cannot resolve.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.picker.widget.TextPickerView;

/** View binding of R.layout.dialog_dosage. */
public final class DialogDosageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextPickerView wheelFraction;
    public final TextPickerView wheelInteger;
    public final TextPickerView wheelUnit;

    public DialogDosageBinding(ConstraintLayout rootView, TextPickerView wheelFraction, TextPickerView wheelInteger, TextPickerView wheelUnit) {
        this.rootView = rootView;
        this.wheelFraction = wheelFraction;
        this.wheelInteger = wheelInteger;
        this.wheelUnit = wheelUnit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with attachToParent false, so the parent may be
     * null here without an addView call ever touching it.
     */
    public static DialogDosageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogDosageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that only the next line can add the root; attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_dosage, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogDosageBinding bind(View rootView) {
        // Each findViewById call assigns its id here before searching, so at a break this holds
        // the failing id. With wheelInteger absent, wheelFraction is found, id becomes
        // R.id.wheelInteger, and the exception names that resource.
        int id = 0;
        missingId: {
            TextPickerView wheelFraction = (TextPickerView) rootView.findViewById(id = R.id.wheelFraction);
            if (wheelFraction == null) break missingId;
            TextPickerView wheelInteger = (TextPickerView) rootView.findViewById(id = R.id.wheelInteger);
            if (wheelInteger == null) break missingId;
            TextPickerView wheelUnit = (TextPickerView) rootView.findViewById(id = R.id.wheelUnit);
            if (wheelUnit == null) break missingId;
            // All three wheels exist at this point; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new DialogDosageBinding((ConstraintLayout) rootView, wheelFraction, wheelInteger, wheelUnit);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
