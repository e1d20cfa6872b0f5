/*
 * Gives typed access to the more icon and four text views of an item_breast_milk row under a
 * ConstraintLayout root. inflate builds the row and hands it to bind, and bind may also wrap a row
 * that already exists. Lookups run in field order, and the first null stops the block and raises
 * an exception naming that view.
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

/** View binding of R.layout.item_breast_milk. */
public final class ItemBreastMilkBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivMore;
    public final TextView tvExpiredTime;
    public final TextView tvName;
    public final TextView tvRemaining;
    public final TextView tvTime;

    /**
     * No null checks here; bind is the path that guarantees all five views are present.
     */
    public ItemBreastMilkBinding(ConstraintLayout rootView, ImageView ivMore, TextView tvExpiredTime, TextView tvName, TextView tvRemaining, TextView tvTime) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.tvExpiredTime = tvExpiredTime;
        this.tvName = tvName;
        this.tvRemaining = tvRemaining;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches by itself; attachToParent true leads to an explicit addView on
     * parent.
     */
    public static ItemBreastMilkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_breast_milk, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemBreastMilkBinding bind(View rootView) {
        // id tracks the current lookup, so a row missing only tvRemaining passes ivMore,
        // tvExpiredTime and tvName and then reports tvRemaining.
        int id = 0;
        missingId: {
            ImageView ivMore = (ImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            TextView tvExpiredTime = (TextView) rootView.findViewById(id = R.id.tvExpiredTime);
            if (tvExpiredTime == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvRemaining = (TextView) rootView.findViewById(id = R.id.tvRemaining);
            if (tvRemaining == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            return new ItemBreastMilkBinding((ConstraintLayout) rootView, ivMore, tvExpiredTime, tvName, tvRemaining, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
