package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.beans.resp.NullBody
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.views.guide.GuideDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Analytics2
import com.solnevik.babycarer.dialogs.BottomBaseTitleDialog
import unnamed.DialogAddRecordBinding
import unnamed.ItemAdapter
import unnamed.ItemTypeFactory
import androidx.viewbinding.ViewBinding
import unnamed.SpannableTextBuilder
import unnamed.currentUser
import unnamed.onClick
import unnamed.saveUser
import unnamed.showToast

/**
 * Suppressed because initData fills the whole list at once, so a full notifyDataSetChanged is used
 * instead of per-item notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class AddRecordDialog : BottomBaseTitleDialog<ViewBinding>() {

    /**
     * Receives the type of the tapped record item, 1 to 12 or 14; nothing happens when unset.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    // Fills the new-user guide page; tapping next marks the guide as finished.
    private fun bindGuideView(view: View, dialog: GuideDialog) {
        val tvTips = view.findViewById<TextView>(R.id.tv_tips)
        val builder = SpannableTextBuilder()
        builder.append(
            "我们有多种喂养记录供您选择，可以选取其中一种数据，开始记录吧~萌芽喂养记录还为您提供各种便利服务，",
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), 2131099714))
        )
        builder.append(
            "宝宝哄睡、喂养统计、喂养趋势、家庭共享、成长曲线、小组件",
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.blue_secondary))
        )
        builder.append(
            "等，还有更多隐藏功能等待您的发现~",
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), 2131099714))
        )
        tvTips.text = builder
        // The failure toast does not stop the flow: the user is still marked as guided, saved and
        // the dialog closed even when the request fails.
        view.findViewById<View>(R.id.btnNext).onClick {
            launchWithLoadingFragment {
                // The network call runs on the IO dispatcher; the rest of the block returns to the
                // launching context to touch views and user state.
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.api.completeGuide(NullBody())
                }
                if (result.respIsFail()) {
                    showToast(result.msg)
                }
                val user = currentUser()
                // When no user is present the guide flag is skipped, but saveUser still receives
                // null.
                user?.isGuide = true
                saveUser(user)
                dialog.dismiss()
                Analytics2.trackEvent("新手指导完成点击", null)
            }
        }
    }

    val items = arrayListOf<AddRecordItem>()
    /**
     * The adapter wraps this same list, so rows added to items show after the adapter is notified.
     */
    private val adapter = ItemAdapter(items)

    companion object {
        const val defaultType = 0
    }

    override fun initViews() {
        Analytics2.trackPage("添加记录页", null)
        // Every AddRecordItem row is built by this factory with defaultType; a tap forwards only
        // item.type, not the position.
        adapter.register(AddRecordItem::class.java, ItemTypeFactory<AddRecordItem>(defaultType).apply {
            onItemClickListener = { item: AddRecordItem, _: Int ->
                onItemSelected?.invoke(item.type)
            }
        })
        (binding as DialogAddRecordBinding).recyclerView.apply {
            // Four columns, so the thirteen entries fill three full rows and one item on a fourth.
            layoutManager = GridLayoutManager(requireActivity(), 4)
            adapter = this@AddRecordDialog.adapter
        }
    }

    override fun initData() {
        // The type numbers are what onItemSelected hands out; 13 is not used, so callers must not
        // assume a contiguous range.
        items.add(AddRecordItem(1, R.drawable.ic_fav_add_format, "喂奶"))
        items.add(AddRecordItem(2, R.drawable.ic_fav_add_diaper, "换尿布"))
        items.add(AddRecordItem(3, R.drawable.ic_fav_add_assist, "辅食"))
        items.add(AddRecordItem(4, R.drawable.ic_fav_add_breast, "亲喂"))
        items.add(AddRecordItem(5, R.drawable.ic_fav_add_sleep, "睡觉"))
        items.add(AddRecordItem(6, R.drawable.ic_fav_add_milkpum, "吸奶器"))
        items.add(AddRecordItem(7, R.drawable.ic_fav_add_height, "身高"))
        items.add(AddRecordItem(8, R.drawable.ic_fav_add_buchan, "营养补剂"))
        items.add(AddRecordItem(9, R.drawable.ic_fav_add_vaccine, "疫苗"))
        items.add(AddRecordItem(10, R.drawable.ic_fav_add_medicine, "用药"))
        items.add(AddRecordItem(11, R.drawable.ic_fav_add_milkpowder, "母乳奶粉"))
        items.add(AddRecordItem(12, R.drawable.ic_fav_add_temperature, "体温"))
        items.add(AddRecordItem(14, R.drawable.ic_fav_add_text, "随手记"))
        // Needed because the list was mutated directly after the adapter was attached in
        // initViews.
        adapter.notifyDataSetChanged()
    }

    override fun initListeners() {
        (binding as DialogAddRecordBinding).btnCancel.onClick {
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        DialogAddRecordBinding.inflate(inflater, group, false)

}
