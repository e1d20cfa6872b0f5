/*
 * Binds the dialog_nurse layout, exposing its root ConstraintLayout, a ViewPager2 and two pairs of
 * indicator views, each an ImageView with a TextView. inflate creates the tree and defers to bind.
 * bind finds the five children in field order and throws NullPointerException naming the first
 * missing id, so every field is non-null once built.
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

/** View binding of R.layout.dialog_nurse. */
public final class DialogNurseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIndicator1;
    public final ImageView ivIndicator2;
    /**
     * The only ViewPager2 here; the two indicator pairs are plain views with no link to it in this
     * code.
     */
    public final ViewPager2 pager;
    public final TextView tvIndicator1;
    public final TextView tvIndicator2;

    public DialogNurseBinding(ConstraintLayout rootView, ImageView ivIndicator1, ImageView ivIndicator2, ViewPager2 pager, TextView tvIndicator1, TextView tvIndicator2) {
        this.rootView = rootView;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.pager = pager;
        this.tvIndicator1 = tvIndicator1;
        this.tvIndicator2 = tvIndicator2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogNurseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so that addView below is the single attachment; attachToParent true with
        // a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_nurse, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogNurseBinding bind(View rootView) {
        // Each lookup writes its id here first, so a break leaves the failing one. For example,
        // when only pager is absent, both ImageViews are found, id becomes R.id.pager, and that
        // resource name goes into the message.
        int id = 0;
        missingId: {
            ImageView ivIndicator1 = (ImageView) rootView.findViewById(id = R.id.ivIndicator1);
            if (ivIndicator1 == null) break missingId;
            ImageView ivIndicator2 = (ImageView) rootView.findViewById(id = R.id.ivIndicator2);
            if (ivIndicator2 == null) break missingId;
            // Cast to ViewPager2; a view of another type under this id throws ClassCastException
            // rather than the missing-id error.
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id = R.id.pager);
            if (pager == null) break missingId;
            TextView tvIndicator1 = (TextView) rootView.findViewById(id = R.id.tvIndicator1);
            if (tvIndicator1 == null) break missingId;
            TextView tvIndicator2 = (TextView) rootView.findViewById(id = R.id.tvIndicator2);
            if (tvIndicator2 == null) break missingId;
            // All five lookups succeeded; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new DialogNurseBinding((ConstraintLayout) rootView, ivIndicator1, ivIndicator2, pager, tvIndicator1, tvIndicator2);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
