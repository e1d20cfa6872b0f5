/*
 * Gives typed access to the dialog_join_family layout: a root ConstraintLayout, two TextView
 * buttons and an EditText. inflate builds the tree and passes it to bind. bind looks the three
 * children up in field order and throws NullPointerException with the first missing id's resource
 * name, so all fields are non-null on success.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_join_family. */
public final class DialogJoinFamilyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final EditText etFamilyCode;

    public DialogJoinFamilyBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, EditText etFamilyCode) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.etFamilyCode = etFamilyCode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogJoinFamilyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout parameters only; attaching is done by addView below.
        View root = inflater.inflate(R.layout.dialog_join_family, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogJoinFamilyBinding bind(View rootView) {
        // Each findViewById call stores its id here, so at a break it names the view that failed.
        // For example, a layout without etFamilyCode finds both buttons, then exits with id equal
        // to R.id.etFamilyCode.
        int id = 0;
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            // Cast to EditText; a view of another type under this id throws ClassCastException
            // rather than reporting it missing.
            EditText etFamilyCode = (EditText) rootView.findViewById(id = R.id.etFamilyCode);
            if (etFamilyCode == null) break missingId;
            // All three lookups passed; a root of any type other than ConstraintLayout throws
            // ClassCastException.
            return new DialogJoinFamilyBinding((ConstraintLayout) rootView, btnCancel, btnSure, etFamilyCode);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
