/*
 * Binds the recipe list layout: a MagicIndicator, a TitleBar and a ViewPager2. inflate creates the
 * tree without attaching it, adds it to the parent only when asked, and passes the root to bind.
 * bind resolves the three children and throws NullPointerException naming the first missing id, so
 * a returned binding has no null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of R.layout.activity_recipe_list. */
public final class ActivityRecipeListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MagicIndicator magicIndicator;
    public final TitleBar titleBar;
    public final ViewPager2 viewPager;

    public ActivityRecipeListBinding(ConstraintLayout rootView, MagicIndicator magicIndicator, TitleBar titleBar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityRecipeListBinding inflate(LayoutInflater inflater) {
        // The null parent is never dereferenced because attachToParent is false.
        return inflate(inflater, null, false);
    }

    public static ActivityRecipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root instead of the parent, so bind
        // receives the right view.
        View root = inflater.inflate(R.layout.activity_recipe_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityRecipeListBinding bind(View rootView) {
        // Holds each lookup's id so the thrown message can name the missing view.
        int id = 0;
        missingId: {
            MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id = R.id.magicIndicator);
            if (magicIndicator == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) break missingId;
            // Reached only when all three lookups succeeded. The root cast assumes a
            // ConstraintLayout.
            return new ActivityRecipeListBinding((ConstraintLayout) rootView, magicIndicator, titleBar, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
