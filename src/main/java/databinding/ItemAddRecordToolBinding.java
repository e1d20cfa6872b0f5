/*
 * Binds the item_add_record_tool layout, a ConstraintLayout holding one icon and one name label,
 * and returns both after bind confirms they exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_add_record_tool. */
public final class ItemAddRecordToolBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvName;

    public ItemAddRecordToolBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAddRecordToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout parameters; the root is attached only when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_add_record_tool, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemAddRecordToolBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // ivIcon is checked before tvName, so when both are missing the message names ivIcon;
            // a found view of another class fails the cast instead.
            ImageView ivIcon = (ImageView) rootView.findViewById(id = R.id.ivIcon);
            if (ivIcon == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            return new ItemAddRecordToolBinding((ConstraintLayout) rootView, ivIcon, tvName);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
