/*
 * Binds the dialog_feed_food_new layout, whose root is a NestedScrollView, exposing two
 * LinearLayoutCompat containers, two RecyclerViews and a TextView. inflate builds the tree and
 * hands it to bind. bind finds the five children in field order and throws NullPointerException
 * naming the first missing id, so a constructed instance has no null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_feed_food_new. */
public final class DialogFeedFoodNewBinding implements ViewBinding {
    /**
     * getRoot returns this NestedScrollView, so callers adding the root elsewhere receive the
     * scrolling container, not an inner layout.
     */
    private final NestedScrollView rootView;
    /**
     * Bound as a LinearLayoutCompat container; the cast in bind throws ClassCastException if the
     * layout uses another view type for this id.
     */
    public final LinearLayoutCompat btnAdd;
    public final RecyclerView rvFamiliar;
    public final RecyclerView rvTopic;
    public final TextView tvTime;
    public final LinearLayoutCompat viewTime;

    public DialogFeedFoodNewBinding(NestedScrollView rootView, LinearLayoutCompat btnAdd, RecyclerView rvFamiliar, RecyclerView rvTopic, TextView tvTime, LinearLayoutCompat viewTime) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.rvFamiliar = rvFamiliar;
        this.rvTopic = rvTopic;
        this.tvTime = tvTime;
        this.viewTime = viewTime;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DialogFeedFoodNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the addView below is the sole attachment; attachToParent true
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_feed_food_new, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogFeedFoodNewBinding bind(View rootView) {
        // Each lookup assigns its id here first, so a break leaves the failing id behind. If
        // rvTopic is missing, btnAdd and rvFamiliar are found, id becomes R.id.rvTopic, and the
        // exception names that resource.
        int id = 0;
        missingId: {
            LinearLayoutCompat btnAdd = (LinearLayoutCompat) rootView.findViewById(id = R.id.btnAdd);
            if (btnAdd == null) break missingId;
            RecyclerView rvFamiliar = (RecyclerView) rootView.findViewById(id = R.id.rvFamiliar);
            if (rvFamiliar == null) break missingId;
            RecyclerView rvTopic = (RecyclerView) rootView.findViewById(id = R.id.rvTopic);
            if (rvTopic == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            LinearLayoutCompat viewTime = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // The root is cast to NestedScrollView to match getRoot; any other root type throws
            // ClassCastException.
            return new DialogFeedFoodNewBinding((NestedScrollView) rootView, btnAdd, rvFamiliar, rvTopic, tvTime, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
