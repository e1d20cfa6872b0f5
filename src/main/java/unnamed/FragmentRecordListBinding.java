/*
 * Gives typed access to the fragment_record_list layout: a RecyclerView, a SmartRefreshLayout, and
 * empty and loading views that are both typed as LinearLayout. inflate creates the tree and passes
 * it to bind. bind checks the four views in field order and throws on the first one absent, so a
 * returned binding never has a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_record_list. */
public final class FragmentRecordListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * These are typed as LinearLayout, whereas FragmentGrowthRecordListBinding declares fields of
     * the same names as TextView and ProgressBar. Code written against one binding therefore does
     * not compile against the other.
     */
    public final LinearLayout emptyView;
    public final LinearLayout loadingView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentRecordListBinding(ConstraintLayout rootView, LinearLayout emptyView, LinearLayout loadingView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRecordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so the parent only contributes layout params.
        // addView below attaches it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_record_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentRecordListBinding bind(View rootView) {
        int id = 0;
        missingId: {
            LinearLayout emptyView = (LinearLayout) rootView.findViewById(id = R.id.emptyView);
            if (emptyView == null) break missingId;
            LinearLayout loadingView = (LinearLayout) rootView.findViewById(id = R.id.loadingView);
            if (loadingView == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id = R.id.refreshLayout);
            if (refreshLayout == null) break missingId;
            // The root cast throws ClassCastException when bind gets a view that is not a
            // ConstraintLayout.
            return new FragmentRecordListBinding((ConstraintLayout) rootView, emptyView, loadingView, recyclerView, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
