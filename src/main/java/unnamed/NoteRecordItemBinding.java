package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.night.DayNightImageView;
import me.simple.ui.DashLineView;
import me.simple.view.NineGridView;

/** View binding of R.layout.item_note_record. */
public final class NoteRecordItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final DayNightImageView ivIcon;
    public final DayNightImageView ivMore;
    public final NineGridView nineGridView;
    public final TextView tvMilestone;
    public final TextView tvRemark;
    public final TextView tvTime;
    public final TextView tvType;
    public final LinearLayoutCompat viewMilestone;

    public NoteRecordItemBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, DayNightImageView ivIcon, DayNightImageView ivMore, NineGridView nineGridView, TextView tvMilestone, TextView tvRemark, TextView tvTime, TextView tvType, LinearLayoutCompat viewMilestone) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.nineGridView = nineGridView;
        this.tvMilestone = tvMilestone;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.viewMilestone = viewMilestone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NoteRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoteRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static NoteRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_note_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoteRecordItemBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.dashLineBottom;
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id);
            if (dashLineBottom == null) break missingId;
            id = R.id.dashLineTop;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id);
            if (dashLineTop == null) break missingId;
            id = R.id.ivIcon;
            DayNightImageView ivIcon = (DayNightImageView) rootView.findViewById(id);
            if (ivIcon == null) break missingId;
            id = R.id.ivMore;
            DayNightImageView ivMore = (DayNightImageView) rootView.findViewById(id);
            if (ivMore == null) break missingId;
            id = R.id.nineGridView;
            NineGridView nineGridView = (NineGridView) rootView.findViewById(id);
            if (nineGridView == null) break missingId;
            id = R.id.tvMilestone;
            TextView tvMilestone = (TextView) rootView.findViewById(id);
            if (tvMilestone == null) break missingId;
            id = R.id.tvRemark;
            TextView tvRemark = (TextView) rootView.findViewById(id);
            if (tvRemark == null) break missingId;
            id = R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) break missingId;
            id = R.id.tvType;
            TextView tvType = (TextView) rootView.findViewById(id);
            if (tvType == null) break missingId;
            id = R.id.viewMilestone;
            LinearLayoutCompat viewMilestone = (LinearLayoutCompat) rootView.findViewById(id);
            if (viewMilestone == null) break missingId;
            return new NoteRecordItemBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivIcon, ivMore, nineGridView, tvMilestone, tvRemark, tvTime, tvType, viewMilestone);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
