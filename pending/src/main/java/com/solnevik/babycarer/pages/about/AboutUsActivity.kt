package com.solnevik.babycarer.pages.about

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.views.TitleBar
import com.solnevik.babycarer.web.WebActivity
import me.simple.building.BuildingRecyclerView
import unnamed.AboutUsBinding
import unnamed.Analytics
import unnamed.DeviceUtils
import unnamed.Updater
import unnamed.ViewUtils

class AboutUsActivity : ViewBindingActivity<AboutUsBinding>() {

    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    private var hasNewVersion: Boolean = false

    private val updater by lazy {
        Updater(this)
    }

    private val reqManager by lazy {
        updater.getRequestManager()
    }

    override fun initData() {
        val msg = "deviceId = " + DeviceUtils.getIMEI(this)
        checkHasNew()
    }

    private fun checkHasNew() {
        // Only records whether an update exists and refreshes the update row; no dialog is shown
        // here.
        reqManager.enqueueWithInterceptor { bean, _ ->
            hasNewVersion = bean.success == true && bean.result != null
            // 更新列表
            binding.recyclerView.e(TAG_UPDATE)
        }
    }

    private fun checkUpdate() {
        // The interceptor is run only when the response is successful and carries a result;
        // otherwise the user is told the app is up to date.
        reqManager.enqueueWithInterceptor { bean, interceptor ->
            if (bean.success == true && bean.result != null) {
                interceptor.invoke(bean.result)
            } else {
                ViewUtils.toast("当前已是最新版本")
            }
        }
    }

    override fun initView() {
        ViewUtils.setupActivity(this)
        Analytics.track("关于我们页", null)
        binding.let {
            it.titleBar.setTitle("关于我们")
            it.titleBar.setBackClick {
                finish()
            }
            it.versionText.text = String.format("V%s-%s", "1.1.1", AppConfig.CHANNEL)
            // 设置列表
            val recyclerView = it.recyclerView
            // Item 1
            val privacyItem = recyclerView.g(R.layout.item_profile_text)
            privacyItem.bindView { holder ->
                holder.setText(R.id.item_title, "隐私政策")
            }
            privacyItem.divider(
                ContextCompat.getColor(this, 2131099841),
                marginStart = ViewUtils.dp2px(recyclerView, 14.0F).toInt()
            )
            privacyItem.itemClick = {
                WebActivity.start(this@AboutUsActivity, "http://b.vendor.example/agreement/?key=baby_privacy", "隐私政策")
            }
            // Item 2
            val userItem = recyclerView.g(R.layout.item_profile_text)
            userItem.bindView { holder ->
                holder.setText(R.id.item_title, "用户协议")
            }
            userItem.divider(
                ContextCompat.getColor(this, 2131099841),
                marginStart = ViewUtils.dp2px(recyclerView, 14.0F).toInt()
            )
            userItem.itemClick = {
                WebActivity.start(this@AboutUsActivity, "http://b.vendor.example/agreement/?key=baby_user", "用户协议")
            }
            // Item 3
            val updateItem = recyclerView.g(R.layout.item_profile_text)
            // Uses init rather than bindView so the row is redrawn when refreshed through
            // TAG_UPDATE after the version check.
            updateItem.init = { holder ->
                holder.setText(R.id.item_title, "版本更新")
                holder.setText(R.id.sub_title, String.format("v%s", "1.1.1"))
                holder.setImageResource(R.id.item_icon, if (hasNewVersion) R.drawable.bg_mine_remind else 0)
            }
            updateItem.itemClick = {
                checkUpdate()
            }
            // This key lets checkHasNew refresh just this row.
            updateItem.primaryKey = TAG_UPDATE
            recyclerView.c()
        }
    }

    // Inflates the layout and binds its required views
    override fun createBinding(): AboutUsBinding {
        // The view is inflated without a parent, so root layout params are not applied here.
        val view = layoutInflater.inflate(2131492892, null, false)
        // id always holds the view currently being looked up, so the exception names the first
        // required view that is missing.
        var id = 2131296641
        // These two views are checked for presence but not kept in the binding.
        if (ViewUtils.findChildViewById(2131296641, view) as ImageView? != null) {
            id = 2131296900
            val recyclerView = ViewUtils.findChildViewById(2131296900, view) as BuildingRecyclerView?
            if (recyclerView != null) {
                id = 2131297111
                val titleBar = ViewUtils.findChildViewById(2131297111, view) as TitleBar?
                if (titleBar != null) {
                    id = 2131297217
                    if (ViewUtils.findChildViewById(2131297217, view) as TextView? != null) {
                        id = 2131297266
                        val versionText = ViewUtils.findChildViewById(2131297266, view) as TextView?
                        if (versionText != null) {
                            // The root is cast to ConstraintLayout; a different root type throws
                            // ClassCastException instead of the exception below.
                            return AboutUsBinding(view as ConstraintLayout, recyclerView, titleBar, versionText)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val TAG_UPDATE = "item_update"
    }

    override fun initListener() {
    }

}
