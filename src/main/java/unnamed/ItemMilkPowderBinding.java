package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_milk_powder. */
public final class ItemMilkPowderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivCover;
    public final ImageView ivMore;
    public final TextView tvDate;
    public final TextView tvExpired;
    public final TextView tvExpiredTime;
    public final TextView tvName;
    public final TextView tvStatus;
    public final TextView viewExpireTime;

    public ItemMilkPowderBinding(ConstraintLayout rootView, ImageView ivCover, ImageView ivMore, TextView tvDate, TextView tvExpired, TextView tvExpiredTime, TextView tvName, TextView tvStatus, TextView viewExpireTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.tvDate = tvDate;
        this.tvExpired = tvExpired;
        this.tvExpiredTime = tvExpiredTime;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.viewExpireTime = viewExpireTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMilkPowderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMilkPowderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemMilkPowderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_milk_powder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMilkPowderBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.ivCover;
            ImageView ivCover = (ImageView) rootView.findViewById(id);
            if (ivCover == null) break missingId;
            id = R.id.ivMore;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) break missingId;
            id = R.id.tvDate;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) break missingId;
            id = R.id.tvExpired;
            TextView tvExpired = (TextView) rootView.findViewById(id);
            if (tvExpired == null) break missingId;
            id = R.id.tvExpiredTime;
            TextView tvExpiredTime = (TextView) rootView.findViewById(id);
            if (tvExpiredTime == null) break missingId;
            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) break missingId;
            id = R.id.tvStatus;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) break missingId;
            id = R.id.viewExpireTime;
            TextView viewExpireTime = (TextView) rootView.findViewById(id);
            if (viewExpireTime == null) break missingId;
            return new ItemMilkPowderBinding((ConstraintLayout) rootView, ivCover, ivMore, tvDate, tvExpired, tvExpiredTime, tvName, tvStatus, viewExpireTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
