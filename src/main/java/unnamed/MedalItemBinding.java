/*
 * Keeps direct references to the image, name and time views of R.layout.medal_item, so an item
 * binder can fill them without looking them up again. inflate builds the layout and passes its
 * root to bind, which finds each child by id and builds the object, or throws if one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.medal_item. */
public final class MedalItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivItem;
    public final TextView tvName;
    public final TextView tvTime;

    public MedalItemBinding(ConstraintLayout rootView, ImageView ivItem, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MedalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and bind needs that root. When attachToParent is true, parent must not be null, since
        // addView is then called on it.
        View root = inflater.inflate(R.layout.medal_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MedalItemBinding bind(View rootView) {
        int id = 0;
        missingId: {
            ImageView ivItem = (ImageView) rootView.findViewById(id = R.id.ivItem);
            if (ivItem == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            return new MedalItemBinding((ConstraintLayout) rootView, ivItem, tvName, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
