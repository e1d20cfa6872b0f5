/*
 * Binds the feed_filter layout, a LinearLayout root holding a confirm text view and an inner list
 * container, and hands out both after bind has checked they exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.feed_filter. */
public final class FeedFilterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView confirm;
    public final LinearLayout list;

    public FeedFilterBinding(LinearLayout rootView, TextView confirm, LinearLayout list) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FeedFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout parameters here; attaching happens on the next
        // line, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.feed_filter, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FeedFilterBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView confirm = (TextView) rootView.findViewById(id = R.id.confirm);
            if (confirm == null) break missingId;
            LinearLayout list = (LinearLayout) rootView.findViewById(id = R.id.list);
            if (list == null) break missingId;
            return new FeedFilterBinding((LinearLayout) rootView, confirm, list);
        }
        // Reached only through a break; id then holds the first ID, in lookup order, that
        // findViewById could not find, e.g. R.id.list when confirm exists but list does not.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
