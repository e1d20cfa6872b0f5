package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.pages.login.phone.AreaCodeActivity

/** Scrolls the area-code list to the first code under the tapped letter. */
class LetterChangeListener(
    private val activity: AreaCodeActivity,
    private val offset: Int,
    private val binding: ActivityAreaCodeBinding,
) : SideBarView.OnLetterChangeListener {

    override fun onLetterChange(letter: String) {
        val position = activity.areaCodes.indexOfFirst { it.index == letter }
        if (position < 0) return
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    }
}
