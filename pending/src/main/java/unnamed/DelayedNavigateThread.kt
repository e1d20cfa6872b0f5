package unnamed

import com.solnevik.babycarer.pages.splash.SplashActivity

/** On later launches the splash stays up a moment, then routes as after consent. */
class DelayedNavigateThread(private val activity: SplashActivity) : Thread() {

    override fun run() {
        sleep(DELAY_MILLIS)
        activity.runOnUiThread { activity.navigateAfterSplash() }
    }

    companion object {
        private const val DELAY_MILLIS = 1000L
    }
}
