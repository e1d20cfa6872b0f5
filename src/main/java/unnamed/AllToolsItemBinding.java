/*
 * Binds an all_tools_item layout's icon, action text and name text. Its bind checks nothing,
 * unlike the other bindings here, so a missing id leaves that field null instead of throwing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.all_tools_item. */
public final class AllToolsItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvAction;
    public final TextView tvName;

    public AllToolsItemBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvAction, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAction = tvAction;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AllToolsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.all_tools_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AllToolsItemBinding bind(View rootView) {
        // The generic findViewById takes its type from the constructor parameter, so a view of the
        // wrong class fails with ClassCastException at this call. A missing id passes null
        // straight into the field.
        return new AllToolsItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.ivIcon),
                rootView.findViewById(R.id.tvAction), rootView.findViewById(R.id.tvName));
    }
}
