/*
 * Binds the dialog_pay_type layout, exposing its root ConstraintLayout, a CheckBox and a
 * RecyclerView. inflate builds the tree and defers to bind, which looks up payType and then
 * recyclerView and throws NullPointerException with the first missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_pay_type. */
public final class DialogPayTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox payType;
    public final RecyclerView recyclerView;

    public DialogPayTypeBinding(ConstraintLayout rootView, CheckBox payType, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.payType = payType;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPayTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; any attaching is done by the addView on
        // the next line.
        View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogPayTypeBinding bind(View rootView) {
        // Each lookup records its id before searching; when payType exists but recyclerView does
        // not, the break leaves R.id.recyclerView here for the message.
        int id = 0;
        missingId: {
            // Cast to CheckBox; a view of another type under this id throws ClassCastException.
            CheckBox payType = (CheckBox) rootView.findViewById(id = R.id.payType);
            if (payType == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            // Both children were found; the root must be a ConstraintLayout or the cast throws
            // ClassCastException.
            return new DialogPayTypeBinding((ConstraintLayout) rootView, payType, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
