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

    public static DialogTrendDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTrendDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogTrendDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_trend_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTrendDetailBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.ivDel;
            ImageView ivDel = (ImageView) rootView.findViewById(id);
            if (ivDel == null) break missingId;
            id = R.id.ivEdit;
            ImageView ivEdit = (ImageView) rootView.findViewById(id);
            if (ivEdit == null) break missingId;
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.tvType;
            TextView tvType = (TextView) rootView.findViewById(id);
            if (tvType == null) break missingId;
            return new DialogTrendDetailBinding((ConstraintLayout) rootView, ivDel, ivEdit, ivIcon, recyclerView, tvType);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
