/*
 * Hosts a search box above a three-tab pager, where each tab is a NoteSearchFragment given a type
 * of 0, 1 or 2 in its arguments. Typing only switches between the search and clear icons. The
 * keyword is sent when the IME search action fires, which posts a NoteSearchEvent on the default
 * EventBus so that every subscribed tab runs the search again. initView sets up the input
 * listeners, the status bar padding, the pager adapter and the indicator.
 */
package com.solnevik.babycarer.pages.note

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import adapter.BaseFragmentAdapter
import com.bytedance.common.wschannel.server.d_2
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.NoteSearchEvent
import unnamed.setupStatusBar as initWindow
import databinding.NoteSearchBinding
import unnamed.Analytics
import com.solnevik.babycarer.helpers.MagicIndicatorHelper
import org.greenrobot.eventbus.EventBus
import unnamed.dp as toPx

class NoteSearchActivity:ViewBindingActivity<NoteSearchBinding>() {

    /**
     * Shows the search icon only while the box is empty and the clear icon only while it holds
     * text; a null Editable counts as length 0.
     */
    class SearchTextWatcher(private val binding: NoteSearchBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val len = s?.length ?: 0
            binding.iconSearch.isVisible = len <= 0
            binding.ivDel.isVisible = len > 0
        }
    }

    class SearchEditorActionListener(
        private val binding: NoteSearchBinding,
        private val activity: NoteSearchActivity
    ) : TextView.OnEditorActionListener {

        /**
         * Only the IME search action is consumed by returning true; any other action returns false
         * so default handling continues. The posted text can be null if the field has no Editable.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.etSearch.text?.toString()
                EventBus.getDefault().post(NoteSearchEvent(text))
                return true
            }
            return false
        }
    }

    class SearchPagerAdapter(activity: FragmentActivity) : BaseFragmentAdapter(activity) {

        override fun getItemCount(): Int = 3

        /**
         * Position 0 maps to TAB_ALL (0), 1 maps to 1, and any other position maps to 2; the value
         * reaches the fragment under "extra_type".
         */
        override fun createFragment(position: Int): Fragment {
            val type = when (position) {
                0 -> TAB_ALL
                1 -> 1
                else -> 2
            }

            val bundle = Bundle()
            bundle.putInt("extra_type", type)

            val fragment = NoteSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    companion object {
        const val TAB_ALL = 0
    }

    override fun initData() {

    }

    override fun initListeners() {
        d_2.P0(binding.btnBack) {
            finish()
        }
        d_2.P0(binding.ivDel) {
            // Setting empty text triggers afterTextChanged, which swaps the icons back, but it
            // posts no search event.
            binding.etSearch.setText("")
        }
    }

    override fun initView() {
        initWindow()
        //统计公共
        Analytics.trackPage("随手记搜索页面", null)

        // Pads the root layout's top by the status bar inset so the content starts below the bar;
        // the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layout) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        //输入框
        binding.etSearch.addTextChangedListener(SearchTextWatcher(binding))
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(binding, this))

        // A limit of 3 with three pages keeps every tab's fragment created, so a search event
        // posted while one tab is showing also reaches the others.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = SearchPagerAdapter(this)
        // The title order must match the position-to-type mapping in createFragment.
        val tabTitles = listOf("全部", "里程碑", "随手记")

        MagicIndicatorHelper.bind(
            this,
            binding.indicator,
            binding.viewPager,
            tabTitles,
            toPx(13f),
            toPx(2f)
        )
    }

    override fun createBinding(): NoteSearchBinding {
        return NoteSearchBinding.inflate(layoutInflater)
    }

}
