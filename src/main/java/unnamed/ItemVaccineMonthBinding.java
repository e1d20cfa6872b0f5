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

    public static ItemVaccineMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVaccineMonthBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemVaccineMonthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vaccine_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVaccineMonthBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.dashLineBottom;
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id);
            if (dashLineBottom == null) break missingId;
            id = R.id.dashLineTop;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id);
            if (dashLineTop == null) break missingId;
            id = R.id.rvDetail;
            RecyclerView rvDetail = (RecyclerView) rootView.findViewById(id);
            if (rvDetail == null) break missingId;
            id = R.id.tvFocus;
            TextView tvFocus = (TextView) rootView.findViewById(id);
            if (tvFocus == null) break missingId;
            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) break missingId;
            id = R.id.viewAddVaccine;
            LinearLayout viewAddVaccine = (LinearLayout) rootView.findViewById(id);
            if (viewAddVaccine == null) break missingId;
            return new ItemVaccineMonthBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, rvDetail, tvFocus, tvName, viewAddVaccine);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
