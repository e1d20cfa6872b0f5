/*
 * Wraps an hour-and-minute layout, exposing its ConstraintLayout root, two TextPickerView wheels
 * and the plain View hourPresenter as final fields. inflate and bind both end in bind, which
 * resolves the three children in declaration order and stops at the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.picker.widget.TextPickerView;

/** View binding of R.layout.choice_hour_minute. */
public final class ChoiceHourMinuteBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextPickerView hourPicker;
    /**
     * It is found only as a plain View, so bind checks that it exists but not what kind of view it
     * is.
     */
    public final View hourPresenter;
    public final TextPickerView minutePicker;

    public ChoiceHourMinuteBinding(ConstraintLayout rootView, TextPickerView hourPicker, View hourPresenter, TextPickerView minutePicker) {
        this.rootView = rootView;
        this.hourPicker = hourPicker;
        this.hourPresenter = hourPresenter;
        this.minutePicker = minutePicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChoiceHourMinuteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choice_hour_minute, parent, false);
        // The root is attached here rather than by inflate, so bind runs on the same view whether
        // or not it joined the parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChoiceHourMinuteBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextPickerView hourPicker = (TextPickerView) rootView.findViewById(id = R.id.hourPicker);
            if (hourPicker == null) break missingId;
            View hourPresenter = (View) rootView.findViewById(id = R.id.hourPresenter);
            if (hourPresenter == null) break missingId;
            TextPickerView minutePicker = (TextPickerView) rootView.findViewById(id = R.id.minutePicker);
            // Reached only when both earlier lookups succeeded; a null here leaves id at
            // R.id.minutePicker for the exception message.
            if (minutePicker == null) break missingId;
            return new ChoiceHourMinuteBinding((ConstraintLayout) rootView, hourPicker, hourPresenter, minutePicker);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
