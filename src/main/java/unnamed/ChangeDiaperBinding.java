package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.change_diaper. */
public final class ChangeDiaperBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final RecyclerView rvExtraColor;
    public final RecyclerView rvExtraStatus;
    public final RecyclerView rvType;
    public final TextView textExtraColor;
    public final TextView textExtraStatus;
    public final TextView textTime;
    public final LinearLayout viewExtraOption;
    public final TextView viewTime;

    public ChangeDiaperBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, RecyclerView rvExtraColor, RecyclerView rvExtraStatus, RecyclerView rvType, TextView textExtraColor, TextView textExtraStatus, TextView textTime, LinearLayout viewExtraOption, TextView viewTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.rvExtraColor = rvExtraColor;
        this.rvExtraStatus = rvExtraStatus;
        this.rvType = rvType;
        this.textExtraColor = textExtraColor;
        this.textExtraStatus = textExtraStatus;
        this.textTime = textTime;
        this.viewExtraOption = viewExtraOption;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChangeDiaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeDiaperBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ChangeDiaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_diaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangeDiaperBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) break missingId;
            id = R.id.btnSure;
            TextView btnSure = (TextView) rootView.findViewById(id);
            if (btnSure == null) break missingId;
            id = R.id.rvExtraColor;
            RecyclerView rvExtraColor = (RecyclerView) rootView.findViewById(id);
            if (rvExtraColor == null) break missingId;
            id = R.id.rvExtraStatus;
            RecyclerView rvExtraStatus = (RecyclerView) rootView.findViewById(id);
            if (rvExtraStatus == null) break missingId;
            id = R.id.rvType;
            RecyclerView rvType = (RecyclerView) rootView.findViewById(id);
            if (rvType == null) break missingId;
            id = R.id.textExtraColor;
            TextView textExtraColor = (TextView) rootView.findViewById(id);
            if (textExtraColor == null) break missingId;
            id = R.id.textExtraStatus;
            TextView textExtraStatus = (TextView) rootView.findViewById(id);
            if (textExtraStatus == null) break missingId;
            id = R.id.textTime;
            TextView textTime = (TextView) rootView.findViewById(id);
            if (textTime == null) break missingId;
            id = R.id.viewExtraOption;
            LinearLayout viewExtraOption = (LinearLayout) rootView.findViewById(id);
            if (viewExtraOption == null) break missingId;
            id = R.id.viewTime;
            TextView viewTime = (TextView) rootView.findViewById(id);
            if (viewTime == null) break missingId;
            return new ChangeDiaperBinding((ConstraintLayout) rootView, btnCancel, btnSure, rvExtraColor, rvExtraStatus, rvType, textExtraColor, textExtraStatus, textTime, viewExtraOption, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
