/*
 * Binds the can-eat list layout to typed fields. inflate builds the view tree unattached, adds it
 * to the parent only on request, then hands the root to bind. bind looks up each required child by
 * id and throws NullPointerException naming the first id not found, so a returned binding never
 * holds a null child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_can_eat_list. */
public final class ActivityCanEatListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    public ActivityCanEatListBinding(ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCanEatListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the XML root's layout attributes get no parent LayoutParams. The
        // null parent is never dereferenced because attachToParent is false.
        return inflate(inflater, null, false);
    }

    public static ActivityCanEatListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than the
        // parent, which is the view bind needs. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_can_eat_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityCanEatListBinding bind(View rootView) {
        // id records the id currently being looked up, so the exception message names the view
        // that was missing.
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id = R.id.refreshLayout);
            if (refreshLayout == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            // Reached only after all three lookups succeeded. The cast assumes the layout root is
            // a ConstraintLayout.
            return new ActivityCanEatListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
