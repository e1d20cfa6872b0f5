/*
 * Binds the week_header layout, exposing its one text view tvHeader next to the ConstraintLayout
 * root. inflate inflates without attaching, optionally adds the view to parent, then calls bind,
 * which throws naming tvHeader if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.week_header. */
public final class WeekHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvHeader;

    public WeekHeaderBinding(ConstraintLayout rootView, TextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WeekHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.week_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The only possible failure is a missing tvHeader or a root that is not a ConstraintLayout.
     */
    public static WeekHeaderBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView tvHeader = (TextView) rootView.findViewById(id = R.id.tvHeader);
            if (tvHeader == null) break missingId;
            return new WeekHeaderBinding((ConstraintLayout) rootView, tvHeader);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
