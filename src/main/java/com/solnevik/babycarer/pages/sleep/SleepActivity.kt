/*
 * Hosts the sleep screen as a two-page ViewPager2, with TimerFragment at position 0 and
 * HandInputFragment at position 1. Swiping is disabled, so pages change only through the switch
 * view. A record passed in the intent is handed to the input page; when one is present, the screen
 * opens on that page and the switch is hidden. After initViews registers with EventBus, each
 * SleepTimerEvent rewrites textTimer from AppTimer's start time, a text that HandInputFragment
 * also writes.
 */
package com.solnevik.babycarer.pages.sleep

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.SleepTimerEvent
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.helpers.AppTimer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SleepBinding
import unnamed.ViewUtils
import unnamed.Analytics2.formatDuration
import unnamed.hide
import unnamed.setupStatusBar as initStatusBar
import unnamed.onClick
import unnamed.onSingleClick
import unnamed.registerSafely
import unnamed.Analytics2.trackPage as reportPageFrom

class SleepActivity : ViewBindingActivity<SleepBinding>() {

    /**
     * Read from the same "extra_data" key that launch writes; non-null means an existing record is
     * being edited.
     */
    private val data: MainDataResult.DetailData? by lazy {
        intent.getParcelableExtra<MainDataResult.DetailData>("extra_data")
    }

    /**
     * The first missing child stops the chain and its resource name goes into the exception. Two
     * children are only checked for presence and are not passed to SleepBinding.
     */
    override fun createBinding(): SleepBinding {
        val view = layoutInflater.inflate(2131492914, null, false)
        var id = 2131296644
        val ivBack = ViewUtils.findChildViewById(2131296644, view) as ImageView?
        if (ivBack != null) {
            id = 2131296648
            if ((ViewUtils.findChildViewById(2131296648, view) as ImageView?) != null) {
                id = 2131297080
                val textTotalTime = ViewUtils.findChildViewById(2131297080, view) as TextView?
                if (textTotalTime != null) {
                    id = 2131297247
                    val textSwitch = ViewUtils.findChildViewById(2131297247, view) as TextView?
                    if (textSwitch != null) {
                        id = 2131297250
                        val textTimer = ViewUtils.findChildViewById(2131297250, view) as TextView?
                        if (textTimer != null) {
                            id = 2131297253
                            if ((ViewUtils.findChildViewById(2131297253, view) as TextView?) != null) {
                                id = 2131297369
                                val viewPager = ViewUtils.findChildViewById(2131297369, view) as ViewPager2?
                                if (viewPager != null) {
                                    id = 2131297386
                                    val viewSwitch = ViewUtils.findChildViewById(2131297386, view) as LinearLayoutCompat?
                                    if (viewSwitch != null) {
                                        return SleepBinding(
                                            view as ConstraintLayout, ivBack, textTotalTime, textSwitch,
                                            textTimer, viewPager, viewSwitch
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {}

    override fun initListeners() {
        val b = binding as SleepBinding
        b.ivBack.onClick {
            this.finish()
        }

        b.viewSwitch.onSingleClick {
            // Toggles between the two pages: 0 goes to 1, anything else goes to 0.
            switchTabTo(if (b.viewPager.currentItem == 0) 1 else 0)
        }
    }

    override fun initViews() {
        initStatusBar(this)
        // Must run before any SleepTimerEvent is expected, since onTimerEvent is only called while
        // registered.
        EventBus.getDefault().registerSafely(this)
        val b = binding as SleepBinding
        // Keep the back button below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(b.ivBack) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The back button's top margin follows the status-bar inset, e.g. an inset of 72 px
            // gives a margin of 72 px.
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = statusBars.top
            }
            // The insets are returned unchanged rather than consumed.
            insets
        }
        b.viewPager.adapter = SleepPagerAdapter(this)
        // Touch paging is off, so switchTabTo and the edit-mode jump are the only ways to change
        // page.
        b.viewPager.isUserInputEnabled = false
        if (data != null) {
            // Editing an existing record opens the manual input page only
            b.viewPager.setCurrentItem(1, false)
            b.viewSwitch.hide()
        }
        val visibilityListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The total-time text shows only on the input page and is gone on the timer page.
                b.textTotalTime.visibility = if (position == 1) View.VISIBLE else View.GONE
            }
        }
        b.viewPager.registerOnPageChangeCallback(visibilityListener)
    }

    /**
     * Moves the pager and sets textSwitch to one of two fixed labels: one for index 1 and one for
     * every other index.
     */
    fun switchTabTo(index: Int) {
        val b = binding as SleepBinding
        b.viewPager.currentItem = index
        if (index == 1) {
            b.textSwitch.text = "计时器"
        } else {
            b.textSwitch.text = "手动输入"
        }
    }

    override fun onDestroy() {
        // A running timer is left alone so it keeps its start across leaving the screen; an idle
        // one is cleared.
        if (!AppTimer.isRunning()) {
            AppTimer.reset()
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerEvent(event: SleepTimerEvent) {
        val b = binding as SleepBinding
        // Elapsed seconds since AppTimer's start, e.g. a start 125 s ago gives 125 for
        // formatDuration. It runs on the main thread because views are updated.
        val seconds = (System.currentTimeMillis() - AppTimer.startCalendar().timeInMillis) / 1000
        b.textTimer.text = formatDuration(seconds)
    }

    companion object {
        /**
         * Passes the record under "extra_data" and starts the activity. The source page is
         * reported only when from is non-empty, after the start call.
         */
        fun launch(
            context: Context,
            data: MainDataResult.DetailData? = null,
            from: String? = null
        ) {
            val intent = Intent(context, SleepActivity::class.java)
            intent.putExtra("extra_data", data)
            context.startActivity(intent)
            if (!from.isNullOrEmpty()) {
                reportPageFrom("睡觉记录页", from)
            }
        }

        /**
         * Same as launch, with the source parameter named sourcePage.
         */
        fun start(context: Context, data: MainDataResult.DetailData? = null, sourcePage: String? = null) =
            launch(context, data, sourcePage)
    }

    /**
     * An inner class so createFragment can read the activity's data when it builds the input page.
     */
    inner class SleepPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        /**
         * Fixed at two pages; every position other than 1 yields a new TimerFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 1) {
                HandInputFragment.newInstance(data)
            } else {
                TimerFragment()
            }
        }

    }
}
