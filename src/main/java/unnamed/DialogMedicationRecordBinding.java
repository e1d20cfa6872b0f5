/*
 * Binds the dialog_medication_record layout, exposing its root ConstraintLayout and seven
 * children: an AddImageView, an EditText, two RecyclerViews and three TextViews. inflate builds
 * the tree and passes it to bind. bind resolves the children in field order and stops at the first
 * absent id, throwing NullPointerException with that id's resource name. A built instance
 * therefore holds a non-null reference for every field, all taken from the same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.view.AddImageView;

/** View binding of R.layout.dialog_medication_record. */
public final class DialogMedicationRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AddImageView addImageView;
    public final TextView btnAdd;
    public final EditText etRemark;
    public final RecyclerView rvFamiliar;
    public final RecyclerView rvMedicine;
    public final TextView tvTime;
    /**
     * Bound as a TextView here, separate from tvTime; bind's cast throws ClassCastException if the
     * layout gives this id another type.
     */
    public final TextView viewTime;

    public DialogMedicationRecordBinding(ConstraintLayout rootView, AddImageView addImageView, TextView btnAdd, EditText etRemark, RecyclerView rvFamiliar, RecyclerView rvMedicine, TextView tvTime, TextView viewTime) {
        this.rootView = rootView;
        this.addImageView = addImageView;
        this.btnAdd = btnAdd;
        this.etRemark = etRemark;
        this.rvFamiliar = rvFamiliar;
        this.rvMedicine = rvMedicine;
        this.tvTime = tvTime;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogMedicationRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters during inflation; attachment is left to addView
        // on the next line.
        View root = inflater.inflate(R.layout.dialog_medication_record, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogMedicationRecordBinding bind(View rootView) {
        // Each lookup records its id here before searching. If rvMedicine is missing, the first
        // four views are found and dropped, id becomes R.id.rvMedicine, and the exception names
        // it.
        int id = 0;
        missingId: {
            // Lookups run in constructor order; with several ids absent, only the earliest in this
            // sequence is reported per run.
            AddImageView addImageView = (AddImageView) rootView.findViewById(id = R.id.addImageView);
            if (addImageView == null) break missingId;
            TextView btnAdd = (TextView) rootView.findViewById(id = R.id.btnAdd);
            if (btnAdd == null) break missingId;
            EditText etRemark = (EditText) rootView.findViewById(id = R.id.etRemark);
            if (etRemark == null) break missingId;
            RecyclerView rvFamiliar = (RecyclerView) rootView.findViewById(id = R.id.rvFamiliar);
            if (rvFamiliar == null) break missingId;
            RecyclerView rvMedicine = (RecyclerView) rootView.findViewById(id = R.id.rvMedicine);
            if (rvMedicine == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // Reached only when all seven views exist; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new DialogMedicationRecordBinding((ConstraintLayout) rootView, addImageView, btnAdd, etRemark, rvFamiliar, rvMedicine, tvTime, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
