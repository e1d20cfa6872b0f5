/*
 * Binds the activity_vaccine layout's root ConstraintLayout, its LinearLayoutCompat and its
 * TitleBar to typed fields. inflate builds the tree and passes the root to bind, which looks up
 * actionLayout, then titleBar, and constructs the binding only if both are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_vaccine. */
public final class VaccineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat actionLayout;
    public final TitleBar titleBar;

    public VaccineBinding(ConstraintLayout rootView, LinearLayoutCompat actionLayout, TitleBar titleBar) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.titleBar = titleBar;
    }

    /**
     * Same two views with the parameters swapped; it forwards to the first constructor, so both
     * orders fill the same fields. Because the overloads differ only in order, a call passing null
     * literals for both views is ambiguous and does not compile.
     */
    public VaccineBinding(ConstraintLayout rootView, TitleBar titleBar, LinearLayoutCompat actionLayout) {
        this(rootView, actionLayout, titleBar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToParent true throws NullPointerException at addView, since
     * inflation itself never attaches.
     */
    public static VaccineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vaccine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VaccineBinding bind(View rootView) {
        // id records which lookup is running; when both views are missing, actionLayout is the one
        // named because it is checked first.
        int id = 0;
        missingId: {
            LinearLayoutCompat actionLayout = (LinearLayoutCompat) rootView.findViewById(id = R.id.actionLayout);
            if (actionLayout == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new VaccineBinding((ConstraintLayout) rootView, actionLayout, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
