package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.widget_baby_manage. */
public final class WidgetBabyManageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public WidgetBabyManageBinding(LinearLayout rootView, TextView btnCancel, TextView btnSure, RecyclerView recyclerView, TitleBar titleBar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetBabyManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_baby_manage, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WidgetBabyManageBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            return new WidgetBabyManageBinding((LinearLayout) rootView, btnCancel, btnSure, recyclerView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
