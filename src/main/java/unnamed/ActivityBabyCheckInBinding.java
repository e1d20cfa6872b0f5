/*
 * Binds two text buttons, a recycler and a title text of the activity_baby_check_in layout into
 * one object. inflate reads the layout, attaches it by hand if asked, and passes the root to bind.
 * bind looks the views up in order and throws, naming the id, at the first absent one. The root
 * must be a ConstraintLayout, or the cast in bind fails.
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

/** View binding of R.layout.activity_baby_check_in. */
public final class ActivityBabyCheckInBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * btnEnter and btnJoinFamily are typed as TextView, so their views only need to be TextView or
     * a subclass; a plain View with these ids throws ClassCastException in bind.
     */
    public final TextView btnEnter;
    public final TextView btnJoinFamily;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    public ActivityBabyCheckInBinding(ConstraintLayout rootView, TextView btnEnter, TextView btnJoinFamily, RecyclerView recyclerView, TextView tvTitle) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.btnJoinFamily = btnJoinFamily;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBabyCheckInBinding inflate(LayoutInflater inflater) {
        // Without a parent the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityBabyCheckInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached so that the add on the next line is the only place
        // attaching happens; a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_baby_check_in, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityBabyCheckInBinding bind(View rootView) {
        // id is written before each lookup; on a break it names the missing view, and the starting
        // 0 is never reported.
        int id = 0;
        missingId: {
            TextView btnEnter = (TextView) rootView.findViewById(id = R.id.btnEnter);
            if (btnEnter == null) break missingId;
            TextView btnJoinFamily = (TextView) rootView.findViewById(id = R.id.btnJoinFamily);
            if (btnJoinFamily == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView tvTitle = (TextView) rootView.findViewById(id = R.id.tvTitle);
            if (tvTitle == null) break missingId;
            // Only reached when all four views were found, so no field of the result is null.
            return new ActivityBabyCheckInBinding((ConstraintLayout) rootView, btnEnter, btnJoinFamily, recyclerView, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
