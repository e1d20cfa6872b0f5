package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.vip_discount. */
public final class VipDiscountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public VipDiscountBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VipDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_discount, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VipDiscountBinding bind(View rootView) {
        return new VipDiscountBinding((ConstraintLayout) rootView);
    }
}
