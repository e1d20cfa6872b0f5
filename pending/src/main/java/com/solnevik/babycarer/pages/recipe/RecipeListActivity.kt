package com.solnevik.babycarer.pages.recipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solnevik.babycarer.base.ViewBindingActivity
import unnamed.setupStatusBar as fitSystemBars
import databinding.ActivityRecipeListBinding
import adapter.BaseFragmentAdapter
import unnamed.Analytics
import com.solnevik.babycarer.helpers.MagicIndicatorHelper
import com.solnevik.babycarer.pages.recipe.CanEatFragment as CanEatListFragment
import unnamed.dp2px

class RecipeListActivity : ViewBindingActivity<ActivityRecipeListBinding>(){

    companion object {
        const val DEFAULT_VALUE = 0

        fun jump(context: Context) = context.startActivity(Intent(context, RecipeListActivity::class.java))
    }

    class RecipeListPagerAdapter(
        activity: FragmentActivity
    ) : BaseFragmentAdapter(activity) {
        /**
         * Must match the three tab titles passed to MagicIndicatorHelper, or tabs and pages fall
         * out of step.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            // The last tab shows the can-eat category list instead of a recipe list, so it gets no
            // type.
            if (position == 2) {
                return CanEatListFragment().apply {
                    val args = Bundle()
                    arguments = args
                }
            }
            return RecipeListFragment().apply {
                val args = Bundle()
                // Recipe types start at 1: position 0 gives type 1 and position 1 gives type 2.
                args.putInt("extra_type", position + 1)
                arguments = args
            }
        }
    }

    override fun createBinding(): ActivityRecipeListBinding {
        return ActivityRecipeListBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initViews() {
        fitSystemBars()
        Analytics.trackEvent("健康食谱页面",null)
        binding.titleBar.setBackClick {
            finish()
        }
        binding.titleBar.setTitle("健康辅食")

        MagicIndicatorHelper.bind(
            this,
            binding.magicIndicator,
            binding.viewPager,
            listOf("宝宝辅食", "宝妈精选", "能不能吃"),
            dp2px(13.0f),
            dp2px(2.0f),
            listener = RecipeTabSelectListener(binding)
        )

        // The adapter is set after the indicator is bound to the same pager.
        binding.viewPager.adapter = RecipeListPagerAdapter(this)
    }

}
