/*
 * Wraps an inflated bottom_base_title layout: text views looked up by R.id.b, R.id.c and R.id.d
 * and a frame layout by R.id.e, all found once in bind and kept as fields. inflate passes a fresh
 * tree to bind, and getRoot returns the outer constraint layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.bottom_base_title. */
public final class BottomBaseTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    /**
     * Typed as FrameLayout, so bind casts to it; a layout that gives R.id.e another view type
     * fails with ClassCastException.
     */
    public final FrameLayout e;

    public BottomBaseTitleBinding(ConstraintLayout rootView, TextView b, TextView c, TextView d, FrameLayout e) {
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

    public static BottomBaseTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_base_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BottomBaseTitleBinding bind(View rootView) {
        int id = 0;
        // The labelled block lets any failed lookup jump straight to the single throw below;
        // reaching the return means all four views were found.
        missingId: {
            TextView b = (TextView) rootView.findViewById(id = R.id.b);
            if (b == null) break missingId;
            TextView c = (TextView) rootView.findViewById(id = R.id.c);
            if (c == null) break missingId;
            TextView d = (TextView) rootView.findViewById(id = R.id.d);
            if (d == null) break missingId;
            FrameLayout e = (FrameLayout) rootView.findViewById(id = R.id.e);
            if (e == null) break missingId;
            return new BottomBaseTitleBinding((ConstraintLayout) rootView, b, c, d, e);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
