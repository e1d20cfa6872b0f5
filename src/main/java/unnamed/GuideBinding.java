/*
 * Typed holder for the guide layout, whose only looked-up child is a GuideView under a
 * ConstraintLayout root. Unlike the other bindings here, it adds a one-argument inflate for use
 * without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.guide.GuideView;

/** View binding of R.layout.guide. */
public final class GuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final GuideView guideView;

    public GuideBinding(ConstraintLayout rootView, GuideView guideView) {
        this.rootView = rootView;
        this.guideView = guideView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GuideBinding inflate(LayoutInflater inflater) {
        // A null parent gives the inflater no parent to build layout params from. Passing false
        // keeps the addView call from running on null.
        return inflate(inflater, null, false);
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static GuideBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // With a single lookup, the id in the error message can only be R.id.guideView.
            GuideView guideView = (GuideView) rootView.findViewById(id = R.id.guideView);
            if (guideView == null) break missingId;
            return new GuideBinding((ConstraintLayout) rootView, guideView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
