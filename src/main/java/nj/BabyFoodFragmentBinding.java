/*
 * Binds the baby_food_fragment layout's root ConstraintLayout, its RecyclerView and its
 * SmartRefreshLayout to typed fields. Either inflate overload builds the tree and hands it to
 * bind, which checks recyclerView and then refreshLayout before constructing the binding. getRoot
 * returns the root.
 */
package nj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.babycarer.R;

/** View binding of R.layout.baby_food_fragment. */
public final class BabyFoodFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * No null checks; only bind guarantees both views exist.
     */
    public BabyFoodFragmentBinding(ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses parent only for layout parameters and never attaches, so a null parent is accepted
     * here.
     */
    public static BabyFoodFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * A requested attach goes through addView, so attachToParent true needs a non-null parent.
     */
    public static BabyFoodFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.baby_food_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BabyFoodFragmentBinding bind(View rootView) {
        // id tracks the lookup in progress; with both views missing, recyclerView is the one
        // named.
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id = R.id.refreshLayout);
            if (refreshLayout == null) break missingId;
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new BabyFoodFragmentBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
