package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;
import me.simple.picker.widget.TextPickerView;
import me.simple.ui.ImageCheckBox;

/** View binding of R.layout.activity_notice_setting. */
public final class ActivityNoticeSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnSave;
    public final ImageCheckBox checkBox;
    public final TextPickerView dayPicker;
    public final TextPickerView hourPicker;
    public final RecyclerView recyclerView;
    public final View timeContainer;
    public final TextPickerView timePicker;
    public final TitleBar titleBar;
    public final TextView tvLeftTitle;
    public final TextView tvTime;

    public ActivityNoticeSettingBinding(ConstraintLayout rootView, TextView btnSave, ImageCheckBox checkBox, TextPickerView dayPicker, TextPickerView hourPicker, RecyclerView recyclerView, View timeContainer, TextPickerView timePicker, TitleBar titleBar, TextView tvLeftTitle, TextView tvTime) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.checkBox = checkBox;
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
        this.recyclerView = recyclerView;
        this.timeContainer = timeContainer;
        this.timePicker = timePicker;
        this.titleBar = titleBar;
        this.tvLeftTitle = tvLeftTitle;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNoticeSettingBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.btnSave;
            TextView btnSave = (TextView) rootView.findViewById(id);
            if (btnSave == null) break missingId;
            id = R.id.checkBox;
            ImageCheckBox checkBox = (ImageCheckBox) rootView.findViewById(id);
            if (checkBox == null) break missingId;
            id = R.id.dayPicker;
            TextPickerView dayPicker = (TextPickerView) rootView.findViewById(id);
            if (dayPicker == null) break missingId;
            id = R.id.hourPicker;
            TextPickerView hourPicker = (TextPickerView) rootView.findViewById(id);
            if (hourPicker == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.timeContainer;
            View timeContainer = (View) rootView.findViewById(id);
            if (timeContainer == null) break missingId;
            id = R.id.timePicker;
            TextPickerView timePicker = (TextPickerView) rootView.findViewById(id);
            if (timePicker == null) break missingId;
            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) break missingId;
            id = R.id.tvLeftTitle;
            TextView tvLeftTitle = (TextView) rootView.findViewById(id);
            if (tvLeftTitle == null) break missingId;
            id = R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) break missingId;
            return new ActivityNoticeSettingBinding((ConstraintLayout) rootView, btnSave, checkBox, dayPicker, hourPicker, recyclerView, timeContainer, timePicker, titleBar, tvLeftTitle, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
