package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.medal_dialog. */
public final class MedalDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public MedalDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MedalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.medal_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MedalDialogBinding bind(View rootView) {
        return new MedalDialogBinding((ConstraintLayout) rootView);
    }
}
