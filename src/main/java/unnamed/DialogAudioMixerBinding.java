package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.dialog_audio_mixer. */
public final class DialogAudioMixerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnOpenVip;
    public final ImageView ivCollect;
    public final RecyclerView recyclerView;

    public DialogAudioMixerBinding(ConstraintLayout rootView, TextView btnOpenVip, ImageView ivCollect, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnOpenVip = btnOpenVip;
        this.ivCollect = ivCollect;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAudioMixerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAudioMixerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogAudioMixerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_audio_mixer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAudioMixerBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.btnOpenVip;
            TextView btnOpenVip = (TextView) rootView.findViewById(id);
            if (btnOpenVip == null) break missingId;
            id = R.id.ivCollect;
            ImageView ivCollect = (ImageView) rootView.findViewById(id);
            if (ivCollect == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            return new DialogAudioMixerBinding((ConstraintLayout) rootView, btnOpenVip, ivCollect, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
