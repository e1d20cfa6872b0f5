/*
 * Shows the vaccine schedule screen. createBinding inflates the layout and checks that its three
 * required views exist. initView sets up the title bar and places a VaccineFragment in the fcv
 * container. initListener hands actionLayout and a block that calls finish to d_2.P0.
 */
package com.solnevik.babycarer.pages.vaccine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import unnamed.ViewUtils
import com.bytedance.common.wschannel.server.d_2
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import unnamed.setupStatusBar as fitSystemBars
import com.solnevik.babycarer.views.TitleBar
import databinding.VaccineBinding

class VaccineActivity : ViewBindingActivity<ViewBinding>() {
    companion object {
        /**
         * Opens VaccineActivity through an explicit Intent built from the caller's context; no
         * extras are passed.
         */
        fun jump(context: Context) = context.startActivity(Intent(context, VaccineActivity::class.java))
    }

    /*
     *初始化view显示及部分数据
     */
    override fun initView() {
        fitSystemBars()
        (mBinding as VaccineBinding).apply {
            titleBar.setBackClick { finish() }
            titleBar.setTitle("疫苗时间表")

            // Adds a new VaccineFragment to the fcv container; add is used rather than replace, so
            // anything already in the container is kept.
            supportFragmentManager.beginTransaction()
                .add(R.id.fcv, VaccineFragment())
                .commit()

        }
    }

    /*
     *初始化数据
     */
    override fun initData() {

    }

    /**
     * 点击监听事件初始化
     */
    override fun initListener() {
        // The block given with actionLayout closes the screen, the same result as the title bar's
        // back click.
        d_2.P0((mBinding as VaccineBinding).actionLayout) {
            finish()
        }
    }

    override fun createBinding(): ViewBinding {
        // Inflates the layout with no parent, so the inflated root itself is returned and is later
        // cast to ConstraintLayout.
        val view: View = layoutInflater.inflate(2131492929, null, false)
        // id always holds the view being looked up next. When a lookup returns null, the exception
        // below names that view, checked in the order fcv, title bar, actionLayout.
        var id = R.id.fcv
        // The container is only checked for presence; VaccineBinding is built from the root,
        // titleBar and actionLayout alone.
        if ((ViewUtils.findChildViewById(R.id.fcv, view) as FragmentContainerView?) != null) {
            id = 2131297462
            val titleBar = ViewUtils.findChildViewById(2131297462, view) as TitleBar?
            if (titleBar != null) {
                id = 2131297743
                val actionLayout = ViewUtils.findChildViewById(2131297743, view) as LinearLayoutCompat?
                if (actionLayout != null) {
                    return VaccineBinding(view as ConstraintLayout, titleBar, actionLayout)
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
