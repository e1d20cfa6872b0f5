/*
 * Binds the dialog_choice_note_tag layout and exposes its root ConstraintLayout with an EditText,
 * a RecyclerView and a TextView. inflate creates the view tree and passes it to bind. bind
 * resolves the three children in order and throws NullPointerException naming the first id it
 * cannot find, so all fields are non-null after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_choice_note_tag. */
public final class DialogChoiceNoteTagBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText etTag;
    public final RecyclerView rvTags;
    public final TextView tvCount;

    public DialogChoiceNoteTagBinding(ConstraintLayout rootView, EditText etTag, RecyclerView rvTags, TextView tvCount) {
        this.rootView = rootView;
        this.etTag = etTag;
        this.rvTags = rvTags;
        this.tvCount = tvCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogChoiceNoteTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is left to the addView call
        // below.
        View root = inflater.inflate(R.layout.dialog_choice_note_tag, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogChoiceNoteTagBinding bind(View rootView) {
        // Starts at zero but is always overwritten by the first lookup before any break can
        // happen, so the error message never resolves id zero.
        int id = 0;
        missingId: {
            // Each cast assumes the view with this id has the stated type; a mismatch throws
            // ClassCastException rather than the missing-id error.
            EditText etTag = (EditText) rootView.findViewById(id = R.id.etTag);
            if (etTag == null) break missingId;
            RecyclerView rvTags = (RecyclerView) rootView.findViewById(id = R.id.rvTags);
            if (rvTags == null) break missingId;
            TextView tvCount = (TextView) rootView.findViewById(id = R.id.tvCount);
            if (tvCount == null) break missingId;
            // All three lookups succeeded at this point; the root must be a ConstraintLayout or
            // the cast throws.
            return new DialogChoiceNoteTagBinding((ConstraintLayout) rootView, etTag, rvTags, tvCount);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
