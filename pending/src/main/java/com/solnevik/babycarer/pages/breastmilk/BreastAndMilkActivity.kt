package com.solnevik.babycarer.pages.breastmilk

import android.content.Context
import android.content.Intent
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.pages.main.BreastAndMilkFragment
import unnamed.ActivityBreastAndMilkBinding
import unnamed.ViewUtils.setupActivity as applyActivityStyle

class BreastAndMilkActivity : ViewBindingActivity<ActivityBreastAndMilkBinding>() {

    companion object {
        fun jump(context: Context) = context.startActivity(Intent(context, BreastAndMilkActivity::class.java))
    }

    override fun initViews() {
        applyActivityStyle(this)
        binding.titleBar.setBackClick {
            finish()
        }

        // Each call adds a new BreastAndMilkFragment, replacing whatever the container held, so it
        // must run only once per view setup.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, BreastAndMilkFragment())
            .commit()
    }

    override fun createBinding(): ActivityBreastAndMilkBinding {
        // The view is inflated without a parent, so the root's layout params are ignored until the
        // activity attaches it.
        return ActivityBreastAndMilkBinding.bind(layoutInflater.inflate(R.layout.activity_breast_and_milk, null, false))
    }

    override fun initListeners() {

    }

    override fun initData() {

    }
}
