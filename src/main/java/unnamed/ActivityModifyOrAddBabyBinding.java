/*
 * Collects the sixteen views of the activity_modify_or_add_baby layout, with its ConstraintLayout
 * root, into one object. The fields are assigned once and then only read. Both inflate overloads
 * inflate the layout detached, attach it by hand if asked, and pass the root to bind. bind looks
 * up every id in a fixed order and builds the object only if all sixteen are found. Otherwise it
 * throws and names the first missing id.
 */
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
import me.simple.picker.datepicker.DatePickerView;

/** View binding of R.layout.activity_modify_or_add_baby. */
public final class ActivityModifyOrAddBabyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * btnDel and btnSure are typed as TextView, so those ids need only resolve to a TextView or a
     * subclass.
     */
    public final TextView btnDel;
    public final TextView btnSure;
    public final DatePickerView datePicker;
    /**
     * Typed as EditText, so the view must be an EditText or a subclass, or bind throws
     * ClassCastException.
     */
    public final EditText etName;
    public final ImageView ivBack;
    public final ImageView ivBoyChecked;
    public final ImageView ivGirlChecked;
    public final TitleBar titleBar;
    /**
     * tvBirthday, tvCount, tvTitle and viewTime are all TextView fields and pass the same cast
     * rule in bind.
     */
    public final TextView tvBirthday;
    public final TextView tvCount;
    public final TextView tvTitle;
    /**
     * viewBoy, viewBoyBg, viewGirl and viewGirlBg are four separate LinearLayout lookups; each id
     * must be present and a LinearLayout or a subclass.
     */
    public final LinearLayout viewBoy;
    public final LinearLayout viewBoyBg;
    public final LinearLayout viewGirl;
    public final LinearLayout viewGirlBg;
    public final TextView viewTime;

    /**
     * No null checks happen here; bind is the path that guarantees every argument is non-null.
     */
    public ActivityModifyOrAddBabyBinding(ConstraintLayout rootView, TextView btnDel, TextView btnSure, DatePickerView datePicker, EditText etName, ImageView ivBack, ImageView ivBoyChecked, ImageView ivGirlChecked, TitleBar titleBar, TextView tvBirthday, TextView tvCount, TextView tvTitle, LinearLayout viewBoy, LinearLayout viewBoyBg, LinearLayout viewGirl, LinearLayout viewGirlBg, TextView viewTime) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.btnSure = btnSure;
        this.datePicker = datePicker;
        this.etName = etName;
        this.ivBack = ivBack;
        this.ivBoyChecked = ivBoyChecked;
        this.ivGirlChecked = ivGirlChecked;
        this.titleBar = titleBar;
        this.tvBirthday = tvBirthday;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.viewBoy = viewBoy;
        this.viewBoyBg = viewBoyBg;
        this.viewGirl = viewGirl;
        this.viewGirlBg = viewGirlBg;
        this.viewTime = viewTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityModifyOrAddBabyBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the root detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityModifyOrAddBabyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done here by hand; a null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_modify_or_add_baby, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityModifyOrAddBabyBinding bind(View rootView) {
        // id is written inside each findViewById call, so on a break it holds the failing id and
        // the starting 0 is never reported.
        int id = 0;
        missingId: {
            TextView btnDel = (TextView) rootView.findViewById(id = R.id.btnDel);
            if (btnDel == null) break missingId;
            TextView btnSure = (TextView) rootView.findViewById(id = R.id.btnSure);
            if (btnSure == null) break missingId;
            // Typed as DatePickerView from me.simple.picker.datepicker; a view of another type
            // with this id throws ClassCastException rather than the missing-view error.
            DatePickerView datePicker = (DatePickerView) rootView.findViewById(id = R.id.datePicker);
            if (datePicker == null) break missingId;
            EditText etName = (EditText) rootView.findViewById(id = R.id.etName);
            if (etName == null) break missingId;
            ImageView ivBack = (ImageView) rootView.findViewById(id = R.id.ivBack);
            if (ivBack == null) break missingId;
            ImageView ivBoyChecked = (ImageView) rootView.findViewById(id = R.id.ivBoyChecked);
            if (ivBoyChecked == null) break missingId;
            ImageView ivGirlChecked = (ImageView) rootView.findViewById(id = R.id.ivGirlChecked);
            if (ivGirlChecked == null) break missingId;
            // The checks run in field order, so the first absent id wins. For example, with
            // titleBar and viewTime both missing, the message names titleBar only.
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            TextView tvBirthday = (TextView) rootView.findViewById(id = R.id.tvBirthday);
            if (tvBirthday == null) break missingId;
            TextView tvCount = (TextView) rootView.findViewById(id = R.id.tvCount);
            if (tvCount == null) break missingId;
            TextView tvTitle = (TextView) rootView.findViewById(id = R.id.tvTitle);
            if (tvTitle == null) break missingId;
            LinearLayout viewBoy = (LinearLayout) rootView.findViewById(id = R.id.viewBoy);
            if (viewBoy == null) break missingId;
            LinearLayout viewBoyBg = (LinearLayout) rootView.findViewById(id = R.id.viewBoyBg);
            if (viewBoyBg == null) break missingId;
            LinearLayout viewGirl = (LinearLayout) rootView.findViewById(id = R.id.viewGirl);
            if (viewGirl == null) break missingId;
            LinearLayout viewGirlBg = (LinearLayout) rootView.findViewById(id = R.id.viewGirlBg);
            if (viewGirlBg == null) break missingId;
            TextView viewTime = (TextView) rootView.findViewById(id = R.id.viewTime);
            if (viewTime == null) break missingId;
            // Reached only when all sixteen lookups returned views, so no field of the result is
            // null.
            return new ActivityModifyOrAddBabyBinding((ConstraintLayout) rootView, btnDel, btnSure, datePicker, etName, ivBack, ivBoyChecked, ivGirlChecked, titleBar, tvBirthday, tvCount, tvTitle, viewBoy, viewBoyBg, viewGirl, viewGirlBg, viewTime);
        }
        // getResourceName turns the recorded id into its resource name. The exception is a
        // NullPointerException even though nothing was dereferenced as null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
