/*
 * Lets the user choose which items a home screen widget shows, in up to two sections: recent
 * feeding records and quick-add entries. Intent extras give the widget id, which sections to show
 * and the quick-add limit. initData loads each section from WidgetItemRepo into items, which the
 * MultiTypeAdapter draws with WidgetCustomListViewBinder, and stores a text snapshot of the
 * checked types. Saving writes each section back and sends update broadcasts to both widget kinds,
 * but only for VIP users. Back press compares the current checked types with the snapshots and
 * asks for confirmation when they differ.
 */
package com.solnevik.babycarer.pages.widget

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.widget.FourTwoQuickAddWidget
import com.solnevik.babycarer.widget.TwoTwoQuickAddWidget
import com.solnevik.babycarer.widget.WidgetItemRepo
import com.solnevik.babycarer.widget.WidgetLogHolder as LogUtil
import unnamed.Analytics
import unnamed.UserStore
import unnamed.ViewUtils
import com.bytedance.common.wschannel.server.d_2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.item.WidgetCustomListItem
import com.solnevik.babycarer.dialogs.ExitConfirmDialog
import unnamed.setupStatusBar as fitSystemBars
import com.solnevik.babycarer.views.TitleBar
import com.solnevik.babycarer.views.tv.AppMediumTextView
import databinding.WidgetCustomListBinding
import unnamed.dp
import unnamed.registerSafely as safeRegister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.isNightMode

class WidgetCustomListActivity : ViewBindingActivity<ViewBinding>() {

    /**
     * Backing list shared with the adapter; initData clears and refills it, and both save and
     * onBackPressed read the current selections from it.
     */
    private val items = ArrayList<WidgetCustomListItem>()
    private val adapter = MultiTypeAdapter(items)

    /**
     * Chooses the sections: 0 shows both, 1 only recent feeds and 2 only quick-add; any other
     * value shows none. A missing extra reads as 0.
     */
    val extraType: Int by lazy { intent.getIntExtra("extra_type", 0) }
    private val defaultFeedLimit: Int by lazy { intent.getIntExtra("extra_default_feed_limit", 0) }
    private val recipeFeedSource: Int by lazy { intent.getIntExtra("extra_recipe_feed_source", 0) }
    val extraWidgetId: Int by lazy { intent.getIntExtra("extra_widget_id", 0) }
    /**
     * Maximum number of quick-add items that may be checked; passed both to the repository and to
     * the quick-add section item.
     */
    private val quickAddLimit: Int by lazy { intent.getIntExtra("extra_quickly_add_items_checked_max_count", 0) }

    // 进入时记录，用于判断用户是否调整了序列
    private var lastFeedSnapshot: String? = null
    /**
     * Both snapshots stay null when their section is not loaded, which onBackPressed treats as
     * matching an absent section.
     */
    private var quickAddSnapshot: String? = null


    /*
     *初始化view显示及部分数据
     */
    override fun initView() {
        LogUtil.debug("extraWidgetId = $extraWidgetId")
        LogUtil.debug("extraType = $extraType")
        Analytics.registerListener("editwidget_im") {
            extraType.toString()
        }
        // The local night mode follows isNightMode on the system-wide Resources rather than this
        // activity's own configuration; applyDayNight then applies the choice.
        if (Resources.getSystem().isNightMode()) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        } else {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
        delegate.applyDayNight()
        // Registration lets onOpenVipEvent receive OpenVipEvent on the main thread.
        EventBus.getDefault().safeRegister(this)
        fitSystemBars()
        (mBinding as WidgetCustomListBinding).apply {
            titleBar.setBackClick { finish() }
            titleBar.setTitle("小组件自定义选择")
            // Converts 16 dp to pixels through ViewUtils.dp, truncates the result to Int and uses
            // it as left and right padding only.
            ViewUtils.dp(this@WidgetCustomListActivity, 16f).toInt().let { recyclerView.setPadding(it, 0, it, 0) }
            // Every WidgetCustomListItem row is drawn by this binder; it is registered here,
            // before initData attaches the adapter.
            adapter.register(
                WidgetCustomListItem::class.java,
                WidgetCustomListViewBinder(true),
            )
            refreshVipVisibility()
        }
    }


    /*
     *初始化数据
     */
    override fun initData() {
        // Clearing first keeps repeated initData calls from duplicating sections.
        items.clear()
        if (extraType == 0 || extraType == 1) {
            // 最近喂养记录
            val feeds = WidgetItemRepo.getFeedItems(extraWidgetId)
            // The snapshot is the list's toString of the checked types in order; for example,
            // checked types A then B give "[A, B]", so changing either the set or the order
            // changes the text.
            lastFeedSnapshot = feeds.filter { it.isChecked }.map { it.type }.toString()
            // Section types 1 and 2 are the keys that onBackPressed searches for and the types
            // passed to saveItems.
            items.add(WidgetCustomListItem(1, "最近喂养记录", feeds))
        }
        if (extraType == 0 || extraType == 2) {
            // 快捷添加入口
            val quickItems = WidgetItemRepo.getQuickAddItems(extraWidgetId, quickAddLimit)
            quickAddSnapshot = quickItems.filter { it.isChecked }.map { it.type }.toString()
            items.add(
                WidgetCustomListItem(
                    2,
                    "快捷添加入口",
                    quickItems,
                    quickAddLimit
                )
            )
        }
        (mBinding as WidgetCustomListBinding).recyclerView.adapter = adapter

    }

    override fun onResume() {
        super.onResume()
        // Rechecks membership each time the screen returns to the foreground.
        refreshVipVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        refreshVipVisibility()
    }

    /*
     *点击监听事件初始化
     */
    override fun initListener() {
        d_2.P0((mBinding as WidgetCustomListBinding).saveLayout) {
            // 保存 shows only for members; everyone else sees 开通会员后保存 there.
            if (UserStore.isVip()) {
                // Each section is saved under its own type, so only the sections shown on this
                // screen are written.
                items.forEach { WidgetItemRepo.saveItems(extraWidgetId, it.type, it.items) }
                // Both widget providers get a broadcast for the same id, since the screen does not
                // tell which kind of widget the id belongs to.
                FourTwoQuickAddWidget.WidgetUpdater.sendUpdateBroadcast(extraWidgetId)
                TwoTwoQuickAddWidget.WidgetUpdater.sendUpdateBroadcast(extraWidgetId)
            }
            // finish also runs for non-VIP users, so they leave without saving and without the
            // unsaved-change prompt.
            finish()
        }
    }

    override fun onBackPressed() {
        // Uses the same text form as the snapshots. When a section is absent, the null chain
        // yields "null", which equals a null snapshot's toString, so absent sections count as
        // unchanged.
        val feeds = items.firstOrNull { it.type == 1 }?.items?.filter { it.isChecked }?.map { it.type }.toString()
        val quickItems = items.firstOrNull { it.type == 2 }?.items?.filter { it.isChecked }?.map { it.type }.toString()
        LogUtil.debug("checkChanged lastFeed - $lastFeedSnapshot = $feeds")
        LogUtil.debug("checkChanged quicklyAdd - $quickAddSnapshot = $quickItems")
        if (feeds == lastFeedSnapshot.toString() && quickItems == quickAddSnapshot.toString()) {
            super.onBackPressed()
        } else {
            // On confirm the dialog is dismissed and the normal back handling runs; showNow adds
            // the dialog right away, with an empty tag.
            ExitConfirmDialog().apply {
                onConfirm = {
                    dismissAllowingStateLoss()
                    super@WidgetCustomListActivity.onBackPressed()
                }
            }.showNow(supportFragmentManager, "")
        }
    }

    override fun createBinding(): ViewBinding {
        // Inflates with no parent; the root must be a ConstraintLayout for the cast below.
        val view: View = layoutInflater.inflate(2131492933, null, false)
        // id tracks the view being looked up, so the exception names the first one missing, in the
        // order saveLayout, openVipLayout, saveTextView, recyclerView, titleBar.
        var id = 2131296402
        val saveLayout = ViewUtils.findChildViewById(2131296402, view) as ConstraintLayout?
        if (saveLayout != null) {
            id = 2131296454
            val openVipLayout = ViewUtils.findChildViewById(2131296454, view) as LinearLayout?
            if (openVipLayout != null) {
                id = 2131296463
                val saveTextView = ViewUtils.findChildViewById(2131296463, view) as AppMediumTextView?
                if (saveTextView != null) {
                    id = 2131297175
                    val recyclerView = ViewUtils.findChildViewById(2131297175, view) as RecyclerView?
                    if (recyclerView != null) {
                        id = 2131297462
                        val titleBar = ViewUtils.findChildViewById(2131297462, view) as TitleBar?
                        if (titleBar != null) {
                            return WidgetCustomListBinding(
                                view as ConstraintLayout,
                                saveLayout,
                                openVipLayout,
                                saveTextView,
                                recyclerView,
                                titleBar
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The two views are mutually exclusive: VIP users see saveTextView and everyone else sees
     * openVipLayout. mBinding must already exist, which holds for the calls from initView,
     * onResume and the event.
     */
    fun refreshVipVisibility() {
        val binding = mBinding as WidgetCustomListBinding
        binding.saveTextView.visibility = if (UserStore.isVip()) View.VISIBLE else View.GONE
        binding.openVipLayout.visibility = if (!UserStore.isVip()) View.VISIBLE else View.GONE
    }

}
