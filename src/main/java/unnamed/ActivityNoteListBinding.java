package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.babycarer.R;
import me.simple.ui.ImageCheckBox;

/** View binding of R.layout.activity_note_list. */
public final class ActivityNoteListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageCheckBox checkBox;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View viewOnlyMilestone;

    public ActivityNoteListBinding(ConstraintLayout rootView, ImageCheckBox checkBox, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View viewOnlyMilestone) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.viewOnlyMilestone = viewOnlyMilestone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityNoteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNoteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_note_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityNoteListBinding bind(View rootView) {
        int id = 0;
        missingId: {
            ImageCheckBox checkBox = (ImageCheckBox) rootView.findViewById(id = R.id.checkBox);
            if (checkBox == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id = R.id.refreshLayout);
            if (refreshLayout == null) break missingId;
            View viewOnlyMilestone = rootView.findViewById(id = R.id.viewOnlyMilestone);
            if (viewOnlyMilestone == null) break missingId;
            return new ActivityNoteListBinding((ConstraintLayout) rootView, checkBox, recyclerView, refreshLayout, viewOnlyMilestone);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
