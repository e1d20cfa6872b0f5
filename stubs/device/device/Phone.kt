// Stands in for the phone: a console that runs the app in Robolectric against the server stand-in, launches the
// manifest's MAIN/LAUNCHER activity through its intent, prints the screen as text (the top activity with the dialogs
// and popups over it, the views that show with their id names, texts and states, the latest toast) and takes one
// command a line:
//   tap <id-name or text> | type <id-name> <text> | swipe <id-name> <dx> <dy> | back | wait <ms> | launch | screen
//   | quit
// tap, type and swipe take the first view that matches, or with a trailing ` #n` the n-th in the printed order; launch
// starts the launcher activity again once none is left, in the same run, so the app's stored data stays. It acts as a
// finger and a clock do: tap and swipe (dx, dy in dp) are touches on the top window, back is the back key to the top
// window, and while it settles (wait, and after each command) the app's clock follows the wall time.
package device

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.inspector.WindowInspector
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import razerdp.basepopup.BasePopupUnsafe
import razerdp.basepopup.BasePopupWindow
import server.StandIn
import java.time.Duration
import kotlin.system.exitProcess

fun main() {
    StandIn.shared
    val result = JUnitCore.runClasses(Console::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

// Robolectric's own screen is a small 320x470 dp one; this is a common phone's, so as much shows as on one.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class Console {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    private var toastShown: Toast? = null

    @Test
    fun run() {
        launch()
        settle(1500)
        printScreen()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val (cmd, all) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val (rest, nth) = Regex("(.*) #(\\d+)").matchEntire(all)?.destructured
                ?.let { (r, n) -> r to n.toInt() } ?: (all to 1)
            try {
                when (cmd) {
                    "tap" -> tap(rest, nth)
                    "type" -> rest.split(' ', limit = 2).let { type(it[0], it.getOrElse(1) { "" }, nth) }
                    "swipe" -> rest.split(' ').let { swipe(it[0], it[1].toFloat(), it[2].toFloat(), nth) }
                    "back" -> back()
                    "wait" -> settle(rest.toLongOrNull() ?: 1000)
                    "launch" -> launch()
                    "screen" -> {}
                    "quit" -> break
                    else -> println("commands: tap <id|text> [#n], type <id> <text> [#n], swipe <id> <dx> <dy> [#n], back, wait <ms>, launch, screen, quit")
                }
            } catch (e: Throwable) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
            }
            settle(800)
            printScreen()
        }
    }

    /** Starts the manifest's MAIN/LAUNCHER activity through its launch intent, as the app's icon does. */
    private fun launch() {
        if (stack.isNotEmpty()) return println("(the app is open)")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest has no MAIN/LAUNCHER activity")
        stack += Robolectric.buildActivity(resolve(launch) ?: return, launch).setup()
    }

    private fun resolve(intent: Intent): Class<out Activity>? {
        val name = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return null.also { println("(no activity here for $intent)") }
        @Suppress("UNCHECKED_CAST")
        return Class.forName(name) as Class<out Activity>
    }

    /** Lets the app run for [ms] of wall time, the main looper's clock moved on with it, following its activities. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        while (last < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            advance(now - last)
            last = now
            follow()
        }
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts what the app started over the top activity, and when the top one finishes resumes the one below. */
    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity
            val done = stack.filter { it.get().isFinishing }
            if (next == null && done.isEmpty()) return
            val top = stack.lastOrNull()
            val started = next?.let(::resolve)
            if (top != null && (started != null || top in done)) top.pause().stop()
            done.forEach { stack.remove(it); it.destroy() }
            if (started != null) stack += Robolectric.buildActivity(started, next).setup()
            else if (top in done) stack.lastOrNull()?.restart()?.resume()
        }
    }

    private fun params(root: View) = root.layoutParams as WindowManager.LayoutParams

    /** The top activity's windows as the phone stacks them, the top one first; the activities below don't show. */
    private fun windows(): List<View> {
        val top = stack.lastOrNull()?.get() ?: return emptyList()
        val shown = WindowInspector.getGlobalWindowViews().withIndex().filter { it.value.visibility == View.VISIBLE }
        fun onTop(root: View): Boolean = params(root).token.let { token ->
            token == top.window.attributes.token ||
                shown.any { it.value !== root && it.value.windowToken == token && onTop(it.value) }
        }
        return shown.filter { onTop(it.value) }
            .sortedWith(compareBy({ -params(it.value).type }, { -it.index })).map { it.value }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun name(root: View): String {
        val top = stack.last().get()
        if (root === top.window.decorView) return top.javaClass.simpleName
        ShadowDialog.getShownDialogs().firstOrNull { it.window?.decorView === root }?.let { dialog ->
            val owner = (top as? FragmentActivity)?.supportFragmentManager?.let(::fragments)
                ?.firstOrNull { (it as? DialogFragment)?.dialog === dialog }
            return (owner ?: dialog).javaClass.simpleName
        }
        // BasePopup's popups (GrowthTipPop…) by their class; its queue's type is package-private, hence the reflection
        val unsafe = BasePopupUnsafe.INSTANCE
        val fromProxy = unsafe.javaClass.methods.first { it.name == "getPopupFromWindowManagerProxy" }
        val popup = (unsafe.popupQueueMap as Map<*, Collection<*>>?).orEmpty().values.flatten()
            .map { fromProxy.invoke(unsafe, it) as BasePopupWindow? }
            .firstOrNull { it != null && unsafe.getBasePopupDecorViewProxy(it) === root }
        return (popup ?: root).javaClass.simpleName
    }

    /** The id's resource name; ids made at run time (View.generateViewId, below 0x01000000) have none. */
    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun visible(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(visible(root.getChildAt(i)))
    }

    /** Whether any of [v] shows: it has a size and lies inside its parents' visible rect and the window. */
    private fun shows(v: View) = v.getGlobalVisibleRect(Rect())

    /** The [nth] view that matches [what] by id, else by whole text, else by part of it, in the printed order. */
    private fun find(what: String, nth: Int): View {
        val views = windows().flatMap { visible(it).toList() }
        val tests = listOf<(View) -> Boolean>(
            { idName(it) == what }, { it is TextView && it.text.toString() == what }, { it is TextView && it.text.contains(what) })
        return tests.firstNotNullOfOrNull { test ->
            views.filter(test).let { found -> found.filter(::shows).ifEmpty { found } }.getOrNull(nth - 1)
        } ?: error(if (nth == 1) "nothing shows '$what'" else "no #$nth of '$what' shows")
    }

    /** The window a touch at ([x], [y]) on the screen lands in: the top touchable one that holds it or takes all. */
    private fun windowAt(x: Float, y: Float): View? = windows().firstOrNull { root ->
        val flags = params(root).flags
        val at = IntArray(2).also(root::getLocationOnScreen)
        flags and FLAG_NOT_TOUCHABLE == 0 && (flags and (FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL) == 0 ||
            x >= at[0] && y >= at[1] && x < at[0] + root.width && y < at[1] + root.height)
    }

    /** The window and screen point where a finger touches [what]: the centre of its part on the screen. */
    private fun reach(what: String, nth: Int): Triple<View, Float, Float>? {
        val v = find(what, nth)
        val seen = Rect()
        val shown = v.getGlobalVisibleRect(seen)
        val at = IntArray(2).also(v.rootView::getLocationOnScreen)
        val x = at[0] + seen.exactCenterX()
        val y = at[1] + seen.exactCenterY()
        val hit = windowAt(x, y)
        val why = when {
            v.width == 0 || v.height == 0 -> "it has no size"
            !shown -> "it is off the screen"
            hit !== v.rootView -> "it is covered by ${hit?.let(::name)}"
            else -> return Triple(v.rootView, x, y)
        }
        println("(can't touch '$what': $why)")
        return null
    }

    /** Hands a touch event at screen point ([x], [y]) to [root], in its window's coordinates. */
    private fun touch(root: View, action: Int, downTime: Long, x: Float, y: Float) {
        val at = IntArray(2).also(root::getLocationOnScreen)
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        root.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun tap(what: String, nth: Int) {
        val (root, x, y) = reach(what, nth) ?: return
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, x, y)
        advance(100)
        touch(root, MotionEvent.ACTION_UP, down, x, y)
    }

    /** Drags [what] by ([dx], [dy]) dp as a finger does, and holds still before lifting, so it doesn't fling. */
    private fun swipe(what: String, dx: Float, dy: Float, nth: Int) {
        val (root, x, y) = reach(what, nth) ?: return
        val density = root.resources.displayMetrics.density
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, x, y)
        for (step in 1..10) {
            advance(20)
            touch(root, MotionEvent.ACTION_MOVE, down, x + dx * density * step / 10, y + dy * density * step / 10)
        }
        advance(100)
        touch(root, MotionEvent.ACTION_MOVE, down, x + dx * density, y + dy * density)
        touch(root, MotionEvent.ACTION_UP, down, x + dx * density, y + dy * density)
    }

    private fun type(id: String, text: String, nth: Int) {
        (find(id, nth) as? EditText ?: error("'$id' is no text field")).setText(text)
    }

    /** The back key goes to the top window that takes keys (a dialog or focusable popup, else the activity). */
    private fun back() {
        val root = windows().firstOrNull { params(it).flags and FLAG_NOT_FOCUSABLE == 0 } ?: return
        val time = SystemClock.uptimeMillis()
        root.dispatchKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        root.dispatchKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
    }

    private fun printScreen() {
        val windows = windows()
        println("== " + (windows.reversed().joinToString(" + ", transform = ::name).ifEmpty { "(no activity)" }))
        ShadowToast.getLatestToast()?.takeIf { it !== toastShown }?.let {
            toastShown = it
            println("toast \"${ShadowToast.getTextOfLatestToast()}\"")
        }
        for (root in windows) {
            if (windows.size > 1) println("-- ${name(root)}")
            for (v in visible(root).filter(::shows)) {
                val id = idName(v)
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                if (id == null && text == null) continue
                val state = buildList {
                    if (v is Checkable) add(if (v.isChecked) "checked" else "unchecked")
                    if (!v.isEnabled) add("disabled")
                }
                println("  ${v.javaClass.simpleName}" + (id?.let { " #$it" } ?: "") +
                    (text?.let { " \"${it.replace('\n', ' ')}\"" } ?: "") +
                    (if (state.isEmpty()) "" else " [${state.joinToString()}]"))
            }
        }
    }
}
