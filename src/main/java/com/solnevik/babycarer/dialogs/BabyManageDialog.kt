/*
 * Dialog that lists the babies an opener puts into babies through the onShow callback and lets the
 * user pick one to switch to. A row tap moves the single selection. btnSure reads that selection
 * and calls switchBaby on the IO dispatcher under launchWithLoadingFragment. On success it posts
 * UpdateBabyEvent, calls Repo.getMainTop and closes. A failed call shows the server message and
 * leaves the dialog open. A row's edit action and ivAdd both close the dialog and open
 * ModifyOrAddBabyActivity, with that row's data or with null.
 */
package com.solnevik.babycarer.dialogs

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.viewbinding.ViewBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.resp.BabyInfo
import com.solnevik.babycarer.binders.BabyManageItemBinder
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.baby.ModifyOrAddBabyActivity
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.BaseDialog as BabyBaseDialog
import unnamed.BabyManageBinding
import unnamed.ItemAdapter
import unnamed.ViewUtils
import unnamed.onClick as setClick
import org.greenrobot.eventbus.EventBus

@SuppressLint("NotifyDataSetChanged")
class BabyManageDialog : BabyBaseDialog<ViewBinding>() {

    /**
     * The adapter wraps this same list, and onShow calls no notify itself, so whoever fills the
     * list must also notify the adapter.
     */
    val babies = arrayListOf<BabyInfo.BabyData>()
    val adapter = ItemAdapter(babies)

    /** Run each time the sheet shows, so the opener can fill [babies]. */
    var onShow: (() -> Unit)? = null

    override fun onShow() {
        // Invokes the property of the same name; when it is null, the list is not refreshed.
        onShow?.invoke()
    }

    override fun initView() {
        adapter.register(BabyInfo.BabyData::class.java, BabyManageItemBinder().apply {
            // Clears every flag before setting the tapped one, so babies holds at most one
            // selected entry for btnSure.
            onItemClickListener = { data, p ->
                babies.forEach { it.isSelect = false }
                data.isSelect = true
                adapter.notifyDataSetChanged()
            }
            // Tracks the click, then dismisses before opening the edit page with this row's data.
            onItemClick = { data, p ->
                AppUtils.trackClick("U.EditBaby.Click")
                dismiss()
                ModifyOrAddBabyActivity.start(requireActivity(), data)
            }
        })

        (binding as BabyManageBinding).let {
            it.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            it.recyclerView.adapter = adapter
        }
    }

    override fun initListeners() {
        // The cast holds because createBinding always inflates BabyManageBinding; any other
        // binding type would throw here.
        val binding = binding as BabyManageBinding
        binding.btnCancel.setClick {
            dismiss()
        }
        binding.btnSure.setClick {
            // With no row tapped yet or an empty list this is null, and the code only shows a
            // toast.
            val baby = babies.firstOrNull { it.isSelect }
            if (baby == null) {
                ViewUtils.showToast("请选择一个宝宝")
            } else {
                val idBody = IdBody(baby.id)
                launchWithLoadingFragment {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.getBabyApi().switchBaby(idBody)
                    }
                    // On failure the early return skips the event, refresh and dismiss, so the
                    // user can retry.
                    if (result.respIsFail()) {
                        ViewUtils.showToast(result.msg)
                        return@launchWithLoadingFragment
                    }
                    // The update event goes out before the dismiss, so listeners react to the
                    // switch even though the dialog is closing.
                    EventBus.getDefault().post(UpdateBabyEvent())
                    Repo.getMainTop()
                    dismissAllowingStateLoss()
                }
            }
        }
        binding.ivAdd.setClick {
            // Dismissed before starting the activity. Null is passed in place of a baby, unlike
            // the row edit action, which passes its data.
            dismiss()
            ModifyOrAddBabyActivity.start(requireActivity(), null)
            Analytics2.trackPage("添加宝宝页面", "其他")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return BabyManageBinding.inflate(inflater, container, false)
    }
}
