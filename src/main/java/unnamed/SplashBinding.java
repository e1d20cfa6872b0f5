/*
 * Binding for the splash layout, which has no child views to look up. bind only keeps the root,
 * and inflate reaches it through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.activity_splash. */
public final class SplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public SplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned root the layout's own.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SplashBinding bind(View rootView) {
        // There are no id checks here. A root that is not a ConstraintLayout throws
        // ClassCastException.
        return new SplashBinding((ConstraintLayout) rootView);
    }
}
