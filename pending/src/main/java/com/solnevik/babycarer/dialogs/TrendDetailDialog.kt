package com.solnevik.babycarer.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.TrendDetailItem
import com.solnevik.babycarer.beans.req.CodeBody
import com.solnevik.babycarer.beans.resp.FeedTrendResult
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.BaseBottomSheetDialog
import unnamed.DialogTrendDetailBinding
import unnamed.ItemAdapter
import unnamed.ItemTypeFactory
import unnamed.Analytics2.formatDuration
import unnamed.onClick
import unnamed.showDialog
import unnamed.showToast

class TrendDetailDialog:BaseBottomSheetDialog<DialogTrendDetailBinding>() {

    companion object {
        const val DEFAULT_MODE = 0
    }


    private val data by lazy {
        (arguments?.getParcelable<FeedTrendResult.DetailData>("extra_data"))
    }

    private val items = ArrayList<TrendDetailItem>()
    private val adapter = ItemAdapter(items)


    override fun createBinding(inflater: LayoutInflater, parent: FrameLayout): ViewBinding {
        return DialogTrendDetailBinding.inflate(inflater,parent,false)
    }

    override fun initData() {
        val binding = mBinding
        val detail = data ?: return
        binding.ivIcon.setImageResource(TypeConfig.getIconRes(detail.type))
        // The type code is bucketed by hundreds: each range below 900 maps to a fixed label, 900
        // up to 1199 takes the server-provided typeName, and anything at 1200 or above gets an
        // empty label.
        binding.tvType.text = when {
            detail.type < 200 -> {
                '瓶'.toString() + '喂'.toString()
            }
            detail.type < 300 -> {
                '亲'.toString() + '喂'.toString()
            }
            detail.type < 400 -> {
                '换'.toString() + '尿'.toString() + '布'.toString()
            }
            detail.type < 500 -> {
                '睡'.toString() + '觉'.toString()
            }
            detail.type < 600 -> {
                '身'.toString()  + '高'.toString() + '体'.toString() + '重'.toString()
            }
            detail.type < 700 -> {
                '吸'.toString()  + '奶'.toString() + '器'.toString()
            }
            detail.type < 800 -> {
                '辅'.toString()  + '食'.toString()
            }
            detail.type < 900 -> {
                '补'.toString()  + '剂'.toString()
            }
            detail.type < 1200 -> {
                detail.typeName
            }
            else -> {
                ""
            }
        }
        // The label chosen above is reported as the event value, so an empty label is sent for
        // unknown types.
        Analytics.trackEvent("type",binding.tvType.text.toString(),"Trending.IM.C")
        // Rows are cleared first so calling initData again never appends duplicates.
        items.clear()
        TypeConfig.resolveType(detail.type){
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = detail.time
            when (it) {
                TypeConfig.Type.MILK -> {
                    items.add(TrendDetailItem("时间", CalendarHelper.formatCalendarDefault(calendar)))
                    // dataNum is truncated to a whole number, so 120.7 shows as 120ml.
                    items.add(TrendDetailItem("计量", String.format("%sml", detail.dataNum.toInt())))
                }
                TypeConfig.Type.BREAST -> {
                    items.add(TrendDetailItem("时间", CalendarHelper.formatCalendarDefault(calendar)))
                    items.add(TrendDetailItem("持续时间",TypeConfig.formatDataNum(detail.dataNum,detail.type)))
                }
                TypeConfig.Type.CHANGE_DIAPER -> {
                    items.add(TrendDetailItem("时间", CalendarHelper.formatCalendarDefault(calendar)))
                    items.add(TrendDetailItem("类型",TypeConfig.getSubTypeName(detail.type)))
                }
                TypeConfig.Type.SLEEP -> {
                    // the record time is the end; the start lies dataNum seconds before it
                    val startCalendar = Calendar.getInstance()
                    // dataNum is taken as seconds and multiplied by 1000 as a Long, so a long
                    // sleep cannot overflow Int; e.g. time 10,000,000 ms and dataNum 3600 give a
                    // start of 6,400,000 ms.
                    startCalendar.timeInMillis = detail.time - detail.dataNum.toLong() * 1000
                    items.add(TrendDetailItem("开始时间", CalendarHelper.formatCalendarDefault(startCalendar)))
                    items.add(TrendDetailItem("结束时间", CalendarHelper.formatCalendarDefault(calendar)))
                    items.add(TrendDetailItem("持续时间",formatDuration(detail.dataNum.toLong())))
                }
                TypeConfig.Type.BREAST_PUMP -> {
                    items.add(TrendDetailItem("时间", CalendarHelper.formatCalendarDefault(calendar)))
                    items.add(TrendDetailItem("计量", String.format("%sml", detail.dataNum.toInt())))
                    // A missing option or selection leaves the method row empty instead of
                    // throwing.
                    items.add(TrendDetailItem("方式", detail.extraOption.firstOrNull()?.selected?.firstOrNull()?.name?:""))
                }
                TypeConfig.Type.FEED_FOOD -> {
                    //輔食
                    items.add(TrendDetailItem("时间", CalendarHelper.formatCalendarDefault(calendar)))
                    // Each selected entry becomes its own row; selected is asserted non-null, so a
                    // null list throws here.
                    detail.extraOption.forEach {item->
                        item.selected!!.forEach {
                            items.add(TrendDetailItem(it.name, it.dosage()))
                        }
                    }
                }
                TypeConfig.Type.TOPIC -> {
                    items.add(TrendDetailItem("时间", CalendarHelper.formatCalendarDefault(calendar)))
                    detail.extraOption.forEach {item->
                        item.selected!!.forEach {
                            items.add(TrendDetailItem(it.name, it.dosage()))
                        }
                    }
                }
                else -> {

                }
            }
        }
        // The whole list is redrawn because rows were rebuilt in bulk.
        adapter.notifyDataSetChanged()
    }

    /** Run when the sheet closes, however it closes. */
    var onClose: (() -> Unit)? = null

    override fun onDismiss() {
        onClose?.invoke()
    }

    override fun initView() {
        val binding = mBinding
        adapter.register(TrendDetailItem::class.java,ItemTypeFactory(1))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.ivDel.onClick {
            // activity is this dialog fragment, and its child fragment manager hosts the
            // confirmation dialog.
            val activity = this
            val dialog: BottomAlertDialog
            dialog = BottomAlertDialog()
            dialog.showDialog(activity.childFragmentManager)
            // The message and buttons are set in onInit, because the dialog's views exist only
            // once it is shown.
            dialog.onInit = {
                dialog.setMessage("注意！")
                dialog.setTitle("确定要删除本条记录吗？记录删除后将无法恢复，请谨慎操作")
                dialog.setLeftButton {
                    dialog.dismiss()
                }
                dialog.setRightButton("确认") {
                    dialog.dismiss()
                    // The code is checked after the confirm dialog is dismissed, so an empty code
                    // only shows a toast and no request is sent.
                    if (data?.code.isNullOrEmpty()) {
                        showToast("code 暂无记录")
                        return@setRightButton
                    }
                    // The null check above has returned already, so the !! here cannot fail unless
                    // data changes in between.
                    val body = CodeBody(data?.code!!)
                    activity.launchWithLoadingFragment {
                        val resp = withContext(Dispatchers.IO) {
                            ApiHelper.getRecordApi().deleteRecord(body)
                        }
                        if (resp.respIsFail()) {
                            showToast(resp.msg)
                            return@launchWithLoadingFragment
                        }
                        // The update event is posted before this dialog closes, so listeners
                        // refresh their lists even if the dismiss is skipped.
                        EventBus.getDefault().post(UpdateRecordEvent())
                        // dismissAllowingStateLoss is used because this runs after a suspend call,
                        // when the fragment state may already be saved.
                        this@TrendDetailDialog.dismissAllowingStateLoss()
                        Repo.updateBabyWidgetData()
                    }
                }
            }
        }

        binding.ivEdit.onClick {
            if (data?.code.isNullOrEmpty()) {
                showToast("code 暂无记录")
                return@onClick
            }
            launchWithLoadingFragment {
                val resp = withContext(Dispatchers.IO) {
                    ApiHelper.getRecordApi().getRecordDetail(data!!.code)
                }
                if (resp.isFailure) {
                    showToast(resp.msg)
                    return@launchWithLoadingFragment
                }
                // The editor is opened on the parent fragment manager because this dialog
                // dismisses itself right after, and a child manager would go away with it.
                TypeConfig.onEditClick(data!!.type, resp.data!!.detailData, this@TrendDetailDialog.parentFragmentManager)
                this@TrendDetailDialog.dismissAllowingStateLoss()
            }

        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of zero keeps the content behind the sheet fully visible.
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }
}
