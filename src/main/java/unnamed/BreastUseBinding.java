/*
 * Wraps an inflated breast_use layout with references to its amountPicker picker view and its
 * hintView text view, both found once by bind; getRoot returns the outer constraint layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.picker.widget.TextPickerView;

/** View binding of R.layout.breast_use. */
public final class BreastUseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextPickerView amountPicker;
    public final TextView hintView;

    public BreastUseBinding(ConstraintLayout rootView, TextPickerView amountPicker, TextView hintView) {
        this.rootView = rootView;
        this.amountPicker = amountPicker;
        this.hintView = hintView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BreastUseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only lends layout params; addView on the next line does
        // the attaching when asked.
        View root = inflater.inflate(R.layout.breast_use, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BreastUseBinding bind(View rootView) {
        // Holds the id of the current lookup. It is 0 only before the first findViewById, and it
        // is R.id.hintView if amountPicker was found but hintView was not, which is the id the
        // message then names.
        int id = 0;
        missingId: {
            TextPickerView amountPicker = (TextPickerView) rootView.findViewById(id = R.id.amountPicker);
            if (amountPicker == null) break missingId;
            TextView hintView = (TextView) rootView.findViewById(id = R.id.hintView);
            if (hintView == null) break missingId;
            return new BreastUseBinding((ConstraintLayout) rootView, amountPicker, hintView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
