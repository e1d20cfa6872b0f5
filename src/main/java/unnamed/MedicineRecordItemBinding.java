/*
 * Holds the views of one row of R.layout.medicine_record_item: two dash lines, the ivType icon and
 * tvType label, time and remark texts, the ivMore image, an image grid and the rvExtra list. The
 * two-argument inflate forwards with attachToParent false, and the three-argument form inflates
 * and hands the root to bind. bind looks up all nine children in turn. It returns the binding only
 * when each is present, and otherwise throws for the first one missing.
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
import me.simple.view.NineGridView;

/** View binding of R.layout.medicine_record_item. */
public final class MedicineRecordItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final ImageView ivMore;
    public final ImageView ivType;
    public final NineGridView nineGridView;
    public final RecyclerView rvExtra;
    public final TextView tvRemark;
    public final TextView tvTime;
    public final TextView tvType;

    public MedicineRecordItemBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, ImageView ivMore, ImageView ivType, NineGridView nineGridView, RecyclerView rvExtra, TextView tvRemark, TextView tvTime, TextView tvType) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.ivMore = ivMore;
        this.ivType = ivType;
        this.nineGridView = nineGridView;
        this.rvExtra = rvExtra;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MedicineRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Leaves adding the view to the caller, while parent still supplies the layout params the
        // inflated root receives.
        return inflate(inflater, parent, false);
    }

    public static MedicineRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the inflated root itself. Attaching is done by
        // hand on the next line, so a null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.medicine_record_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MedicineRecordItemBinding bind(View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the child that was
        // not found. For example, if rvExtra is absent, the checks stop there and the message
        // names R.id.rvExtra.
        int id = 0;
        missingId: {
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id = R.id.dashLineBottom);
            if (dashLineBottom == null) break missingId;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id = R.id.dashLineTop);
            if (dashLineTop == null) break missingId;
            ImageView ivMore = (ImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            ImageView ivType = (ImageView) rootView.findViewById(id = R.id.ivType);
            if (ivType == null) break missingId;
            NineGridView nineGridView = (NineGridView) rootView.findViewById(id = R.id.nineGridView);
            if (nineGridView == null) break missingId;
            RecyclerView rvExtra = (RecyclerView) rootView.findViewById(id = R.id.rvExtra);
            if (rvExtra == null) break missingId;
            TextView tvRemark = (TextView) rootView.findViewById(id = R.id.tvRemark);
            if (tvRemark == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView tvType = (TextView) rootView.findViewById(id = R.id.tvType);
            if (tvType == null) break missingId;
            return new MedicineRecordItemBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivMore, ivType, nineGridView, rvExtra, tvRemark, tvTime, tvType);
        }
        // Reached only through a break. getResourceName turns the stored id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
