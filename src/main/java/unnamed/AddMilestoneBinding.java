/*
 * Holds typed references to the nine views of the add_milestone layout. These include an
 * AddImageView, an EditText with its counter, the date, name and time texts, and the add button.
 * inflate builds the layout and hands the root to bind. bind looks up each view by id and throws
 * NullPointerException naming the first missing one, so an instance from bind has no null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;
import me.simple.view.AddImageView;

/** View binding of R.layout.add_milestone. */
public final class AddMilestoneBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the layout root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AddImageView addImage;
    public final TextView btnAdd;
    public final EditText editText;
    public final ImageView ivMedal;
    public final TitleBar titleBar;
    public final TextView tvCounter;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView viewTime;

    /**
     * Takes the views as given with no checks; only bind guarantees they are present.
     */
    public AddMilestoneBinding(ConstraintLayout rootView, AddImageView addImage, TextView btnAdd, EditText editText, ImageView ivMedal, TitleBar titleBar, TextView tvCounter, TextView tvDate, TextView tvName, TextView viewTime) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.btnAdd = btnAdd;
        this.editText = editText;
        this.ivMedal = ivMedal;
        this.titleBar = titleBar;
        this.tvCounter = tvCounter;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AddMilestoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so the parent can still give it layout params. It is added
     * to parent only when attachToParent is true, which needs a non-null parent.
     */
    public static AddMilestoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_milestone, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AddMilestoneBinding bind(View rootView) {
        // Overwritten by each lookup, so at the throw it is the id whose lookup returned null.
        int id = 0;
        missingId: {
            // The cast runs before the null check, so a view with this id that is not an
            // AddImageView fails with ClassCastException instead of the missing-view message.
            AddImageView addImage = (AddImageView) rootView.findViewById(id = R.id.addImage);
            if (addImage == null) break missingId;
            TextView btnAdd = (TextView) rootView.findViewById(id = R.id.btnAdd);
            if (btnAdd == null) break missingId;
            EditText editText = (EditText) rootView.findViewById(id = R.id.editText);
            if (editText == null) break missingId;
            ImageView ivMedal = (ImageView) rootView.findViewById(id = R.id.ivMedal);
            if (ivMedal == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvCounter = (TextView) rootView.findViewById(id = R.id.tvCounter);
            if (tvCounter == null) break missingId;
            TextView tvDate = (TextView) rootView.findViewById(id = R.id.tvDate);
            if (tvDate == null) break missingId;
            TextView tvName = (TextView) rootView.findViewById(id = R.id.tvName);
            if (tvName == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            return new AddMilestoneBinding((ConstraintLayout) rootView, addImage, btnAdd, editText, ivMedal, titleBar, tvCounter, tvDate, tvName, viewTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
