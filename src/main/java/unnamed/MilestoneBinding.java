/*
 * Holds the views of R.layout.milestone: a TitleBar, a ViewPager2 with a MagicIndicator, the
 * ivMedal image with its tvMedal text, and text views for content, date and time. Callers inflate
 * it, use getRoot as the layout root and reach the children through the public fields. bind checks
 * all eight children by id before it builds the object.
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
import com.solnevik.babycarer.views.TitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of R.layout.milestone. */
public final class MilestoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView contentText;
    public final TextView dateText;
    public final ImageView ivMedal;
    public final MagicIndicator magicIndicator;
    public final TextView timeText;
    public final TitleBar titleBar;
    public final TextView tvMedal;
    public final ViewPager2 viewPager;

    public MilestoneBinding(ConstraintLayout rootView, TextView contentText, TextView dateText, ImageView ivMedal, MagicIndicator magicIndicator, TextView timeText, TitleBar titleBar, TextView tvMedal, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.dateText = dateText;
        this.ivMedal = ivMedal;
        this.magicIndicator = magicIndicator;
        this.timeText = timeText;
        this.titleBar = titleBar;
        this.tvMedal = tvMedal;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form for callers without a parent. With a null parent the inflater cannot
     * build layout params for the root, so the root's layout_ attributes from the XML are not
     * applied. attachToParent is false, so addView is never called on null.
     */
    public static MilestoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MilestoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root, which is what bind casts
        // to ConstraintLayout.
        View root = inflater.inflate(R.layout.milestone, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MilestoneBinding bind(View rootView) {
        // Updated before each findViewById, so when a check breaks out of the block, the thrown
        // message names exactly that id. For example, a missing viewPager yields R.id.viewPager's
        // name.
        int id = 0;
        missingId: {
            TextView contentText = (TextView) rootView.findViewById(id = R.id.contentText);
            if (contentText == null) break missingId;
            TextView dateText = (TextView) rootView.findViewById(id = R.id.dateText);
            if (dateText == null) break missingId;
            ImageView ivMedal = (ImageView) rootView.findViewById(id = R.id.ivMedal);
            if (ivMedal == null) break missingId;
            MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id = R.id.magicIndicator);
            if (magicIndicator == null) break missingId;
            TextView timeText = (TextView) rootView.findViewById(id = R.id.timeText);
            if (timeText == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvMedal = (TextView) rootView.findViewById(id = R.id.tvMedal);
            if (tvMedal == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) break missingId;
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new MilestoneBinding((ConstraintLayout) rootView, contentText, dateText, ivMedal, magicIndicator, timeText, titleBar, tvMedal, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
