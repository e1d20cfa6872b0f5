/*
 * Binding for the audition layout: a VIP button, item and play/pause images, three texts and three
 * LinearLayout panels. inflate hands the new root to bind, which looks up all nine views by id in
 * a fixed order and throws at the first one missing. There is no two-argument inflate here, so
 * callers always choose attachToParent.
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
import com.solnevik.babycarer.R;

/** View binding of R.layout.to_audition. */
public final class ToAuditionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnOpenVip;
    public final ImageView ivItem;
    public final ImageView ivPlayPause;
    public final LinearLayout layoutBackground;
    public final TextView tvName;
    public final TextView tvPlayHint;
    public final TextView tvPlayNum;
    public final LinearLayout viewMask;
    public final LinearLayout viewProgress;

    /**
     * The arguments match the field order, which is also the order bind finds the views in.
     */
    public ToAuditionBinding(ConstraintLayout rootView, TextView btnOpenVip, ImageView ivItem, ImageView ivPlayPause, LinearLayout layoutBackground, TextView tvName, TextView tvPlayHint, TextView tvPlayNum, LinearLayout viewMask, LinearLayout viewProgress) {
        this.rootView = rootView;
        this.btnOpenVip = btnOpenVip;
        this.ivItem = ivItem;
        this.ivPlayPause = ivPlayPause;
        this.layoutBackground = layoutBackground;
        this.tvName = tvName;
        this.tvPlayHint = tvPlayHint;
        this.tvPlayNum = tvPlayNum;
        this.viewMask = viewMask;
        this.viewProgress = viewProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ToAuditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. With attachToParent the root is added through addView, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.to_audition, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ToAuditionBinding bind(View rootView) {
        // Rewritten before every lookup, so after a break it holds the id that came back null.
        int id = 0;
        missingId: {
            // btnOpenVip is bound as a TextView. A different view class under that id throws
            // ClassCastException, and the same holds for every cast below.
            TextView btnOpenVip = (TextView) rootView.findViewById(id = R.id.btnOpenVip);
            if (btnOpenVip == null) break missingId;
            ImageView ivItem = (ImageView) rootView.findViewById(id = R.id.ivItem);
            if (ivItem == null) break missingId;
            ImageView ivPlayPause = (ImageView) rootView.findViewById(id = R.id.ivPlayPause);
            if (ivPlayPause == null) break missingId;
            LinearLayout layoutBackground = (LinearLayout) rootView.findViewById(id = R.id.layoutBackground);
            if (layoutBackground == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView tvPlayHint = (TextView) rootView.findViewById(id = R.id.tvPlayHint);
            if (tvPlayHint == null) break missingId;
            TextView tvPlayNum = (TextView) rootView.findViewById(id = R.id.tvPlayNum);
            if (tvPlayNum == null) break missingId;
            LinearLayout viewMask = (LinearLayout) rootView.findViewById(id = R.id.viewMask);
            if (viewMask == null) break missingId;
            LinearLayout viewProgress = (LinearLayout) rootView.findViewById(id = R.id.viewProgress);
            if (viewProgress == null) break missingId;
            // All nine views were found. The root cast needs the layout root to be a
            // ConstraintLayout.
            return new ToAuditionBinding((ConstraintLayout) rootView, btnOpenVip, ivItem, ivPlayPause, layoutBackground, tvName, tvPlayHint, tvPlayNum, viewMask, viewProgress);
        }
        // For example, if viewMask is absent, the eighth lookup breaks to here and its resource
        // name is reported.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
