package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.AreaCodeHeader

/** A letter heading row of the area-code list; [type] is the row type code the list numbers it by. */
class AreaCodeHeaderBinder(val type: Int) : ItemViewBinder<AreaCodeHeader, AreaCodeHeaderBinder.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val padding = dpToPx(parent.context, 16f).toInt()
        return Holder(TextView(parent.context).apply { setPadding(padding, padding / 2, padding, padding / 2) })
    }

    override fun onBindViewHolder(holder: Holder, item: AreaCodeHeader) {
        holder.textView.text = item.itemName
    }
}
