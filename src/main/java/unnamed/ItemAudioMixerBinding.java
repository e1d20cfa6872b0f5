/*
 * Holds the delete icon, item image and seek bar of one item_audio_mixer row, found by id under a
 * ConstraintLayout root. inflate creates the row and passes it to bind, which resolves the three
 * views in order and throws on the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;

/** View binding of R.layout.item_audio_mixer. */
public final class ItemAudioMixerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivDel;
    public final ImageView ivItem;
    /**
     * Only the reference is kept; this class sets no listener or range on it.
     */
    public final SeekBar seekBar;

    public ItemAudioMixerBinding(ConstraintLayout rootView, ImageView ivDel, ImageView ivItem, SeekBar seekBar) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivItem = ivItem;
        this.seekBar = seekBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true adds the root to parent after inflation, so parent must then be
     * non-null.
     */
    public static ItemAudioMixerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_audio_mixer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups run ivDel, ivItem, seekBar; if ivItem is missing, id already holds R.id.ivItem when
     * the block breaks, so the message names ivItem.
     */
    public static ItemAudioMixerBinding bind(View rootView) {
        int id = 0;
        missingId: {
            ImageView ivDel = (ImageView) rootView.findViewById(id = R.id.ivDel);
            if (ivDel == null) break missingId;
            ImageView ivItem = (ImageView) rootView.findViewById(id = R.id.ivItem);
            if (ivItem == null) break missingId;
            SeekBar seekBar = (SeekBar) rootView.findViewById(id = R.id.seekBar);
            if (seekBar == null) break missingId;
            return new ItemAudioMixerBinding((ConstraintLayout) rootView, ivDel, ivItem, seekBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
