/*
 * Binds the fragment_classical layout: a play-all button, a count label and a RecyclerView under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which finds all
 * three children or throws naming the first missing one.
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

/** View binding of R.layout.fragment_classical. */
public final class FragmentClassicalBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnPlayAll;
    public final RecyclerView recyclerView;
    public final TextView tvCount;

    public FragmentClassicalBinding(ConstraintLayout rootView, TextView btnPlayAll, RecyclerView recyclerView, TextView tvCount) {
        this.rootView = rootView;
        this.btnPlayAll = btnPlayAll;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is then called on it.
     */
    public static FragmentClassicalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_classical, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentClassicalBinding bind(View rootView) {
        // Holds the id of the current lookup so that a null result can be reported by its resource
        // name.
        int id = 0;
        missingId: {
            // A view under this id that is not a TextView fails the cast with ClassCastException.
            TextView btnPlayAll = (TextView) rootView.findViewById(id = R.id.btnPlayAll);
            if (btnPlayAll == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView tvCount = (TextView) rootView.findViewById(id = R.id.tvCount);
            if (tvCount == null) break missingId;
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentClassicalBinding((ConstraintLayout) rootView, btnPlayAll, recyclerView, tvCount);
        }
        // For example, if only tvCount is missing, id holds R.id.tvCount when the block is left.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
