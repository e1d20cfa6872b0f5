/*
 * Binds extra_option_item: a tvName label and a LinearLayout viewItem under a ConstraintLayout
 * root. The two-argument inflate never attaches, leaving that to the caller, and the
 * three-argument form attaches on request. Both end in bind, which throws a NullPointerException
 * naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.extra_option_item. */
public final class ExtraOptionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvName;
    /**
     * Typed LinearLayout, so a view of another type under R.id.viewItem fails the cast in bind
     * with ClassCastException.
     */
    public final LinearLayout viewItem;

    public ExtraOptionItemBinding(ConstraintLayout rootView, TextView tvName, LinearLayout viewItem) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.viewItem = viewItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is still passed so the root's layout params are generated from it, though nothing is
     * attached here.
     */
    public static ExtraOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ExtraOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.extra_option_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ExtraOptionItemBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            LinearLayout viewItem = (LinearLayout) rootView.findViewById(id = R.id.viewItem);
            if (viewItem == null) break missingId;
            return new ExtraOptionItemBinding((ConstraintLayout) rootView, tvName, viewItem);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
