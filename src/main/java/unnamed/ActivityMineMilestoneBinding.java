/*
 * Binds two recyclers and a title bar of the activity_mine_milestone layout into one object.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * recyclerView, scrollView and titleBar in that order and throws, naming the id, at the first one
 * missing. The root must be a ConstraintLayout.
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

/** View binding of R.layout.activity_mine_milestone. */
public final class ActivityMineMilestoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * Despite its name, this is typed as RecyclerView; the view with id scrollView must be a
     * RecyclerView or a subclass, or bind throws ClassCastException.
     */
    public final RecyclerView scrollView;
    public final TitleBar titleBar;

    public ActivityMineMilestoneBinding(ConstraintLayout rootView, RecyclerView recyclerView, RecyclerView scrollView, TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMineMilestoneBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the root detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityMineMilestoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done here by hand; a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_mine_milestone, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMineMilestoneBinding bind(View rootView) {
        // Each lookup writes its id first, so the throw reports the view that was absent.
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            RecyclerView scrollView = (RecyclerView) rootView.findViewById(id = R.id.scrollView);
            if (scrollView == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            // Reached only when all three lookups succeeded.
            return new ActivityMineMilestoneBinding((ConstraintLayout) rootView, recyclerView, scrollView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
