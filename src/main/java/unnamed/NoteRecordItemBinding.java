/*
 * Holds the views of R.layout.item_note_record: dash lines above and below, icon, type, time and
 * remark, an image grid, the ivMore image, and the viewMilestone block with its tvMilestone text.
 * bind resolves all ten children by id and builds the binding only when every lookup succeeds.
 * Otherwise it throws naming the first missing id. ivIcon and ivMore are typed as
 * DayNightImageView, so a layout using a plain ImageView there fails the cast.
 */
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

    /**
     * Argument order matters here: the fourth parameter is ivMore and the fifth is ivIcon, unlike
     * the field order, and bind passes them in that order. Both have the same type, so swapping
     * them at a call site swaps the two views without any error.
     */
    public NoteRecordItemBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, DayNightImageView ivMore, DayNightImageView ivIcon, NineGridView nineGridView, TextView tvMilestone, TextView tvRemark, TextView tvTime, TextView tvType, LinearLayoutCompat viewMilestone) {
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

    public static NoteRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater returns the row root because attachToRoot is false. parent is used only for
        // layout params, unless attachToParent adds the row.
        View root = inflater.inflate(R.layout.item_note_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NoteRecordItemBinding bind(View rootView) {
        // Each lookup stores its id here first, so a break leaves the missing child's id. For
        // example, if tvMilestone is absent, the message carries tvMilestone's resource name.
        int id = 0;
        missingId: {
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id = R.id.dashLineBottom);
            if (dashLineBottom == null) break missingId;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id = R.id.dashLineTop);
            if (dashLineTop == null) break missingId;
            DayNightImageView ivIcon = (DayNightImageView) rootView.findViewById(id = R.id.ivIcon);
            if (ivIcon == null) break missingId;
            DayNightImageView ivMore = (DayNightImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            NineGridView nineGridView = (NineGridView) rootView.findViewById(id = R.id.nineGridView);
            if (nineGridView == null) break missingId;
            TextView tvMilestone = (TextView) rootView.findViewById(id = R.id.tvMilestone);
            if (tvMilestone == null) break missingId;
            TextView tvRemark = (TextView) rootView.findViewById(id = R.id.tvRemark);
            if (tvRemark == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView tvType = (TextView) rootView.findViewById(id = R.id.tvType);
            if (tvType == null) break missingId;
            LinearLayoutCompat viewMilestone = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewMilestone);
            if (viewMilestone == null) break missingId;
            // Reached only once all ten lookups have found a view.
            return new NoteRecordItemBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivMore, ivIcon, nineGridView, tvMilestone, tvRemark, tvTime, tvType, viewMilestone);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
