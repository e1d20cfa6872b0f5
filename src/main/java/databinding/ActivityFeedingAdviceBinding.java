/*
 * Binds the feeding-advice layout: a title bar with a back image, three tabs each with a title
 * text and an indicator image, a progress bar and a ViewPager2. inflate creates the tree
 * unattached and hands the root to bind. bind resolves thirteen child views in a fixed order and
 * throws NullPointerException naming the first id not found. The binding is constructed only when
 * all thirteen are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.tv.AppMediumTextView;

/** View binding of R.layout.activity_feeding_advice. */
public final class ActivityFeedingAdviceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView indicatorFirst;
    public final ImageView indicatorSecond;
    public final ImageView indicatorThird;
    public final ImageView ivBack;
    public final ProgressBar progress;
    /**
     * Not a separate child: the constructor assigns rootView here, giving public access to the
     * same root instance that getRoot returns.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat tabFirst;
    public final LinearLayoutCompat tabSecond;
    public final LinearLayoutCompat tabThird;
    public final ConstraintLayout titleBar;
    public final AppMediumTextView titleFirst;
    public final AppMediumTextView titleSecond;
    public final AppMediumTextView titleThird;
    public final ViewPager2 viewPager;

    /**
     * Primary constructor. It stores every argument as given without null checks, so callers other
     * than bind must supply the views themselves.
     */
    public ActivityFeedingAdviceBinding(ConstraintLayout rootView, ImageView indicatorFirst, ImageView indicatorSecond, ImageView indicatorThird, ImageView ivBack, ProgressBar progress, LinearLayoutCompat tabFirst, LinearLayoutCompat tabSecond, LinearLayoutCompat tabThird, ConstraintLayout titleBar, AppMediumTextView titleFirst, AppMediumTextView titleSecond, AppMediumTextView titleThird, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicatorFirst = indicatorFirst;
        this.indicatorSecond = indicatorSecond;
        this.indicatorThird = indicatorThird;
        this.ivBack = ivBack;
        this.progress = progress;
        this.rootLayout = rootView;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.titleBar = titleBar;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.viewPager = viewPager;
    }

    /**
     * This overload takes the tabs before the indicators and progress before ivBack, and only
     * reorders the arguments into the primary constructor. Both signatures give the same fields
     * for the same views. Because several parameters share a type, swapping two ImageViews or two
     * tabs at a call site still compiles.
     */
    public ActivityFeedingAdviceBinding(ConstraintLayout rootView, LinearLayoutCompat tabFirst, LinearLayoutCompat tabSecond, LinearLayoutCompat tabThird, ImageView indicatorFirst, ImageView indicatorSecond, ImageView indicatorThird, ProgressBar progress, ImageView ivBack, ConstraintLayout titleBar, AppMediumTextView titleFirst, AppMediumTextView titleSecond, AppMediumTextView titleThird, ViewPager2 viewPager) {
        this(rootView, indicatorFirst, indicatorSecond, indicatorThird, ivBack, progress, tabFirst, tabSecond, tabThird, titleBar, titleFirst, titleSecond, titleThird, viewPager);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating detached makes inflate return the layout root rather than the parent, which is
     * what bind works on. attachToParent true with a null parent throws at addView.
     */
    public static ActivityFeedingAdviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feeding_advice, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFeedingAdviceBinding bind(View rootView) {
        // id holds the most recent lookup, so the failure message can name it through
        // getResourceName.
        int id = 0;
        missingId: {
            ImageView indicatorFirst = (ImageView) rootView.findViewById(id = R.id.refreshLayout);
            if (indicatorFirst == null) break missingId;
            ImageView indicatorSecond = (ImageView) rootView.findViewById(id = R.id.indicatorSecond);
            if (indicatorSecond == null) break missingId;
            ImageView indicatorThird = (ImageView) rootView.findViewById(id = R.id.indicatorThird);
            if (indicatorThird == null) break missingId;
            // Several ids differ from the field names: ivBack is found by ivTitleBack, titleBar by
            // titleBarLayout and viewPager by vpAdvice.
            ImageView ivBack = (ImageView) rootView.findViewById(id = R.id.ivTitleBack);
            if (ivBack == null) break missingId;
            ProgressBar progress = (ProgressBar) rootView.findViewById(id = R.id.progress);
            if (progress == null) break missingId;
            LinearLayoutCompat tabFirst = (LinearLayoutCompat) rootView.findViewById(id = R.id.tabFirst);
            if (tabFirst == null) break missingId;
            LinearLayoutCompat tabSecond = (LinearLayoutCompat) rootView.findViewById(id = R.id.tabSecond);
            if (tabSecond == null) break missingId;
            LinearLayoutCompat tabThird = (LinearLayoutCompat) rootView.findViewById(id = R.id.openVipView);
            if (tabThird == null) break missingId;
            // Here titleBar is a plain ConstraintLayout, unlike the TitleBar view type that other
            // bindings use.
            ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(id = R.id.titleBarLayout);
            if (titleBar == null) break missingId;
            AppMediumTextView titleFirst = (AppMediumTextView) rootView.findViewById(id = R.id.titleFirst);
            if (titleFirst == null) break missingId;
            AppMediumTextView titleSecond = (AppMediumTextView) rootView.findViewById(id = R.id.titleSecond);
            if (titleSecond == null) break missingId;
            AppMediumTextView titleThird = (AppMediumTextView) rootView.findViewById(id = R.id.titleThird);
            if (titleThird == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.vpAdvice);
            if (viewPager == null) break missingId;
            // Reached only after every lookup returned non-null. The argument order matches the
            // primary constructor.
            return new ActivityFeedingAdviceBinding((ConstraintLayout) rootView, indicatorFirst, indicatorSecond, indicatorThird, ivBack, progress, tabFirst, tabSecond, tabThird, titleBar, titleFirst, titleSecond, titleThird, viewPager);
        }
        // Every break follows an assignment to id, so the message names the resource entry of the
        // view that was not found, such as one ending in id/progress.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
