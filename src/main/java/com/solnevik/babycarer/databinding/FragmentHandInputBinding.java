/*
 * Binds the fragment_hand_input layout: two TextPickerView instances, each with a
 * PickerViewWrapper, plus a time text and its LinearLayoutCompat container. bind checks all six
 * ids in turn and builds the binding only when every one is present.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.PickerViewWrapper;
import me.simple.picker.widget.TextPickerView;

/** View binding of R.layout.fragment_hand_input. */
public final class FragmentHandInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextPickerView leftPickerView;
    public final PickerViewWrapper leftWrapper;
    public final TextPickerView rightPickerView;
    public final PickerViewWrapper rightWrapper;
    public final TextView timeText;
    public final LinearLayoutCompat viewTime;

    /**
     * Left and right parameters share types. Swapping leftPickerView and rightPickerView, or
     * leftWrapper and rightWrapper, compiles and silently crosses the two sides.
     */
    public FragmentHandInputBinding(ConstraintLayout rootView, TextPickerView leftPickerView, PickerViewWrapper leftWrapper, TextPickerView rightPickerView, PickerViewWrapper rightWrapper, TextView timeText, LinearLayoutCompat viewTime) {
        this.rootView = rootView;
        this.leftPickerView = leftPickerView;
        this.leftWrapper = leftWrapper;
        this.rightPickerView = rightPickerView;
        this.rightWrapper = rightWrapper;
        this.timeText = timeText;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHandInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used here only to produce layout params; the root is added to it by the next
        // line and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hand_input, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentHandInputBinding bind(View rootView) {
        int id = 0;
        // Order is leftPickerView, leftWrapper, rightPickerView, rightWrapper, timeText, viewTime.
        // A layout lacking both wrappers yields a message naming leftWrapper.
        missingId: {
            TextPickerView leftPickerView = (TextPickerView) rootView.findViewById(id = R.id.leftPickerView);
            if (leftPickerView == null) break missingId;
            // The view under this id must be a PickerViewWrapper or a subclass. Otherwise
            // ClassCastException is thrown here instead of the NullPointerException below.
            PickerViewWrapper leftWrapper = (PickerViewWrapper) rootView.findViewById(id = R.id.leftWrapper);
            if (leftWrapper == null) break missingId;
            TextPickerView rightPickerView = (TextPickerView) rootView.findViewById(id = R.id.rightPickerView);
            if (rightPickerView == null) break missingId;
            PickerViewWrapper rightWrapper = (PickerViewWrapper) rootView.findViewById(id = R.id.rightWrapper);
            if (rightWrapper == null) break missingId;
            TextView timeText = (TextView) rootView.findViewById(id = R.id.timeText);
            if (timeText == null) break missingId;
            LinearLayoutCompat viewTime = (LinearLayoutCompat) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // All six locals are non-null here, since each failed lookup leaves the block before
            // this line.
            return new FragmentHandInputBinding((ConstraintLayout) rootView, leftPickerView, leftWrapper, rightPickerView, rightWrapper, timeText, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
