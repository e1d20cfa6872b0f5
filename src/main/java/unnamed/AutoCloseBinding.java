/*
 * View binding for the auto-close sheet layout, holding its btnLeft text and its list. inflate
 * builds the layout detached, adds it to the parent only on request, and binds it. bind looks up
 * each view in turn and stops at the first one that is missing.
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

/** View binding of R.layout.auto_close. */
public final class AutoCloseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnLeft;
    public final RecyclerView recyclerView;

    public AutoCloseBinding(ConstraintLayout rootView, TextView btnLeft, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AutoCloseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.auto_close, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AutoCloseBinding bind(View rootView) {
        // id keeps the last id looked up. If btnLeft is found but recyclerView is not, the
        // exception names recyclerView's resource.
        int id = 0;
        missingId: {
            TextView btnLeft = (TextView) rootView.findViewById(id = R.id.btnLeft);
            if (btnLeft == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            // The root must be a ConstraintLayout, or this cast fails.
            return new AutoCloseBinding((ConstraintLayout) rootView, btnLeft, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
