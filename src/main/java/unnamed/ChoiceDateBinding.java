/*
 * Gives typed access to a date-choice layout's root and its cancel, confirm and date-picker views.
 * inflate builds the view tree and passes it to bind. bind looks each child up by id in a fixed
 * order and either builds the binding or throws, naming the first child it did not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.picker.datepicker.DatePickerView;

/** View binding of R.layout.choice_date. */
public final class ChoiceDateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final DatePickerView datePicker;

    public ChoiceDateBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, DatePickerView datePicker) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.datePicker = datePicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChoiceDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching applies the parent's layout params to
        // the root, and leaves attaching to the flag.
        View root = inflater.inflate(R.layout.choice_date, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChoiceDateBinding bind(View rootView) {
        // id is reassigned inside each lookup, so at a break it holds the id that came back null;
        // if only datePicker is absent, the message names R.id.datePicker.
        int id = 0;
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            DatePickerView datePicker = (DatePickerView) rootView.findViewById(id = R.id.datePicker);
            if (datePicker == null) break missingId;
            return new ChoiceDateBinding((ConstraintLayout) rootView, btnCancel, btnSure, datePicker);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
