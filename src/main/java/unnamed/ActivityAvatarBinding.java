/*
 * Binds the two icons, the layout container and the photo view of the activity_avatar layout into
 * one object. The inflate overloads both pass the inflated root to bind. bind checks all four ids
 * in order and throws at the first missing one, naming it. The root is cast to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.activity_avatar. */
public final class ActivityAvatarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final LinearLayout layout;
    /**
     * Held as a plain ImageView, so any ImageView subclass with this id passes the cast in bind.
     */
    public final ImageView photoView;

    public ActivityAvatarBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivMore, LinearLayout layout, ImageView photoView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.layout = layout;
        this.photoView = photoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAvatarBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating; with a null parent it throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_avatar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityAvatarBinding bind(View rootView) {
        // Assigning id inside each lookup lets the throw name exactly the view that was not found.
        int id = 0;
        missingId: {
            ImageView ivBack = (ImageView) rootView.findViewById(id = R.id.ivBack);
            if (ivBack == null) break missingId;
            ImageView ivMore = (ImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            LinearLayout layout = (LinearLayout) rootView.findViewById(id = R.id.layout);
            if (layout == null) break missingId;
            ImageView photoView = (ImageView) rootView.findViewById(id = R.id.photoView);
            if (photoView == null) break missingId;
            // Reached only when all four lookups returned non-null views.
            return new ActivityAvatarBinding((ConstraintLayout) rootView, ivBack, ivMore, layout, photoView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
