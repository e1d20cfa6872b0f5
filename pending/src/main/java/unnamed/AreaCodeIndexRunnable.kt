package unnamed

import com.solnevik.babycarer.pages.login.phone.AreaCodeActivity

/** Fills the letter index once the codes have loaded. */
class AreaCodeIndexRunnable(private val activity: AreaCodeActivity, private val letters: List<String>) : Runnable {

    override fun run() {
        activity.binding.sideBarView.setLetters(letters)
        letters.firstOrNull()?.let { activity.binding.sideBarView.updateByText(it) }
    }
}
