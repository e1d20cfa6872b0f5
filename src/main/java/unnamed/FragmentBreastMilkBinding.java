/*
 * Binds the fragment_breast_milk layout: two tab slots, each with a plain indicator view, an icon
 * and a label, plus a ViewPager2 and remaining and tip texts. inflate creates the layout and
 * passes its root to bind. bind looks up the nine children in a fixed order and throws on the
 * first one missing, naming its id, so any binding it returns has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_breast_milk. */
public final class FragmentBreastMilkBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the inflated view to ConstraintLayout before storing
     * it.
     */
    private final ConstraintLayout rootView;
    public final View indicatorView1;
    public final View indicatorView2;
    public final ImageView ivIndicator1;
    public final ImageView ivIndicator2;
    public final ViewPager2 pager;
    public final TextView tvRemaining;
    public final TextView tvTab1;
    public final TextView tvTab2;
    public final TextView tvTip;

    /**
     * Stores the references as given without checks; only bind verifies that they are non-null.
     */
    public FragmentBreastMilkBinding(ConstraintLayout rootView, View indicatorView1, View indicatorView2, ImageView ivIndicator1, ImageView ivIndicator2, ViewPager2 pager, TextView tvRemaining, TextView tvTab1, TextView tvTab2, TextView tvTip) {
        this.rootView = rootView;
        this.indicatorView1 = indicatorView1;
        this.indicatorView2 = indicatorView2;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.pager = pager;
        this.tvRemaining = tvRemaining;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTip = tvTip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false and then calling addView leaves attaching to the flag;
     * parent must be non-null when attachToParent is true.
     */
    public static FragmentBreastMilkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_breast_milk, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentBreastMilkBinding bind(View rootView) {
        // Each lookup writes its id here before running, so a null result leaves the failing id
        // for the throw.
        int id = 0;
        // A break from this block skips the return and goes to the throw.
        missingId: {
            View indicatorView1 = (View) rootView.findViewById(id = R.id.indicatorView1);
            if (indicatorView1 == null) break missingId;
            View indicatorView2 = (View) rootView.findViewById(id = R.id.indicatorView2);
            if (indicatorView2 == null) break missingId;
            // A view under this id that is not an ImageView fails the cast with ClassCastException
            // rather than reaching the null check.
            ImageView ivIndicator1 = (ImageView) rootView.findViewById(id = R.id.ivIndicator1);
            if (ivIndicator1 == null) break missingId;
            ImageView ivIndicator2 = (ImageView) rootView.findViewById(id = R.id.ivIndicator2);
            if (ivIndicator2 == null) break missingId;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id = R.id.pager);
            if (pager == null) break missingId;
            TextView tvRemaining = (TextView) rootView.findViewById(id = R.id.tvRemaining);
            if (tvRemaining == null) break missingId;
            TextView tvTab1 = (TextView) rootView.findViewById(id = R.id.tvTab1);
            if (tvTab1 == null) break missingId;
            TextView tvTab2 = (TextView) rootView.findViewById(id = R.id.tvTab2);
            if (tvTab2 == null) break missingId;
            TextView tvTip = (TextView) rootView.findViewById(id = R.id.tvTip);
            if (tvTip == null) break missingId;
            // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
            return new FragmentBreastMilkBinding((ConstraintLayout) rootView, indicatorView1, indicatorView2, ivIndicator1, ivIndicator2, pager, tvRemaining, tvTab1, tvTab2, tvTip);
        }
        // For example, with tvTab2 missing, the six earlier lookups succeed, id holds R.id.tvTab2,
        // and its resource name is in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
