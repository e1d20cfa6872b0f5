package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_feed_food. */
public final class DialogFeedFoodBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvTime;

    public DialogFeedFoodBinding(ConstraintLayout rootView, TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFeedFoodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_feed_food, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogFeedFoodBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            return new DialogFeedFoodBinding((ConstraintLayout) rootView, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
