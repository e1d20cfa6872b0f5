/*
 * Binds item_type, a ConstraintLayout root with an ImageView, a TextView and a LinearLayout named
 * viewItem. ItemTypeFactory calls bind on each AddRecordItem row it binds to fill the icon and
 * name, while inflate builds a fresh tree and then delegates to the same bind.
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

/** View binding of R.layout.item_type. */
public final class ItemTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final LinearLayout viewItem;

    public ItemTypeBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvName, LinearLayout viewItem) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.viewItem = viewItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_type, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTypeBinding bind(View rootView) {
        // id records the lookup in progress, so a null result leaves it naming the absent view for
        // the exception below.
        int id = 0;
        missingId: {
            ImageView ivIcon = (ImageView) rootView.findViewById(id = R.id.ivIcon);
            if (ivIcon == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            // viewItem is cast to LinearLayout, so a different view class under that id throws
            // ClassCastException instead of the missing-view error.
            LinearLayout viewItem = (LinearLayout) rootView.findViewById(id = R.id.viewItem);
            if (viewItem == null) break missingId;
            return new ItemTypeBinding((ConstraintLayout) rootView, ivIcon, tvName, viewItem);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
