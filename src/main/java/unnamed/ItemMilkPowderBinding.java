/*
 * Gives typed access to the eight child views of an item_milk_powder row, a cover and a more icon
 * plus six text views, under a ConstraintLayout root. inflate creates the row and passes it to
 * bind. bind looks the views up by id in field order and raises a NullPointerException naming the
 * first one absent, so a returned binding holds only non-null views.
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
    /**
     * Declared and cast as a TextView, so the layout element with this id must be a TextView or
     * subclass, else bind throws ClassCastException.
     */
    public final TextView viewExpireTime;

    /**
     * Stores the eight views without checks; the parameter order matches the order of lookups in
     * bind.
     */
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

    /**
     * Inflation never attaches on its own; the root joins parent through addView only when
     * attachToParent is true.
     */
    public static ItemMilkPowderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_milk_powder, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemMilkPowderBinding bind(View rootView) {
        // id is set right before each lookup, so a row whose tvStatus is missing gets past six
        // lookups and then reports tvStatus; viewExpireTime is then never looked up.
        int id = 0;
        missingId: {
            ImageView ivCover = (ImageView) rootView.findViewById(id = R.id.ivCover);
            if (ivCover == null) break missingId;
            ImageView ivMore = (ImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            TextView tvDate = (TextView) rootView.findViewById(id = R.id.tvDate);
            if (tvDate == null) break missingId;
            TextView tvExpired = (TextView) rootView.findViewById(id = R.id.tvExpired);
            if (tvExpired == null) break missingId;
            TextView tvExpiredTime = (TextView) rootView.findViewById(id = R.id.tvExpiredTime);
            if (tvExpiredTime == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvStatus = (TextView) rootView.findViewById(id = R.id.tvStatus);
            if (tvStatus == null) break missingId;
            TextView viewExpireTime = (TextView) rootView.findViewById(id = R.id.viewExpireTime);
            if (viewExpireTime == null) break missingId;
            return new ItemMilkPowderBinding((ConstraintLayout) rootView, ivCover, ivMore, tvDate, tvExpired, tvExpiredTime, tvName, tvStatus, viewExpireTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
