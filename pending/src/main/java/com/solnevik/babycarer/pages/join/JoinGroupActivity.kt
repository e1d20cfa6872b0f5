package com.solnevik.babycarer.pages.join

import android.content.Context
import android.content.Intent
import coil.load
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.databinding.ActivityJoinGroupBinding
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.setupStatusBar
import unnamed.showToast

/**
 * 加入宝妈群：展示服务端下发的群二维码
 */
class JoinGroupActivity : ViewBindingActivity<ActivityJoinGroupBinding>() {

    override fun createBinding() = ActivityJoinGroupBinding.inflate(layoutInflater)

    override fun initViews() {
        setupStatusBar()
        binding.titleBar.setTitle("加入宝妈群")
        binding.titleBar.setBackClick { finish() }
    }

    override fun initData() {
        launchWithLoadingDefaults {
            val resp = withContext(Dispatchers.IO) { ApiHelper.configApi.value.getGroupQrCode() }
            hideLoading()
            if (resp.isFailure()) {
                showToast(resp.msg)
                return@launchWithLoadingDefaults
            }
            binding.ivQrCode.load(resp.data!!.qrCode)
        }
    }

    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, JoinGroupActivity::class.java))
        }
    }
}
