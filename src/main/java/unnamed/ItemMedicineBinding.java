/*
 * Binds one row of item_medicine: an EditText, a delete icon, a dosage text view and a
 * LinearLayout, under a ConstraintLayout root. inflate creates the row and forwards it to bind,
 * and bind can also be applied to an existing row. All four lookups must succeed before the
 * constructor runs, so a returned binding never holds null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_medicine. */
public final class ItemMedicineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText etMedicine;
    public final ImageView ivDel;
    public final TextView tvDosage;
    public final LinearLayout viewDosage;

    /**
     * Takes the views without checks; only bind guarantees they are non-null and from the same
     * tree.
     */
    public ItemMedicineBinding(ConstraintLayout rootView, EditText etMedicine, ImageView ivDel, TextView tvDosage, LinearLayout viewDosage) {
        this.rootView = rootView;
        this.etMedicine = etMedicine;
        this.ivDel = ivDel;
        this.tvDosage = tvDosage;
        this.viewDosage = viewDosage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so parent only provides layout parameters; the root is added explicitly
     * if attachToParent is true.
     */
    public static ItemMedicineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_medicine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemMedicineBinding bind(View rootView) {
        // A row without tvDosage breaks after etMedicine and ivDel were found, with id set to
        // R.id.tvDosage for the message.
        int id = 0;
        missingId: {
            EditText etMedicine = (EditText) rootView.findViewById(id = R.id.etMedicine);
            if (etMedicine == null) break missingId;
            ImageView ivDel = (ImageView) rootView.findViewById(id = R.id.ivDel);
            if (ivDel == null) break missingId;
            TextView tvDosage = (TextView) rootView.findViewById(id = R.id.tvDosage);
            if (tvDosage == null) break missingId;
            LinearLayout viewDosage = (LinearLayout) rootView.findViewById(id = R.id.viewDosage);
            if (viewDosage == null) break missingId;
            return new ItemMedicineBinding((ConstraintLayout) rootView, etMedicine, ivDel, tvDosage, viewDosage);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
