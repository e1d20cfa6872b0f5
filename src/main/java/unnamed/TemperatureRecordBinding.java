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
import yanzhikai.ruler.BooheeRuler;

/** View binding of R.layout.temperature_record. */
public final class TemperatureRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final ImageView ivIcon;
    public final ImageView ivMore;
    public final TextView tvClock;
    public final TextView tvContent;
    public final TextView tvNum;
    public final TextView tvTemperature;
    public final BooheeRuler bbRulerDegree;
    public final TextView tvTime;
    public final TextView tvType;
    public final TextView viewTime;

    public TemperatureRecordBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, ImageView ivIcon, ImageView ivMore, TextView tvClock, TextView tvContent, TextView tvNum, TextView tvTemperature, TextView tvTime, TextView tvType, TextView viewTime, BooheeRuler bbRulerDegree) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.tvClock = tvClock;
        this.tvContent = tvContent;
        this.tvNum = tvNum;
        this.tvTemperature = tvTemperature;
        this.bbRulerDegree = bbRulerDegree;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TemperatureRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static TemperatureRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.temperature_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TemperatureRecordBinding bind(View rootView) {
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
            TextView tvClock = (TextView) rootView.findViewById(id = R.id.tvClock);
            if (tvClock == null) break missingId;
            TextView tvContent = (TextView) rootView.findViewById(id = R.id.tvContent);
            if (tvContent == null) break missingId;
            TextView tvNum = (TextView) rootView.findViewById(id = R.id.tvNum);
            if (tvNum == null) break missingId;
            TextView tvTemperature = (TextView) rootView.findViewById(id = R.id.tvTemperature);
            if (tvTemperature == null) break missingId;
            BooheeRuler bbRulerDegree = (BooheeRuler) rootView.findViewById(id = R.id.bbRulerDegree);
            if (bbRulerDegree == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView tvType = (TextView) rootView.findViewById(id = R.id.tvType);
            if (tvType == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            return new TemperatureRecordBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivIcon, ivMore, tvClock, tvContent, tvNum, tvTemperature, tvTime, tvType, viewTime, bbRulerDegree);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
