/*
 * Wraps an inflated change_diaper layout and keeps ten references: six text views, three lists and
 * one linear layout. inflate builds the tree and passes it to bind, which finds each view once by
 * id in declaration order and fails on the first one that is absent. Callers then read the public
 * fields, and getRoot returns the outer constraint layout that contains them.
 */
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
    /**
     * viewExtraOption is a LinearLayout while viewTime, despite the similar prefix, is a TextView;
     * bind casts each to its declared type.
     */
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

    public static ChangeDiaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching, if requested, is the addView on the next
        // line.
        View root = inflater.inflate(R.layout.change_diaper, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChangeDiaperBinding bind(View rootView) {
        // Each lookup overwrites id before its null check, so the thrown message names the first
        // missing view in field order. If btnCancel, btnSure and rvExtraColor exist but
        // rvExtraStatus does not, id is R.id.rvExtraStatus and later views are never looked up.
        int id = 0;
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            // The three list lookups all cast to RecyclerView, so a view of an unrelated class
            // under these ids throws ClassCastException rather than the missing-view error.
            RecyclerView rvExtraColor = (RecyclerView) rootView.findViewById(id = R.id.rvExtraColor);
            if (rvExtraColor == null) break missingId;
            RecyclerView rvExtraStatus = (RecyclerView) rootView.findViewById(id = R.id.rvExtraStatus);
            if (rvExtraStatus == null) break missingId;
            RecyclerView rvType = (RecyclerView) rootView.findViewById(id = R.id.rvType);
            if (rvType == null) break missingId;
            TextView textExtraColor = (TextView) rootView.findViewById(id = R.id.textExtraColor);
            if (textExtraColor == null) break missingId;
            TextView textExtraStatus = (TextView) rootView.findViewById(id = R.id.textExtraStatus);
            if (textExtraStatus == null) break missingId;
            TextView textTime = (TextView) rootView.findViewById(id = R.id.textTime);
            if (textTime == null) break missingId;
            LinearLayout viewExtraOption = (LinearLayout) rootView.findViewById(id = R.id.viewExtraOption);
            if (viewExtraOption == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // Argument order must match the constructor's parameter order; swapping two views of
            // the same type, such as textTime and viewTime, would compile yet bind the wrong
            // fields.
            return new ChangeDiaperBinding((ConstraintLayout) rootView, btnCancel, btnSure, rvExtraColor, rvExtraStatus, rvType, textExtraColor, textExtraStatus, textTime, viewExtraOption, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
