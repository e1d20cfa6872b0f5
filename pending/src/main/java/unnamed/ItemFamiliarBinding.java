package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_familiar. */
public final class ItemFamiliarBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvName;

    public ItemFamiliarBinding(TextView rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemFamiliarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_familiar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemFamiliarBinding bind(View rootView) {
        return new ItemFamiliarBinding((TextView) rootView, (TextView) rootView);
    }
}
