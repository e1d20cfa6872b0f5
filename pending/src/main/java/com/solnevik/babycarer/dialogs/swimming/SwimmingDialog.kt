/*
 * Record dialog that holds a two-page pager with swiping disabled. Page 0 is a TimerFragment and
 * page 1 is a ManualFragment. Both pages receive the same type and detail arguments that
 * newInstance stored on the dialog. Setup sets the title from the type, shows the last recorded
 * time in the top view, and logs which page is showing once the pager has posted.
 */
package com.solnevik.babycarer.dialogs.swimming

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.asLiveData
import unnamed.BaseDialog as BaseDialogFragment
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.LastTimeHelper
import com.solnevik.babycarer.configs.TypeConfig
import databinding.DialogSwimmingBinding
import unnamed.Analytics
import com.solnevik.babycarer.views.dialog.DateFormatter

/**
 * 洗澡、外出、游泳记录弹窗
 */
class SwimmingDialog : BaseDialogFragment<DialogSwimmingBinding>() {

    // 记录的类型，比如饮食
    private val type by lazy { arguments?.getInt("extra_type") ?: -1 }
    // 可编辑时的记录数据
    private val detail by lazy { arguments?.getParcelable<MainDataResult.DetailData>("extra_data") }
    /**
     * Scoped to this dialog instance, so the pager's child pages do not receive this reference
     * automatically.
     */
    private val viewModel: SwimmingViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSwimmingBinding {
        return DialogSwimmingBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Only 1306, 1305 and 1304 get a title. Any other value, including the -1 fallback for
        // missing arguments, gets an empty title.
        when (type) {
            1306 -> {
                setTitle("游泳")
            }

            1305 -> {
                setTitle("外出")
            }

            1304 -> {
                setTitle("洗澡")
            }

            else -> {
                setTitle("")
            }
        }
        binding.pager.adapter = PagerAdapter(this)
        // Pages cannot be changed by swiping, only from code.
        binding.pager.isUserInputEnabled = false
        // Maps the int type through TypeConfig before looking up the last recorded time, then
        // formats that time for the top view.
        val lastTime =
            DateFormatter.format(LastTimeHelper.lastTimeOf(TypeConfig.typeOf(type)))
        binding.topRecordView.showLastText(lastTime, detail)
    }

    override fun setupPager() {
        // Deferred to the pager's message queue, so currentItem is read after pending layout work.
        // Item 0 logs the timer page and any other item logs the manual page.
        binding.pager.post {
            Analytics.trackSwitch(
                if (binding.pager.currentItem == 0) "运动计时器" else "手动记录",
            )
        }
    }

    override fun observeData() {
        viewModel.tickEvents.asLiveData().observe(this) {

        }
    }


    inner class PagerAdapter(dialog: SwimmingDialog) : FragmentStateAdapter(dialog) {


        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Any position other than 0 yields the manual page.
         */
        override fun createFragment(position: Int): Fragment {
            if (position == 0) {
                return TimerFragment().apply {
                    arguments = Bundle().apply {
                        putInt("extra_type", type)
                        // detail may be null, in which case the child page also receives null
                        // under "extra_data".
                        putParcelable("extra_data", detail)
                    }
                }
            } else
                return ManualFragment().apply {
                    arguments = Bundle().apply {
                        putInt("extra_type", type)
                        putParcelable("extra_data", detail)
                    }
                }
        }
    }

    companion object Launcher {
        fun newInstance(
            type: Int,
            data: MainDataResult.DetailData? = null,
            enterType: String? = null
        ): SwimmingDialog {
            val dialog = SwimmingDialog()
            dialog.arguments = Bundle().apply {
                putInt("extra_type", type)
                putParcelable("extra_data", data)
                putInt("extra_child_page_index", 0)
            }
            // Page analytics fire only when enterType is non-null, and they fire here at creation
            // rather than when the dialog is shown. A type outside the three known values logs an
            // empty title.
            enterType?.let {
                val title = when(type) {
                    1306 -> "游泳记录页"
                    1305 -> "外出记录页"
                    1304 -> "洗澡记录页"
                    else -> ""
                }
                Analytics.trackPage(title, it)
            }
            return dialog
        }
    }
}
