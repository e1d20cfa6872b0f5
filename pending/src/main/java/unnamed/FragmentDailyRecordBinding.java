package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_daily_record. */
public final class FragmentDailyRecordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout flRecord;
    public final TextView tvBabyName;
    public final TextView tvDate;
    public final TextView tvDiaper;
    public final TextView tvNursing;
    public final ViewPager2 vpWeek;

    public FragmentDailyRecordBinding(LinearLayout rootView, FrameLayout flRecord, TextView tvBabyName, TextView tvDate,
            TextView tvDiaper, TextView tvNursing, ViewPager2 vpWeek) {
        this.rootView = rootView;
        this.flRecord = flRecord;
        this.tvBabyName = tvBabyName;
        this.tvDate = tvDate;
        this.tvDiaper = tvDiaper;
        this.tvNursing = tvNursing;
        this.vpWeek = vpWeek;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDailyRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_daily_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentDailyRecordBinding bind(View rootView) {
        int id = 0;
        missingId: {
            FrameLayout flRecord = (FrameLayout) rootView.findViewById(id = R.id.flRecord);
            if (flRecord == null) break missingId;
            TextView tvBabyName = (TextView) rootView.findViewById(id = R.id.tvBabyName);
            if (tvBabyName == null) break missingId;
            TextView tvDate = (TextView) rootView.findViewById(id = R.id.tvDate);
            if (tvDate == null) break missingId;
            TextView tvDiaper = (TextView) rootView.findViewById(id = R.id.tvDiaper);
            if (tvDiaper == null) break missingId;
            TextView tvNursing = (TextView) rootView.findViewById(id = R.id.tvNursing);
            if (tvNursing == null) break missingId;
            ViewPager2 vpWeek = (ViewPager2) rootView.findViewById(id = R.id.vpWeek);
            if (vpWeek == null) break missingId;
            return new FragmentDailyRecordBinding((LinearLayout) rootView, flRecord, tvBabyName, tvDate, tvDiaper, tvNursing, vpWeek);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
