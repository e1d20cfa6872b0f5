package com.solnevik.babycarer.pages.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.resp.BabyInfo
import com.solnevik.babycarer.binders.BabyManageItemBinder
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.widget.BabyDataAppWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ItemAdapter
import unnamed.ViewUtils
import com.solnevik.babycarer.databinding.WidgetBabyManageBinding
import unnamed.onClick as clickWithTrigger

/**
 * Lets the user pick which baby a home-screen widget shows and saves that choice for the widget id
 * passed in the launching intent.
 */
class WidgetBabyManageActivity :
    ViewBindingActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val widgetIdLazy = lazy {
        // The widget id comes from the "id" extra and defaults to 0 when that extra is missing.
        intent.getIntExtra("id", 0)
    }

    // 当前小组件已绑定的宝宝 id，未绑定时为 -1
    private val babyIdLazy = lazy {
        BabyDataAppWidgetProvider.WidgetBabyMap.getWidgetBabyMap()[widgetId] ?: -1
    }

    private val babyList = mutableListOf<BabyInfo.BabyData>()
    private val adapter = ItemAdapter(babyList)

    override fun createBinding(): ViewBinding {
        return WidgetBabyManageBinding.inflate(layoutInflater, null, false)
    }

    private val widgetId by widgetIdLazy

    override fun initViews() {
        ViewUtils.setupWindow(this)
        // Opening the picker hides this widget's menu and redraws the widgets, so the menu does
        // not stay open behind the activity.
        BabyDataAppWidgetProvider.menuVisibleByWidget[widgetId] = false
        BabyDataAppWidgetProvider.WidgetBabyMap.notifyWidgetsUpdated()
        viewBinding<WidgetBabyManageBinding> {
            titleBar.setTitle("选择宝宝")
            titleBar.setBackClick { finish() }
            adapter.register(BabyInfo.BabyData::class.java, BabyManageItemBinder().apply {
                // Keeps a single selection: clearing every item before marking the clicked one
                // means at most one baby is selected.
                onItemClick = { item, position ->
                    babyList.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                    adapter.notifyDataSetChanged()
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(this@WidgetBabyManageActivity)
            recyclerView.adapter = adapter
        }
    }

    override fun initData() {
        launchWithLoadingDefaults {
            withContext(Dispatchers.IO) {
                ApiHelper.api.getBabyList()
            }.let {
                if (it.isFailure) {
                    ViewUtils.showToast(it.msg)
                    return@launchWithLoadingDefaults
                }
                // A non-failure response is assumed to carry data; a null detailData leaves the
                // list empty instead of failing.
                it.data!!.apply {
                    babyList.clear()
                    detailData?.apply { babyList.addAll(this) }
                    babyList.forEach {
                        // Preselects the baby already bound to this widget; when none is bound the
                        // id is -1, so no row starts selected.
                        it.isSelect = it.id.compareTo(babyIdLazy.value) == 0
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initListeners() {
        viewBinding<WidgetBabyManageBinding> {
            btnCancel.clickWithTrigger { finish() }
            btnSure.clickWithTrigger {
                // Nothing is saved and the screen stays open when no baby is selected.
                babyList.firstOrNull { it.isSelect }?.let {
                    // The baby id is narrowed to Int before it is stored against the widget id.
                    BabyDataAppWidgetProvider.WidgetBabyMap.saveWidgetBaby(widgetId,it.id.toInt())
                    BabyDataAppWidgetProvider.menuVisibleByWidget[widgetId] = false
                    BabyDataAppWidgetProvider.WidgetBabyMap.notifyWidgetsUpdated()
                    ViewUtils.showToast("设置成功")
                    finish()
                }
            }
        }
    }
}
