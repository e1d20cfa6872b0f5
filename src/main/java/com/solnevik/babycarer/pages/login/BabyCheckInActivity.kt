/*
 * Runs the screen where a new user enters one or more babies, then creates them on the server or
 * joins a family instead. The `items` list feeds the adapter and holds baby rows plus one trailing
 * add row. `initView` wires the row callbacks, `initData` seeds the list, and `initListener`
 * validates the rows and submits them. Both the create and join paths end in `toMainPage`, which
 * closes this screen.
 */
package com.solnevik.babycarer.pages.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.App
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.item.BabyCheckInAddItem
import com.solnevik.babycarer.beans.item.BabyCheckInItem
import com.solnevik.babycarer.beans.req.BabyBodyItem
import com.solnevik.babycarer.beans.req.CreateBabyBody
import com.solnevik.babycarer.dialogs.ChoiceDateDialog
import com.solnevik.babycarer.dialogs.JoinFamilyDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.MainActivity
import com.solnevik.babycarer.pages.vip.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityBabyCheckInBinding
import unnamed.ItemAdapter
import unnamed.ItemTypeFactory
import unnamed.ScrollToPositionRunnable
import unnamed.ViewUtils
import unnamed.Analytics.onEvent as analyticsOnEvent
import unnamed.Analytics.onEvent as analyticsOnEventWithParam
import unnamed.Analytics.trackPage as analyticsOnPageStart
import unnamed.getCurrentUser
import unnamed.onClick
import unnamed.showDialog

@SuppressLint("NotifyDataSetChanged")
class BabyCheckInActivity : ViewBindingActivity<ActivityBabyCheckInBinding>() {

    /**
     * The adapter reads this list directly, so every change below is followed by the matching
     * notify call on the same position.
     */
    private val items = arrayListOf<Any>()
    private val adapter = ItemAdapter(items)

    override fun initView() {
        analyticsOnEvent("N.AddBaby.Show")
        ViewUtils.setStatusBarColor(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvTitle) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        val babyCheckInItemBinder = BabyCheckInItemBinder().apply {
            // Drops the row at the position passed to the callback and animates only that removal.
            // With no baby rows left, both checks on submit pass on an empty list.
            onBoySelected = { _, position ->
                items.removeAt(position)
                this@BabyCheckInActivity.adapter.notifyItemRemoved(position)
            }
            onGirlSelected = { item, position ->
                //选择出生日期
                ChoiceDateDialog().run {
                    showDialog(this@BabyCheckInActivity.supportFragmentManager)
                    // Fills the dialog with the row's current birthday, which is null for a fresh
                    // row.
                    onDateInit = {
                        setDate(item.birthday, CalendarHelper.getDateFormat())
                    }
                    // Stores the picked date as a string in the shared date format and rebinds
                    // just this row.
                    onDateSelected = { cal ->
                        dismiss()
                        item.birthday = CalendarHelper.formatCalendar(cal, CalendarHelper.getDateFormat())
                        this@BabyCheckInActivity.adapter.notifyItemChanged(position)
                    }
                }
            }
        }

        adapter.register(BabyCheckInItem::class.java, babyCheckInItemBinder)

        val babyCheckInAddItemBinder = ItemTypeFactory<BabyCheckInAddItem>(4).apply {
            // Inserts a blank baby row at the add row's own position, which pushes the add row
            // down. For example, clicking it at position 1 in [baby, add] gives [baby, new baby,
            // add]. The scroll is posted so that it runs after the insert has been laid out.
            onItemClickListener = { _, position ->
                //添加下一个宝宝信息项
                items.add(position, BabyCheckInItem(sex = 1, birthday = null))
                this@BabyCheckInActivity.adapter.notifyItemInserted(position)
                binding.recyclerView.post(ScrollToPositionRunnable(this@BabyCheckInActivity, position))
            }
        }

        adapter.register(BabyCheckInAddItem::class.java, babyCheckInAddItemBinder)

        // Keeps no spare views for view type 0 in the recycled pool, so views of that type are not
        // reused from the pool.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        //添加初始数据
        items.add(BabyCheckInItem(sex = 1, birthday = null))
        // Added last, so the add row stays at the end, since inserts happen at its position.
        items.add(BabyCheckInAddItem())
        adapter.notifyDataSetChanged()
    }

    override fun initListener() {
        binding.btnEnter.onClick {
            // Only baby rows become request items. The first argument is always null.
            val babyItems = items.filterIsInstance<BabyCheckInItem>().map {
                BabyBodyItem(null, it.name, it.sex, it.birthday)
            }
            //判断宝宝信息
            if (babyItems.map { it.name }.any { it.isNullOrEmpty() }) {
                ViewUtils.showToast("请输入宝宝小名")
                return@onClick
            }
            if (babyItems.map { it.birthday }.any { it.isNullOrEmpty() }) {
                ViewUtils.showToast("请选择宝宝出生时间")
                return@onClick
            }
            // Only the first baby's sex is sent to analytics. Any value other than 1, including
            // null when the list is empty, gives the second label.
            val sex = babyItems.firstOrNull()?.sex
            val sexStr = if (sex == 1) "男" else "女"
            val typeBabyBody = CreateBabyBody(babyItems)
            launchWithLoadingDefaults {
                val respBase = withContext(Dispatchers.IO) {
                    ApiHelper.getBabyApi().createBaby(typeBabyBody)
                }
                // The loader is hidden before the result is checked, so it is gone on both the
                // failure and the success path.
                hideLoading()

                if (respBase.respIsFail()) {
                    ViewUtils.showToast(respBase.msg)
                    return@launchWithLoadingDefaults
                }

                analyticsOnEventWithParam("Gender", sexStr, "N.AddBaby.C")
                toMainPage()
            }
        }

        binding.btnJoinFamily.onClick {
            //添加我的家人
            JoinFamilyDialog().run {
                showDialog(this@BabyCheckInActivity.supportFragmentManager)
                onSuccess = {
                    //返回首页
                    toMainPage()
                }
            }
        }
    }

    override fun createBinding(): ActivityBabyCheckInBinding =
        ActivityBabyCheckInBinding.inflate(layoutInflater)

    /**
     * Does not call super, so the back button does nothing here.
     */
    override fun onBackPressed() {
    }

    private fun toMainPage() {
        Repo.updateBabyWidgetData()
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)

        //广告渠道的新用户进入首页以后跳入VIP页
        if (getCurrentUser()?.isNew == true && getCurrentUser()?.isAdChannel == true) {
            val toVipPage = {
                VipActivity.Launcher.start(this, null)
                finish()
            }
            App.appHandler.postDelayed(toVipPage, 100)
        } else {
            finish()
        }

        Repo.updateUser(null)
    }

    companion object Launcher {
        fun start(context: Context, clearTask: Boolean = false, from: String = "其他") {
            val intent = Intent(context, BabyCheckInActivity::class.java)
            // Clears the existing task so this screen becomes its root.
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
            // Records the page view with its source after the start request.
            analyticsOnPageStart("添加宝宝页面", from)
        }
    }

}
