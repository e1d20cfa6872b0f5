/*
 * Binds the diaper layout: text fields, empty-state views, guest and member panels, a nightMask, a
 * vipBanner, trendList and volumeList, and a scroll container. inflate creates the tree detached
 * and hands the root to bind. bind resolves seventeen children in a fixed order and throws
 * NullPointerException naming the first one missing, so every field of a built binding is
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.diaper. */
public final class DiaperBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; not exposed as a public field.
     */
    private final ConstraintLayout rootView;
    public final TextView averageText;
    /**
     * The fields ending in Empty are plain Views, so only View members are available without a
     * cast.
     */
    public final View breastBottleEmpty;
    public final TextView breastBottleTime;
    public final View breastfeedEmpty;
    public final TextView breastfeedTime;
    public final TextView diaperCount;
    public final View formulaEmpty;
    public final TextView formulaTime;
    /**
     * Both panels are required children; bind fails if either id is absent from the layout.
     */
    public final LinearLayout guestPanel;
    public final TextView guestTips;
    public final LinearLayout memberPanel;
    public final View nightMask;
    public final NestedScrollView scrollView;
    public final RecyclerView trendList;
    public final View trendMoreButton;
    public final View vipBanner;
    public final RecyclerView volumeList;

    /**
     * Stores the seventeen views as given, without checks. The argument order must match the field
     * order. Many parameters share the TextView, View or RecyclerView types, so a swapped pair at
     * a call site still compiles.
     */
    public DiaperBinding(ConstraintLayout rootView, TextView averageText, View breastBottleEmpty, TextView breastBottleTime, View breastfeedEmpty, TextView breastfeedTime, TextView diaperCount, View formulaEmpty, TextView formulaTime, LinearLayout guestPanel, TextView guestTips, LinearLayout memberPanel, View nightMask, NestedScrollView scrollView, RecyclerView trendList, View trendMoreButton, View vipBanner, RecyclerView volumeList) {
        this.rootView = rootView;
        this.averageText = averageText;
        this.breastBottleEmpty = breastBottleEmpty;
        this.breastBottleTime = breastBottleTime;
        this.breastfeedEmpty = breastfeedEmpty;
        this.breastfeedTime = breastfeedTime;
        this.diaperCount = diaperCount;
        this.formulaEmpty = formulaEmpty;
        this.formulaTime = formulaTime;
        this.guestPanel = guestPanel;
        this.guestTips = guestTips;
        this.memberPanel = memberPanel;
        this.nightMask = nightMask;
        this.scrollView = scrollView;
        this.trendList = trendList;
        this.trendMoreButton = trendMoreButton;
        this.vipBanner = vipBanner;
        this.volumeList = volumeList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated detached so inflate returns the layout root for bind. attachToParent true needs a
     * non-null parent.
     */
    public static DiaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diaper, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DiaperBinding bind(View rootView) {
        // id holds the resource id of the current lookup. If a later view is missing, the message
        // names that id, not one found earlier.
        int id = 0;
        missingId: {
            // Lookups run in this order and stop at the first null. For example, if averageText
            // resolves but breastBottleEmpty does not, the exception names breastBottleEmpty's id
            // and later ids are never queried.
            TextView averageText = (TextView) rootView.findViewById(id = R.id.averageText);
            if (averageText == null) break missingId;
            // Declared as View, so any view class in the layout passes this lookup. Only the
            // TextView, LinearLayout, NestedScrollView and RecyclerView casts can fail with
            // ClassCastException.
            View breastBottleEmpty = (View) rootView.findViewById(id = R.id.breastBottleEmpty);
            if (breastBottleEmpty == null) break missingId;
            TextView breastBottleTime = (TextView) rootView.findViewById(id = R.id.breastBottleTime);
            if (breastBottleTime == null) break missingId;
            View breastfeedEmpty = (View) rootView.findViewById(id = R.id.breastfeedEmpty);
            if (breastfeedEmpty == null) break missingId;
            TextView breastfeedTime = (TextView) rootView.findViewById(id = R.id.breastfeedTime);
            if (breastfeedTime == null) break missingId;
            TextView diaperCount = (TextView) rootView.findViewById(id = R.id.diaperCount);
            if (diaperCount == null) break missingId;
            View formulaEmpty = (View) rootView.findViewById(id = R.id.formulaEmpty);
            if (formulaEmpty == null) break missingId;
            TextView formulaTime = (TextView) rootView.findViewById(id = R.id.formulaTime);
            if (formulaTime == null) break missingId;
            LinearLayout guestPanel = (LinearLayout) rootView.findViewById(id = R.id.guestPanel);
            if (guestPanel == null) break missingId;
            TextView guestTips = (TextView) rootView.findViewById(id = R.id.guestTips);
            if (guestTips == null) break missingId;
            LinearLayout memberPanel = (LinearLayout) rootView.findViewById(id = R.id.memberPanel);
            if (memberPanel == null) break missingId;
            View nightMask = (View) rootView.findViewById(id = R.id.nightMask);
            if (nightMask == null) break missingId;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id = R.id.scrollView);
            if (scrollView == null) break missingId;
            RecyclerView trendList = (RecyclerView) rootView.findViewById(id = R.id.trendList);
            if (trendList == null) break missingId;
            View trendMoreButton = (View) rootView.findViewById(id = R.id.trendMoreButton);
            if (trendMoreButton == null) break missingId;
            View vipBanner = (View) rootView.findViewById(id = R.id.vipBanner);
            if (vipBanner == null) break missingId;
            RecyclerView volumeList = (RecyclerView) rootView.findViewById(id = R.id.volumeList);
            if (volumeList == null) break missingId;
            // Reached only when all seventeen lookups returned non-null. The root cast assumes a
            // ConstraintLayout root.
            return new DiaperBinding((ConstraintLayout) rootView, averageText, breastBottleEmpty, breastBottleTime, breastfeedEmpty, breastfeedTime, diaperCount, formulaEmpty, formulaTime, guestPanel, guestTips, memberPanel, nightMask, scrollView, trendList, trendMoreButton, vipBanner, volumeList);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
