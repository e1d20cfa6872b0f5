/*
 * Wraps an inflated breast_and_milk layout and keeps nine references: two plain views, three
 * images, a linear layout, a ViewPager2 and two text views. bind looks each one up by id in
 * declaration order and stops at the first absent one. inflate creates the tree and passes it to
 * bind, and getRoot returns the outer constraint layout that holds them all.
 */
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
    /**
     * Typed as plain View, so any view class in the layout under this id is accepted without a
     * narrower cast.
     */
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

    public static BreastAndMilkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the caller decides whether to attach; with attachToParent true,
        // the root is added as parent's last child.
        View root = inflater.inflate(R.layout.breast_and_milk, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BreastAndMilkBinding bind(View rootView) {
        // Tracks the id being looked up. With nine lookups in a row, a layout lacking only pager
        // breaks out with id equal to R.id.pager, and the message names that view.
        int id = 0;
        missingId: {
            // The (View) cast always succeeds for a found view, so only a missing id can fail
            // here.
            View indicatorView1 = (View) rootView.findViewById(id = R.id.indicatorView1);
            if (indicatorView1 == null) break missingId;
            View indicatorView2 = (View) rootView.findViewById(id = R.id.indicatorView2);
            if (indicatorView2 == null) break missingId;
            ImageView ivAddMilkPowder = (ImageView) rootView.findViewById(id = R.id.ivAddMilkPowder);
            if (ivAddMilkPowder == null) break missingId;
            ImageView ivIndicator1 = (ImageView) rootView.findViewById(id = R.id.ivIndicator1);
            if (ivIndicator1 == null) break missingId;
            ImageView ivIndicator2 = (ImageView) rootView.findViewById(id = R.id.ivIndicator2);
            if (ivIndicator2 == null) break missingId;
            LinearLayout layout = (LinearLayout) rootView.findViewById(id = R.id.layout);
            if (layout == null) break missingId;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id = R.id.pager);
            if (pager == null) break missingId;
            TextView tvTab1 = (TextView) rootView.findViewById(id = R.id.tvTab1);
            if (tvTab1 == null) break missingId;
            TextView tvTab2 = (TextView) rootView.findViewById(id = R.id.tvTab2);
            if (tvTab2 == null) break missingId;
            return new BreastAndMilkBinding((ConstraintLayout) rootView, indicatorView1, indicatorView2, ivAddMilkPowder, ivIndicator1, ivIndicator2, layout, pager, tvTab1, tvTab2);
        }
        // Reached only through a break; getResourceName turns the stored id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
