/*
 * Binds the dialog_save_my_collect layout, whose one required view is the input field. inflate
 * builds the layout and passes its root to bind, which finds input by id or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_save_my_collect. */
public final class DialogSaveMyCollectBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText input;

    public DialogSaveMyCollectBinding(ConstraintLayout rootView, EditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogSaveMyCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_save_my_collect, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogSaveMyCollectBinding bind(View rootView) {
        // Each lookup stores its id here before its result is tested. When the break is taken, id
        // therefore still names the view that was not found, and the exception message carries
        // that resource name.
        int id = 0;
        missingId: {
            EditText input = (EditText) rootView.findViewById(id = R.id.input);
            if (input == null) break missingId;
            return new DialogSaveMyCollectBinding((ConstraintLayout) rootView, input);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
