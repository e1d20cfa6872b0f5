// Stands in for the phone: a console that runs the app in Robolectric against the server stand-in, launches the
// manifest's MAIN/LAUNCHER activity through its intent, prints the screen as text and takes one command a line:
//   tap <id-name or text> | type <id-name> <text> | back | wait <ms> | screen | quit
package device

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StandIn
import kotlin.system.exitProcess

fun main() {
    StandIn.shared
    val result = JUnitCore.runClasses(Console::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class Console {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest has no MAIN/LAUNCHER activity")
        start(launch)
        settle(1500)
        printScreen()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val (cmd, rest) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (cmd) {
                    "tap" -> tap(rest)
                    "type" -> rest.split(' ', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                    "back" -> back()
                    "wait" -> settle(rest.toLongOrNull() ?: 1000)
                    "screen" -> {}
                    "quit" -> break
                    else -> println("commands: tap <id|text>, type <id> <text>, back, wait <ms>, screen, quit")
                }
            } catch (e: Throwable) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
            }
            settle(800)
            printScreen()
        }
    }

    private fun start(intent: Intent) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) } ?: run {
            println("(no activity here for $intent)")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        stack += Robolectric.buildActivity(cls, Intent(intent).setComponent(component)).setup()
    }

    /** Lets the main looper and the app's background calls run for [ms], then follows started and finished activities. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
        while (true) {
            stack.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
            val next = (stack.lastOrNull()?.get()?.let { shadowOf(it).nextStartedActivity }
                ?: shadowOf(app).nextStartedActivity) ?: break
            stack.lastOrNull()?.pause()?.stop()
            start(next)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun roots(): List<View> =
        dialogs().reversed().mapNotNull { it.window?.decorView } + listOfNotNull(stack.lastOrNull()?.get()?.window?.decorView)

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun visible(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(visible(root.getChildAt(i)))
    }

    private fun find(what: String): View =
        roots().firstNotNullOfOrNull { r -> visible(r).firstOrNull { idName(it) == what } }
            ?: roots().firstNotNullOfOrNull { r -> visible(r).firstOrNull { it is TextView && it.text.toString() == what } }
            ?: roots().firstNotNullOfOrNull { r -> visible(r).firstOrNull { it is TextView && it.text.contains(what) } }
            ?: error("nothing shows '$what'")

    private fun tap(what: String) {
        var v: View? = find(what)
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: find(what)).performClick()
    }

    private fun type(id: String, text: String) {
        (find(id) as? EditText ?: error("'$id' is no text field")).setText(text)
    }

    private fun back() {
        val d = dialogs().lastOrNull()
        if (d != null) d.onBackPressed() else stack.lastOrNull()?.get()?.onBackPressed()
    }

    private fun printScreen() {
        val top = stack.lastOrNull()?.get()
        println("== ${top?.javaClass?.simpleName ?: "(no activity)"}" + dialogs().joinToString("") { " + ${it.javaClass.simpleName}" })
        for (root in roots()) for (v in visible(root)) {
            val id = idName(v)
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id == null && text == null) continue
            val state = buildList {
                if (v is CompoundButton) add(if (v.isChecked) "checked" else "unchecked")
                if (!v.isEnabled) add("disabled")
            }
            println("  ${v.javaClass.simpleName}" + (id?.let { " #$it" } ?: "") + (text?.let { " \"${it.replace('\n', ' ')}\"" } ?: "") +
                (if (state.isEmpty()) "" else " [${state.joinToString()}]"))
        }
    }
}
