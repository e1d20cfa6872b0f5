package unnamed

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.resp.AreaCodeResult

/** The area-code list; it also tells its section decoration which letter each row is under. */
class AreaCodeAdapter(items: List<Any>) : MultiTypeAdapter(items) {

    fun indexAt(position: Int): String? = (items.getOrNull(position) as? AreaCodeResult.Detail)?.index
}
