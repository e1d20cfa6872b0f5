/*
 * Binding for a temperature entry layout with clock, temperature and time texts and a BooheeRuler.
 * inflate hands the fresh root to bind, which finds all four views by id and throws at the first
 * one that is missing. The two-argument inflate never attaches the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import yanzhikai.ruler.BooheeRuler;

/** View binding of R.layout.temperature_record. */
public final class TemperatureRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvClock;
    public final TextView tvTemperature;
    public final BooheeRuler bbRulerDegree;
    public final TextView viewTime;

    /**
     * The argument order differs from the fields: viewTime comes before bbRulerDegree.
     */
    public TemperatureRecordBinding(ConstraintLayout rootView, TextView tvClock, TextView tvTemperature, TextView viewTime, BooheeRuler bbRulerDegree) {
        this.rootView = rootView;
        this.tvClock = tvClock;
        this.tvTemperature = tvTemperature;
        this.bbRulerDegree = bbRulerDegree;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TemperatureRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A shorthand that leaves the root unattached to parent.
        return inflate(inflater, parent, false);
    }

    public static TemperatureRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below, not by the inflater, so bind always gets the
        // layout root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.temperature_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TemperatureRecordBinding bind(View rootView) {
        // Each lookup sets this before its null check, so the thrown message names the view that
        // was not found.
        int id = 0;
        missingId: {
            TextView tvClock = (TextView) rootView.findViewById(id = R.id.tvClock);
            if (tvClock == null) break missingId;
            TextView tvTemperature = (TextView) rootView.findViewById(id = R.id.tvTemperature);
            if (tvTemperature == null) break missingId;
            BooheeRuler bbRulerDegree = (BooheeRuler) rootView.findViewById(id = R.id.bbRulerDegree);
            if (bbRulerDegree == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // This fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new TemperatureRecordBinding((ConstraintLayout) rootView, tvClock, tvTemperature, viewTime, bbRulerDegree);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
