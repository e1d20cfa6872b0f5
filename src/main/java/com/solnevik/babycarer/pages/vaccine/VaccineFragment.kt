/*
 * Shows the current baby's vaccine schedule as a list of month-age groups, and lets the user mark
 * a dose as given, undo that, or change the date a dose was given. getData fetches the schedule
 * off the main thread, refills monthAgeList and refreshes the adapter built from it. Click
 * callbacks on VaccineMonthItemBinder open either a confirmation dialog or the date picker from
 * showTimeDialog, and the chosen date is sent through the vaccine API. Completing or cancelling a
 * dose reloads the list through getData, and the main-thread EventBus subscribers reload it when
 * baby or vaccine events arrive.
 */
package com.solnevik.babycarer.pages.vaccine

import android.annotation.SuppressLint
import android.content.Intent
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.ChangeCurrentBabyEvent
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateVaccineEvent
import com.solnevik.babycarer.beans.req.CancelCompleteVaccineBody
import com.solnevik.babycarer.beans.req.CompleteVaccineBody
import com.solnevik.babycarer.beans.resp.VaccineResult
import com.solnevik.babycarer.databinding.FragmentVaccineBinding
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.ChoiceDateDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.vaccine.binders.VaccineMonthItemBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.math.abs
import unnamed.AppUtils
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.BaseFragment
import unnamed.ItemAdapter
import unnamed.RecommendScrollTask
import unnamed.SpannableTextBuilder
import androidx.viewbinding.ViewBinding
import unnamed.dpToPx
import unnamed.gone
import unnamed.showToast
import unnamed.visible

/**
 * getData replaces the whole list on every reload, so it refreshes the adapter with
 * notifyDataSetChanged rather than with per-item changes.
 */
@SuppressLint("NotifyDataSetChanged")
class VaccineFragment: BaseFragment<FragmentVaccineBinding>() {

    companion object {
        /**
         * Read once per resume: onResume picks the page-source label from this flag, then resets
         * it to false so that later resumes report the default source.
         */
        var fromAddRecord = false
    }
    /**
     * getData clears and refills this list in place, then notifies the adapter that was built from
     * it.
     */
    private val monthAgeList: ArrayList<VaccineResult.MonthAgeData> = ArrayList()
    private val adapter = ItemAdapter(monthAgeList)
    /**
     * Lazy because requireContext throws until the fragment is attached; it is first read in
     * initViews.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * The first load passes true, so the list can jump to the recommended group and show the
     * overdue banner.
     */
    override fun initData() {
        getData(true)
    }

    override fun initViews() {
        // Hands this fragment to Analytics2 together with the default EventBus; the @Subscribe
        // methods below receive the baby and vaccine events.
        Analytics2.registerEventBus(EventBus.getDefault(), this)
        val vaccineBinder = VaccineMonthItemBinder()
        vaccineBinder.onAddClickListener = {
            requireActivity().startActivity(Intent(requireActivity(), AddVaccineActivity::class.java))
            Analytics2.onEvent("添加自费疫苗页", null)
        }
        // The same check button toggles a dose: if it is already given, the user confirms
        // cancelling it; otherwise the user picks a date and completes it.
        vaccineBinder.onCheckClickListener = { data ->
            if (data.isInoculation) {
                //取消接种
                BottomAlertDialog().let {
                    AppUtils.showDialogNow(it, childFragmentManager)
                    it.setMessage("注意！")
                    // The title is built from three coloured spans, and the middle one holds the
                    // dose, formatted from data.name and data.num, in the highlight colour.
                    val ab = SpannableTextBuilder()
                    ab.append("确定要取消接种", ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.color_333)))
                    ab.append(String.format("%s第%s针", data.name, data.num), ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.color_B2E))
                    )
                    ab.append("吗?", ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.color_333))
                    )
                    it.setTitle(ab)
                    // The left button only closes the dialog, and no request is sent.
                    it.setLeftButton {
                        it.dismissAllowingStateLoss()
                    }
                    it.setRightButton("确定") {
                        it.dismissAllowingStateLoss()
                        // The dose is identified by vaccineId together with numId.
                        val req = CancelCompleteVaccineBody(data.vaccineId, data.numId)
                        launchWithLoadingFragment(
                            block = {
                                val ret = withContext(Dispatchers.IO) {
                                    ApiHelper.getVaccineApi().cancelCompleteVaccine(req)
                                }
                                if (ret.respIsFail()) {
                                    showToast(ret.msg)
                                    // On failure the server message is shown and the list is not
                                    // reloaded.
                                    return@launchWithLoadingFragment
                                }
                                getData(false)
                                Analytics.log("name", data.name, "VACC.Time.C.Q")
                                Analytics2.onEventMap("vaccine_rec", mapOf("action" to "取消", "name" to data.name, "price" to data.price))
                            }
                        )
                    }
                }
            } else {
                AppUtils.track("VACC.Time.C", mapOf("name" to data.name))
                val time = CalendarHelper.formatCalendar(
                    Calendar.getInstance(),
                    CalendarHelper.dateFormat
                )
                // The dialog opens at today in dateFormat, the form showTimeDialog parses and
                // hands the chosen date back in.
                showTimeDialog(time) { times ->
                    val req =
                        CompleteVaccineBody(data.vaccineId, data.numId, data.planInoculationTime, times)
                    // The request carries both the planned date and the date picked in the dialog;
                    // on success the list is reloaded without scrolling.
                    launchWithLoadingFragment(
                        block = {
                            val ret = withContext(Dispatchers.IO) {
                                ApiHelper.getVaccineApi().completeVaccine(req)
                            }
                            if (ret.respIsFail()) {
                                showToast(ret.msg)
                                return@launchWithLoadingFragment
                            }
                            getData(false)
                            showToast("已接种")
                            AppUtils.track("VACC.Time.Done")
                            Analytics2.onEventMap("vaccine_rec", mapOf("action" to "接种", "name" to data.name, "price" to data.price))
                        }
                    )
                }
            }
        }
        // Only a dose that is given and has a recorded date can have its date edited; tapping the
        // time on any other row does nothing.
        vaccineBinder.onTimeClickListener = { data, view ->
            if (data.isInoculation && data.actualInoculationTime.isNotEmpty()) {
                showTimeDialog(data.actualInoculationTime) {
                    // The row's date is changed in memory before the request is sent, and the
                    // label below is rewritten in place instead of reloading through getData.
                    data.actualInoculationTime  = it
                    // The planned date is passed as null here because only the actual date is
                    // being changed.
                    val req = CompleteVaccineBody(data.vaccineId, data.numId, null, it)
                    launchWithLoadingFragment(
                        block = {
                            val ret = withContext(Dispatchers.IO) {
                                ApiHelper.getVaccineApi().updateCompleteVaccine(req)
                            }
                            dismissLoading()
                            if (ret.respIsFail()) {
                                showToast(ret.msg)
                            }
                            view.text = String.format(
                                "接种时间:%s",
                                CalendarHelper.reformatDateWithStyle(
                                    data.actualInoculationTime,
                                    CalendarHelper.dateFormat,
                                    CalendarHelper.dateFormat
                                )
                            )
                        }
                    )
                }
            }
        }
        // Every VaccineMonthItemBinder callback set above takes effect through this registration
        // for MonthAgeData items.
        adapter.register(
            VaccineResult.MonthAgeData::class.java, vaccineBinder
        )
        binding<FragmentVaccineBinding>().recyclerView.apply {
            // The this@VaccineFragment qualifier is needed because, inside apply, a bare
            // layoutManager or adapter would refer to the RecyclerView's own property.
            layoutManager = this@VaccineFragment.layoutManager
            adapter = this@VaccineFragment.adapter
        }
        binding<FragmentVaccineBinding>().recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll of more than 5px in either direction hides the overdue banner; only a
                // later getData(true) run that finds a recommended group below the top shows it
                // again.
                if (abs(dy) > 5 && binding<FragmentVaccineBinding>().viewTopDesc.isVisible) {
                    binding<FragmentVaccineBinding>().viewTopDesc.gone()
                }
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentVaccineBinding {
        // attachToParent is false because the fragment attaches the returned root view itself.
        return FragmentVaccineBinding.inflate(inflater,parent, false)
    }

    /**
     * With canScroll true, a successful load also shows the overdue banner and scrolls to the
     * first recommended group; with false, it only refreshes the list. On failure, the message is
     * shown and the current list is kept.
     */
    fun getData(canScroll: Boolean) {
        launchWithLoadingFragment(block = {
            val ret = withContext(Dispatchers.IO) {
                ApiHelper.getVaccineApi().getVaccines()
            }
            if (ret.isFailure()) {
                showToast(ret.msg)
                return@launchWithLoadingFragment
            }
            val data = ret.data!!
            monthAgeList.clear()
            monthAgeList.addAll(data.monthAgeData)
            adapter.notifyDataSetChanged()
            if (!canScroll) {
                return@launchWithLoadingFragment
            }
            //查找推荐指标，滚到顶部
            val recommendData = monthAgeList.firstOrNull {
                it.isRecommend
            }
            if (recommendData == null) {
                return@launchWithLoadingFragment
            }
            val index = monthAgeList.indexOf(recommendData)
            if (index <= 0) {
                return@launchWithLoadingFragment
            }
            //如果是过期疫苗有漏打的，重新重置一下距离底部
            val heightBottom = if (data.cancelNum != 0) {
                requireContext().dpToPx(40.0f).toInt()
            } else 0
            binding<FragmentVaccineBinding>().viewTopDesc.visible()
            binding<FragmentVaccineBinding>().textView.text = String.format("有%s剂疫苗已经逾期，下拉查看",data.cancelNum)
            binding<FragmentVaccineBinding>().recyclerView.post(RecommendScrollTask(this@VaccineFragment, index, heightBottom))
        })
    }

    /**
     * Switching the baby reloads everything, including the scroll to the recommended group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCurrentBabyEvent(event: ChangeCurrentBabyEvent) {
         getData(true)
    }

    override fun onResume() {
        super.onResume()
        // The page source is "添加记录页" only on the first resume after fromAddRecord was set.
        Analytics2.trackPage("疫苗时间表",if (fromAddRecord) {
            "添加记录页"
        } else "喂养数据")
        fromAddRecord = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent) {
        getData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVaccineEvent(event: UpdateVaccineEvent) {
        // A vaccine update refreshes the list but keeps the user's scroll position.
        getData(false)
    }

    /**
     * startTime must be in CalendarHelper.dateFormat, and block receives the picked date in that
     * same format; if the dialog is cancelled, it only tracks the event and block is never called.
     */
    fun showTimeDialog(startTime: String, block: (String)->Unit) {
        AppUtils.track("VACC.Time.IM")
        val dialog = ChoiceDateDialog()
        AppUtils.showDialogNow(dialog, childFragmentManager)
        dialog.setDate(startTime, CalendarHelper.dateFormat)
        dialog.onDateSelected = {
            dialog.dismissAllowingStateLoss()
            //选择时间
            block(CalendarHelper.formatCalendar(it, CalendarHelper.dateFormat))
        }
        dialog.onCancel = {
            AppUtils.track("VACC.Time.Remove")
        }
    }

    /**
     * This screen's listeners are all set up in initViews, so this method is left empty.
     */
    override fun initListener() {}
}
