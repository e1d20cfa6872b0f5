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

    public static TopicNewRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopicNewRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static TopicNewRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.topic_new_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopicNewRecordBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.dashLineBottom;
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id);
            if (dashLineBottom == null) break missingId;
            id = R.id.dashLineTop;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id);
            if (dashLineTop == null) break missingId;
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) break missingId;
            id = R.id.ivMore;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) break missingId;
            id = R.id.rvOptions;
            RecyclerView rvOptions = (RecyclerView) rootView.findViewById(id);
            if (rvOptions == null) break missingId;
            id = R.id.tvRemark;
            TextView tvRemark = (TextView) rootView.findViewById(id);
            if (tvRemark == null) break missingId;
            id = R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) break missingId;
            id = R.id.tvType;
            TextView tvType = (TextView) rootView.findViewById(id);
            if (tvType == null) break missingId;
            return new TopicNewRecordBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivIcon, ivMore, rvOptions, tvRemark, tvTime, tvType);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
