package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.activity_vip. */
public final class ActivityVipBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View bottomBar;
    public final TextView btnOpenVip;
    public final TextView hour;
    public final ImageView ivAvatar;
    public final TextView minute;
    public final TextView second;
    public final TextView nickName;
    public final RecyclerView recyclerView;
    public final LinearLayout timerLayout;
    public final View timerRight;
    public final View vipBg;
    public final TextView vipExpire;
    public final ImageView vipIcon;

    public ActivityVipBinding(ConstraintLayout rootView, View bottomBar, TextView btnOpenVip, TextView hour, ImageView ivAvatar, TextView minute, TextView second, TextView nickName, RecyclerView recyclerView, LinearLayout timerLayout, View timerRight, View vipBg, TextView vipExpire, ImageView vipIcon) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnOpenVip = btnOpenVip;
        this.hour = hour;
        this.ivAvatar = ivAvatar;
        this.minute = minute;
        this.second = second;
        this.nickName = nickName;
        this.recyclerView = recyclerView;
        this.timerLayout = timerLayout;
        this.timerRight = timerRight;
        this.vipBg = vipBg;
        this.vipExpire = vipExpire;
        this.vipIcon = vipIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityVipBinding bind(View rootView) {
        int id = 0;
        missingId: {
            View bottomBar = (View) rootView.findViewById(id = R.id.bottomBar);
            if (bottomBar == null) break missingId;
            TextView btnOpenVip = (TextView) rootView.findViewById(id = R.id.btnOpenVip);
            if (btnOpenVip == null) break missingId;
            TextView hour = (TextView) rootView.findViewById(id = R.id.hour);
            if (hour == null) break missingId;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id = R.id.ivAvatar);
            if (ivAvatar == null) break missingId;
            TextView minute = (TextView) rootView.findViewById(id = R.id.minute);
            if (minute == null) break missingId;
            TextView second = (TextView) rootView.findViewById(id = R.id.second);
            if (second == null) break missingId;
            TextView nickName = (TextView) rootView.findViewById(id = R.id.nickName);
            if (nickName == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            LinearLayout timerLayout = (LinearLayout) rootView.findViewById(id = R.id.timerLayout);
            if (timerLayout == null) break missingId;
            View timerRight = (View) rootView.findViewById(id = R.id.timerRight);
            if (timerRight == null) break missingId;
            View vipBg = (View) rootView.findViewById(id = R.id.vipBg);
            if (vipBg == null) break missingId;
            TextView vipExpire = (TextView) rootView.findViewById(id = R.id.vipExpire);
            if (vipExpire == null) break missingId;
            ImageView vipIcon = (ImageView) rootView.findViewById(id = R.id.vipIcon);
            if (vipIcon == null) break missingId;
            return new ActivityVipBinding((ConstraintLayout) rootView, bottomBar, btnOpenVip, hour, ivAvatar, minute, second, nickName, recyclerView, timerLayout, timerRight, vipBg, vipExpire, vipIcon);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
