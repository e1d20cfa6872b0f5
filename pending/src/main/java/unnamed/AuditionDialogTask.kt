package unnamed

import com.solnevik.babycarer.dialogs.ToAuditionDialog

/**
 * Uses DelayedTask's 28000 ms timeout and 100 ms step for the given dialog.
 */
class AuditionDialogTask(
    private val dialog: ToAuditionDialog,
) : DelayedTask()
