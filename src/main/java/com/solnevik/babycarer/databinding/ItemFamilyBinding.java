/*
 * Gives typed access to the item_family layout: a ConstraintLayout root with two ImageViews,
 * ivAvatar and ivDel, and two TextViews, tvJoinTime and tvNickname. inflate builds the tree and
 * hands its root to bind; bind looks each child up by id and fails fast with a
 * NullPointerException naming the first missing one; getRoot returns the root so it can be used as
 * a list row.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_family. */
public final class ItemFamilyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivAvatar;
    public final ImageView ivDel;
    public final TextView tvJoinTime;
    public final TextView tvNickname;

    public ItemFamilyBinding(ConstraintLayout rootView, ImageView ivAvatar, ImageView ivDel, TextView tvJoinTime, TextView tvNickname) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivDel = ivDel;
        this.tvJoinTime = tvJoinTime;
        this.tvNickname = tvNickname;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFamilyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters but not attached during inflation, so the
        // returned view is the row's own root.
        View root = inflater.inflate(R.layout.item_family, parent, false);
        // Attaching here is optional; RecyclerView rows must be created with false, since the list
        // adds them itself.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemFamilyBinding bind(View rootView) {
        int id = 0;
        // Each null check breaks out of this block with id still holding the failed lookup, which
        // the message below reports.
        missingId: {
            ImageView ivAvatar = (ImageView) rootView.findViewById(id = R.id.ivAvatar);
            if (ivAvatar == null) break missingId;
            ImageView ivDel = (ImageView) rootView.findViewById(id = R.id.ivDel);
            if (ivDel == null) break missingId;
            TextView tvJoinTime = (TextView) rootView.findViewById(id = R.id.tvJoinTime);
            if (tvJoinTime == null) break missingId;
            TextView tvNickname = (TextView) rootView.findViewById(id = R.id.tvNickname);
            if (tvNickname == null) break missingId;
            // Reached only when all four children exist; the root is cast to ConstraintLayout
            // without a check.
            return new ItemFamilyBinding((ConstraintLayout) rootView, ivAvatar, ivDel, tvJoinTime, tvNickname);
        }
        // The message names the missing view, e.g. the resource name of tvNickname if only that
        // one is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
