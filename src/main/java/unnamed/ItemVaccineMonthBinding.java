/*
 * Binds item_vaccine_month, a ConstraintLayout root holding two DashLineView instances, a nested
 * RecyclerView, two text views and the viewAddVaccine container. inflate builds the tree and
 * delegates to bind, which resolves all six children by id and returns a binding only when every
 * lookup succeeds; otherwise it throws naming the first absent one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.ui.DashLineView;

/** View binding of R.layout.item_vaccine_month. */
public final class ItemVaccineMonthBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final RecyclerView rvDetail;
    public final TextView tvFocus;
    public final TextView tvName;
    public final LinearLayout viewAddVaccine;

    public ItemVaccineMonthBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, RecyclerView rvDetail, TextView tvFocus, TextView tvName, LinearLayout viewAddVaccine) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.rvDetail = rvDetail;
        this.tvFocus = tvFocus;
        this.tvName = tvName;
        this.viewAddVaccine = viewAddVaccine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemVaccineMonthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vaccine_month, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemVaccineMonthBinding bind(View rootView) {
        int id = 0;
        // Each lookup first stores its id in id, so a break after a null result leaves the failing
        // id available to the throw; lookups stop at the first null, in order from dashLineBottom
        // to viewAddVaccine.
        missingId: {
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id = R.id.dashLineBottom);
            if (dashLineBottom == null) break missingId;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id = R.id.dashLineTop);
            if (dashLineTop == null) break missingId;
            // rvDetail is only located here; bind sets no adapter or layout manager on it.
            RecyclerView rvDetail = (RecyclerView) rootView.findViewById(id = R.id.rvDetail);
            if (rvDetail == null) break missingId;
            TextView tvFocus = (TextView) rootView.findViewById(id = R.id.tvFocus);
            if (tvFocus == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            LinearLayout viewAddVaccine = (LinearLayout) rootView.findViewById(id = R.id.viewAddVaccine);
            if (viewAddVaccine == null) break missingId;
            // All six children exist here; the root is cast to ConstraintLayout and throws
            // ClassCastException if it has another class.
            return new ItemVaccineMonthBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, rvDetail, tvFocus, tvName, viewAddVaccine);
        }
        // Example: a layout lacking both tvFocus and tvName fails with tvFocus, which is looked up
        // first.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
