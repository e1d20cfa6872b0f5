/*
 * Binds medal_dialog, a ConstraintLayout root with btnSure, an image, a ViewPager2 and two text
 * views. inflate builds the tree and passes it to bind, which resolves the five children by id in
 * order and returns a binding only when all are found, otherwise throwing with the missing view's
 * resource name.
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

/** View binding of R.layout.medal_dialog. */
public final class MedalDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnSure;
    public final ImageView ivItem;
    public final ViewPager2 scrollView;
    public final TextView tvName;
    public final TextView tvTime;

    public MedalDialogBinding(ConstraintLayout rootView, TextView btnSure, ImageView ivItem, ViewPager2 scrollView, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.ivItem = ivItem;
        this.scrollView = scrollView;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MedalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.medal_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MedalDialogBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // btnSure is typed as TextView, so a TextView subclass such as Button under this id
            // still binds, while a view of unrelated class throws ClassCastException.
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            ImageView ivItem = (ImageView) rootView.findViewById(id = R.id.ivItem);
            if (ivItem == null) break missingId;
            // The view under id scrollView is cast to ViewPager2; a different class fails here
            // rather than at the null check.
            ViewPager2 scrollView = (ViewPager2) rootView.findViewById(id = R.id.scrollView);
            if (scrollView == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            return new MedalDialogBinding((ConstraintLayout) rootView, btnSure, ivItem, scrollView, tvName, tvTime);
        }
        // Example: if ivItem and tvTime are both absent, the lookups stop at ivItem and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
