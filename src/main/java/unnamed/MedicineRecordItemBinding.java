package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.medicine_record_item. */
public final class MedicineRecordItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvExtra;

    public MedicineRecordItemBinding(ConstraintLayout rootView, RecyclerView rvExtra) {
        this.rootView = rootView;
        this.rvExtra = rvExtra;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MedicineRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static MedicineRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.medicine_record_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MedicineRecordItemBinding bind(View rootView) {
        int id = 0;
        missingId: {
            RecyclerView rvExtra = (RecyclerView) rootView.findViewById(id = R.id.rvExtra);
            if (rvExtra == null) break missingId;
            return new MedicineRecordItemBinding((ConstraintLayout) rootView, rvExtra);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
