package unnamed

import com.solnevik.babycarer.pages.login.BabyCheckInActivity

/** Brings a just-inserted check-in row into view once the list has laid it out. */
class ScrollToPositionRunnable(private val activity: BabyCheckInActivity, private val position: Int) : Runnable {

    override fun run() = activity.binding.recyclerView.smoothScrollToPosition(position)
}
