/*
 * Binds the vip_desc_item layout, whose root ConstraintLayout holds the text views tvPrivacy and
 * tvUserProtocol. inflate creates the view and calls bind. bind looks up both by id and returns
 * them with the root, or throws a NullPointerException naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.vip_desc_item. */
public final class VipDescItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvPrivacy;
    public final TextView tvUserProtocol;

    public VipDescItemBinding(ConstraintLayout rootView, TextView tvPrivacy, TextView tvUserProtocol) {
        this.rootView = rootView;
        this.tvPrivacy = tvPrivacy;
        this.tvUserProtocol = tvUserProtocol;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VipDescItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated view itself while still taking layout parameters from
        // parent.
        View root = inflater.inflate(R.layout.vip_desc_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VipDescItemBinding bind(View rootView) {
        // The id of the latest lookup, read by the throw below to name whichever of the two was
        // not found first.
        int id = 0;
        missingId: {
            TextView tvPrivacy = (TextView) rootView.findViewById(id = R.id.tvPrivacy);
            if (tvPrivacy == null) break missingId;
            TextView tvUserProtocol = (TextView) rootView.findViewById(id = R.id.tvUserProtocol);
            if (tvUserProtocol == null) break missingId;
            return new VipDescItemBinding((ConstraintLayout) rootView, tvPrivacy, tvUserProtocol);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
