/*
 * Binds item_tendency_data, whose ConstraintLayout root holds one TendencyView under the id
 * weekChart. inflate creates the tree and calls bind, which fetches that child and fails fast when
 * it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TendencyView;

/** View binding of R.layout.item_tendency_data. */
public final class ItemTendencyDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TendencyView weekChart;

    public ItemTendencyDataBinding(ConstraintLayout rootView, TendencyView weekChart) {
        this.rootView = rootView;
        this.weekChart = weekChart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTendencyDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tendency_data, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTendencyDataBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // The cast assumes the view with id weekChart is a TendencyView; any other class
            // throws ClassCastException here instead of reaching the null check.
            TendencyView weekChart = (TendencyView) rootView.findViewById(id = R.id.weekChart);
            if (weekChart == null) break missingId;
            return new ItemTendencyDataBinding((ConstraintLayout) rootView, weekChart);
        }
        // Reached only by a break, so the message names weekChart, resolved to its resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
