package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;
import me.simple.building.BuildingRecyclerView;

/** View binding of R.layout.activity_notice_setting. */
public final class ActivityNoticeSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnSave;
    public final BuildingRecyclerView recyclerView;
    public final TitleBar titleBar;

    public ActivityNoticeSettingBinding(ConstraintLayout rootView, TextView btnSave, BuildingRecyclerView recyclerView, TitleBar titleBar) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityNoticeSettingBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnSave = (TextView) rootView.findViewById(id = R.id.btnSave);
            if (btnSave == null) break missingId;
            BuildingRecyclerView recyclerView = (BuildingRecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            return new ActivityNoticeSettingBinding((ConstraintLayout) rootView, btnSave, recyclerView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
