/*
 * Holds the views of the dialog_swimming layout in final fields next to its root. inflate builds
 * the tree unattached, then bind looks up the pager and then the top record view by id. bind stops
 * at the first lookup that returns null and throws, naming that view's resource, so a returned
 * binding has both views non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.dialog.DialogTopRecordView;

/** View binding of R.layout.dialog_swimming. */
public final class DialogSwimmingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final DialogTopRecordView topRecordView;

    public DialogSwimmingBinding(ConstraintLayout rootView, ViewPager2 pager, DialogTopRecordView topRecordView) {
        this.rootView = rootView;
        this.pager = pager;
        this.topRecordView = topRecordView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogSwimmingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and the root is added afterwards if asked.
        // Passing attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_swimming, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogSwimmingBinding bind(View rootView) {
        // id is overwritten by each lookup, so after a break it names the view that was missing.
        // For example, if the pager is found but the top record view is not, id ends as
        // R.id.topRecordView.
        int id = 0;
        missingId: {
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id = R.id.pager);
            if (pager == null) break missingId;
            DialogTopRecordView topRecordView = (DialogTopRecordView) rootView.findViewById(id = R.id.topRecordView);
            if (topRecordView == null) break missingId;
            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new DialogSwimmingBinding((ConstraintLayout) rootView, pager, topRecordView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
