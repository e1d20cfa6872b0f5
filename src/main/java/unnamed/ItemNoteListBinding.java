/*
 * Binds one note entry of item_note_list: two dash lines, a more icon, a NineGridView, three text
 * views and a LinearLayout named viewMilestone, all under a ConstraintLayout root. inflate builds
 * the entry and hands it to bind, which finds the nine views by id in field order. The first
 * lookup that returns null ends the labeled block and the method throws a NullPointerException
 * naming that view's id, so a returned binding never holds null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.ui.DashLineView;
import me.simple.view.NineGridView;

/** View binding of R.layout.item_note_list. */
public final class ItemNoteListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DashLineView dashLineBottom;
    public final DashLineView dashLineTop;
    public final ImageView ivMore;
    /**
     * Only the reference is kept; this class configures nothing on the grid.
     */
    public final NineGridView nineGridView;
    public final TextView tvContent;
    public final TextView tvDate;
    public final TextView tvMilestone;
    public final TextView tvTime;
    public final LinearLayout viewMilestone;

    /**
     * Takes the nine views as given; only bind checks them, so direct callers must supply non-null
     * views of one tree.
     */
    public ItemNoteListBinding(ConstraintLayout rootView, DashLineView dashLineBottom, DashLineView dashLineTop, ImageView ivMore, NineGridView nineGridView, TextView tvContent, TextView tvDate, TextView tvMilestone, TextView tvTime, LinearLayout viewMilestone) {
        this.rootView = rootView;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.ivMore = ivMore;
        this.nineGridView = nineGridView;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvMilestone = tvMilestone;
        this.tvTime = tvTime;
        this.viewMilestone = viewMilestone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached so parent only lends layout parameters; attachToParent
     * true adds the root afterwards and then requires a non-null parent.
     */
    public static ItemNoteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_note_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemNoteListBinding bind(View rootView) {
        // id is overwritten before every findViewById, e.g. a note without viewMilestone passes
        // eight lookups and breaks with id set to R.id.viewMilestone, which the message then
        // names.
        int id = 0;
        missingId: {
            DashLineView dashLineBottom = (DashLineView) rootView.findViewById(id = R.id.dashLineBottom);
            if (dashLineBottom == null) break missingId;
            DashLineView dashLineTop = (DashLineView) rootView.findViewById(id = R.id.dashLineTop);
            if (dashLineTop == null) break missingId;
            ImageView ivMore = (ImageView) rootView.findViewById(id = R.id.ivMore);
            if (ivMore == null) break missingId;
            NineGridView nineGridView = (NineGridView) rootView.findViewById(id = R.id.nineGridView);
            if (nineGridView == null) break missingId;
            TextView tvContent = (TextView) rootView.findViewById(id = R.id.tvContent);
            if (tvContent == null) break missingId;
            TextView tvDate = (TextView) rootView.findViewById(id = R.id.tvDate);
            if (tvDate == null) break missingId;
            TextView tvMilestone = (TextView) rootView.findViewById(id = R.id.tvMilestone);
            if (tvMilestone == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            LinearLayout viewMilestone = (LinearLayout) rootView.findViewById(id = R.id.viewMilestone);
            if (viewMilestone == null) break missingId;
            return new ItemNoteListBinding((ConstraintLayout) rootView, dashLineBottom, dashLineTop, ivMore, nineGridView, tvContent, tvDate, tvMilestone, tvTime, viewMilestone);
        }
        // Reached only via a break; the message text comes from Resources.getResourceName, the
        // full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
