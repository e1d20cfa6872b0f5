/*
 * Holds the views of the vip_retain layout so callers reach them as fields instead of looking them
 * up each time. inflate builds the layout and hands it to bind. bind finds six child views by id
 * and packs them with the root into one instance, or throws naming the first child it cannot find.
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

/** View binding of R.layout.vip_retain. */
public final class VipRetainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView b;
    public final ImageView c;
    public final LinearLayout d;
    public final TextView e;
    public final TextView f;
    public final TextView g;

    public VipRetainBinding(ConstraintLayout rootView, TextView b, ImageView c, LinearLayout d, TextView e, TextView f, TextView g) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated against parent but not attached by the inflater, so parent only
     * supplies its layout params. parent is used again only when attachToParent is true, and it
     * must then be non-null.
     */
    public static VipRetainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_retain, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VipRetainBinding bind(View rootView) {
        // id always holds the id last looked up, so when a lookup returns null the message below
        // names that exact view.
        int id = 0;
        missingId: {
            TextView b = (TextView) rootView.findViewById(id = R.id.b);
            if (b == null) break missingId;
            ImageView c = (ImageView) rootView.findViewById(id = R.id.c);
            if (c == null) break missingId;
            LinearLayout d = (LinearLayout) rootView.findViewById(id = R.id.d);
            if (d == null) break missingId;
            TextView e = (TextView) rootView.findViewById(id = R.id.e);
            if (e == null) break missingId;
            TextView f = (TextView) rootView.findViewById(id = R.id.f);
            if (f == null) break missingId;
            TextView g = (TextView) rootView.findViewById(id = R.id.g);
            if (g == null) break missingId;
            return new VipRetainBinding((ConstraintLayout) rootView, b, c, d, e, f, g);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
