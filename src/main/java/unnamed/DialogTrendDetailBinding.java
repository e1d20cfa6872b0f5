/*
 * Binds dialog_trend_detail: delete, edit and icon images, a RecyclerView and the tvType label.
 * inflate builds the layout, optionally attaches it to parent, and passes the root to bind. bind
 * fetches the five views in declaration order and throws a NullPointerException naming the first
 * id not found. getRoot then returns the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_trend_detail. */
public final class DialogTrendDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivDel;
    public final ImageView ivEdit;
    public final ImageView ivIcon;
    public final RecyclerView recyclerView;
    public final TextView tvType;

    public DialogTrendDetailBinding(ConstraintLayout rootView, ImageView ivDel, ImageView ivEdit, ImageView ivIcon, RecyclerView recyclerView, TextView tvType) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivEdit = ivEdit;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tvType = tvType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogTrendDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and parent null, addView throws NullPointerException; with
        // false, parent may be null.
        View root = inflater.inflate(R.layout.dialog_trend_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogTrendDetailBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // Each id is assigned inside the call so that, on a break, id names the view just
            // looked up.
            ImageView ivDel = (ImageView) rootView.findViewById(id = R.id.ivDel);
            if (ivDel == null) break missingId;
            ImageView ivEdit = (ImageView) rootView.findViewById(id = R.id.ivEdit);
            if (ivEdit == null) break missingId;
            ImageView ivIcon = (ImageView) rootView.findViewById(id = R.id.ivIcon);
            if (ivIcon == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView tvType = (TextView) rootView.findViewById(id = R.id.tvType);
            if (tvType == null) break missingId;
            // Reached only when all five lookups returned views; rootView must be a
            // ConstraintLayout or the cast throws.
            return new DialogTrendDetailBinding((ConstraintLayout) rootView, ivDel, ivEdit, ivIcon, recyclerView, tvType);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
