/*
 * Holds a dialog layout's cancel text, RecyclerView and tips text beneath a ConstraintLayout root.
 * bind finds them by id in that order; inflate only creates the tree and, if asked, attaches it
 * before calling bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_add_record. */
public final class DialogAddRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final RecyclerView recyclerView;
    public final TextView tvTips;

    public DialogAddRecordBinding(ConstraintLayout rootView, TextView btnCancel, RecyclerView recyclerView, TextView tvTips) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.recyclerView = recyclerView;
        this.tvTips = tvTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAddRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_record, parent, false);
        if (attachToParent) parent.addView(root);
        // bind receives the root whether or not it was attached, so the result is the same for
        // either flag.
        return bind(root);
    }

    public static DialogAddRecordBinding bind(View rootView) {
        int id = 0;
        // Lookups run in field order; with btnCancel and tvTips both absent, the exception names
        // R.id.btnCancel, the first one checked.
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView tvTips = (TextView) rootView.findViewById(id = R.id.tvTips);
            if (tvTips == null) break missingId;
            // bind constructs a binding only here, after all three null checks have passed.
            return new DialogAddRecordBinding((ConstraintLayout) rootView, btnCancel, recyclerView, tvTips);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
