/*
 * Holds the view tree of the dialog_audio_mixer layout and gives callers typed access to its root
 * ConstraintLayout and three child views. inflate builds the tree and passes it to bind; bind can
 * also be called on a tree the caller already has. bind looks up each child by id and throws as
 * soon as one is absent, so a returned instance never holds a null view.
 */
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

    public static DialogAudioMixerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout parameters and addView does any
        // attaching. With attachToParent true and a null parent, that addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_audio_mixer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogAudioMixerBinding bind(View rootView) {
        // Each lookup stores its id here before searching, so when a break leaves the block this
        // names the first absent view. For example, a tree without ivCollect exits with id equal
        // to R.id.ivCollect, and the message carries that resource's full name.
        int id = 0;
        missingId: {
            TextView btnOpenVip = (TextView) rootView.findViewById(id = R.id.btnOpenVip);
            if (btnOpenVip == null) break missingId;
            ImageView ivCollect = (ImageView) rootView.findViewById(id = R.id.ivCollect);
            if (ivCollect == null) break missingId;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id = R.id.recyclerView);
            if (recyclerView == null) break missingId;
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new DialogAudioMixerBinding((ConstraintLayout) rootView, btnOpenVip, ivCollect, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
