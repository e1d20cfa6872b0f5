/*
 * Binds the fragment_can_eat layout: four RecyclerViews and a SmartRefreshLayout under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind finds the
 * five children in order and throws on the first one missing, naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_can_eat. */
public final class FragmentCanEatBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvAgeType;
    public final RecyclerView rvEatType;
    public final RecyclerView rvType;

    public FragmentCanEatBinding(ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RecyclerView rvAgeType, RecyclerView rvEatType, RecyclerView rvType) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rvAgeType = rvAgeType;
        this.rvEatType = rvEatType;
        this.rvType = rvType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflating detached.
     */
    public static FragmentCanEatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_can_eat, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentCanEatBinding bind(View rootView) {
        // Records the id of each lookup as it runs, so the throw names the view that was not
        // found.
        int id = 0;
        missingId: {
            // The lookup order decides which id is reported when several views are missing:
            // recyclerView first, rvType last.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id = R.id.refreshLayout);
            if (refreshLayout == null) break missingId;
            RecyclerView rvAgeType = (RecyclerView) rootView.findViewById(id = R.id.rvAgeType);
            if (rvAgeType == null) break missingId;
            RecyclerView rvEatType = (RecyclerView) rootView.findViewById(id = R.id.rvEatType);
            if (rvEatType == null) break missingId;
            RecyclerView rvType = (RecyclerView) rootView.findViewById(id = R.id.rvType);
            if (rvType == null) break missingId;
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentCanEatBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, rvAgeType, rvEatType, rvType);
        }
        // For example, if rvEatType is absent, the three earlier lookups succeed and id holds
        // R.id.rvEatType for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
