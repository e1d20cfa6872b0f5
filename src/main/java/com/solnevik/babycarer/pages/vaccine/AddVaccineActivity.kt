/*
 * Shows the list of self-paid vaccines grouped by month of age and lets the user add or remove
 * each one. getData fetches the groups from the vaccine API, refills monthAgeList and redraws the
 * whole adapter. Each row's add/remove click goes through AddVaccineMonthItemBinder to a callback
 * here. Removing asks for confirmation first, while adding does not. Either change, once the
 * server accepts it, reloads the list without scrolling and posts UpdateVaccineEvent on EventBus.
 */
package com.solnevik.babycarer.pages.vaccine

import android.annotation.SuppressLint
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.UpdateVaccineEvent
import com.solnevik.babycarer.beans.req.VaccineIdBody
import com.solnevik.babycarer.beans.resp.VaccineResult
import com.solnevik.babycarer.databinding.ActivityAddVaccineBinding
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.vaccine.binders.AddVaccineMonthItemBinder
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.ItemAdapter
import com.solnevik.babycarer.utils.ScrollToPositionTask
import unnamed.SpannableTextBuilder
import unnamed.ViewUtils
import unnamed.setupStatusBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The lint warning is suppressed because every reload replaces the whole list and redraws it with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class AddVaccineActivity : ViewBindingActivity<ActivityAddVaccineBinding>() {
    companion object {
        /**
         * Scrolling is skipped when the recommended group's index is at or below this. With 0, a
         * recommended group already at the top needs no scroll.
         */
        const val defaultPosition = 0
    }

    /**
     * Handed to the adapter and refilled in place by getData, so the adapter is only told to
     * redraw after clear and addAll.
     */
    val monthAgeList = arrayListOf<VaccineResult.MonthAgeData>()
    val adapter = ItemAdapter(monthAgeList)
    val layoutManager by lazy { LinearLayoutManager(this) }

    override fun initData() {

    }

    override fun initListeners() {
        // This is the only call with canScroll true, so only the first load jumps to the
        // recommended month.
        getData(true)
    }

    override fun createBinding(): ActivityAddVaccineBinding = ActivityAddVaccineBinding.inflate(layoutInflater)

    override fun initViews() {
        setupStatusBar()
        AppUtils.onEvent("VACC.Pay.IM")
        binding.apply {
            val itemBinder = AddVaccineMonthItemBinder().apply {
                // When item.isAdd is true, the vaccine is already added, so the click offers
                // removal. Otherwise it adds the vaccine straight away.
                onAddOrRemoveClickListener = { item, position ->
                    if(item.isAdd){
                        AppUtils.onEvent("VACC.Pay.R",mapOf("name" to item.name))
                        var dialog = BottomAlertDialog()
                        AppUtils.showDialogNow(dialog,supportFragmentManager)
                        dialog.setMessage("提示")
                        dialog.setTitle(SpannableTextBuilder().apply {
                            append("确定要移除", ForegroundColorSpan(ContextCompat.getColor(this@AddVaccineActivity,R.color.color_333333)))
                            append(item.name, ForegroundColorSpan(ContextCompat.getColor(this@AddVaccineActivity,R.color.color_1BB9E7)))
                            append("吗？", ForegroundColorSpan(ContextCompat.getColor(this@AddVaccineActivity,R.color.color_333333)))
                        })
                        // Cancelling only closes the dialog and sends no request.
                        dialog.setLeftButton {
                            dialog.dismissAllowingStateLoss()
                        }

                        dialog.setRightButton ("确定"){
                            // The dialog is closed before the request starts, so the loading
                            // indicator is not hidden behind it.
                            dialog.dismissAllowingStateLoss()
                            var body = VaccineIdBody(item.vaccineId)
                            launchWithLoadingDefaults{
                                val result = withContext(Dispatchers.IO) {
                                    ApiHelper.getVaccineApi().removeVaccine(body)
                                }
                                // Loading is hidden before the result is checked, so a failure
                                // toast does not leave the indicator showing.
                                hideLoading()
                                if (result.respIsFail()) {
                                    ViewUtils.showToast(result.msg)
                                    return@launchWithLoadingDefaults
                                }
                                // Reloads with canScroll false so the user keeps their place. The
                                // event then tells any UpdateVaccineEvent subscribers that the
                                // vaccine set changed.
                                getData(false)
                                EventBus.getDefault().post(UpdateVaccineEvent())
                                Analytics.onEvent("name",item.name,"VACC.Pay.C.Q")
                                Analytics2.onEvent("vaccine_opt",mapOf("action" to "移除", "name" to item.name, "price" to item.price))
                            }
                        }
                    }else{
                        // Adding needs no confirmation and follows the same request, reload and
                        // event steps as removal.
                        AppUtils.onEvent("VACC.Pay.C",mapOf("name" to item.name))
                        var body = VaccineIdBody(item.vaccineId)
                        launchWithLoadingDefaults{
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.getVaccineApi().addVaccine(body)
                            }
                            hideLoading()
                            if (result.respIsFail()) {
                                ViewUtils.showToast(result.msg)
                                return@launchWithLoadingDefaults
                            }
                            getData(false)
                            EventBus.getDefault().post(UpdateVaccineEvent())
                            Analytics2.onEvent("vaccine_opt",mapOf("action" to "添加", "name" to item.name, "price" to item.price))
                        }
                    }
                }
            }
            // Every MonthAgeData row is drawn by the binder that holds the add/remove callback
            // above.
            adapter.register(VaccineResult.MonthAgeData::class.java,itemBinder)
            titleBar.apply {
                setTitle("添加自费疫苗")
                setBackClick {
                    finish()
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    /**
     * Runs the request on Dispatchers.IO and applies the result back in the launch scope. On
     * failure it only shows the message and keeps the old list.
     */
    fun getData(canScroll: Boolean) {
        launchWithLoadingDefaults {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getVaccineApi().getVaccineList()
            }
            hideLoading()
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingDefaults
            }
            // A successful response with null data would throw here.
            val list = result.data!!
            monthAgeList.clear()
            monthAgeList.addAll(list.monthAgeData)
            adapter.notifyDataSetChanged()
            if (canScroll) {
                // scroll to the first recommended month group
                val monthAgeData = monthAgeList.firstOrNull { it.isRecommend } ?: return@launchWithLoadingDefaults
                // Finds the first recommended group's index. For example, if groups 0 to 2 are not
                // recommended and group 3 is, position is 3 and a scroll is posted. If group 0 is
                // recommended, nothing happens.
                val position = monthAgeList.indexOf(monthAgeData)
                if (position <= defaultPosition) {
                    return@launchWithLoadingDefaults
                }
                // The scroll is posted to the RecyclerView so it runs after the pending redraw
                // from notifyDataSetChanged, when the new rows exist.
                binding.recyclerView.post(ScrollToPositionTask(this@AddVaccineActivity, position))
            }
        }
    }
}
