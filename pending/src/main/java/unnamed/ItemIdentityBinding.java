package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_identity. */
public final class ItemIdentityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivCheck;
    public final TextView tvText;

    public ItemIdentityBinding(LinearLayout rootView, ImageView ivCheck, TextView tvText) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvText = tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemIdentityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_identity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemIdentityBinding bind(View rootView) {
        int id = 0;
        missingId: {
            ImageView ivCheck = (ImageView) rootView.findViewById(id = R.id.ivCheck);
            if (ivCheck == null) break missingId;
            TextView tvText = (TextView) rootView.findViewById(id = R.id.tvText);
            if (tvText == null) break missingId;
            return new ItemIdentityBinding((LinearLayout) rootView, ivCheck, tvText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
