/*
 * Binds the all_tools layout's root ConstraintLayout and nine required children to typed fields.
 * The children include two RecyclerViews, a CheckBox and a TitleBar. inflate builds the tree and
 * passes the root to bind, which looks the children up in constructor order and constructs the
 * binding only when every one is found. getRoot returns that root.
 */
package nj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.all_tools. */
public final class AllToolsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * addEdit and addedText are both TextView and come next to each other in the constructor, so a
     * direct call could swap them unnoticed.
     */
    public final TextView addEdit;
    public final TextView addedText;
    /**
     * addedType and unusedType are both RecyclerView; each is identified only by the id bind found
     * it under.
     */
    public final RecyclerView addedType;
    public final CheckBox hideVoiceSwitch;
    /**
     * Fetched as plain View, as is unusedEmpty, so any widget type with these ids passes bind.
     */
    public final View restore;
    public final View unusedEmpty;
    public final RecyclerView unusedType;
    /**
     * Named title but typed TitleBar; bind finds it under R.id.title, after unusedType.
     */
    public final TitleBar title;
    public final LinearLayout voiceLayout;

    /**
     * Parameter order here is the order bind follows; title comes after unusedType rather than in
     * alphabetical place. No null checks are made.
     */
    public AllToolsBinding(ConstraintLayout rootView, TextView addEdit, TextView addedText, RecyclerView addedType, CheckBox hideVoiceSwitch, View restore, View unusedEmpty, RecyclerView unusedType, TitleBar title, LinearLayout voiceLayout) {
        this.rootView = rootView;
        this.addEdit = addEdit;
        this.addedText = addedText;
        this.addedType = addedType;
        this.hideVoiceSwitch = hideVoiceSwitch;
        this.restore = restore;
        this.unusedEmpty = unusedEmpty;
        this.unusedType = unusedType;
        this.title = title;
        this.voiceLayout = voiceLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attach, so the root gets no parent layout parameters.
     */
    public static AllToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens only through parent.addView after inflation, so attachToParent true with a
     * null parent throws NullPointerException.
     */
    public static AllToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.all_tools, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AllToolsBinding bind(View rootView) {
        // id is updated before each lookup; with voiceLayout missing, the first eight pass and the
        // message names R.id.voiceLayout.
        int id = 0;
        missingId: {
            TextView addEdit = (TextView) rootView.findViewById(id = R.id.addEdit);
            if (addEdit == null) break missingId;
            TextView addedText = (TextView) rootView.findViewById(id = R.id.addedText);
            if (addedText == null) break missingId;
            RecyclerView addedType = (RecyclerView) rootView.findViewById(id = R.id.addedType);
            if (addedType == null) break missingId;
            CheckBox hideVoiceSwitch = (CheckBox) rootView.findViewById(id = R.id.hideVoiceSwitch);
            if (hideVoiceSwitch == null) break missingId;
            View restore = (View) rootView.findViewById(id = R.id.restore);
            if (restore == null) break missingId;
            View unusedEmpty = (View) rootView.findViewById(id = R.id.unusedEmpty);
            if (unusedEmpty == null) break missingId;
            RecyclerView unusedType = (RecyclerView) rootView.findViewById(id = R.id.unusedType);
            if (unusedType == null) break missingId;
            TitleBar title = (TitleBar) rootView.findViewById(id = R.id.title);
            if (title == null) break missingId;
            LinearLayout voiceLayout = (LinearLayout) rootView.findViewById(id = R.id.voiceLayout);
            if (voiceLayout == null) break missingId;
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new AllToolsBinding((ConstraintLayout) rootView, addEdit, addedText, addedType, hideVoiceSwitch, restore, unusedEmpty, unusedType, title, voiceLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
