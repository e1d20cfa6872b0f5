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
import me.simple.ui.DashLineView;
import me.simple.view.NineGridView;

/** View binding of R.layout.item_note_list. */
public final class ItemNoteListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final ImageView ivMore;
    public final NineGridView nineGridView;
    public final TextView tvContent;
    public final TextView tvDate;
    public final TextView tvMilestone;
    public final TextView tvTime;
    public final LinearLayout viewMilestone;

    public ItemNoteListBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, ImageView ivMore, NineGridView nineGridView, TextView tvContent, TextView tvDate, TextView tvMilestone, TextView tvTime, LinearLayout viewMilestone) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.ivMore = ivMore;
        this.nineGridView = nineGridView;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvMilestone = tvMilestone;
        this.tvTime = tvTime;
        this.viewMilestone = viewMilestone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemNoteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNoteListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemNoteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_note_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNoteListBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.dashLineBottom;
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id);
            if (dashLineBottom == null) break missingId;
            id = R.id.dashLineTop;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id);
            if (dashLineTop == null) break missingId;
            id = R.id.ivMore;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) break missingId;
            id = R.id.nineGridView;
            NineGridView nineGridView = (NineGridView) rootView.findViewById(id);
            if (nineGridView == null) break missingId;
            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) break missingId;
            id = R.id.tvDate;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) break missingId;
            id = R.id.tvMilestone;
            TextView tvMilestone = (TextView) rootView.findViewById(id);
            if (tvMilestone == null) break missingId;
            id = R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) break missingId;
            id = R.id.viewMilestone;
            LinearLayout viewMilestone = (LinearLayout) rootView.findViewById(id);
            if (viewMilestone == null) break missingId;
            return new ItemNoteListBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivMore, nineGridView, tvContent, tvDate, tvMilestone, tvTime, viewMilestone);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
