package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.VipPrivilegeChildItem

/** One VIP benefit in the grid of the VIP page: icon, name and a line about it. */
class VipPrivilegeChildBinder : ItemViewBinder<VipPrivilegeChildItem, VipPrivilegeChildBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_vip_privilege_child, parent, false))

    override fun onBindViewHolder(holder: Holder, item: VipPrivilegeChildItem) {
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.resId)
        view.findViewById<TextView>(R.id.tvTitle).text = item.title
        view.findViewById<TextView>(R.id.tvDesc).text = item.desc
    }
}
