/*
 * Holds typed references to the children of the fragment_vaccine layout: a RecyclerView, a
 * TextView and a LinearLayout under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind, which finds each child by id and wraps them all; getRoot hands that
 * root back to the caller to display.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fragment_vaccine. */
public final class FragmentVaccineBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final LinearLayout viewTopDesc;

    public FragmentVaccineBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView textView, LinearLayout viewTopDesc) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.viewTopDesc = viewTopDesc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentVaccineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // bind always receives the ConstraintLayout; it is added by hand only when asked, and a
        // null parent then fails at addView.
        View root = inflater.inflate(R.layout.fragment_vaccine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentVaccineBinding bind(View rootView) {
        // id always holds the last id looked up, so when a lookup returns null and the block is
        // left, the exception names that exact view, e.g. R.id.textView if only the TextView is
        // absent.
        int id = 0;
        missingId: {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TextView textView = (TextView) rootView.findViewById(id = R.id.textView);
            if (textView == null) break missingId;
            LinearLayout viewTopDesc = (LinearLayout) rootView.findViewById(id = R.id.viewTopDesc);
            if (viewTopDesc == null) break missingId;
            // The root is cast without a check; a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            return new FragmentVaccineBinding((ConstraintLayout) rootView, recyclerView, textView, viewTopDesc);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
