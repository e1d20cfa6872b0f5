/*
 * View binding for the area-code list's letter header layout. inflate builds the layout without
 * attaching it, adds it to the parent only when asked, and then hands it to bind. bind looks up
 * the title TextView and throws, naming the missing id, when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.view_city_list_header. */
public final class AreaCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView title;

    public AreaCodeBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AreaCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still applies the parent's layout params; addView below
        // attaches it only when requested.
        View root = inflater.inflate(R.layout.view_city_list_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AreaCodeBinding bind(View rootView) {
        // id keeps the last id looked up, so the exception names the view that is missing.
        int id = 0;
        missingId: {
            TextView title = (TextView) rootView.findViewById(id = R.id.title);
            if (title == null) break missingId;
            // The root must be a ConstraintLayout, or this cast fails.
            return new AreaCodeBinding((ConstraintLayout) rootView, title);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
