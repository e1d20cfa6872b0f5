/*
 * Wraps an inflated baby_manage layout and holds direct references to its four views: two text
 * views, an image and a list. inflate builds the tree and bind looks each view up by id once, so
 * callers read the public fields instead of searching the tree again; getRoot returns the outer
 * constraint layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.baby_manage. */
public final class BabyManageBinding implements ViewBinding {
    /**
     * The layout's outer view, exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final ImageView ivAdd;
    public final RecyclerView recyclerView;

    public BabyManageBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, ImageView ivAdd, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.ivAdd = ivAdd;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BabyManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params; the view is
        // added by hand on the next line, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.baby_manage, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BabyManageBinding bind(View rootView) {
        // id keeps the last id looked up, so on failure the message names the first missing view:
        // with btnSure absent, id is R.id.btnSure at the break.
        int id = 0;
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            ImageView ivAdd = (ImageView) rootView.findViewById(id = R.id.ivAdd);
            if (ivAdd == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            return new BabyManageBinding((ConstraintLayout) rootView, btnCancel, btnSure, ivAdd, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
