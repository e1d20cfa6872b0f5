/*
 * Wraps the views of the knowledge_list layout in one immutable object, so callers reach the
 * indicator, pager and title bar without repeated lookups. Both inflate overloads read the layout
 * and pass its root to bind. bind finds each view by id and stops at the first one it cannot find;
 * it builds the object only when all three are present.
 */
package nj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.knowledge_list. */
public final class KnowledgeListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so a layout whose
     * root is another type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final View indicator;
    public final ViewPager2 pager;
    public final TitleBar titleBar;

    public KnowledgeListBinding(ConstraintLayout rootView, View indicator, ViewPager2 pager, TitleBar titleBar) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static KnowledgeListBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    public static KnowledgeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding by hand uses parent only for layout params unless
        // attachToParent is set; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.knowledge_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static KnowledgeListBinding bind(View rootView) {
        // id is set inside each lookup, so on a break it holds the id that was not found; the
        // starting 0 never reaches the message.
        int id = 0;
        missingId: {
            View indicator = (View) rootView.findViewById(id = R.id.indicator);
            if (indicator == null) break missingId;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id = R.id.pager);
            if (pager == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            return new KnowledgeListBinding((ConstraintLayout) rootView, indicator, pager, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
