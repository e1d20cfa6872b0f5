package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_timeline. */
public final class ItemTimelineBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ItemTimelineBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_timeline, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTimelineBinding bind(View rootView) {
        return new ItemTimelineBinding((ConstraintLayout) rootView);
    }
}
