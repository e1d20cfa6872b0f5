/*
 * Binding for the today-data item: content and empty panels, a more icon and a RecyclerView. bind
 * finds all four views by id and throws at the first one missing. The two-argument inflate leaves
 * the item unattached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.today_data_item. */
public final class TodayDataItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout contentView;
    public final LinearLayout emptyView;
    public final ImageView ivMore;
    public final RecyclerView rvData;

    public TodayDataItemBinding(ConstraintLayout rootView, LinearLayout contentView, LinearLayout emptyView, ImageView ivMore, RecyclerView rvData) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.ivMore = ivMore;
        this.rvData = rvData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The same as passing false for attachToParent.
     */
    public static TodayDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static TodayDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below, so bind gets the item root either way.
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.today_data_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TodayDataItemBinding bind(View rootView) {
        // Tracks the id being looked up, so the exception below names the view that was not found.
        int id = 0;
        missingId: {
            LinearLayout contentView = (LinearLayout) rootView.findViewById(id = R.id.contentView);
            if (contentView == null) break missingId;
            LinearLayout emptyView = (LinearLayout) rootView.findViewById(id = R.id.emptyView);
            if (emptyView == null) break missingId;
            ImageView ivMore = (ImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            RecyclerView rvData = (RecyclerView) rootView.findViewById(id = R.id.rvData);
            if (rvData == null) break missingId;
            // Requires the item root to be a ConstraintLayout. Each child cast requires the view
            // class declared above it.
            return new TodayDataItemBinding((ConstraintLayout) rootView, contentView, emptyView, ivMore, rvData);
        }
        // For example, without emptyView the second lookup breaks to here, and the message names
        // its id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
