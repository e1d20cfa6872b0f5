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
    private final ConstraintLayout rootView;
    public final TextView adviceText;
    public final TextView firstCountText;
    public final LinearLayout firstEmptyView;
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

    public static SleepFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SleepFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static SleepFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sleep_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SleepFragmentBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.adviceText;
            TextView adviceText = (TextView) rootView.findViewById(id);
            if (adviceText == null) break missingId;
            id = R.id.firstCountText;
            TextView firstCountText = (TextView) rootView.findViewById(id);
            if (firstCountText == null) break missingId;
            id = R.id.firstEmptyView;
            LinearLayout firstEmptyView = (LinearLayout) rootView.findViewById(id);
            if (firstEmptyView == null) break missingId;
            id = R.id.loggedInContent;
            View loggedInContent = (View) rootView.findViewById(id);
            if (loggedInContent == null) break missingId;
            id = R.id.loggedInView;
            LinearLayout loggedInView = (LinearLayout) rootView.findViewById(id);
            if (loggedInView == null) break missingId;
            id = R.id.loggedOutView;
            LinearLayout loggedOutView = (LinearLayout) rootView.findViewById(id);
            if (loggedOutView == null) break missingId;
            id = R.id.loggedOutView2;
            View loggedOutView2 = (View) rootView.findViewById(id);
            if (loggedOutView2 == null) break missingId;
            id = R.id.nightModeHint;
            TextView nightModeHint = (TextView) rootView.findViewById(id);
            if (nightModeHint == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) break missingId;
            id = R.id.secondCountText;
            TextView secondCountText = (TextView) rootView.findViewById(id);
            if (secondCountText == null) break missingId;
            id = R.id.secondEmptyView;
            LinearLayout secondEmptyView = (LinearLayout) rootView.findViewById(id);
            if (secondEmptyView == null) break missingId;
            id = R.id.sleepTotalText;
            TextView sleepTotalText = (TextView) rootView.findViewById(id);
            if (sleepTotalText == null) break missingId;
            id = R.id.thirdDurationText;
            TextView thirdDurationText = (TextView) rootView.findViewById(id);
            if (thirdDurationText == null) break missingId;
            id = R.id.thirdEmptyView;
            LinearLayout thirdEmptyView = (LinearLayout) rootView.findViewById(id);
            if (thirdEmptyView == null) break missingId;
            id = R.id.trendHeader;
            View trendHeader = (View) rootView.findViewById(id);
            if (trendHeader == null) break missingId;
            id = R.id.trendRecycler;
            RecyclerView trendRecycler = (RecyclerView) rootView.findViewById(id);
            if (trendRecycler == null) break missingId;
            id = R.id.volumeHeader;
            View volumeHeader = (View) rootView.findViewById(id);
            if (volumeHeader == null) break missingId;
            id = R.id.volumeRecycler;
            RecyclerView volumeRecycler = (RecyclerView) rootView.findViewById(id);
            if (volumeRecycler == null) break missingId;
            return new SleepFragmentBinding((ConstraintLayout) rootView, adviceText, firstCountText, firstEmptyView, loggedInContent, loggedInView, loggedOutView, loggedOutView2, nightModeHint, scrollView, secondCountText, secondEmptyView, sleepTotalText, thirdDurationText, thirdEmptyView, trendHeader, trendRecycler, volumeHeader, volumeRecycler);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
