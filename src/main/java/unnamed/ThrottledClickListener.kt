/*
 * Runs the block at most once per interval for each view, keeping the last handled click time in a
 * view tag.
 */
package unnamed

import android.view.View

class ThrottledClickListener(var intervalMillis: Int, var block: (View) -> Unit) : View.OnClickListener {

    // view tag key holding the time of the last handled click
    private var tagKey: Int = -11

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val interval = v.getTag(tagKey)
        if (interval == null) {
            v.setTag(tagKey, now)
            block.invoke(v)
        } else {
            // E.g. interval 500, last run at 1000: a click at 1500 is ignored, one at 1501 runs.
            if (now - (interval as Long) > intervalMillis) {
                block.invoke(v)
                v.setTag(tagKey, now)
            }
        }
    }
}
