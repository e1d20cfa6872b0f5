/*
 * Holds typed references to the views of the feed_data layout: a ViewPager2 and a row of four
 * indicator slots, each with a plain view, an icon and a label. Callers either call inflate, which
 * creates the layout and passes its root to bind, or give an already inflated root to bind
 * directly. bind looks up all fourteen children by id and stops at the first one missing, so any
 * binding it returns has every field non-null.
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

/** View binding of R.layout.feed_data. */
public final class FeedDataBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and exposed only through getRoot, typed as the
     * ConstraintLayout that bind casts it to.
     */
    private final ConstraintLayout rootView;
    public final View indicatorRow;
    public final View indicatorView1;
    public final View indicatorView2;
    public final View indicatorView3;
    public final View indicatorView4;
    public final ImageView ivIndicator1;
    public final ImageView ivIndicator2;
    public final ImageView ivIndicator3;
    public final ImageView ivIndicator4;
    public final ViewPager2 pager;
    public final TextView tvIndicator1;
    public final TextView tvIndicator2;
    public final TextView tvIndicator3;
    public final TextView tvIndicator4;

    /**
     * Only stores the references it is given and checks none of them; bind is the path that
     * ensures they are non-null.
     */
    public FeedDataBinding(ConstraintLayout rootView, View indicatorRow, View indicatorView1, View indicatorView2, View indicatorView3, View indicatorView4, ImageView ivIndicator1, ImageView ivIndicator2, ImageView ivIndicator3, ImageView ivIndicator4, ViewPager2 pager, TextView tvIndicator1, TextView tvIndicator2, TextView tvIndicator3, TextView tvIndicator4) {
        this.rootView = rootView;
        this.indicatorRow = indicatorRow;
        this.indicatorView1 = indicatorView1;
        this.indicatorView2 = indicatorView2;
        this.indicatorView3 = indicatorView3;
        this.indicatorView4 = indicatorView4;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.ivIndicator4 = ivIndicator4;
        this.pager = pager;
        this.tvIndicator1 = tvIndicator1;
        this.tvIndicator2 = tvIndicator2;
        this.tvIndicator3 = tvIndicator3;
        this.tvIndicator4 = tvIndicator4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it before
     * binding.
     */
    public static FeedDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params for the root
        // without adding it, so attaching is left to the caller's flag.
        View root = inflater.inflate(R.layout.feed_data, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FeedDataBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so when a lookup returns null it is the id the
        // exception below names.
        int id = 0;
        // Breaking out of this labeled block skips the return and lands on the throw, so the
        // lookups stop at the first missing view in the order written here.
        missingId: {
            View indicatorRow = (View) rootView.findViewById(id = R.id.indicatorRow);
            if (indicatorRow == null) break missingId;
            View indicatorView1 = (View) rootView.findViewById(id = R.id.indicatorView1);
            if (indicatorView1 == null) break missingId;
            View indicatorView2 = (View) rootView.findViewById(id = R.id.indicatorView2);
            if (indicatorView2 == null) break missingId;
            View indicatorView3 = (View) rootView.findViewById(id = R.id.indicatorView3);
            if (indicatorView3 == null) break missingId;
            View indicatorView4 = (View) rootView.findViewById(id = R.id.indicatorView4);
            if (indicatorView4 == null) break missingId;
            // A view found under this id that is not an ImageView fails the cast with
            // ClassCastException instead of the NullPointerException below.
            ImageView ivIndicator1 = (ImageView) rootView.findViewById(id = R.id.ivIndicator1);
            if (ivIndicator1 == null) break missingId;
            ImageView ivIndicator2 = (ImageView) rootView.findViewById(id = R.id.ivIndicator2);
            if (ivIndicator2 == null) break missingId;
            ImageView ivIndicator3 = (ImageView) rootView.findViewById(id = R.id.ivIndicator3);
            if (ivIndicator3 == null) break missingId;
            ImageView ivIndicator4 = (ImageView) rootView.findViewById(id = R.id.ivIndicator4);
            if (ivIndicator4 == null) break missingId;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id = R.id.pager);
            if (pager == null) break missingId;
            TextView tvIndicator1 = (TextView) rootView.findViewById(id = R.id.tvIndicator1);
            if (tvIndicator1 == null) break missingId;
            TextView tvIndicator2 = (TextView) rootView.findViewById(id = R.id.tvIndicator2);
            if (tvIndicator2 == null) break missingId;
            TextView tvIndicator3 = (TextView) rootView.findViewById(id = R.id.tvIndicator3);
            if (tvIndicator3 == null) break missingId;
            TextView tvIndicator4 = (TextView) rootView.findViewById(id = R.id.tvIndicator4);
            if (tvIndicator4 == null) break missingId;
            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout, even when every child was found.
            return new FeedDataBinding((ConstraintLayout) rootView, indicatorRow, indicatorView1, indicatorView2, indicatorView3, indicatorView4, ivIndicator1, ivIndicator2, ivIndicator3, ivIndicator4, pager, tvIndicator1, tvIndicator2, tvIndicator3, tvIndicator4);
        }
        // Reached only through a break. For example, if indicatorView3 is absent, the first three
        // lookups succeed, id is left at R.id.indicatorView3, and its resource name appears in the
        // message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
