package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_phone_login. */
public final class ActivityPhoneLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnCanNotGetCode;
    public final TextView btnLogin;
    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView ivAreaArrow;
    public final TitleBar titleBar;
    public final TextView tvAreaCode;
    public final TextView tvGetCode;
    public final LinearLayout viewAreaCode;

    public ActivityPhoneLoginBinding(ConstraintLayout rootView, TextView btnCanNotGetCode, TextView btnLogin, EditText etCode, EditText etPhone, ImageView ivAreaArrow, TitleBar titleBar, TextView tvAreaCode, TextView tvGetCode, LinearLayout viewAreaCode) {
        this.rootView = rootView;
        this.btnCanNotGetCode = btnCanNotGetCode;
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivAreaArrow = ivAreaArrow;
        this.titleBar = titleBar;
        this.tvAreaCode = tvAreaCode;
        this.tvGetCode = tvGetCode;
        this.viewAreaCode = viewAreaCode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPhoneLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityPhoneLoginBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnCanNotGetCode = (TextView) rootView.findViewById(id = R.id.btnCanNotGetCode);
            if (btnCanNotGetCode == null) break missingId;
            TextView btnLogin = (TextView) rootView.findViewById(id = R.id.btnLogin);
            if (btnLogin == null) break missingId;
            EditText etCode = (EditText) rootView.findViewById(id = R.id.etCode);
            if (etCode == null) break missingId;
            EditText etPhone = (EditText) rootView.findViewById(id = R.id.etPhone);
            if (etPhone == null) break missingId;
            ImageView ivAreaArrow = (ImageView) rootView.findViewById(id = R.id.ivAreaArrow);
            if (ivAreaArrow == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvAreaCode = (TextView) rootView.findViewById(id = R.id.tvAreaCode);
            if (tvAreaCode == null) break missingId;
            TextView tvGetCode = (TextView) rootView.findViewById(id = R.id.tvGetCode);
            if (tvGetCode == null) break missingId;
            LinearLayout viewAreaCode = (LinearLayout) rootView.findViewById(id = R.id.viewAreaCode);
            if (viewAreaCode == null) break missingId;
            return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, btnCanNotGetCode, btnLogin, etCode, etPhone, ivAreaArrow, titleBar, tvAreaCode, tvGetCode, viewAreaCode);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
