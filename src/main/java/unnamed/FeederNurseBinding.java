/*
 * Binds the feeder_nurse layout: a text picker, cancel and confirm buttons, two time labels and a
 * RecyclerView of types. inflate creates the layout and hands its root to bind. bind looks up the
 * six children in a fixed order and throws on the first one missing, naming its id.
 */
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

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it
     * after inflating with attachToRoot false.
     */
    public static FeederNurseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feeder_nurse, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FeederNurseBinding bind(View rootView) {
        // Each lookup assigns its id here first, so the throw below reports the id of the lookup
        // that returned null.
        int id = 0;
        missingId: {
            // A view under this id that is not a TextPickerView fails the cast with
            // ClassCastException before the null check runs.
            TextPickerView amountPicker = (TextPickerView) rootView.findViewById(id = R.id.amountPicker);
            if (amountPicker == null) break missingId;
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            TextView timeText = (TextView) rootView.findViewById(id = R.id.timeText);
            if (timeText == null) break missingId;
            RecyclerView typeList = (RecyclerView) rootView.findViewById(id = R.id.typeList);
            if (typeList == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // The root must be a ConstraintLayout, or this cast throws even though all six
            // children were found.
            return new FeederNurseBinding((ConstraintLayout) rootView, amountPicker, btnCancel, btnSure, timeText, typeList, viewTime);
        }
        // For example, with btnSure missing, amountPicker and btnCancel are found, id holds
        // R.id.btnSure, and that name is in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
