/*
 * Binds a layout holding cancel and confirm texts plus three TextPickerView wheels named days,
 * hours and minutes. Callers either inflate a new tree, which is then passed to bind, or bind an
 * existing one. Both paths yield the five children as final fields, or a NullPointerException
 * naming the missing id.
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

/** View binding of R.layout.choice_time. */
public final class ChoiceTimeBinding implements ViewBinding {
    /**
     * Also returned by getRoot; it is the view whose subtree every lookup in bind searched.
     */
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final TextPickerView days;
    public final TextPickerView hours;
    public final TextPickerView minutes;

    public ChoiceTimeBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, TextPickerView days, TextPickerView hours, TextPickerView minutes) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChoiceTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choice_time, parent, false);
        // parent is not null-checked, so passing attachToParent true with a null parent throws
        // here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChoiceTimeBinding bind(View rootView) {
        int id = 0;
        // The labeled block turns each missing view into a break, so the single throw below serves
        // all five lookups.
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            // days, hours and minutes are checked in that order; if hours and minutes are both
            // absent, only R.id.hours appears in the message.
            TextPickerView days = (TextPickerView) rootView.findViewById(id = R.id.days);
            if (days == null) break missingId;
            TextPickerView hours = (TextPickerView) rootView.findViewById(id = R.id.hours);
            if (hours == null) break missingId;
            TextPickerView minutes = (TextPickerView) rootView.findViewById(id = R.id.minutes);
            if (minutes == null) break missingId;
            return new ChoiceTimeBinding((ConstraintLayout) rootView, btnCancel, btnSure, days, hours, minutes);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
