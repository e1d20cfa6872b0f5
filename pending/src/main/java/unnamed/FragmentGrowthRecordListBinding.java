package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_growth_record_list. */
public final class FragmentGrowthRecordListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentView;
    public final TextView emptyView;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;

    public FragmentGrowthRecordListBinding(FrameLayout rootView, FrameLayout contentView, TextView emptyView,
            ProgressBar loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentGrowthRecordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_growth_record_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentGrowthRecordListBinding bind(View rootView) {
        int id = 0;
        missingId: {
            FrameLayout contentView = (FrameLayout) rootView.findViewById(id = R.id.contentView);
            if (contentView == null) break missingId;
            TextView emptyView = (TextView) rootView.findViewById(id = R.id.emptyView);
            if (emptyView == null) break missingId;
            ProgressBar loadingView = (ProgressBar) rootView.findViewById(id = R.id.loadingView);
            if (loadingView == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            return new FragmentGrowthRecordListBinding((FrameLayout) rootView, contentView, emptyView, loadingView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
