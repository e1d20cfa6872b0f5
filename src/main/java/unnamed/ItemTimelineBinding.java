/*
 * Binds the item_timeline layout: a ConstraintLayout root with ivMore, a NineGridView and three
 * text views. inflate builds the tree and passes it to bind, which resolves the five children in a
 * fixed order and builds the binding only when all of them exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.view.NineGridView;

/** View binding of R.layout.item_timeline. */
public final class ItemTimelineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivMore;
    public final NineGridView nineGridView;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvTime;

    public ItemTimelineBinding(ConstraintLayout rootView, ImageView ivMore, NineGridView nineGridView, TextView tvContent, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.nineGridView = nineGridView;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_timeline, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTimelineBinding bind(View rootView) {
        int id = 0;
        // Lookups run in the order ivMore, nineGridView, tvContent, tvName, tvTime, and the first
        // null stops the rest, so when several views are missing the exception reports only the
        // earliest of them.
        missingId: {
            ImageView ivMore = (ImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            NineGridView nineGridView = (NineGridView) rootView.findViewById(id = R.id.nineGridView);
            if (nineGridView == null) break missingId;
            TextView tvContent = (TextView) rootView.findViewById(id = R.id.tvContent);
            if (tvContent == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            // Every child was found by this point; the root itself is cast, so a root that is not
            // a ConstraintLayout throws ClassCastException.
            return new ItemTimelineBinding((ConstraintLayout) rootView, ivMore, nineGridView, tvContent, tvName, tvTime);
        }
        // id still holds the id of the lookup that returned null, turned into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
