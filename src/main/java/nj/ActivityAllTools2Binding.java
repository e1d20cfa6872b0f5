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
    private final ConstraintLayout rootView;
    public final LinearLayout flClose;
    public final ImageView ivClose;
    public final ImageView ivMic;
    public final ImageView ivVoiceBg;
    public final ImageView ivVoiceTip;
    public final LinearLayout llTextRecord;
    public final LinearLayout llVoice;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView tvExample1;
    public final TextView tvExample2;
    public final TextView tvMoveTip;
    public final TextView tvProgress;
    public final TextView tvVoiceHint;
    public final LinearLayout waveformView;

    public ActivityAllTools2Binding(ConstraintLayout rootView, LinearLayout flClose, ImageView ivClose, ImageView ivMic, ImageView ivVoiceBg, ImageView ivVoiceTip, LinearLayout llTextRecord, LinearLayout llVoice, RecyclerView recyclerView, NestedScrollView scrollView, TextView tvExample1, TextView tvExample2, TextView tvMoveTip, TextView tvProgress, TextView tvVoiceHint, LinearLayout waveformView) {
        this.rootView = rootView;
        this.flClose = flClose;
        this.ivClose = ivClose;
        this.ivMic = ivMic;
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

    public static ActivityAllTools2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllTools2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityAllTools2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_tools2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAllTools2Binding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.flClose;
            LinearLayout flClose = (LinearLayout) rootView.findViewById(id);
            if (flClose == null) break missingId;
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) break missingId;
            id = R.id.ivMic;
            ImageView ivMic = (ImageView) rootView.findViewById(id);
            if (ivMic == null) break missingId;
            id = R.id.ivVoiceBg;
            ImageView ivVoiceBg = (ImageView) rootView.findViewById(id);
            if (ivVoiceBg == null) break missingId;
            id = R.id.ivVoiceTip;
            ImageView ivVoiceTip = (ImageView) rootView.findViewById(id);
            if (ivVoiceTip == null) break missingId;
            id = R.id.llTextRecord;
            LinearLayout llTextRecord = (LinearLayout) rootView.findViewById(id);
            if (llTextRecord == null) break missingId;
            id = R.id.llVoice;
            LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
            if (llVoice == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) break missingId;
            id = R.id.tvExample1;
            TextView tvExample1 = (TextView) rootView.findViewById(id);
            if (tvExample1 == null) break missingId;
            id = R.id.tvExample2;
            TextView tvExample2 = (TextView) rootView.findViewById(id);
            if (tvExample2 == null) break missingId;
            id = R.id.tvMoveTip;
            TextView tvMoveTip = (TextView) rootView.findViewById(id);
            if (tvMoveTip == null) break missingId;
            id = R.id.tvProgress;
            TextView tvProgress = (TextView) rootView.findViewById(id);
            if (tvProgress == null) break missingId;
            id = R.id.tvVoiceHint;
            TextView tvVoiceHint = (TextView) rootView.findViewById(id);
            if (tvVoiceHint == null) break missingId;
            id = R.id.waveformView;
            LinearLayout waveformView = (LinearLayout) rootView.findViewById(id);
            if (waveformView == null) break missingId;
            return new ActivityAllTools2Binding((ConstraintLayout) rootView, flClose, ivClose, ivMic, ivVoiceBg, ivVoiceTip, llTextRecord, llVoice, recyclerView, scrollView, tvExample1, tvExample2, tvMoveTip, tvProgress, tvVoiceHint, waveformView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
