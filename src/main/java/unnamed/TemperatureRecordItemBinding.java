/*
 * Binding for one row of a temperature record list: top and bottom dash lines, an icon, a more
 * button and four texts. inflate passes the fresh root to bind, which finds all eight views by id
 * in a fixed order. bind throws at the first view that is absent, so a binding exists only when
 * every view is present.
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
import me.simple.ui.DashLineView;

/** View binding of R.layout.temperature_record_item. */
public final class TemperatureRecordItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final ImageView ivIcon;
    public final ImageView ivMore;
    public final TextView tvContent;
    public final TextView tvNum;
    public final TextView tvTime;
    public final TextView tvType;

    /**
     * The fields and the arguments share one order here, which matches bind's lookups.
     */
    public TemperatureRecordItemBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, ImageView ivIcon, ImageView ivMore, TextView tvContent, TextView tvNum, TextView tvTime, TextView tvType) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.tvContent = tvContent;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TemperatureRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument form never attaches the row. A RecyclerView item needs this, because
        // the list attaches its rows itself.
        return inflate(inflater, parent, false);
    }

    public static TemperatureRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. attachToParent is applied by addView, so bind always sees
        // the row's own root.
        View root = inflater.inflate(R.layout.temperature_record_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TemperatureRecordItemBinding bind(View rootView) {
        // Holds the id of the latest lookup, so a failure reports the first missing view by its
        // resource name.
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
            TextView tvContent = (TextView) rootView.findViewById(id = R.id.tvContent);
            if (tvContent == null) break missingId;
            TextView tvNum = (TextView) rootView.findViewById(id = R.id.tvNum);
            if (tvNum == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView tvType = (TextView) rootView.findViewById(id = R.id.tvType);
            if (tvType == null) break missingId;
            // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout.
            return new TemperatureRecordItemBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivIcon, ivMore, tvContent, tvNum, tvTime, tvType);
        }
        // For example, if tvNum is absent, the sixth lookup breaks to here and the message names
        // that id's resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
