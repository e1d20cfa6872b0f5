/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout in the fragment_my_collect layout.
 * Callers get it through inflate, which creates the view tree, or through bind on an existing
 * tree. Both end in the same lookup, which fails with NullPointerException naming the missing view
 * instead of returning a partial binding.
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

/** View binding of R.layout.fragment_my_collect. */
public final class FragmentMyCollectBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentMyCollectBinding(ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMyCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_collect, parent, false);
        // Only reached with attachToParent true, and a null parent there throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentMyCollectBinding bind(View rootView) {
        // Starts at 0, but the first lookup overwrites it before any break can happen, so the
        // error message always names a real layout id.
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id = R.id.refreshLayout);
            if (refreshLayout == null) break missingId;
            return new FragmentMyCollectBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
