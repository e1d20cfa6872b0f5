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

    public static MyCollectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyCollectItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static MyCollectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_collect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyCollectItemBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.contentItem;
            LinearLayout contentItem = (LinearLayout) rootView.findViewById(id);
            if (contentItem == null) break missingId;
            id = R.id.ivDel;
            ImageView ivDel = (ImageView) rootView.findViewById(id);
            if (ivDel == null) break missingId;
            id = R.id.ivPlay;
            ImageView ivPlay = (ImageView) rootView.findViewById(id);
            if (ivPlay == null) break missingId;
            id = R.id.tvDetail;
            TextView tvDetail = (TextView) rootView.findViewById(id);
            if (tvDetail == null) break missingId;
            id = R.id.tvIndex;
            TextView tvIndex = (TextView) rootView.findViewById(id);
            if (tvIndex == null) break missingId;
            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) break missingId;
            return new MyCollectItemBinding((ConstraintLayout) rootView, contentItem, ivDel, ivPlay, tvDetail, tvIndex, tvName);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
