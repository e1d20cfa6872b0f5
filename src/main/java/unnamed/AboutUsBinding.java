/*
 * Gathers the recycler, title bar and version text of the activity_about_us layout into one
 * object. inflate reads the layout and hands the root to bind, which finds each view by id and
 * throws, naming the id, at the first one missing. This class has only the three-argument inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;
import me.simple.building.BuildingRecyclerView;

/** View binding of R.layout.activity_about_us. */
public final class AboutUsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as BuildingRecyclerView from me.simple.building, so the view with this id must be that
     * class or a subclass.
     */
    public final BuildingRecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView versionText;

    public AboutUsBinding(ConstraintLayout rootView, BuildingRecyclerView recyclerView, TitleBar titleBar, TextView versionText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.versionText = versionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attaching happens on the next line, and a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        // Each lookup records its id before running, so the throw below reports the view that was
        // missing.
        int id = 0;
        missingId: {
            BuildingRecyclerView recyclerView = (BuildingRecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView versionText = (TextView) rootView.findViewById(id = R.id.versionText);
            if (versionText == null) break missingId;
            return new AboutUsBinding((ConstraintLayout) rootView, recyclerView, titleBar, versionText);
        }
        // Reached only through a break.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
