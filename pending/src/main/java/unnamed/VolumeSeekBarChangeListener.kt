package unnamed

import android.widget.SeekBar
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.dialogs.binders.AudioMixerItemBinder
import com.solnevik.babycarer.helpers.MixerAudioPlayer

/** A mixer row's slider: moves the sound's volume live, and tells the dialog when the drag ends. */
class VolumeSeekBarChangeListener(
    private val item: RelaxResult.DetailData,
    private val binder: AudioMixerItemBinder
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) MixerAudioPlayer.setVolume(item, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        binder.onDismissListener?.invoke()
    }
}
