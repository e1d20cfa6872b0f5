package unnamed

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.AreaCodeHeader
import com.solnevik.babycarer.beans.item.PayTypeItem
import com.solnevik.babycarer.beans.item.SetNightModelItem
import com.solnevik.babycarer.beans.item.VipPrivilegeChildItem
import com.solnevik.babycarer.beans.item.VipPrivilegeItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import me.simple.ui.ImageCheckBox

/**
 * viewType selects both the layout and the binding: 0 pay type, 1 property, 2 city list header, 3
 * night mode, and any other value VIP privilege. createViewBinding and bindViewHolder must use the
 * same numbering.
 */
class MultiTypeViewDelegate(
    val viewType: Int,
) : ViewBindingItemBinder<Any, ViewBinding>() {
    /**
     * Each branch requires its child views and throws NullPointerException naming the missing id.
     * The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return when (viewType) {
            0 -> {
                val rootView = inflater.inflate(R.layout.item_pay_type, parent, false)
                val checkBox = ViewUtils.findChildViewById(R.id.checkBox, rootView) as ImageCheckBox?
                if (checkBox != null) {
                    val icon = ViewUtils.findChildViewById(R.id.icon, rootView) as ImageView?
                    if (icon != null) {
                        val title = ViewUtils.findChildViewById(R.id.title, rootView) as TextView?
                        if (title != null) {
                            PayTypeBinding(rootView as ConstraintLayout, checkBox, icon, title)
                        } else {
                            val resName = rootView.resources.getResourceName(R.id.title)
                            throw NullPointerException("Missing required view with ID: ".plus(resName))
                        }
                    } else {
                        val resName = rootView.resources.getResourceName(R.id.icon)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                } else {
                    val resName = rootView.resources.getResourceName(R.id.checkBox)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            }

            1 -> {
                val rootView = inflater.inflate(R.layout.item_property, parent, false)
                val dosage = ViewUtils.findChildViewById(R.id.dosage, rootView) as TextView?
                if (dosage != null) {
                    val name = ViewUtils.findChildViewById(R.id.name, rootView) as TextView?
                    if (name != null) {
                        ExtraOptionBinding(rootView as ConstraintLayout, dosage, name)
                    } else {
                        val resName = rootView.resources.getResourceName(R.id.name)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                } else {
                    val resName = rootView.resources.getResourceName(R.id.dosage)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            }

            2 -> {
                val rootView = inflater.inflate(R.layout.view_city_list_header, parent, false)
                val title = ViewUtils.findChildViewById(R.id.title, rootView) as TextView?
                if (title != null) {
                    AreaCodeBinding(rootView as ConstraintLayout, title)
                } else {
                    val resName = rootView.resources.getResourceName(R.id.title)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            }

            3 -> {
                val rootView = inflater.inflate(R.layout.item_set_night_model, parent, false)
                val checkBox = ViewUtils.findChildViewById(R.id.checkBox, rootView) as ImageCheckBox?
                if (checkBox != null) {
                    // The night-mode name view is looked up by the title id.
                    val name = ViewUtils.findChildViewById(R.id.title, rootView) as TextView?
                    if (name != null) {
                        NightModelBinding(rootView as ConstraintLayout, checkBox, name)
                    } else {
                        val resName = rootView.resources.getResourceName(R.id.title)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                } else {
                    val resName = rootView.resources.getResourceName(R.id.checkBox)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            }

            else -> {
                val rootView = inflater.inflate(R.layout.item_vip_privilege, parent, false)
                val recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, rootView) as RecyclerView?
                if (recyclerView != null) {
                    // privilegeTitle must be present even though VipPrivilegeBinding receives only
                    // the list.
                    val title = ViewUtils.findChildViewById(R.id.privilegeTitle, rootView) as TextView?
                    if (title != null) {
                        VipPrivilegeBinding(rootView as ConstraintLayout, recyclerView)
                    } else {
                        val resName = rootView.resources.getResourceName(R.id.privilegeTitle)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                } else {
                    val resName = rootView.resources.getResourceName(R.id.recyclerView)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            }
        }
    }

    /**
     * data is cast to the type matching viewType; mismatched data throws ClassCastException.
     */
    override fun bindViewHolder(holder: BannerViewHolder, binding: ViewBinding, data: Any) {
        when (viewType) {
            0 -> {
                val payTypeBinding = binding as PayTypeBinding
                val item = data as PayTypeItem
                payTypeBinding.icon.setImageResource(item.resId)
                payTypeBinding.title.text = item.name
                payTypeBinding.checkBox.isChecked = item.isChecked
            }

            1 -> {
                val optionBinding = binding as ExtraOptionBinding
                val dta = data as MainDataResult.ExtraOption.Selected
                optionBinding.name.text = dta.name
                optionBinding.dosage.text = dta.dosage()
            }

            2 -> {
                val headerBinding = binding as AreaCodeBinding
                val header = data as AreaCodeHeader
                headerBinding.title.text = header.itemName
            }

            3 -> {
                val nightModelBinding = binding as NightModelBinding
                val item = data as SetNightModelItem
                nightModelBinding.name.text = item.name
                nightModelBinding.checkBox.isChecked = item.isChecked
            }

            else -> {
                val privilegeBinding = binding as VipPrivilegeBinding
                // This cast only checks the item type; the list below is fixed and reads nothing
                // from the item.
                val item = data as VipPrivilegeItem
                // Five fixed entries in display order, each with an icon, a title and a subtitle.
                val items = mutableListOf<VipPrivilegeChildItem>().apply {
                    this.add(
                        VipPrivilegeChildItem(
                            R.drawable.ic_vip_more_audio,
                            "更多音频",
                            "解锁更多白噪音"
                        )
                    )
                    this.add(
                        VipPrivilegeChildItem(
                            R.drawable.ic_vip_shared_membership,
                            "共享会员",
                            "一人开通全家用"
                        )
                    )
                    this.add(
                        VipPrivilegeChildItem(
                            R.drawable.ic_vip_family_share,
                            "家庭共享",
                            "多人查看与记录"
                        )
                    )
                    this.add(
                        VipPrivilegeChildItem(
                            R.drawable.ic_vip_video_upload,
                            "视频上传",
                            "随手记视频记录"
                        )
                    )
                    this.add(
                        VipPrivilegeChildItem(
                            R.drawable.ic_vip_more_benefits,
                            "更多权益",
                            "权益持续更新中"
                        )
                    )
                }
                // A new adapter is built on every bind, replacing the one set before.
                val adapter = ItemAdapter(items, 3 * 2).apply {
                    this.register(VipPrivilegeChildItem::class.java, VipPrivilegeChildBinder())
                }
                privilegeBinding.recyclerView.adapter = adapter
            }
        }
    }
}
