/*
 * Gives typed access to the views of the note_search layout, so callers never look up its ids
 * themselves. The inflate methods build the view tree from that layout and pass its root to bind.
 * bind finds each required child by id in a fixed order, stops at the first one that is absent,
 * and only calls the constructor when all seven were found. getRoot returns the top
 * ConstraintLayout that every field's view sits under.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;

/** View binding of R.layout.note_search. */
public final class NoteSearchBinding implements ViewBinding {
    /**
     * Private; callers reach it only through getRoot, which returns this same instance each time.
     */
    private final ConstraintLayout rootView;
    public final TextView btnBack;
    public final EditText etSearch;
    /**
     * Fetched only as View, so any widget type under R.id.iconSearch passes bind, and callers get
     * only View methods; indicator works the same way.
     */
    public final View iconSearch;
    public final View indicator;
    public final ImageView ivDel;
    public final LinearLayout layout;
    public final ViewPager2 viewPager;

    /**
     * Stores the arguments as given, with no null checks; only instances built by bind are known
     * to hold non-null views.
     */
    public NoteSearchBinding(ConstraintLayout rootView, TextView btnBack, EditText etSearch, View iconSearch, View indicator, ImageView ivDel, LinearLayout layout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.etSearch = etSearch;
        this.iconSearch = iconSearch;
        this.indicator = indicator;
        this.ivDel = ivDel;
        this.layout = layout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout parameters from a parent and stays
     * unattached.
     */
    public static NoteSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a non-null parent only supplies layout
     * parameters; attaching, if requested, happens afterwards through addView. A null parent with
     * attachToParent true throws NullPointerException at addView.
     */
    public static NoteSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.note_search, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NoteSearchBinding bind(View rootView) {
        // id always holds the last id tried, so the exception below names the view whose lookup
        // failed; for example, if etSearch is missing, id is R.id.etSearch when the block breaks.
        int id = 0;
        missingId: {
            TextView btnBack = (TextView) rootView.findViewById(id = R.id.btnBack);
            if (btnBack == null) break missingId;
            EditText etSearch = (EditText) rootView.findViewById(id = R.id.etSearch);
            if (etSearch == null) break missingId;
            View iconSearch = (View) rootView.findViewById(id = R.id.iconSearch);
            if (iconSearch == null) break missingId;
            View indicator = (View) rootView.findViewById(id = R.id.indicator);
            if (indicator == null) break missingId;
            ImageView ivDel = (ImageView) rootView.findViewById(id = R.id.ivDel);
            if (ivDel == null) break missingId;
            LinearLayout layout = (LinearLayout) rootView.findViewById(id = R.id.layout);
            if (layout == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) break missingId;
            // The root itself must be a ConstraintLayout or this cast throws ClassCastException;
            // each child cast above fails the same way on a mismatched widget type.
            return new NoteSearchBinding((ConstraintLayout) rootView, btnBack, etSearch, iconSearch, indicator, ivDel, layout, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
