package unnamed

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.dialogs.MedalDialog
import com.solnevik.babycarer.helpers.CalendarHelper

/** Under the medal pager, the name and unlock date follow the medal turned to. */
class MedalScrollListener(private val dialog: MedalDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val item = dialog.details.getOrNull(position) ?: return
        val binding = dialog.requireViewBinding()
        binding.tvName.text = item.name
        binding.tvTime.text = CalendarHelper.formatTime(item.unlockTime, CalendarHelper.dateFormat)
        binding.tvTime.isVisible = item.isUnlock
    }
}
