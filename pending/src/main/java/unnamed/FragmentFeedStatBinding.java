package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_feed_stat. */
public final class FragmentFeedStatBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentFeedStatBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentFeedStatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feed_stat, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentFeedStatBinding bind(View rootView) {
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            return new FragmentFeedStatBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
