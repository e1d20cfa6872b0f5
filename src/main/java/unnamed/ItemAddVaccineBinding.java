/*
 * Gives typed access to the ten child views of the item_add_vaccine layout. inflate builds the
 * layout and passes its root to bind, and bind can also be called on a tree that already exists.
 * bind looks up each view by id in field order and throws on the first one absent, so an instance
 * it returns holds only non-null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_add_vaccine. */
public final class ItemAddVaccineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnAdd;
    public final TextView tvInoculationTime;
    public final TextView tvIsAdd;
    public final TextView tvIsConflict;
    public final TextView tvName;
    public final TextView tvNum;
    public final TextView tvPrice;
    public final TextView tvTopTag;
    public final TextView tvYfjb;
    public final LinearLayout viewTagMargin;

    /**
     * Stores the views as given, with no null checks; bind verifies them before calling this.
     */
    public ItemAddVaccineBinding(ConstraintLayout rootView, TextView btnAdd, TextView tvInoculationTime, TextView tvIsAdd, TextView tvIsConflict, TextView tvName, TextView tvNum, TextView tvPrice, TextView tvTopTag, TextView tvYfjb, LinearLayout viewTagMargin) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.tvInoculationTime = tvInoculationTime;
        this.tvIsAdd = tvIsAdd;
        this.tvIsConflict = tvIsConflict;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvTopTag = tvTopTag;
        this.tvYfjb = tvYfjb;
        this.viewTagMargin = viewTagMargin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachment off so parent only supplies layout parameters, then adds the root
     * itself when attachToParent is true, which then needs a non-null parent.
     */
    public static ItemAddVaccineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_vaccine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemAddVaccineBinding bind(View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null and the labeled
        // block breaks, the message names that very view: a row lacking tvIsConflict reports
        // tvIsConflict, after btnAdd through tvIsAdd were found.
        int id = 0;
        missingId: {
            TextView btnAdd = (TextView) rootView.findViewById(id = R.id.btnAdd);
            if (btnAdd == null) break missingId;
            TextView tvInoculationTime = (TextView) rootView.findViewById(id = R.id.tvInoculationTime);
            if (tvInoculationTime == null) break missingId;
            TextView tvIsAdd = (TextView) rootView.findViewById(id = R.id.tvIsAdd);
            if (tvIsAdd == null) break missingId;
            TextView tvIsConflict = (TextView) rootView.findViewById(id = R.id.tvIsConflict);
            if (tvIsConflict == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvNum = (TextView) rootView.findViewById(id = R.id.tvNum);
            if (tvNum == null) break missingId;
            TextView tvPrice = (TextView) rootView.findViewById(id = R.id.tvPrice);
            if (tvPrice == null) break missingId;
            TextView tvTopTag = (TextView) rootView.findViewById(id = R.id.tvTopTag);
            if (tvTopTag == null) break missingId;
            TextView tvYfjb = (TextView) rootView.findViewById(id = R.id.tvYfjb);
            if (tvYfjb == null) break missingId;
            LinearLayout viewTagMargin = (LinearLayout) rootView.findViewById(id = R.id.viewTagMargin);
            if (viewTagMargin == null) break missingId;
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout;
            // every child was found before this point.
            return new ItemAddVaccineBinding((ConstraintLayout) rootView, btnAdd, tvInoculationTime, tvIsAdd, tvIsConflict, tvName, tvNum, tvPrice, tvTopTag, tvYfjb, viewTagMargin);
        }
        // Reached only through a break, so id always holds the id just looked up and its starting
        // 0 is never reported.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
