package unnamed

import com.solnevik.babycarer.R
import com.solnevik.babycarer.dialogs.ToAuditionDialog

/**
 * Uses DelayedTask's 28000 ms timeout and 100 ms step for the given dialog: the free audition
 * plays that long, then stops.
 */
class AuditionDialogTask(
    private val dialog: ToAuditionDialog,
) : DelayedTask() {

    override fun onTick(elapsedMs: Long) {
        val left = (timeoutMs - elapsedMs + 999) / 1000
        dialog.contentBinding.tvPlayHint.text = "正在试听中 ${left}s"
    }

    override fun onTimeout() {
        dialog.stopAudioCallback?.invoke()
        dialog.contentBinding.tvPlayHint.text = "试听结束，开通会员收听完整版"
        dialog.contentBinding.ivPlayPause.setImageResource(R.drawable.play)
    }
}
