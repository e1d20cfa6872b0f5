/*
 * Binds the dialog_scale_preview layout with its OK button. The one-argument inflate builds it
 * with no parent, and the three-argument one can attach it. Both go through bind, which throws if
 * btnOk is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_scale_preview. */
public final class DialogScalePreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnOk;

    public DialogScalePreviewBinding(ConstraintLayout rootView, TextView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root takes no layout params from a container. attachToParent
     * false keeps the null parent from reaching addView.
     */
    public static DialogScalePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogScalePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_scale_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogScalePreviewBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnOk = (TextView) rootView.findViewById(id = R.id.btnOk);
            if (btnOk == null) break missingId;
            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DialogScalePreviewBinding((ConstraintLayout) rootView, btnOk);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
