/*
 * Holds typed references to the eleven views of the note screen layout, under a ConstraintLayout
 * root. An instance comes either from inflate, which builds the layout and hands its root to bind,
 * or from bind called directly on a view tree that already exists. bind looks up every view by id
 * and throws if any one is absent, so no public field of an instance made by bind is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;
import me.simple.view.AddImageView;

/** View binding of R.layout.activity_note. */
public final class ActivityNoteBinding implements ViewBinding {
    /**
     * The layout's root, reachable only through getRoot. bind casts whatever view it is given to
     * ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final AddImageView addImageView;
    public final TextView btnAddMilestone;
    public final TextView btnPost;
    public final EditText etNote;
    public final ImageView ivDelMilestone;
    public final TitleBar titleBar;
    public final TextView tvCount;
    public final TextView tvDate;
    public final TextView tvMilestone;
    public final LinearLayout viewMilestone;
    public final TextView viewTime;

    /**
     * Stores the references exactly as given and checks none of them; only the bind path
     * guarantees they are all present.
     */
    public ActivityNoteBinding(ConstraintLayout rootView, AddImageView addImageView, TextView btnAddMilestone, TextView btnPost, EditText etNote, ImageView ivDelMilestone, TitleBar titleBar, TextView tvCount, TextView tvDate, TextView tvMilestone, LinearLayout viewMilestone, TextView viewTime) {
        this.rootView = rootView;
        this.addImageView = addImageView;
        this.btnAddMilestone = btnAddMilestone;
        this.btnPost = btnPost;
        this.etNote = etNote;
        this.ivDelMilestone = ivDelMilestone;
        this.titleBar = titleBar;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvMilestone = tvMilestone;
        this.viewMilestone = viewMilestone;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static ActivityNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches afterwards by hand. The parent can still
     * supply layout params for the root, but the add happens only when asked for. Passing
     * attachToParent true with a null parent fails in addView with NullPointerException.
     */
    public static ActivityNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_note, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityNoteBinding bind(View rootView) {
        // Each lookup writes its id here first, so when a lookup returns null this holds exactly
        // that id. The starting 0 is always overwritten before any break can happen.
        int id = 0;
        // A null result breaks out of this block to the throw below; reaching the return means all
        // eleven lookups succeeded. Example: if etNote is missing, addImageView, btnAddMilestone
        // and btnPost pass, id becomes R.id.etNote, and the message names that resource.
        missingId: {
            AddImageView addImageView = (AddImageView) rootView.findViewById(id = R.id.addImageView);
            if (addImageView == null) break missingId;
            TextView btnAddMilestone = (TextView) rootView.findViewById(id = R.id.btnAddMilestone);
            if (btnAddMilestone == null) break missingId;
            TextView btnPost = (TextView) rootView.findViewById(id = R.id.btnPost);
            if (btnPost == null) break missingId;
            EditText etNote = (EditText) rootView.findViewById(id = R.id.etNote);
            if (etNote == null) break missingId;
            ImageView ivDelMilestone = (ImageView) rootView.findViewById(id = R.id.ivDelMilestone);
            if (ivDelMilestone == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvCount = (TextView) rootView.findViewById(id = R.id.tvCount);
            if (tvCount == null) break missingId;
            TextView tvDate = (TextView) rootView.findViewById(id = R.id.tvDate);
            if (tvDate == null) break missingId;
            TextView tvMilestone = (TextView) rootView.findViewById(id = R.id.tvMilestone);
            if (tvMilestone == null) break missingId;
            LinearLayout viewMilestone = (LinearLayout) rootView.findViewById(id = R.id.viewMilestone);
            if (viewMilestone == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            return new ActivityNoteBinding((ConstraintLayout) rootView, addImageView, btnAddMilestone, btnPost, etNote, ivDelMilestone, titleBar, tvCount, tvDate, tvMilestone, viewMilestone, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
