/*
 * View binding for one baby_love_item row: its content container, item image, selection
 * background, VIP badge and name. inflate builds the layout detached, adds it to the parent only
 * when asked, and binds it. bind looks up the five views in declaration order and throws at the
 * first missing one, naming its resource, so a partly bound row is never built.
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

/** View binding of R.layout.baby_love_item. */
public final class BabyLoveItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout contentItem;
    public final ImageView ivItem;
    public final ImageView ivSelectBg;
    public final ImageView ivVip;
    public final TextView tvName;

    public BabyLoveItemBinding(ConstraintLayout rootView, LinearLayout contentItem, ImageView ivItem, ImageView ivSelectBg, ImageView ivVip, TextView tvName) {
        this.rootView = rootView;
        this.contentItem = contentItem;
        this.ivItem = ivItem;
        this.ivSelectBg = ivSelectBg;
        this.ivVip = ivVip;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BabyLoveItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params; addView below is the only
        // place where the row is attached.
        View root = inflater.inflate(R.layout.baby_love_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BabyLoveItemBinding bind(View rootView) {
        // id is updated with each lookup, so the exception always names the view that failed. For
        // example, when contentItem and ivItem are found but ivSelectBg is not, the message names
        // ivSelectBg, and ivVip and tvName are never looked up.
        int id = 0;
        missingId: {
            LinearLayout contentItem = (LinearLayout) rootView.findViewById(id = R.id.contentItem);
            if (contentItem == null) break missingId;
            ImageView ivItem = (ImageView) rootView.findViewById(id = R.id.ivItem);
            if (ivItem == null) break missingId;
            ImageView ivSelectBg = (ImageView) rootView.findViewById(id = R.id.ivSelectBg);
            if (ivSelectBg == null) break missingId;
            ImageView ivVip = (ImageView) rootView.findViewById(id = R.id.ivVip);
            if (ivVip == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            // The root must be a ConstraintLayout, or this cast fails.
            return new BabyLoveItemBinding((ConstraintLayout) rootView, contentItem, ivItem, ivSelectBg, ivVip, tvName);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
