/*
 * Binds the vaccine_notice_time layout, a root ConstraintLayout holding two TextPickerView wheels,
 * dayPicker and hourPicker. inflate builds the view and hands it to bind. bind finds both pickers
 * by id and wraps them with the root, or throws if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.picker.widget.TextPickerView;

/** View binding of R.layout.vaccine_notice_time. */
public final class VaccineNoticeTimeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextPickerView dayPicker;
    public final TextPickerView hourPicker;

    public VaccineNoticeTimeBinding(ConstraintLayout rootView, TextPickerView dayPicker, TextPickerView hourPicker) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VaccineNoticeTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters only; the attach happens on the next line if asked.
        View root = inflater.inflate(R.layout.vaccine_notice_time, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VaccineNoticeTimeBinding bind(View rootView) {
        // Set before each lookup. When dayPicker is absent the message names dayPicker, and when
        // only hourPicker is absent it names hourPicker.
        int id = 0;
        missingId: {
            TextPickerView dayPicker = (TextPickerView) rootView.findViewById(id = R.id.dayPicker);
            if (dayPicker == null) break missingId;
            TextPickerView hourPicker = (TextPickerView) rootView.findViewById(id = R.id.hourPicker);
            if (hourPicker == null) break missingId;
            return new VaccineNoticeTimeBinding((ConstraintLayout) rootView, dayPicker, hourPicker);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
