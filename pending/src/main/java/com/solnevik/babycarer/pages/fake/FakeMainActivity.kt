/*
 * Shows a placeholder home screen with one page and a four-item bottom menu, and sends the user on
 * to the real flow when any menu item is tapped. initView sets up the window, a pager that holds
 * one FakeHomeFragment, and the icons and labels for each menu item. bindMenuClicks connects every
 * menu item to routeByLoginState. That method opens LoginActivity, MainActivity or
 * BabyCheckInActivity and then finishes this activity.
 */
package com.solnevik.babycarer.pages.fake

import androidx.viewbinding.ViewBinding
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import adapter.BaseFragmentAdapter

import unnamed.setClickListener

import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import unnamed.setupStatusBar as setupWindow
import unnamed.showToast
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.MainActivity
import com.solnevik.babycarer.pages.login.BabyCheckInActivity
import com.solnevik.babycarer.pages.login.LoginActivity
import com.solnevik.babycarer.views.menu.BottomMenu

import databinding.FakeMainBinding

import unnamed.Analytics
import unnamed.UserStore

import home.FakeHomeFragment

import databinding.FakeMainBinding as ScreenBinding

/**
 * 假首页：只有一个页面，点击任一底部菜单都会按登录状态跳转到真正的流程。
 */
class FakeMainActivity : ViewBindingActivity<ViewBinding>() {

    companion object {
        /**
         * Sent to MainActivity as the "extra_type" extra, so the main screen opens on this tab.
         */
        const val DEFAULT_TAB = 0
    }

    /**
     * Built on first access, so binding must already be inflated by then. It casts binding to
     * FakeMainBinding, which createBinding returns.
     */
    private val menus: List<BottomMenu> by lazy {
        val binding = binding as FakeMainBinding
        listOf(binding.menuRecord, binding.menuFeeding, binding.menuSleep, binding.menuMine)
    }

    override fun initData() {
    }

    override fun bindMenuClicks() {
        menus.forEachIndexed { _, menu ->
            menu.setClickListener { routeByLoginState() }
        }
    }

    /**
     * Starts at zero, so the first back press always shows the toast, because the elapsed time is
     * far above 2000 ms.
     */
    private var lastBackPressTime = 0L

    override fun onBackPressed() {
        val nowTime = System.currentTimeMillis()
        // If the first press is at t, a second press at t+1500 gives 1500, which is not above
        // 2000, so the app exits. A second press at t+2500 shows the toast again and restarts the
        // window.
        if (nowTime - lastBackPressTime > 2000) {
            showToast("再次返回退出应用")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun initView() {
        setupWindow(this)

        (binding as FakeMainBinding).viewPager.apply {
            // Swiping is turned off, so the pager stays on its single page.
            isUserInputEnabled = false
            adapter = PageAdapter(this@FakeMainActivity)
        }

        with(binding as FakeMainBinding) {
            menuRecord.apply {
                checkedImageRes = R.drawable.haibao_tab_sicon
                normalImageRes = R.drawable.haibao_tab_icon
                // Only the first menu item starts checked.
                setChecked(true)
                text = "日常记录"
            }
            menuFeeding.apply {
                checkedImageRes = R.drawable.haibao_tab_xicon
                normalImageRes = R.drawable.haibao_tab_xcon
                setChecked(false)
                text = "喂养数据"
            }
            menuSleep.apply {
                checkedImageRes = R.drawable.haibao_tab_stcon
                normalImageRes = R.drawable.haibao_tab_sscon
                setChecked(false)
                text = "宝宝哄睡"
            }
            menuMine.apply {
                checkedImageRes = R.drawable.haibao_tab_hcon
                normalImageRes = R.drawable.haibao_tab_hscon
                setChecked(false)
                text = "个人中心"
            }
        }
    }

    override fun createBinding(): ScreenBinding = FakeMainBinding.inflate(layoutInflater)

    /** 根据登录状态和宝宝信息决定去登录、进入主页或去宝宝建档。 */
    fun routeByLoginState() {
        if (!UserStore.isLogin()) {
            startActivity(
                Intent(this, LoginActivity::class.java)
            )
            Analytics.trackPageView("登录页面", "假首页启动")
            finish()
            return
        }
        // Runs only for logged-in users, before the baby check.
        Repo.prefetch()
        val user = UserStore.currentUser()
        user?.let {
            // A null id is passed as an empty string, and the call is skipped when thinkingSdk is
            // null.
            Analytics.thinkingSdk?.login(it.id ?: "")
        }
        if (UserStore.hasBaby()) {
            val toMain = Intent(this, MainActivity::class.java).apply {
                putExtra("extra_type", DEFAULT_TAB)
            }
            startActivity(toMain)
            finish()
        } else {
            BabyCheckInActivity.start(6, null, this)
            finish()
        }
    }

    inner class PageAdapter(activity: FragmentActivity) : BaseFragmentAdapter(activity) {
        /**
         * A single page, so createFragment ignores position.
         */
        override fun getItemCount(): Int = 1
        override fun createFragment(position: Int): Fragment = FakeHomeFragment()
    }
}
