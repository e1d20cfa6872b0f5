/*
 * Collects the nineteen views of the sleep_fragment layout, with the root, into one object whose
 * fields are assigned once and then only read. inflate reads the layout and passes its root to
 * bind, which looks up every view by id in a fixed order. bind returns the object only if all
 * nineteen lookups succeed; otherwise it throws and names the first id it could not find. No
 * one-argument inflate exists here, so callers must always supply the parent and the attach flag.
 */
package nj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.sleep_fragment. */
public final class SleepFragmentBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts it to ConstraintLayout, so a root of any other type throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView adviceText;
    public final TextView firstCountText;
    public final LinearLayout firstEmptyView;
    /**
     * loggedInContent, loggedOutView2, trendHeader and volumeHeader are held only as View, so the
     * layout may use any view type for them without breaking the casts in bind.
     */
    public final View loggedInContent;
    public final LinearLayout loggedInView;
    public final LinearLayout loggedOutView;
    public final View loggedOutView2;
    public final TextView nightModeHint;
    public final NestedScrollView scrollView;
    public final TextView secondCountText;
    public final LinearLayout secondEmptyView;
    public final TextView sleepTotalText;
    public final TextView thirdDurationText;
    public final LinearLayout thirdEmptyView;
    public final View trendHeader;
    public final RecyclerView trendRecycler;
    public final View volumeHeader;
    public final RecyclerView volumeRecycler;

    /**
     * No null checks happen here. Only bind checks that each view exists, so code calling this
     * constructor directly must pass non-null views itself.
     */
    public SleepFragmentBinding(ConstraintLayout rootView, TextView adviceText, TextView firstCountText, LinearLayout firstEmptyView, View loggedInContent, LinearLayout loggedInView, LinearLayout loggedOutView, View loggedOutView2, TextView nightModeHint, NestedScrollView scrollView, TextView secondCountText, LinearLayout secondEmptyView, TextView sleepTotalText, TextView thirdDurationText, LinearLayout thirdEmptyView, View trendHeader, RecyclerView trendRecycler, View volumeHeader, RecyclerView volumeRecycler) {
        this.rootView = rootView;
        this.adviceText = adviceText;
        this.firstCountText = firstCountText;
        this.firstEmptyView = firstEmptyView;
        this.loggedInContent = loggedInContent;
        this.loggedInView = loggedInView;
        this.loggedOutView = loggedOutView;
        this.loggedOutView2 = loggedOutView2;
        this.nightModeHint = nightModeHint;
        this.scrollView = scrollView;
        this.secondCountText = secondCountText;
        this.secondEmptyView = secondEmptyView;
        this.sleepTotalText = sleepTotalText;
        this.thirdDurationText = thirdDurationText;
        this.thirdEmptyView = thirdEmptyView;
        this.trendHeader = trendHeader;
        this.trendRecycler = trendRecycler;
        this.volumeHeader = volumeHeader;
        this.volumeRecycler = volumeRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is needed for layout params; attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static SleepFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached; attaching, when asked, happens on the next line so
        // bind sees the same root either way.
        View root = inflater.inflate(R.layout.sleep_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SleepFragmentBinding bind(View rootView) {
        // Each lookup writes its id here first, so when a break leaves the block, id is the id of
        // the missing view.
        int id = 0;
        missingId: {
            // Lookup order decides which missing id is reported. For example, if both
            // nightModeHint and volumeRecycler are absent, the nightModeHint check breaks first,
            // and only that name appears in the message.
            TextView adviceText = (TextView) rootView.findViewById(id = R.id.adviceText);
            if (adviceText == null) break missingId;
            TextView firstCountText = (TextView) rootView.findViewById(id = R.id.firstCountText);
            if (firstCountText == null) break missingId;
            LinearLayout firstEmptyView = (LinearLayout) rootView.findViewById(id = R.id.firstEmptyView);
            if (firstEmptyView == null) break missingId;
            View loggedInContent = (View) rootView.findViewById(id = R.id.loggedInContent);
            if (loggedInContent == null) break missingId;
            LinearLayout loggedInView = (LinearLayout) rootView.findViewById(id = R.id.loggedInView);
            if (loggedInView == null) break missingId;
            LinearLayout loggedOutView = (LinearLayout) rootView.findViewById(id = R.id.loggedOutView);
            if (loggedOutView == null) break missingId;
            View loggedOutView2 = (View) rootView.findViewById(id = R.id.loggedOutView2);
            if (loggedOutView2 == null) break missingId;
            TextView nightModeHint = (TextView) rootView.findViewById(id = R.id.nightModeHint);
            if (nightModeHint == null) break missingId;
            // Must be a NestedScrollView or a subclass; a view of another type with this id throws
            // ClassCastException instead of the missing-view error.
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id = R.id.scrollView);
            if (scrollView == null) break missingId;
            TextView secondCountText = (TextView) rootView.findViewById(id = R.id.secondCountText);
            if (secondCountText == null) break missingId;
            LinearLayout secondEmptyView = (LinearLayout) rootView.findViewById(id = R.id.secondEmptyView);
            if (secondEmptyView == null) break missingId;
            TextView sleepTotalText = (TextView) rootView.findViewById(id = R.id.sleepTotalText);
            if (sleepTotalText == null) break missingId;
            TextView thirdDurationText = (TextView) rootView.findViewById(id = R.id.thirdDurationText);
            if (thirdDurationText == null) break missingId;
            LinearLayout thirdEmptyView = (LinearLayout) rootView.findViewById(id = R.id.thirdEmptyView);
            if (thirdEmptyView == null) break missingId;
            View trendHeader = (View) rootView.findViewById(id = R.id.trendHeader);
            if (trendHeader == null) break missingId;
            RecyclerView trendRecycler = (RecyclerView) rootView.findViewById(id = R.id.trendRecycler);
            if (trendRecycler == null) break missingId;
            View volumeHeader = (View) rootView.findViewById(id = R.id.volumeHeader);
            if (volumeHeader == null) break missingId;
            RecyclerView volumeRecycler = (RecyclerView) rootView.findViewById(id = R.id.volumeRecycler);
            if (volumeRecycler == null) break missingId;
            // Reached only when every lookup above returned non-null, so every field of the result
            // is set.
            return new SleepFragmentBinding((ConstraintLayout) rootView, adviceText, firstCountText, firstEmptyView, loggedInContent, loggedInView, loggedOutView, loggedOutView2, nightModeHint, scrollView, secondCountText, secondEmptyView, sleepTotalText, thirdDurationText, thirdEmptyView, trendHeader, trendRecycler, volumeHeader, volumeRecycler);
        }
        // getResourceName turns the stored id into its resource name for the message. The
        // exception is a NullPointerException even though nothing here was dereferenced as null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
