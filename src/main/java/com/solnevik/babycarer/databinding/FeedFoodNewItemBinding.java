/*
 * Wraps the feed_food_new_item layout, whose ConstraintLayout root is the only view it exposes.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.feed_food_new_item. */
public final class FeedFoodNewItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public FeedFoodNewItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FeedFoodNewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feed_food_new_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * With no child views to find, binding only casts rootView. It never throws
     * NullPointerException for a missing view; a root of another class gives ClassCastException
     * instead.
     */
    public static FeedFoodNewItemBinding bind(View rootView) {
        return new FeedFoodNewItemBinding((ConstraintLayout) rootView);
    }
}
