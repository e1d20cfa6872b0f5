package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.databinding.FragmentVaccineBinding
import com.solnevik.babycarer.pages.vaccine.VaccineFragment

/** Brings the recommended month to the top of the vaccine list, [offset] px down (room for the overdue banner). */
class RecommendScrollTask(private val fragment: VaccineFragment, private val index: Int, private val offset: Int) : Runnable {
    override fun run() {
        val recyclerView = fragment.binding<FragmentVaccineBinding>().recyclerView
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, offset)
    }
}
