/*
 * Binds the fragment_growth_curve layout: a GrowthCurveView, two RecyclerViews for month and type,
 * standard and unit labels, a data-type LinearLayout and a title, all under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind finds the seven children in a
 * fixed order and throws on the first one missing, naming its id.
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
import com.solnevik.babycarer.views.growth.GrowthCurveView;

/** View binding of R.layout.fragment_growth_curve. */
public final class FragmentGrowthCurveBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The only custom view in this binding; the layout must declare it with this class, or the
     * cast in bind fails.
     */
    public final GrowthCurveView curveView;
    public final RecyclerView rvMonth;
    public final RecyclerView rvType;
    public final TextView tvStandard;
    public final TextView tvUnit;
    public final LinearLayout viewDataType;
    public final TextView viewTitle;

    public FragmentGrowthCurveBinding(ConstraintLayout rootView, GrowthCurveView curveView, RecyclerView rvMonth, RecyclerView rvType, TextView tvStandard, TextView tvUnit, LinearLayout viewDataType, TextView viewTitle) {
        this.rootView = rootView;
        this.curveView = curveView;
        this.rvMonth = rvMonth;
        this.rvType = rvType;
        this.tvStandard = tvStandard;
        this.tvUnit = tvUnit;
        this.viewDataType = viewDataType;
        this.viewTitle = viewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and then adds the view only if asked; parent must be non-null when
     * attachToParent is true.
     */
    public static FragmentGrowthCurveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_growth_curve, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentGrowthCurveBinding bind(View rootView) {
        // Each lookup writes its id here first, so a null result leaves the failing id for the
        // throw below.
        int id = 0;
        missingId: {
            // A view under this id that is not a GrowthCurveView fails with ClassCastException
            // before the null check.
            GrowthCurveView curveView = (GrowthCurveView) rootView.findViewById(id = R.id.curveView);
            if (curveView == null) break missingId;
            RecyclerView rvMonth = (RecyclerView) rootView.findViewById(id = R.id.rvMonth);
            if (rvMonth == null) break missingId;
            RecyclerView rvType = (RecyclerView) rootView.findViewById(id = R.id.rvType);
            if (rvType == null) break missingId;
            TextView tvStandard = (TextView) rootView.findViewById(id = R.id.tvStandard);
            if (tvStandard == null) break missingId;
            TextView tvUnit = (TextView) rootView.findViewById(id = R.id.tvUnit);
            if (tvUnit == null) break missingId;
            // The cast requires this child to be a LinearLayout, unlike the TextView and
            // RecyclerView lookups around it.
            LinearLayout viewDataType = (LinearLayout) rootView.findViewById(id = R.id.viewDataType);
            if (viewDataType == null) break missingId;
            TextView viewTitle = (TextView) rootView.findViewById(id = R.id.viewTitle);
            if (viewTitle == null) break missingId;
            // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
            // children were found.
            return new FragmentGrowthCurveBinding((ConstraintLayout) rootView, curveView, rvMonth, rvType, tvStandard, tvUnit, viewDataType, viewTitle);
        }
        // For example, if tvUnit is missing, the four earlier lookups succeed, id holds
        // R.id.tvUnit, and that name is in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
