/*
 * Binds the activity_widget_custom_list layout's root and five required children (two layouts, a
 * RecyclerView, a text view and a TitleBar) to typed fields. inflate builds the tree and passes
 * the root to bind. bind checks openVipLayout, recyclerView, saveLayout, saveTextView and titleBar
 * in that order and throws on the first one absent. Two constructors fill the same fields from
 * different argument orders.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;
import com.solnevik.babycarer.views.tv.AppMediumTextView;

/** View binding of R.layout.activity_widget_custom_list. */
public final class WidgetCustomListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout openVipLayout;
    public final RecyclerView recyclerView;
    /**
     * Typed as ConstraintLayout, as is the root; bind casts them separately, so each id must
     * resolve to a ConstraintLayout or a subclass.
     */
    public final ConstraintLayout saveLayout;
    public final AppMediumTextView saveTextView;
    public final TitleBar titleBar;

    /**
     * No null checks; the argument order here matches the order in which bind finds the views.
     */
    public WidgetCustomListBinding(ConstraintLayout rootView, LinearLayout openVipLayout, RecyclerView recyclerView, ConstraintLayout saveLayout, AppMediumTextView saveTextView, TitleBar titleBar) {
        this.rootView = rootView;
        this.openVipLayout = openVipLayout;
        this.recyclerView = recyclerView;
        this.saveLayout = saveLayout;
        this.saveTextView = saveTextView;
        this.titleBar = titleBar;
    }

    /**
     * Reordered overload that forwards to the constructor above. Since the second and fourth
     * parameter types differ from the first overload's, a typed call picks exactly one of them.
     */
    public WidgetCustomListBinding(ConstraintLayout rootView, ConstraintLayout saveLayout, LinearLayout openVipLayout, AppMediumTextView saveTextView, RecyclerView recyclerView, TitleBar titleBar) {
        this(rootView, openVipLayout, recyclerView, saveLayout, saveTextView, titleBar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches; a requested attach goes through parent.addView, so attachToParent
     * true needs a non-null parent.
     */
    public static WidgetCustomListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_widget_custom_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WidgetCustomListBinding bind(View rootView) {
        // id is set before each lookup, so the exception names the view that was not found; with
        // saveTextView missing, the message uses R.id.saveTextView.
        int id = 0;
        missingId: {
            LinearLayout openVipLayout = (LinearLayout) rootView.findViewById(id = R.id.openVipLayout);
            if (openVipLayout == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            ConstraintLayout saveLayout = (ConstraintLayout) rootView.findViewById(id = R.id.saveLayout);
            if (saveLayout == null) break missingId;
            AppMediumTextView saveTextView = (AppMediumTextView) rootView.findViewById(id = R.id.saveTextView);
            if (saveTextView == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            // The root is cast here, not when it is looked up; a root that is not a
            // ConstraintLayout throws ClassCastException after all five lookups have passed.
            return new WidgetCustomListBinding((ConstraintLayout) rootView, openVipLayout, recyclerView, saveLayout, saveTextView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
