/*
 * Typed holder for five views of the fragment_sleep_hand_input layout: three TextViews and two
 * LinearLayoutCompat containers under a ConstraintLayout root. The class name does not follow the
 * layout name, so searching for the layout name will not find this class. inflate passes the fresh
 * root to bind, which looks up the five ids in field order and throws on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_sleep_hand_input. */
public final class HandInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnSave;
    /**
     * The start and end fields differ in type: textStartTime and textEndTime are TextView, while
     * viewStartTime and viewEndTime are LinearLayoutCompat.
     */
    public final TextView textEndTime;
    public final TextView textStartTime;
    public final LinearLayoutCompat viewEndTime;
    public final LinearLayoutCompat viewStartTime;

    public HandInputBinding(ConstraintLayout rootView, TextView btnSave, TextView textEndTime, TextView textStartTime, LinearLayoutCompat viewEndTime, LinearLayoutCompat viewStartTime) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.textEndTime = textEndTime;
        this.textStartTime = textStartTime;
        this.viewEndTime = viewEndTime;
        this.viewStartTime = viewStartTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HandInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next line, and with attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_sleep_hand_input, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static HandInputBinding bind(View rootView) {
        // Lookups run in the order btnSave, textEndTime, textStartTime, viewEndTime,
        // viewStartTime. If only viewStartTime is absent, id ends at R.id.viewStartTime and the
        // message names it.
        int id = 0;
        missingId: {
            TextView btnSave = (TextView) rootView.findViewById(id = R.id.btnSave);
            if (btnSave == null) break missingId;
            TextView textEndTime = (TextView) rootView.findViewById(id = R.id.textEndTime);
            if (textEndTime == null) break missingId;
            TextView textStartTime = (TextView) rootView.findViewById(id = R.id.textStartTime);
            if (textStartTime == null) break missingId;
            LinearLayoutCompat viewEndTime = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewEndTime);
            if (viewEndTime == null) break missingId;
            LinearLayoutCompat viewStartTime = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewStartTime);
            if (viewStartTime == null) break missingId;
            return new HandInputBinding((ConstraintLayout) rootView, btnSave, textEndTime, textStartTime, viewEndTime, viewStartTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
