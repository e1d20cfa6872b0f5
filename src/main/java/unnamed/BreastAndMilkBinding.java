package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;

/** View binding of R.layout.breast_and_milk. */
public final class BreastAndMilkBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View indicatorView1;
    public final View indicatorView2;
    public final ImageView ivAddMilkPowder;
    public final ImageView ivIndicator1;
    public final ImageView ivIndicator2;
    public final LinearLayout layout;
    public final ViewPager2 pager;
    public final TextView tvTab1;
    public final TextView tvTab2;

    public BreastAndMilkBinding(ConstraintLayout rootView, View indicatorView1, View indicatorView2, ImageView ivAddMilkPowder, ImageView ivIndicator1, ImageView ivIndicator2, LinearLayout layout, ViewPager2 pager, TextView tvTab1, TextView tvTab2) {
        this.rootView = rootView;
        this.indicatorView1 = indicatorView1;
        this.indicatorView2 = indicatorView2;
        this.ivAddMilkPowder = ivAddMilkPowder;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.layout = layout;
        this.pager = pager;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BreastAndMilkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BreastAndMilkBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static BreastAndMilkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.breast_and_milk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BreastAndMilkBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.indicatorView1;
            View indicatorView1 = (View) rootView.findViewById(id);
            if (indicatorView1 == null) break missingId;
            id = R.id.indicatorView2;
            View indicatorView2 = (View) rootView.findViewById(id);
            if (indicatorView2 == null) break missingId;
            id = R.id.ivAddMilkPowder;
            ImageView ivAddMilkPowder = (ImageView) rootView.findViewById(id);
            if (ivAddMilkPowder == null) break missingId;
            id = R.id.ivIndicator1;
            ImageView ivIndicator1 = (ImageView) rootView.findViewById(id);
            if (ivIndicator1 == null) break missingId;
            id = R.id.ivIndicator2;
            ImageView ivIndicator2 = (ImageView) rootView.findViewById(id);
            if (ivIndicator2 == null) break missingId;
            id = R.id.layout;
            LinearLayout layout = (LinearLayout) rootView.findViewById(id);
            if (layout == null) break missingId;
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
            if (pager == null) break missingId;
            id = R.id.tvTab1;
            TextView tvTab1 = (TextView) rootView.findViewById(id);
            if (tvTab1 == null) break missingId;
            id = R.id.tvTab2;
            TextView tvTab2 = (TextView) rootView.findViewById(id);
            if (tvTab2 == null) break missingId;
            return new BreastAndMilkBinding((ConstraintLayout) rootView, indicatorView1, indicatorView2, ivAddMilkPowder, ivIndicator1, ivIndicator2, layout, pager, tvTab1, tvTab2);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
