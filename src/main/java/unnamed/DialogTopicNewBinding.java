/*
 * Binds dialog_topic_new: an add button, two RecyclerViews (rvFamiliar and rvTopic) and two text
 * views, tvTime and viewTime. bind checks the five lookups in order and returns a binding only
 * when all succeed. Otherwise it throws a NullPointerException with the resource name of the first
 * missing id. inflate produces the root and hands it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_topic_new. */
public final class DialogTopicNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnAdd;
    public final RecyclerView rvFamiliar;
    public final RecyclerView rvTopic;
    public final TextView tvTime;
    public final TextView viewTime;

    /**
     * Stores the views as given, with no check, so only bind ensures the fields are non-null.
     */
    public DialogTopicNewBinding(ConstraintLayout rootView, TextView btnAdd, RecyclerView rvFamiliar, RecyclerView rvTopic, TextView tvTime, TextView viewTime) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.rvFamiliar = rvFamiliar;
        this.rvTopic = rvTopic;
        this.tvTime = tvTime;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogTopicNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView returns the inflated root itself; passing true to
        // the inflater would return parent instead.
        View root = inflater.inflate(R.layout.dialog_topic_new, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogTopicNewBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnAdd = (TextView) rootView.findViewById(id = R.id.btnAdd);
            if (btnAdd == null) break missingId;
            RecyclerView rvFamiliar = (RecyclerView) rootView.findViewById(id = R.id.rvFamiliar);
            if (rvFamiliar == null) break missingId;
            RecyclerView rvTopic = (RecyclerView) rootView.findViewById(id = R.id.rvTopic);
            if (rvTopic == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            // viewTime is cast to TextView like tvTime. A different widget type under this id
            // throws ClassCastException rather than the NullPointerException below.
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            return new DialogTopicNewBinding((ConstraintLayout) rootView, btnAdd, rvFamiliar, rvTopic, tvTime, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
