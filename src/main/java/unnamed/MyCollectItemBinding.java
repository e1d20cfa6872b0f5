/*
 * Holds the views of one row of R.layout.my_collect_item: the contentItem LinearLayout, the ivDel
 * and ivPlay images, and the index, name and detail texts. inflate builds the row and hands it to
 * bind. bind checks all six children by id in declaration order and throws on the first missing
 * one.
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

/** View binding of R.layout.my_collect_item. */
public final class MyCollectItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * contentItem is a child of the root, not the root itself. The root stays private behind
     * getRoot.
     */
    public final LinearLayout contentItem;
    public final ImageView ivDel;
    public final ImageView ivPlay;
    public final TextView tvDetail;
    public final TextView tvIndex;
    public final TextView tvName;

    public MyCollectItemBinding(ConstraintLayout rootView, LinearLayout contentItem, ImageView ivDel, ImageView ivPlay, TextView tvDetail, TextView tvIndex, TextView tvName) {
        this.rootView = rootView;
        this.contentItem = contentItem;
        this.ivDel = ivDel;
        this.ivPlay = ivPlay;
        this.tvDetail = tvDetail;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MyCollectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False here keeps the return value as the row's root rather than parent. When
        // attachToParent is true the row is added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.my_collect_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MyCollectItemBinding bind(View rootView) {
        // Starts at 0, but the first lookup overwrites it before any break can happen, so the
        // message never receives 0.
        int id = 0;
        missingId: {
            LinearLayout contentItem = (LinearLayout) rootView.findViewById(id = R.id.contentItem);
            if (contentItem == null) break missingId;
            ImageView ivDel = (ImageView) rootView.findViewById(id = R.id.ivDel);
            if (ivDel == null) break missingId;
            ImageView ivPlay = (ImageView) rootView.findViewById(id = R.id.ivPlay);
            if (ivPlay == null) break missingId;
            TextView tvDetail = (TextView) rootView.findViewById(id = R.id.tvDetail);
            if (tvDetail == null) break missingId;
            TextView tvIndex = (TextView) rootView.findViewById(id = R.id.tvIndex);
            if (tvIndex == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            return new MyCollectItemBinding((ConstraintLayout) rootView, contentItem, ivDel, ivPlay, tvDetail, tvIndex, tvName);
        }
        // Thrown instead of returning a binding with null fields, so every public field of a
        // returned instance is non-null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
