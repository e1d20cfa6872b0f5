/*
 * Binds the feed layout, which mixes classic views with a ComposeView, a NestedScrollView and a
 * RecyclerView. inflate builds the tree detached, attaches it when asked and calls bind. bind
 * resolves six children in order and throws NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.all_feed. */
public final class AllFeedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnLoginView;
    public final LinearLayout cl;
    public final ComposeView dailyRecommend;
    public final View filterImg;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public AllFeedBinding(ConstraintLayout rootView, TextView btnLoginView, LinearLayout cl, ComposeView dailyRecommend, View filterImg, RecyclerView recyclerView, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.btnLoginView = btnLoginView;
        this.cl = cl;
        this.dailyRecommend = dailyRecommend;
        this.filterImg = filterImg;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AllFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets bind receive the layout root. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.all_feed, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AllFeedBinding bind(View rootView) {
        // id keeps the id currently being looked up, so the exception can name it.
        int id = 0;
        missingId: {
            // Each cast must match the view class declared in the layout. A mismatch throws
            // ClassCastException rather than taking the missing-id path.
            TextView btnLoginView = (TextView) rootView.findViewById(id = R.id.btnLoginView);
            if (btnLoginView == null) break missingId;
            LinearLayout cl = (LinearLayout) rootView.findViewById(id = R.id.cl);
            if (cl == null) break missingId;
            // Found as a ComposeView, which renders nothing until content is set on it.
            ComposeView dailyRecommend = (ComposeView) rootView.findViewById(id = R.id.dailyRecommend);
            if (dailyRecommend == null) break missingId;
            View filterImg = (View) rootView.findViewById(id = R.id.filterImg);
            if (filterImg == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id = R.id.scrollView);
            if (scrollView == null) break missingId;
            // Only reached when all six lookups succeeded. The root cast assumes a
            // ConstraintLayout.
            return new AllFeedBinding((ConstraintLayout) rootView, btnLoginView, cl, dailyRecommend, filterImg, recyclerView, scrollView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
