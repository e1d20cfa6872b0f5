package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.picker.widget.TextPickerView;

/** View binding of R.layout.feeder_nurse. */
public final class FeederNurseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextPickerView amountPicker;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final TextView timeText;
    public final RecyclerView typeList;
    public final TextView viewTime;

    public FeederNurseBinding(ConstraintLayout rootView, TextPickerView amountPicker, TextView btnCancel, TextView btnSure, TextView timeText, RecyclerView typeList, TextView viewTime) {
        this.rootView = rootView;
        this.amountPicker = amountPicker;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.timeText = timeText;
        this.typeList = typeList;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FeederNurseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeederNurseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FeederNurseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feeder_nurse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeederNurseBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.amountPicker;
            TextPickerView amountPicker = (TextPickerView) rootView.findViewById(id);
            if (amountPicker == null) break missingId;
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) break missingId;
            id = R.id.btnSure;
            TextView btnSure = (TextView) rootView.findViewById(id);
            if (btnSure == null) break missingId;
            id = R.id.timeText;
            TextView timeText = (TextView) rootView.findViewById(id);
            if (timeText == null) break missingId;
            id = R.id.typeList;
            RecyclerView typeList = (RecyclerView) rootView.findViewById(id);
            if (typeList == null) break missingId;
            id = R.id.viewTime;
            TextView viewTime = (TextView) rootView.findViewById(id);
            if (viewTime == null) break missingId;
            return new FeederNurseBinding((ConstraintLayout) rootView, amountPicker, btnCancel, btnSure, timeText, typeList, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
