package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.beans.item.TrendDetailItem
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.beans.resp.AreaCodeResult

/**
 * The plain list rows, one binder for all of them, picked by [type]: 0 a record type tile
 * (AddRecordItem), 1 a trend detail line, 3 the empty placeholder, 4 the "add baby" row, 5 an
 * area code row.
 */
class ItemTypeFactory<T : Any>(private val type: Int) : ItemViewBinder<T, ItemTypeFactory.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    var onItemClickListener: ((T, Int) -> Unit)? = null

    var onItemClick: ((T, Int) -> Unit)?
        get() = onItemClickListener
        set(value) {
            onItemClickListener = value
        }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val layout = when (type) {
            0 -> R.layout.item_type
            1 -> R.layout.item_trend_detail
            4 -> R.layout.item_baby_check_in_add
            5 -> R.layout.item_area_code
            else -> R.layout.item_app_empty
        }
        return Holder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: T) {
        val view = holder.itemView
        when (item) {
            is AddRecordItem -> {
                val binding = ItemTypeBinding.bind(view)
                binding.ivIcon.setImageResource(item.resId)
                binding.tvName.text = item.text
            }
            is TrendDetailItem -> {
                view.findViewById<TextView>(R.id.tvItemText).text = item.itemText
                view.findViewById<TextView>(R.id.tvRightText).text = item.rightText
            }
            is AppEmptyItem -> view.findViewById<TextView>(R.id.tvEmpty).text = item.text
            is AreaCodeResult.Detail -> {
                view.findViewById<TextView>(R.id.tvName).text = item.name
                view.findViewById<TextView>(R.id.tvCode).text = item.code
            }
        }
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.invoke(item, position)
        }
    }
}
