/*
 * Binds item_today_detail, whose ConstraintLayout root holds an icon and three text views (tvDesc,
 * tvName, tvNum). inflate produces the tree and calls bind, which looks each child up by id inside
 * a labelled block and returns a binding only when all four are present.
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

/** View binding of R.layout.item_today_detail. */
public final class ItemTodayDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvDesc;
    public final TextView tvName;
    public final TextView tvNum;

    public ItemTodayDetailBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvDesc, TextView tvName, TextView tvNum) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTodayDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_today_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTodayDetailBinding bind(View rootView) {
        int id = 0;
        // Leaving this block with break skips the return and falls through to the throw; that is
        // the only way execution reaches it.
        missingId: {
            ImageView ivIcon = (ImageView) rootView.findViewById(id = R.id.ivIcon);
            if (ivIcon == null) break missingId;
            TextView tvDesc = (TextView) rootView.findViewById(id = R.id.tvDesc);
            if (tvDesc == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            // tvNum is checked last, so a layout missing both tvName and tvNum reports tvName.
            TextView tvNum = (TextView) rootView.findViewById(id = R.id.tvNum);
            if (tvNum == null) break missingId;
            return new ItemTodayDetailBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvName, tvNum);
        }
        // The message uses the resource name of id, which is the last id assigned before the
        // failed lookup.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
