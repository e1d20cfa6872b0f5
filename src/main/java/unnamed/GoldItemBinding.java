/*
 * Typed holder for six views of the gold_item layout: a plain View, a LinearLayout, two ImageViews
 * and two TextViews, under a ConstraintLayout root. inflate builds a tree and passes it to bind.
 * bind resolves the six ids in field order and constructs the binding only if none is missing.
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

/** View binding of R.layout.gold_item. */
public final class GoldItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so callers need a cast for anything beyond View methods.
     */
    public final View background;
    public final LinearLayout contentLayout;
    public final ImageView ivPlay;
    public final ImageView ivVip;
    public final TextView tvName;
    public final TextView tvTime;

    public GoldItemBinding(ConstraintLayout rootView, View background, LinearLayout contentLayout, ImageView ivPlay, ImageView ivVip, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.background = background;
        this.contentLayout = contentLayout;
        this.ivPlay = ivPlay;
        this.ivVip = ivVip;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GoldItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.gold_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static GoldItemBinding bind(View rootView) {
        // Tracks the id being looked up. If, say, ivPlay and tvTime are both absent, the break
        // happens at ivPlay and only that name reaches the message.
        int id = 0;
        missingId: {
            View background = (View) rootView.findViewById(id = R.id.background);
            if (background == null) break missingId;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id = R.id.contentLayout);
            if (contentLayout == null) break missingId;
            ImageView ivPlay = (ImageView) rootView.findViewById(id = R.id.ivPlay);
            if (ivPlay == null) break missingId;
            ImageView ivVip = (ImageView) rootView.findViewById(id = R.id.ivVip);
            if (ivVip == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            // All six lookups have passed here. The root cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new GoldItemBinding((ConstraintLayout) rootView, background, contentLayout, ivPlay, ivVip, tvName, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
