/*
 * Gives typed access to the seven views of the login activity layout under a ConstraintLayout
 * root. inflate builds the tree, with the parent only supplying layout params, adds it itself when
 * asked, and hands it to bind. bind resolves every view by id in a fixed order and throws on the
 * first one it cannot find.
 */
package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox checkbox;
    public final ImageView ivBack;
    /**
     * Held as a plain View, so the layout may use any view class for this id; bind checks only
     * that it is present.
     */
    public final View phoneLogin;
    public final TextView tvPrivacyProtocol;
    public final TextView tvUserProtocol;
    public final LinearLayout viewProtocol;
    /**
     * Like phoneLogin, typed as View, so its cast in bind cannot fail; only a missing id can stop
     * it.
     */
    public final View weChatLogin;

    public ActivityLoginBinding(ConstraintLayout rootView, CheckBox checkbox, ImageView ivBack, View phoneLogin, TextView tvPrivacyProtocol, TextView tvUserProtocol, LinearLayout viewProtocol, View weChatLogin) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivBack = ivBack;
        this.phoneLogin = phoneLogin;
        this.tvPrivacyProtocol = tvPrivacyProtocol;
        this.tvUserProtocol = tvUserProtocol;
        this.viewProtocol = viewProtocol;
        this.weChatLogin = weChatLogin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent build the root's layout params.
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id = 0;
        missingId: {
            CheckBox checkbox = (CheckBox) rootView.findViewById(id = R.id.checkbox);
            if (checkbox == null) break missingId;
            ImageView ivBack = (ImageView) rootView.findViewById(id = R.id.ivBack);
            if (ivBack == null) break missingId;
            View phoneLogin = (View) rootView.findViewById(id = R.id.phoneLogin);
            if (phoneLogin == null) break missingId;
            TextView tvPrivacyProtocol = (TextView) rootView.findViewById(id = R.id.tvPrivacyProtocol);
            if (tvPrivacyProtocol == null) break missingId;
            TextView tvUserProtocol = (TextView) rootView.findViewById(id = R.id.tvUserProtocol);
            if (tvUserProtocol == null) break missingId;
            LinearLayout viewProtocol = (LinearLayout) rootView.findViewById(id = R.id.viewProtocol);
            if (viewProtocol == null) break missingId;
            View weChatLogin = (View) rootView.findViewById(id = R.id.weChatLogin);
            if (weChatLogin == null) break missingId;
            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout; each lookup above casts in the same way.
            return new ActivityLoginBinding((ConstraintLayout) rootView, checkbox, ivBack, phoneLogin, tvPrivacyProtocol, tvUserProtocol, viewProtocol, weChatLogin);
        }
        // getResourceName turns the recorded id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
