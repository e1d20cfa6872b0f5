package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_area_code. */
public final class ActivityAreaCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SideBarView sideBarView;
    public final TitleBar titleBar;

    public ActivityAreaCodeBinding(ConstraintLayout rootView, RecyclerView recyclerView, SideBarView sideBarView, TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sideBarView = sideBarView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAreaCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAreaCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_area_code, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityAreaCodeBinding bind(View rootView) {
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            SideBarView sideBarView = (SideBarView) rootView.findViewById(id = R.id.sideBarView);
            if (sideBarView == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            return new ActivityAreaCodeBinding((ConstraintLayout) rootView, recyclerView, sideBarView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
