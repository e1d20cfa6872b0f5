/*
 * Binds the activity_set_night_model layout's RecyclerView and title bar to typed fields. Only the
 * three-argument inflate exists here; it builds the layout and calls bind. bind throws
 * NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_set_night_model. */
public final class ActivitySetNightModelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public ActivitySetNightModelBinding(ConstraintLayout rootView, RecyclerView recyclerView, TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A caller without a parent passes null with attachToParent false. Passing true with a null
     * parent fails at addView.
     */
    public static ActivitySetNightModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_night_model, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySetNightModelBinding bind(View rootView) {
        // Holds the id of the lookup in progress. If recyclerView is found but titleBar is not, it
        // is R.id.titleBar at the throw.
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            return new ActivitySetNightModelBinding((ConstraintLayout) rootView, recyclerView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
