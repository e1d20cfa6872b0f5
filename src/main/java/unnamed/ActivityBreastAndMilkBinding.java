/*
 * Binds the single title bar of the activity_breast_and_milk layout together with its
 * ConstraintLayout root. inflate reads the layout and hands the root to bind. bind throws, naming
 * the id, if the title bar is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_breast_and_milk. */
public final class ActivityBreastAndMilkBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;

    public ActivityBreastAndMilkBinding(ConstraintLayout rootView, TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBreastAndMilkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params; a null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_breast_and_milk, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityBreastAndMilkBinding bind(View rootView) {
        // Even with one lookup, id is set inside it so the message names the missing view.
        int id = 0;
        missingId: {
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new ActivityBreastAndMilkBinding((ConstraintLayout) rootView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
