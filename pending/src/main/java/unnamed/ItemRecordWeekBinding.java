package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_record_week. */
public final class ItemRecordWeekBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvDay;
    public final TextView tvWeek;

    public ItemRecordWeekBinding(LinearLayout rootView, TextView tvDay, TextView tvWeek) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvWeek = tvWeek;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecordWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_record_week, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemRecordWeekBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView tvDay = (TextView) rootView.findViewById(id = R.id.tvDay);
            if (tvDay == null) break missingId;
            TextView tvWeek = (TextView) rootView.findViewById(id = R.id.tvWeek);
            if (tvWeek == null) break missingId;
            return new ItemRecordWeekBinding((LinearLayout) rootView, tvDay, tvWeek);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
