/*
 * Gives typed access to an agreement dialog's cancel and confirm texts, content text and title
 * text under a ConstraintLayout root. inflate and bind share one path through bind, which checks
 * four ids in order and throws a NullPointerException naming the first that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_agree_protocol. */
public final class DialogAgreeProtocolBinding implements ViewBinding {
    /**
     * getRoot returns this view itself: the one bind searched, cast from the View it was given.
     */
    private final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSure;
    public final TextView tvContent;
    public final TextView tvTitle;

    public DialogAgreeProtocolBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnSure, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAgreeProtocolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_agree_protocol, parent, false);
        // Passing true with a null parent makes this call throw before bind runs.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogAgreeProtocolBinding bind(View rootView) {
        // Holds the id of the lookup in progress; if tvContent is absent, id equals R.id.tvContent
        // when the block breaks, and that name ends the message.
        int id = 0;
        missingId: {
            TextView btnCancel = (TextView) rootView.findViewById(id = R.id.btnCancel);
            if (btnCancel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            TextView tvContent = (TextView) rootView.findViewById(id = R.id.tvContent);
            if (tvContent == null) break missingId;
            TextView tvTitle = (TextView) rootView.findViewById(id = R.id.tvTitle);
            if (tvTitle == null) break missingId;
            return new DialogAgreeProtocolBinding((ConstraintLayout) rootView, btnCancel, btnSure, tvContent, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
