/*
 * Gives typed access to twenty views of the fragment_relax layout. Among them are a ViewPager2,
 * three numbered sets of indicator views, seven btn-named controls split between TextView and
 * ImageView, and an inner LinearLayout. inflate creates the tree and passes its root to bind. bind
 * finds each view by id in declaration order and returns a binding only when all twenty are
 * present. The root must be a ConstraintLayout, and every field is final, so the binding reflects
 * the tree as it was at bind time.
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

/** View binding of R.layout.fragment_relax. */
public final class FragmentRelaxBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Declared as plain View, so only View methods are available without a cast. The same holds
     * for indicatorView1 to indicatorView3.
     */
    public final View bottomPlayBar;
    /**
     * The btn-named fields mix types: btnPlay and btnRepeatMode are ImageView and the other five
     * are TextView, so setting text works only on the TextViews.
     */
    public final TextView btnMixer;
    public final TextView btnNext;
    public final ImageView btnPlay;
    public final TextView btnRecordSleep;
    public final ImageView btnRepeatMode;
    public final TextView btnTimer;
    public final View indicatorView1;
    public final View indicatorView2;
    public final View indicatorView3;
    /**
     * The iv, tv and indicatorView fields come in sets numbered 1 to 3. Each number has one
     * ImageView, one TextView and one View.
     */
    public final ImageView ivIndicator1;
    public final ImageView ivIndicator2;
    public final ImageView ivIndicator3;
    /**
     * When built by bind, rootLayout is a LinearLayout found inside the tree. It cannot be the
     * same object as rootView, because that one must pass a ConstraintLayout cast.
     */
    public final LinearLayout rootLayout;
    public final TextView timerText;
    public final TextView titleView;
    public final TextView tvIndicator1;
    public final TextView tvIndicator2;
    public final TextView tvIndicator3;
    public final ViewPager2 viewPager;

    public FragmentRelaxBinding(ConstraintLayout rootView, View bottomPlayBar, TextView btnMixer, TextView btnNext, ImageView btnPlay, TextView btnRecordSleep, ImageView btnRepeatMode, TextView btnTimer, View indicatorView1, View indicatorView2, View indicatorView3, ImageView ivIndicator1, ImageView ivIndicator2, ImageView ivIndicator3, LinearLayout rootLayout, TextView timerText, TextView titleView, TextView tvIndicator1, TextView tvIndicator2, TextView tvIndicator3, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomPlayBar = bottomPlayBar;
        this.btnMixer = btnMixer;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnRecordSleep = btnRecordSleep;
        this.btnRepeatMode = btnRepeatMode;
        this.btnTimer = btnTimer;
        this.indicatorView1 = indicatorView1;
        this.indicatorView2 = indicatorView2;
        this.indicatorView3 = indicatorView3;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.rootLayout = rootLayout;
        this.timerText = timerText;
        this.titleView = titleView;
        this.tvIndicator1 = tvIndicator1;
        this.tvIndicator2 = tvIndicator2;
        this.tvIndicator3 = tvIndicator3;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRelaxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument leaves attaching to the addView call below. That call runs only when
        // attachToParent is true and fails with NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.fragment_relax, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentRelaxBinding bind(View rootView) {
        // Holds the id of the most recent lookup. For example, if only btnTimer is missing, the
        // first six lookups succeed and the seventh sets id to R.id.btnTimer and breaks, so the
        // message names btnTimer.
        int id = 0;
        missingId: {
            // Each cast assumes the layout's type for that id. A mismatch throws
            // ClassCastException here rather than later, when the field is used.
            View bottomPlayBar = (View) rootView.findViewById(id = R.id.bottomPlayBar);
            if (bottomPlayBar == null) break missingId;
            TextView btnMixer = (TextView) rootView.findViewById(id = R.id.btnMixer);
            if (btnMixer == null) break missingId;
            TextView btnNext = (TextView) rootView.findViewById(id = R.id.btnNext);
            if (btnNext == null) break missingId;
            ImageView btnPlay = (ImageView) rootView.findViewById(id = R.id.btnPlay);
            if (btnPlay == null) break missingId;
            TextView btnRecordSleep = (TextView) rootView.findViewById(id = R.id.btnRecordSleep);
            if (btnRecordSleep == null) break missingId;
            ImageView btnRepeatMode = (ImageView) rootView.findViewById(id = R.id.btnRepeatMode);
            if (btnRepeatMode == null) break missingId;
            TextView btnTimer = (TextView) rootView.findViewById(id = R.id.btnTimer);
            if (btnTimer == null) break missingId;
            View indicatorView1 = (View) rootView.findViewById(id = R.id.indicatorView1);
            if (indicatorView1 == null) break missingId;
            View indicatorView2 = (View) rootView.findViewById(id = R.id.indicatorView2);
            if (indicatorView2 == null) break missingId;
            View indicatorView3 = (View) rootView.findViewById(id = R.id.indicatorView3);
            if (indicatorView3 == null) break missingId;
            ImageView ivIndicator1 = (ImageView) rootView.findViewById(id = R.id.ivIndicator1);
            if (ivIndicator1 == null) break missingId;
            ImageView ivIndicator2 = (ImageView) rootView.findViewById(id = R.id.ivIndicator2);
            if (ivIndicator2 == null) break missingId;
            ImageView ivIndicator3 = (ImageView) rootView.findViewById(id = R.id.ivIndicator3);
            if (ivIndicator3 == null) break missingId;
            LinearLayout rootLayout = (LinearLayout) rootView.findViewById(id = R.id.rootLayout);
            if (rootLayout == null) break missingId;
            TextView timerText = (TextView) rootView.findViewById(id = R.id.timerText);
            if (timerText == null) break missingId;
            TextView titleView = (TextView) rootView.findViewById(id = R.id.titleView);
            if (titleView == null) break missingId;
            TextView tvIndicator1 = (TextView) rootView.findViewById(id = R.id.tvIndicator1);
            if (tvIndicator1 == null) break missingId;
            TextView tvIndicator2 = (TextView) rootView.findViewById(id = R.id.tvIndicator2);
            if (tvIndicator2 == null) break missingId;
            TextView tvIndicator3 = (TextView) rootView.findViewById(id = R.id.tvIndicator3);
            if (tvIndicator3 == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) break missingId;
            // Only reached once all twenty lookups succeed. The root cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentRelaxBinding((ConstraintLayout) rootView, bottomPlayBar, btnMixer, btnNext, btnPlay, btnRecordSleep, btnRepeatMode, btnTimer, indicatorView1, indicatorView2, indicatorView3, ivIndicator1, ivIndicator2, ivIndicator3, rootLayout, timerText, titleView, tvIndicator1, tvIndicator2, tvIndicator3, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
