package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import me.simple.building.BuildingRecyclerView;

/** View binding of R.layout.account_manage. */
public final class AccountManageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnLogout;
    public final TextView delUser;
    public final BuildingRecyclerView recyclerView;

    public AccountManageBinding(ConstraintLayout rootView, TextView btnLogout, TextView delUser, BuildingRecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.delUser = delUser;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AccountManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_manage, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AccountManageBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnLogout = (TextView) rootView.findViewById(id = R.id.btnLogout);
            if (btnLogout == null) break missingId;
            TextView delUser = (TextView) rootView.findViewById(id = R.id.delUser);
            if (delUser == null) break missingId;
            BuildingRecyclerView recyclerView = (BuildingRecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            return new AccountManageBinding((ConstraintLayout) rootView, btnLogout, delUser, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
