/*
 * Wraps one inflated vaccine_item row and exposes its checkbox, text views and tag container as
 * typed fields. inflate builds the row with the parent's layout parameters and passes it to bind.
 * bind looks up each child by id in a fixed order, then either returns a binding holding all nine
 * or throws. The fields are set once in the constructor and never change, so a holder can keep the
 * binding for the row's life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.vaccine_item. */
public final class VaccineItemBinding implements ViewBinding {
    /**
     * The row's top view, returned by getRoot. bind fills it by casting the view it was given, so
     * that view must be the ConstraintLayout itself.
     */
    private final ConstraintLayout rootView;
    public final CheckBox checkBox;
    public final TextView tvIsConflict;
    public final TextView tvName;
    public final TextView tvNum;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvTopTag;
    public final TextView tvYfjb;
    public final LinearLayout viewTagMargin;

    public VaccineItemBinding(ConstraintLayout rootView, CheckBox checkBox, TextView tvIsConflict, TextView tvName, TextView tvNum, TextView tvPrice, TextView tvTime, TextView tvTopTag, TextView tvYfjb, LinearLayout viewTagMargin) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.tvIsConflict = tvIsConflict;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTopTag = tvTopTag;
        this.tvYfjb = tvYfjb;
        this.viewTagMargin = viewTagMargin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VaccineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still takes the row's layout parameters from parent, but it
        // returns the row and not parent, so bind works on the row. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.vaccine_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VaccineItemBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the exception below can name the first view
        // that was not found.
        int id = 0;
        missingId: {
            CheckBox checkBox = (CheckBox) rootView.findViewById(id = R.id.checkBox);
            if (checkBox == null) break missingId;
            TextView tvIsConflict = (TextView) rootView.findViewById(id = R.id.tvIsConflict);
            if (tvIsConflict == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvNum = (TextView) rootView.findViewById(id = R.id.tvNum);
            if (tvNum == null) break missingId;
            TextView tvPrice = (TextView) rootView.findViewById(id = R.id.tvPrice);
            if (tvPrice == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView tvTopTag = (TextView) rootView.findViewById(id = R.id.tvTopTag);
            if (tvTopTag == null) break missingId;
            TextView tvYfjb = (TextView) rootView.findViewById(id = R.id.tvYfjb);
            if (tvYfjb == null) break missingId;
            LinearLayout viewTagMargin = (LinearLayout) rootView.findViewById(id = R.id.viewTagMargin);
            if (viewTagMargin == null) break missingId;
            return new VaccineItemBinding((ConstraintLayout) rootView, checkBox, tvIsConflict, tvName, tvNum, tvPrice, tvTime, tvTopTag, tvYfjb, viewTagMargin);
        }
        // Reached only by a break, e.g. with the tvName entry's name if the row has no view with
        // that id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
