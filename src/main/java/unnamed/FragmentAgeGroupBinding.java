/*
 * Binds the fragment_age_group layout: a MagicIndicator and a ViewPager2 under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind, which checks both views before
 * building the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of R.layout.fragment_age_group. */
public final class FragmentAgeGroupBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MagicIndicator bottomIndicator;
    public final ViewPager2 pager;

    public FragmentAgeGroupBinding(ConstraintLayout rootView, MagicIndicator bottomIndicator, ViewPager2 pager) {
        this.rootView = rootView;
        this.bottomIndicator = bottomIndicator;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAgeGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_age_group, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentAgeGroupBinding bind(View rootView) {
        // Both lookups run before any check, and the generic findViewById infers each type from
        // the variable it is assigned to.
        MagicIndicator bottomIndicator = rootView.findViewById(R.id.bottomIndicator);
        ViewPager2 pager = rootView.findViewById(R.id.pager);
        // The message names only the layout, so it does not tell which of the two views was
        // missing.
        if (bottomIndicator == null || pager == null) {
            throw new NullPointerException("Missing required view in fragment_age_group");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FragmentAgeGroupBinding((ConstraintLayout) rootView, bottomIndicator, pager);
    }
}
