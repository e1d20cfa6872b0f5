/*
 * Wraps the type_item layout, whose only exposed view is its ConstraintLayout root; inflate
 * creates the tree and hands it to bind, and getRoot returns it.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.type_item. */
public final class TypeItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public TypeItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.type_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Nothing is looked up, so this cannot fail on a missing child; a root of another type fails
     * the cast.
     */
    public static TypeItemBinding bind(View rootView) {
        return new TypeItemBinding((ConstraintLayout) rootView);
    }
}
