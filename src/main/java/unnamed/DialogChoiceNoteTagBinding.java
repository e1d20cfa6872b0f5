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

    public static DialogChoiceNoteTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChoiceNoteTagBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogChoiceNoteTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choice_note_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChoiceNoteTagBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.etTag;
            EditText etTag = (EditText) rootView.findViewById(id);
            if (etTag == null) break missingId;
            id = R.id.rvTags;
            RecyclerView rvTags = (RecyclerView) rootView.findViewById(id);
            if (rvTags == null) break missingId;
            id = R.id.tvCount;
            TextView tvCount = (TextView) rootView.findViewById(id);
            if (tvCount == null) break missingId;
            return new DialogChoiceNoteTagBinding((ConstraintLayout) rootView, etTag, rvTags, tvCount);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
