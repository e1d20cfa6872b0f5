/*
 * Shows the family-sharing screen. initData loads the family once, fills the member list and the
 * invite-code and member-count labels, and keeps the sharing code that both the copy button and
 * member removal read. The members list belongs to this activity and is handed to the adapter, so
 * every change to it must be followed by an adapter notify. Tapping a row asks for confirmation,
 * then removes the member on the server and, only on success, from the list. Tapping the role
 * label opens IdentitySwitchDialog.
 */
package com.solnevik.babycarer.pages.family

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.req.FamilyDelMemberBody
import com.solnevik.babycarer.beans.resp.FamilyResult
import com.solnevik.babycarer.databinding.ActivityFamilyBinding
import com.solnevik.babycarer.dialogs.IdentitySwitchDialog
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ItemAdapter
import unnamed.currentUser
import unnamed.onClick
import unnamed.setupStatusBar
import unnamed.showDialog
import unnamed.showToast

/**
 * 家庭共享：成员列表、邀请码、设置身份，管理员可移除成员
 */
@SuppressLint("NotifyDataSetChanged")
class FamilyActivity : ViewBindingActivity<ActivityFamilyBinding>() {

    /**
     * The list is typed Any so the adapter can hold rows of any registered type; only
     * FamilyResult.UserData is registered here.
     */
    private val members = arrayListOf<Any>()
    private val adapter = ItemAdapter(members)
    /**
     * This stays empty until initData succeeds, and a null code from the server is also kept as
     * empty. While it is empty, the copy button does nothing, and removals send it as it stands.
     */
    private var sharingCode = ""

    override fun createBinding() = ActivityFamilyBinding.inflate(layoutInflater)

    override fun initViews() {
        setupStatusBar()
        binding.titleBar.setTitle("家庭共享")
        binding.titleBar.setBackClick { finish() }
        adapter.register(FamilyResult.UserData::class.java, FamilyItemBinder().apply {
            // The binder reports the row and its adapter position; removeMember later uses that
            // position for notifyItemRemoved.
            onItemClick = { item, position -> confirmRemove(item, position) }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        currentUser()?.familyRoles?.let { binding.tvRole.text = "我的身份：%s".format(it) }
    }

    override fun initData() {
        launchWithLoadingDefaults {
            val resp = withContext(Dispatchers.IO) { ApiHelper.familyApi.value.getFamily() }
            hideLoading()
            if (resp.isFailure()) {
                showToast(resp.msg)
                return@launchWithLoadingDefaults
            }
            val data = resp.data!!
            sharingCode = data.familySharingCode ?: ""
            binding.tvCode.text = "邀请码：%s".format(sharingCode)
            binding.tvNum.text = "家庭成员（%d人）".format(data.num)
            // Every row carries whether the viewer manages the family; the binder shows the remove
            // icon from it.
            data.userData.forEach { it.isAdmin = data.isAdmin }
            members.clear()
            members.addAll(data.userData)
            // The whole list has been replaced, so a full refresh is needed rather than item
            // notifies.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        binding.btnCopy.onClick {
            if (sharingCode.isEmpty()) return@onClick
            ClipboardUtils.copyText(sharingCode)
            showToast("邀请码已复制")
        }
        binding.tvRole.onClick {
            IdentitySwitchDialog().apply {
                currentRole = currentUser()?.familyRoles
                // This callback only rewrites the label with the chosen name.
                mOnChooseResultListener = { name ->
                    this@FamilyActivity.binding.tvRole.text = "我的身份：%s".format(name)
                }
            }.showDialog(supportFragmentManager)
        }
    }

    private fun confirmRemove(item: FamilyResult.UserData, position: Int) {
        AlertDialog.Builder(this)
            .setMessage("确定将%s移出家庭吗？".format(item.nickName ?: ""))
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> removeMember(item, position) }
            .show()
    }

    private fun removeMember(item: FamilyResult.UserData, position: Int) {
        launchWithLoadingDefaults {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.familyApi.value.delMember(FamilyDelMemberBody(item.id, sharingCode))
            }
            hideLoading()
            if (resp.respIsFail()) {
                showToast(resp.msg)
                return@launchWithLoadingDefaults
            }
            members.remove(item)
            adapter.notifyItemRemoved(position)
            // After a removal, the count comes from the local list, not from the server's num. For
            // example, 4 members minus one shows 3.
            binding.tvNum.text = "家庭成员（%d人）".format(members.size)
        }
    }

    /**
     * The screen is started with no extras; everything it shows is fetched in initData.
     */
    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, FamilyActivity::class.java))
        }
    }
}
