/*
 * Binds the dialog_day_trend layout, exposing its root ConstraintLayout, a RecyclerView and a
 * TextView. inflate builds the tree and defers to bind, which looks up recyclerView and then
 * tvDate and throws with the resource name of the first one missing.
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

/** View binding of R.layout.dialog_day_trend. */
public final class DialogDayTrendBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView tvDate;

    public DialogDayTrendBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView tvDate) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvDate = tvDate;
    }

    /**
     * Takes the same three views in a different parameter order and forwards them to the main
     * constructor, so both constructors set identical fields.
     */
    public DialogDayTrendBinding(TextView tvDate, ConstraintLayout rootView, RecyclerView recyclerView) {
        this(rootView, recyclerView, tvDate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogDayTrendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_day_trend, parent, false);
        // The inflater did not attach, so this addView is the only attachment; attachToParent true
        // with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogDayTrendBinding bind(View rootView) {
        // Each lookup writes its id here first; if tvDate alone is absent, recyclerView is found,
        // then id becomes R.id.tvDate and that name appears in the exception.
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView tvDate = (TextView) rootView.findViewById(id = R.id.tvDate);
            if (tvDate == null) break missingId;
            // Uses the main constructor; the root must be a ConstraintLayout or the cast throws
            // ClassCastException.
            return new DialogDayTrendBinding((ConstraintLayout) rootView, recyclerView, tvDate);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
