package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.temperature_record_item. */
public final class TemperatureRecordItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public TemperatureRecordItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TemperatureRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.temperature_record_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TemperatureRecordItemBinding bind(View rootView) {
        return new TemperatureRecordItemBinding((ConstraintLayout) rootView);
    }
}
