package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.picker.widget.TextPickerView;

/** View binding of R.layout.dialog_breast_pump. */
public final class DialogBreastPumpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextPickerView amountPicker;
    public final RecyclerView rvMethod;
    public final TextView textMethod;
    public final TextView textTime;
    public final LinearLayout viewTime;

    public DialogBreastPumpBinding(LinearLayout rootView, TextPickerView amountPicker, RecyclerView rvMethod, TextView textMethod, TextView textTime, LinearLayout viewTime) {
        this.rootView = rootView;
        this.amountPicker = amountPicker;
        this.rvMethod = rvMethod;
        this.textMethod = textMethod;
        this.textTime = textTime;
        this.viewTime = viewTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBreastPumpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_breast_pump, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogBreastPumpBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextPickerView amountPicker = (TextPickerView) rootView.findViewById(id = R.id.amountPicker);
            if (amountPicker == null) break missingId;
            RecyclerView rvMethod = (RecyclerView) rootView.findViewById(id = R.id.rvMethod);
            if (rvMethod == null) break missingId;
            TextView textMethod = (TextView) rootView.findViewById(id = R.id.textMethod);
            if (textMethod == null) break missingId;
            TextView textTime = (TextView) rootView.findViewById(id = R.id.textTime);
            if (textTime == null) break missingId;
            LinearLayout viewTime = (LinearLayout) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            return new DialogBreastPumpBinding((LinearLayout) rootView, amountPicker, rvMethod, textMethod, textTime, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
