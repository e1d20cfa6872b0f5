package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** One state of a list screen (empty, …): its layout, inflated into [view] the first time it shows. */
class StateItem(@LayoutRes val layoutId: Int) {
    var view: View? = null
}

/** The states a [StateView] can show, by name ("state_empty"…). */
class StateConfig {
    val states = LinkedHashMap<String, StateItem>()
}

/**
 * Shows either [contentView] or one of [config]'s states in its place: a state's layout is added to the
 * content's parent over the content, which is hidden meanwhile.
 */
class StateView(private val config: StateConfig, private val contentView: View) {
    private val contentItem = StateItem(0).also { it.view = contentView }
    private var current = contentItem

    fun current(): StateItem = current

    fun showContent(): StateItem = show(contentItem)

    fun showEmpty(): StateItem = showState("state_empty")

    fun showState(name: String): StateItem = config.states[name]?.let { show(it) } ?: current

    private fun show(item: StateItem): StateItem {
        if (item.view == null) {
            val parent = contentView.parent as ViewGroup
            item.view = LayoutInflater.from(contentView.context).inflate(item.layoutId, parent, false).also {
                parent.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
        if (current !== item) current.view?.visibility = View.GONE
        item.view?.visibility = View.VISIBLE
        current = item
        return item
    }
}
