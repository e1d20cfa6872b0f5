/*
 * Gives typed, fixed references to the root and five child views of the fake_main layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks each child up by ID
 * and throws at the first one it cannot find; otherwise it wraps them all in a new instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.babycarer.R;

/** View binding of R.layout.fake_main. */
public final class FakeMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View menuFeeding;
    public final View menuMine;
    public final View menuRecord;
    public final View menuSleep;
    public final ViewPager2 viewPager;

    public FakeMainBinding(ConstraintLayout rootView, View menuFeeding, View menuMine, View menuRecord, View menuSleep, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.menuFeeding = menuFeeding;
        this.menuMine = menuMine;
        this.menuRecord = menuRecord;
        this.menuSleep = menuSleep;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FakeMainBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root is left unattached and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    public static FakeMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fake_main, parent, false);
        // The inflater was told not to attach, so this is the only place the root joins parent;
        // attachToParent true with a null parent throws here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FakeMainBinding bind(View rootView) {
        int id = 0;
        // id always holds the ID looked up last, so a break leaves it naming the first missing
        // view, e.g. R.id.menuMine when only that view is absent.
        missingId: {
            View menuFeeding = (View) rootView.findViewById(id = R.id.menuFeeding);
            if (menuFeeding == null) break missingId;
            View menuMine = (View) rootView.findViewById(id = R.id.menuMine);
            if (menuMine == null) break missingId;
            View menuRecord = (View) rootView.findViewById(id = R.id.menuRecord);
            if (menuRecord == null) break missingId;
            View menuSleep = (View) rootView.findViewById(id = R.id.menuSleep);
            if (menuSleep == null) break missingId;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id = R.id.viewPager);
            if (viewPager == null) break missingId;
            return new FakeMainBinding((ConstraintLayout) rootView, menuFeeding, menuMine, menuRecord, menuSleep, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
