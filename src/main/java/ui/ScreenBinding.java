package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.screen. */
public final class ScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View menuFeeding;
    public final View menuMine;
    public final View menuRecord;
    public final View menuSleep;

    public ScreenBinding(ConstraintLayout rootView, View menuFeeding, View menuMine, View menuRecord, View menuSleep) {
        this.rootView = rootView;
        this.menuFeeding = menuFeeding;
        this.menuMine = menuMine;
        this.menuRecord = menuRecord;
        this.menuSleep = menuSleep;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ScreenBinding bind(View rootView) {
        int id = 0;
        missingId: {
            View menuFeeding = (View) rootView.findViewById(id = R.id.menuFeeding);
            if (menuFeeding == null) break missingId;
            View menuMine = (View) rootView.findViewById(id = R.id.menuMine);
            if (menuMine == null) break missingId;
            View menuRecord = (View) rootView.findViewById(id = R.id.menuRecord);
            if (menuRecord == null) break missingId;
            View menuSleep = (View) rootView.findViewById(id = R.id.menuSleep);
            if (menuSleep == null) break missingId;
            return new ScreenBinding((ConstraintLayout) rootView, menuFeeding, menuMine, menuRecord, menuSleep);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
