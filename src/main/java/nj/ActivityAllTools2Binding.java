/*
 * Binds the activity_all_tools2 layout to typed fields: seventeen required children plus the root
 * ConstraintLayout. inflate builds the view tree and hands its root to bind. bind searches the
 * tree for each id in the same order the constructor takes them, stops at the first one absent,
 * and only then builds the binding. getRoot returns the top ConstraintLayout, which callers use as
 * the content view.
 */
package nj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.activity_all_tools2. */
public final class ActivityAllTools2Binding implements ViewBinding {
    /**
     * Private; getRoot is the only way out, and it returns this same instance each time.
     */
    private final ConstraintLayout rootView;
    /**
     * Looked up as LinearLayout, so the layout must declare a LinearLayout or a subclass under
     * R.id.flClose; waveformView is bound the same way.
     */
    public final LinearLayout flClose;
    public final ImageView ivClose;
    /**
     * The five ImageView fields from here to ivVoiceTip share one type, so they are told apart
     * only by the id each was found under.
     */
    public final ImageView ivMic;
    public final ImageView ivTransitionFrom;
    public final ImageView ivTransitionTo;
    public final ImageView ivVoiceBg;
    public final ImageView ivVoiceTip;
    public final LinearLayout llTextRecord;
    public final LinearLayout llVoice;
    public final RecyclerView recyclerView;
    /**
     * Must be a NestedScrollView or a subclass, or the cast in bind throws ClassCastException.
     */
    public final NestedScrollView scrollView;
    /**
     * The five TextView fields from tvExample1 to tvVoiceHint share one type, like the ImageViews
     * above.
     */
    public final TextView tvExample1;
    public final TextView tvExample2;
    public final TextView tvMoveTip;
    public final TextView tvProgress;
    public final TextView tvVoiceHint;
    public final LinearLayout waveformView;

    /**
     * The parameters follow the fields' alphabetical order. Neighbours of one type, such as
     * ivClose and ivMic or tvExample1 and tvExample2, can be swapped in a direct call without a
     * compile error, and nothing is checked for null. bind is the path that pairs each view with
     * its id.
     */
    public ActivityAllTools2Binding(ConstraintLayout rootView, LinearLayout flClose, ImageView ivClose, ImageView ivMic, ImageView ivTransitionFrom, ImageView ivTransitionTo, ImageView ivVoiceBg, ImageView ivVoiceTip, LinearLayout llTextRecord, LinearLayout llVoice, RecyclerView recyclerView, NestedScrollView scrollView, TextView tvExample1, TextView tvExample2, TextView tvMoveTip, TextView tvProgress, TextView tvVoiceHint, LinearLayout waveformView) {
        this.rootView = rootView;
        this.flClose = flClose;
        this.ivClose = ivClose;
        this.ivMic = ivMic;
        this.ivTransitionFrom = ivTransitionFrom;
        this.ivTransitionTo = ivTransitionTo;
        this.ivVoiceBg = ivVoiceBg;
        this.ivVoiceTip = ivVoiceTip;
        this.llTextRecord = llTextRecord;
        this.llVoice = llVoice;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvExample1 = tvExample1;
        this.tvExample2 = tvExample2;
        this.tvMoveTip = tvMoveTip;
        this.tvProgress = tvProgress;
        this.tvVoiceHint = tvVoiceHint;
        this.waveformView = waveformView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no parent layout parameters and stays unattached.
     */
    public static ActivityAllTools2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is told never to attach; a requested attach is a separate addView, which needs a
     * non-null parent or throws NullPointerException.
     */
    public static ActivityAllTools2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_tools2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityAllTools2Binding bind(View rootView) {
        // id is set before every lookup, so the exception below names the view that failed; if
        // only tvProgress is absent, the first fourteen lookups pass and the message uses
        // R.id.tvProgress.
        int id = 0;
        missingId: {
            LinearLayout flClose = (LinearLayout) rootView.findViewById(id = R.id.flClose);
            if (flClose == null) break missingId;
            ImageView ivClose = (ImageView) rootView.findViewById(id = R.id.ivClose);
            if (ivClose == null) break missingId;
            ImageView ivMic = (ImageView) rootView.findViewById(id = R.id.ivMic);
            if (ivMic == null) break missingId;
            ImageView ivTransitionFrom = (ImageView) rootView.findViewById(id = R.id.ivTransitionFrom);
            if (ivTransitionFrom == null) break missingId;
            ImageView ivTransitionTo = (ImageView) rootView.findViewById(id = R.id.ivTransitionTo);
            if (ivTransitionTo == null) break missingId;
            ImageView ivVoiceBg = (ImageView) rootView.findViewById(id = R.id.ivVoiceBg);
            if (ivVoiceBg == null) break missingId;
            ImageView ivVoiceTip = (ImageView) rootView.findViewById(id = R.id.ivVoiceTip);
            if (ivVoiceTip == null) break missingId;
            LinearLayout llTextRecord = (LinearLayout) rootView.findViewById(id = R.id.llTextRecord);
            if (llTextRecord == null) break missingId;
            LinearLayout llVoice = (LinearLayout) rootView.findViewById(id = R.id.llVoice);
            if (llVoice == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id = R.id.scrollView);
            if (scrollView == null) break missingId;
            TextView tvExample1 = (TextView) rootView.findViewById(id = R.id.tvExample1);
            if (tvExample1 == null) break missingId;
            TextView tvExample2 = (TextView) rootView.findViewById(id = R.id.tvExample2);
            if (tvExample2 == null) break missingId;
            TextView tvMoveTip = (TextView) rootView.findViewById(id = R.id.tvMoveTip);
            if (tvMoveTip == null) break missingId;
            TextView tvProgress = (TextView) rootView.findViewById(id = R.id.tvProgress);
            if (tvProgress == null) break missingId;
            TextView tvVoiceHint = (TextView) rootView.findViewById(id = R.id.tvVoiceHint);
            if (tvVoiceHint == null) break missingId;
            LinearLayout waveformView = (LinearLayout) rootView.findViewById(id = R.id.waveformView);
            if (waveformView == null) break missingId;
            // Reached only after all seventeen lookups return non-null; the root must itself be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityAllTools2Binding((ConstraintLayout) rootView, flClose, ivClose, ivMic, ivTransitionFrom, ivTransitionTo, ivVoiceBg, ivVoiceTip, llTextRecord, llVoice, recyclerView, scrollView, tvExample1, tvExample2, tvMoveTip, tvProgress, tvVoiceHint, waveformView);
        }
        // Turns the recorded id into its resource name for the message. Every path that breaks out
        // of the block has set id before the break.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
