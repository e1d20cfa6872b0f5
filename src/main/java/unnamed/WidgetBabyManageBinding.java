package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.widget_baby_manage. */
public final class WidgetBabyManageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public WidgetBabyManageBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WidgetBabyManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_baby_manage, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WidgetBabyManageBinding bind(View rootView) {
        return new WidgetBabyManageBinding((ConstraintLayout) rootView);
    }
}
