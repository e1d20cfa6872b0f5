/*
 * Binds the web screen layout: the back arrow, title text, title bar and two LinearLayouts, one of
 * them webContainer. bind finds each view by id and throws naming the first missing one. Both
 * inflate overloads end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_web. */
public final class ActivityWebBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final LinearLayout layout;
    public final TitleBar titleBar;
    public final TextView tvTitle;
    public final LinearLayout webContainer;

    public ActivityWebBinding(ConstraintLayout rootView, ImageView ivBack, LinearLayout layout, TitleBar titleBar, TextView tvTitle, LinearLayout webContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layout = layout;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.webContainer = webContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; the root is added to parent only when attachToParent is
     * true, so parent must be non-null in that case.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityWebBinding bind(View rootView) {
        // Example: if ivBack and layout exist but titleBar does not, the third lookup breaks out
        // with id set to R.id.titleBar, and tvTitle and webContainer are never looked up.
        int id = 0;
        missingId: {
            ImageView ivBack = (ImageView) rootView.findViewById(id = R.id.ivBack);
            if (ivBack == null) break missingId;
            LinearLayout layout = (LinearLayout) rootView.findViewById(id = R.id.layout);
            if (layout == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvTitle = (TextView) rootView.findViewById(id = R.id.tvTitle);
            if (tvTitle == null) break missingId;
            LinearLayout webContainer = (LinearLayout) rootView.findViewById(id = R.id.webContainer);
            if (webContainer == null) break missingId;
            return new ActivityWebBinding((ConstraintLayout) rootView, ivBack, layout, titleBar, tvTitle, webContainer);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
