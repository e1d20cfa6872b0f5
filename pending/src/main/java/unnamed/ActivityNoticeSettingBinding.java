package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;
import me.simple.building.BuildingRecyclerView;
import me.simple.picker.widget.TextPickerView;
import me.simple.ui.ImageCheckBox;

/** View binding of R.layout.activity_notice_setting. */
public final class ActivityNoticeSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnSave;
    public final ImageCheckBox checkBox;
    public final TextPickerView dayPicker;
    public final TextPickerView hourPicker;
    public final BuildingRecyclerView recyclerView;
    public final View timeContainer;
    public final TextPickerView timePicker;
    public final TitleBar titleBar;
    public final TextView tvLeftTitle;
    public final TextView tvTime;

    public ActivityNoticeSettingBinding(ConstraintLayout rootView, TextView btnSave, ImageCheckBox checkBox, TextPickerView dayPicker, TextPickerView hourPicker, BuildingRecyclerView recyclerView, View timeContainer, TextPickerView timePicker, TitleBar titleBar, TextView tvLeftTitle, TextView tvTime) {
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

    public static ActivityNoticeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityNoticeSettingBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnSave = (TextView) rootView.findViewById(id = R.id.btnSave);
            if (btnSave == null) break missingId;
            ImageCheckBox checkBox = (ImageCheckBox) rootView.findViewById(id = R.id.checkBox);
            if (checkBox == null) break missingId;
            TextPickerView dayPicker = (TextPickerView) rootView.findViewById(id = R.id.dayPicker);
            if (dayPicker == null) break missingId;
            TextPickerView hourPicker = (TextPickerView) rootView.findViewById(id = R.id.hourPicker);
            if (hourPicker == null) break missingId;
            BuildingRecyclerView recyclerView = (BuildingRecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            View timeContainer = (View) rootView.findViewById(id = R.id.timeContainer);
            if (timeContainer == null) break missingId;
            TextPickerView timePicker = (TextPickerView) rootView.findViewById(id = R.id.timePicker);
            if (timePicker == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvLeftTitle = (TextView) rootView.findViewById(id = R.id.tvLeftTitle);
            if (tvLeftTitle == null) break missingId;
            TextView tvTime = (TextView) rootView.findViewById(id = R.id.tvTime);
            if (tvTime == null) break missingId;
            return new ActivityNoticeSettingBinding((ConstraintLayout) rootView, btnSave, checkBox, dayPicker, hourPicker, recyclerView, timeContainer, timePicker, titleBar, tvLeftTitle, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
