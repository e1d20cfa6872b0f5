package com.solnevik.babycarer.pages.recipe

import android.content.Context
import android.content.Intent
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import databinding.CanEatActivityBinding
import unnamed.setupStatusBar as fitSystemBars

/** 能不能吃: CanEatFragment under a title bar. */
class CanEatActivity : ViewBindingActivity<CanEatActivityBinding>() {

    override fun createBinding(): CanEatActivityBinding = CanEatActivityBinding.inflate(layoutInflater)

    override fun initViews() {
        fitSystemBars()
        binding.titleBar.setBackClick { finish() }
        binding.titleBar.setTitle("能不能吃")
        // A recreated activity already holds the fragment.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, CanEatFragment()).commit()
        }
    }

    companion object {
        fun jump(context: Context) = context.startActivity(Intent(context, CanEatActivity::class.java))
    }
}
