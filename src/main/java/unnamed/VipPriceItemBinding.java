/*
 * Binds the vip_price_item layout, whose root ConstraintLayout holds three ImageView labels and
 * three VipPriceView children. inflate creates the view and passes it to bind. bind resolves the
 * six children by id, labels first and price views after, and returns a binding holding them with
 * the root, or throws when one is absent. The fields are final and public, so holders read them
 * directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.views.vip.VipPriceView;
import com.solnevik.babycarer.R;

/** View binding of R.layout.vip_price_item. */
public final class VipPriceItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivLabel1;
    public final ImageView ivLabel2;
    public final ImageView ivLabel3;
    public final VipPriceView priceView1;
    public final VipPriceView priceView2;
    public final VipPriceView priceView3;

    public VipPriceItemBinding(ConstraintLayout rootView, ImageView ivLabel1, ImageView ivLabel2, ImageView ivLabel3, VipPriceView priceView1, VipPriceView priceView2, VipPriceView priceView3) {
        this.rootView = rootView;
        this.ivLabel1 = ivLabel1;
        this.ivLabel2 = ivLabel2;
        this.ivLabel3 = ivLabel3;
        this.priceView1 = priceView1;
        this.priceView2 = priceView2;
        this.priceView3 = priceView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VipPriceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_price_item, parent, false);
        // parent.addView needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VipPriceItemBinding bind(View rootView) {
        // Tracks the id being looked up, so the message below names the first absent one, e.g.
        // priceView2 when the five before it were found.
        int id = 0;
        missingId: {
            ImageView ivLabel1 = (ImageView) rootView.findViewById(id = R.id.ivLabel1);
            if (ivLabel1 == null) break missingId;
            ImageView ivLabel2 = (ImageView) rootView.findViewById(id = R.id.ivLabel2);
            if (ivLabel2 == null) break missingId;
            ImageView ivLabel3 = (ImageView) rootView.findViewById(id = R.id.ivLabel3);
            if (ivLabel3 == null) break missingId;
            VipPriceView priceView1 = (VipPriceView) rootView.findViewById(id = R.id.priceView1);
            if (priceView1 == null) break missingId;
            VipPriceView priceView2 = (VipPriceView) rootView.findViewById(id = R.id.priceView2);
            if (priceView2 == null) break missingId;
            VipPriceView priceView3 = (VipPriceView) rootView.findViewById(id = R.id.priceView3);
            if (priceView3 == null) break missingId;
            // The cast throws ClassCastException if bind was given any view other than the
            // layout's root ConstraintLayout.
            return new VipPriceItemBinding((ConstraintLayout) rootView, ivLabel1, ivLabel2, ivLabel3, priceView1, priceView2, priceView3);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
