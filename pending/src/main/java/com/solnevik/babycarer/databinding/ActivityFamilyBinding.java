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

/** View binding of R.layout.activity_family. */
public final class ActivityFamilyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnCopy;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView tvCode;
    public final TextView tvNum;
    public final TextView tvRole;

    public ActivityFamilyBinding(LinearLayout rootView, TextView btnCopy, RecyclerView recyclerView, TitleBar titleBar, TextView tvCode, TextView tvNum, TextView tvRole) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvCode = tvCode;
        this.tvNum = tvNum;
        this.tvRole = tvRole;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFamilyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFamilyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_family, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFamilyBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnCopy = (TextView) rootView.findViewById(id = R.id.btnCopy);
            if (btnCopy == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvCode = (TextView) rootView.findViewById(id = R.id.tvCode);
            if (tvCode == null) break missingId;
            TextView tvNum = (TextView) rootView.findViewById(id = R.id.tvNum);
            if (tvNum == null) break missingId;
            TextView tvRole = (TextView) rootView.findViewById(id = R.id.tvRole);
            if (tvRole == null) break missingId;
            return new ActivityFamilyBinding((LinearLayout) rootView, btnCopy, recyclerView, titleBar, tvCode, tvNum, tvRole);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
