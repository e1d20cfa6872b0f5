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
    private final ConstraintLayout rootView;
    public final TextView averageText;
    public final View breastBottleEmpty;
    public final TextView breastBottleTime;
    public final View breastfeedEmpty;
    public final TextView breastfeedTime;
    public final TextView diaperCount;
    public final View formulaEmpty;
    public final TextView formulaTime;
    public final LinearLayout guestPanel;
    public final TextView guestTips;
    public final LinearLayout memberPanel;
    public final View nightMask;
    public final NestedScrollView scrollView;
    public final RecyclerView trendList;
    public final View trendMoreButton;
    public final View vipBanner;
    public final RecyclerView volumeList;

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

    public static DiaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiaperBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DiaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiaperBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.averageText;
            TextView averageText = (TextView) rootView.findViewById(id);
            if (averageText == null) break missingId;
            id = R.id.breastBottleEmpty;
            View breastBottleEmpty = (View) rootView.findViewById(id);
            if (breastBottleEmpty == null) break missingId;
            id = R.id.breastBottleTime;
            TextView breastBottleTime = (TextView) rootView.findViewById(id);
            if (breastBottleTime == null) break missingId;
            id = R.id.breastfeedEmpty;
            View breastfeedEmpty = (View) rootView.findViewById(id);
            if (breastfeedEmpty == null) break missingId;
            id = R.id.breastfeedTime;
            TextView breastfeedTime = (TextView) rootView.findViewById(id);
            if (breastfeedTime == null) break missingId;
            id = R.id.diaperCount;
            TextView diaperCount = (TextView) rootView.findViewById(id);
            if (diaperCount == null) break missingId;
            id = R.id.formulaEmpty;
            View formulaEmpty = (View) rootView.findViewById(id);
            if (formulaEmpty == null) break missingId;
            id = R.id.formulaTime;
            TextView formulaTime = (TextView) rootView.findViewById(id);
            if (formulaTime == null) break missingId;
            id = R.id.guestPanel;
            LinearLayout guestPanel = (LinearLayout) rootView.findViewById(id);
            if (guestPanel == null) break missingId;
            id = R.id.guestTips;
            TextView guestTips = (TextView) rootView.findViewById(id);
            if (guestTips == null) break missingId;
            id = R.id.memberPanel;
            LinearLayout memberPanel = (LinearLayout) rootView.findViewById(id);
            if (memberPanel == null) break missingId;
            id = R.id.nightMask;
            View nightMask = (View) rootView.findViewById(id);
            if (nightMask == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) break missingId;
            id = R.id.trendList;
            RecyclerView trendList = (RecyclerView) rootView.findViewById(id);
            if (trendList == null) break missingId;
            id = R.id.trendMoreButton;
            View trendMoreButton = (View) rootView.findViewById(id);
            if (trendMoreButton == null) break missingId;
            id = R.id.vipBanner;
            View vipBanner = (View) rootView.findViewById(id);
            if (vipBanner == null) break missingId;
            id = R.id.volumeList;
            RecyclerView volumeList = (RecyclerView) rootView.findViewById(id);
            if (volumeList == null) break missingId;
            return new DiaperBinding((ConstraintLayout) rootView, averageText, breastBottleEmpty, breastBottleTime, breastfeedEmpty, breastfeedTime, diaperCount, formulaEmpty, formulaTime, guestPanel, guestTips, memberPanel, nightMask, scrollView, trendList, trendMoreButton, vipBanner, volumeList);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
