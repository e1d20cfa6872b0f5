/*
 * Binds item_week_data_pw, a ConstraintLayout root with one required child, chart. inflate creates
 * the tree and hands it to bind, which finds chart or throws naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_week_data_pw. */
public final class ItemWeekDataPwBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View chart;

    public ItemWeekDataPwBinding(ConstraintLayout rootView, View chart) {
        this.rootView = rootView;
        this.chart = chart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemWeekDataPwBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_week_data_pw, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemWeekDataPwBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // chart is held as a plain View, so this cast always succeeds and only the null check
            // can reject the layout; reaching any chart-specific API needs a further cast by the
            // caller.
            View chart = (View) rootView.findViewById(id = R.id.chart);
            if (chart == null) break missingId;
            return new ItemWeekDataPwBinding((ConstraintLayout) rootView, chart);
        }
        // Only reached through the break above, with id equal to the chart id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
