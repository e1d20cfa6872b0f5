/*
 * Binds the can-eat layout, whose only required child is a TitleBar. inflate builds the layout
 * detached, attaches it to the parent only on request and passes the root to bind. bind throws
 * NullPointerException naming the id if the TitleBar is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.can_eat_activity. */
public final class CanEatActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;

    public CanEatActivityBinding(ConstraintLayout rootView, TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CanEatActivityBinding inflate(LayoutInflater inflater) {
        // A null parent is fine here because nothing is attached.
        return inflate(inflater, null, false);
    }

    public static CanEatActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so inflate returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.can_eat_activity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CanEatActivityBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // id is set before the lookup so the exception message can name it if the view is
            // absent.
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            // Assumes the layout root is a ConstraintLayout.
            return new CanEatActivityBinding((ConstraintLayout) rootView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
