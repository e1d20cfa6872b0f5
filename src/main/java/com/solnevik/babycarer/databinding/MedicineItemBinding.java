/*
 * Wraps the medicine_item layout, which exposes no children by id, so the binding holds only its
 * ConstraintLayout root; inflate builds the tree and passes it to bind.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.medicine_item. */
public final class MedicineItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public MedicineItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MedicineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.medicine_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * No lookups are needed; any view passes except one that is not a ConstraintLayout, which
     * throws ClassCastException.
     */
    public static MedicineItemBinding bind(View rootView) {
        return new MedicineItemBinding((ConstraintLayout) rootView);
    }
}
