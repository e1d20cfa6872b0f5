package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_identity_switch. */
public final class DialogIdentitySwitchBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    public DialogIdentitySwitchBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static DialogIdentitySwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_identity_switch, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogIdentitySwitchBinding bind(View rootView) {
        return new DialogIdentitySwitchBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
