/*
 * Binds the item_calendar_section layout, whose root is itself a RecyclerView, and exposes a
 * RecyclerView found by the id recycler. inflate builds the layout and delegates to bind, which
 * throws a NullPointerException naming recycler when the lookup fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_calendar_section. */
public final class ItemCalendarSectionBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recycler;

    public ItemCalendarSectionBinding(RecyclerView rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    /**
     * Passing attachToParent true adds the root to parent, so parent must then be non-null.
     */
    public static ItemCalendarSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_calendar_section, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemCalendarSectionBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // findViewById also checks the root view itself, so if the root carries this id the
            // two fields refer to the same RecyclerView.
            RecyclerView recycler = (RecyclerView) rootView.findViewById(id = R.id.recycler);
            if (recycler == null) break missingId;
            return new ItemCalendarSectionBinding((RecyclerView) rootView, recycler);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
