/*
 * Binding for a new-record topic row: top and bottom dash lines, icon and more images, an options
 * RecyclerView, and remark, time and type texts. inflate hands the fresh root to bind, which
 * fetches all eight views by id in field order. bind throws at the first view that is absent, so
 * it never returns a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.ui.DashLineView;

/** View binding of R.layout.topic_new_record. */
public final class TopicNewRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final ImageView ivIcon;
    public final ImageView ivMore;
    public final RecyclerView rvOptions;
    public final TextView tvRemark;
    public final TextView tvTime;
    public final TextView tvType;

    /**
     * The argument order equals the field order and bind's lookup order.
     */
    public TopicNewRecordBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, ImageView ivIcon, ImageView ivMore, RecyclerView rvOptions, TextView tvRemark, TextView tvTime, TextView tvType) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.rvOptions = rvOptions;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A shorthand for an unattached root, which RecyclerView rows need because the list attaches
     * them itself.
     */
    public static TopicNewRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static TopicNewRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach. attachToParent is applied by addView, so bind
        // still gets the row root, and parent must not be null in that case.
        View root = inflater.inflate(R.layout.topic_new_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TopicNewRecordBinding bind(View rootView) {
        // Each lookup writes its id here before the null check, so a failure names the view that
        // was missing.
        int id = 0;
        missingId: {
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id = R.id.dashLineBottom);
            if (dashLineBottom == null) break missingId;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id = R.id.dashLineTop);
            if (dashLineTop == null) break missingId;
            ImageView ivIcon = (ImageView) rootView.findViewById(id = R.id.ivIcon);
            if (ivIcon == null) break missingId;
            ImageView ivMore = (ImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            RecyclerView rvOptions = (RecyclerView) rootView.findViewById(id = R.id.rvOptions);
            if (rvOptions == null) break missingId;
            TextView tvRemark = (TextView) rootView.findViewById(id = R.id.tvRemark);
            if (tvRemark == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView tvType = (TextView) rootView.findViewById(id = R.id.tvType);
            if (tvType == null) break missingId;
            // The root must be the layout's ConstraintLayout, or this cast throws.
            return new TopicNewRecordBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivIcon, ivMore, rvOptions, tvRemark, tvTime, tvType);
        }
        // For example, a row layout that lacks rvOptions stops at the fifth lookup, and the
        // message names that id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
