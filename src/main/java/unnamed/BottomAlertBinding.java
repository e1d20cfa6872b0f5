/*
 * Wraps an inflated bottom_alert layout and keeps the four text views looked up by R.id.b through
 * R.id.e, so callers read fields rather than calling findViewById. inflate builds the tree and
 * hands it to bind; getRoot returns the outer constraint layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.bottom_alert. */
public final class BottomAlertBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;

    public BottomAlertBinding(ConstraintLayout rootView, TextView b, TextView c, TextView d, TextView e) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_alert, parent, false);
        // Adding by hand after inflating with false gives the same result as attaching during
        // inflation; a null parent with true throws here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BottomAlertBinding bind(View rootView) {
        // Starts at 0 and is set by each lookup, so the exception after the block names the view
        // that broke out of it, such as R.id.d when b and c were found.
        int id = 0;
        missingId: {
            TextView b = (TextView) rootView.findViewById(id = R.id.b);
            if (b == null) break missingId;
            TextView c = (TextView) rootView.findViewById(id = R.id.c);
            if (c == null) break missingId;
            TextView d = (TextView) rootView.findViewById(id = R.id.d);
            if (d == null) break missingId;
            TextView e = (TextView) rootView.findViewById(id = R.id.e);
            if (e == null) break missingId;
            return new BottomAlertBinding((ConstraintLayout) rootView, b, c, d, e);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
