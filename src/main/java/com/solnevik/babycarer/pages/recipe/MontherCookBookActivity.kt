/*
 * Opens a recipe screen with a fixed title that hosts a single recipe list fragment, and logs an
 * analytics event each time the views are set up.
 */
package com.solnevik.babycarer.pages.recipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import unnamed.setupStatusBar as fitSystemBars
import databinding.CanEatActivityBinding
import unnamed.Analytics

class MontherCookBookActivity : ViewBindingActivity<CanEatActivityBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Starts the screen from any Context, with no extras.
         */
        fun jump(context: Context) = context.startActivity(Intent(context, MontherCookBookActivity::class.java))
    }

    override fun createBinding(): CanEatActivityBinding {
        return CanEatActivityBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initViews() {
        Analytics.trackEvent("宝妈食谱", null)
        fitSystemBars()
        binding.titleBar.setBackClick {
            finish()
        }
        binding.titleBar.setTitle("宝妈食谱")
        // Added only when the container is empty, so a recreated activity keeps its restored
        // fragment.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, RecipeListFragment().apply {
                val args = Bundle()
                // Type 2 is also the value the recipe pager gives its second tab, because it
                // passes position + 1.
                args.putInt("extra_type", 2)
                arguments = args
            })
            .commit()
    }
}
