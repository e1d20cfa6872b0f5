package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.picker.widget.TextPickerView;

/** View binding of R.layout.dialog_activity_record. */
public final class DialogActivityRecordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextPickerView amountPicker;
    public final TextView textTime;
    public final LinearLayout viewTime;

    public DialogActivityRecordBinding(LinearLayout rootView, TextPickerView amountPicker, TextView textTime, LinearLayout viewTime) {
        this.rootView = rootView;
        this.amountPicker = amountPicker;
        this.textTime = textTime;
        this.viewTime = viewTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogActivityRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_activity_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogActivityRecordBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextPickerView amountPicker = (TextPickerView) rootView.findViewById(id = R.id.amountPicker);
            if (amountPicker == null) break missingId;
            TextView textTime = (TextView) rootView.findViewById(id = R.id.textTime);
            if (textTime == null) break missingId;
            LinearLayout viewTime = (LinearLayout) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            return new DialogActivityRecordBinding((LinearLayout) rootView, amountPicker, textTime, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
