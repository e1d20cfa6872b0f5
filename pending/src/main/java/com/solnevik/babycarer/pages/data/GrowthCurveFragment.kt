package com.solnevik.babycarer.pages.data

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.GrowthCurveMonthItem
import com.solnevik.babycarer.beans.item.GrowthTypeItem
import com.solnevik.babycarer.dialogs.GrowthTipPop
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.BaseFragment as BaseVmFragment
import unnamed.FragmentGrowthCurveBinding
import unnamed.GrowthCurveMonthBinder
import unnamed.GrowthTypeBinder
import unnamed.ItemAdapter
import unnamed.action
import unnamed.actionWithParams
import unnamed.click
import unnamed.dp2px
import unnamed.showToast

@SuppressLint("NotifyDataSetChanged")
class GrowthCurveFragment : BaseVmFragment<FragmentGrowthCurveBinding>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val typeList = arrayListOf<GrowthTypeItem>()
    private val typeAdapter = ItemAdapter(typeList)
    private val monthList = arrayListOf<GrowthCurveMonthItem>()
    private val monthAdapter = ItemAdapter(monthList)

    // 1=世卫组织 2=卫健委 标准切换
    private var dataType = 1

    override fun initData() {
        typeList.clear()
        // Height starts selected, matching the initial fetch of type 1 and the height tracking in
        // initView.
        typeList.add(GrowthTypeItem(1, "身高", true))
        typeList.add(GrowthTypeItem(2, "体重", false))
        typeList.add(GrowthTypeItem(3, "头围", false))
        typeAdapter.notifyDataSetChanged()
        getData(1)
    }

    override fun initListener() = binding.run {
        viewTitle.click {
            GrowthTipPop(this@GrowthCurveFragment).showPopupWindow(it)
            "D.Curve.Help.C".action()
        }
        //标准切换
        viewDataType.click {
            // Only the standard flag on the curve view changes here; no request is made, so the
            // curve view must redraw from data it already holds.
            dataType = if (dataType == 1) 2 else 1
            binding.run {
                curveView.dataType = dataType
                if (dataType == 1) {
                    tvStandard.text = String.format("世界卫生组织(WHO)儿童成长数据绘制")
                } else {
                    tvStandard.text = String.format("国家卫健委WS/T 423—2022版儿童成长数据绘制")
                }
            }
            // 成长曲线标准切换
            "D.Curve.Standard.Switch".action()
            Analytics2.trackClick("成长曲线标准切换", null)
        }
    }

    override fun initView() = binding.run {
        // 单品内查看身高成长曲线
        "D.Curve.IM".actionWithParams(
            mapOf("Type" to "身高") // 启动设置类型 身高/体重/头围
        )
        // Registration is needed for the two subscriber methods below to receive events.
        Analytics2.registerSafely(EventBus.getDefault(), this@GrowthCurveFragment)
        typeAdapter.register(GrowthTypeItem::class.java, GrowthTypeBinder().apply {
            onItemClickListener = { item, _ ->
                if (!item.isSelected) {
                    typeList.forEach {
                        it.isSelected = false
                    }
                    item.isSelected = true
                    typeAdapter.notifyDataSetChanged()
                    // The curve view type is set before the fetch so a record or baby event
                    // arriving mid-request refetches the newly chosen tab.
                    curveView.type = item.type
                    getData(item.type)
                    // 仅该 type 切换时 才埋点
                    when (item.type) {
                        1 -> {
                            tvUnit.text = String.format("单位:%s", "cm")
                            // 单品内查看身高成长曲线
                            "D.Curve.IM".actionWithParams(
                                mapOf("Type" to "身高")// 启动设置类型 身高/体重/头围
                            )
                            Analytics2.trackPage("成长曲线身高页", null)
                        }
                        2 -> {
                            tvUnit.text = String.format("单位:%s", "kg")
                            // 单品内查看体重成长曲线
                            "D.Curve.IM".actionWithParams(
                                mapOf("Type" to "体重")//启动设置类型 身高/体重/头围
                            )
                            Analytics2.trackPage("成长曲线体重页", null)
                        }
                        else -> {
                            // Any type other than 1 or 2 is treated as head circumference,
                            // measured in cm like height.
                            tvUnit.text = String.format("单位:%s", "cm")
                            // 单品内查看头围成长曲线
                            "D.Curve.IM".actionWithParams(
                                mapOf("Type" to "头围")//启动设置类型 身高/体重/头围
                            )
                            Analytics2.trackPage("成长曲线头围页", null)
                        }
                    }
                }
            }
        })
        rvType.adapter = typeAdapter
        rvType.updatePadding(right = requireContext().dp2px(11f).toInt())
        monthAdapter.register(
            GrowthCurveMonthItem::class.java, GrowthCurveMonthBinder()
        )
        // Thirteen columns lay out one row of month labels per thirteen detail entries; the label
        // count follows the data, not the column count.
        rvMonth.layoutManager = GridLayoutManager(requireActivity(), 13)
        rvMonth.adapter = monthAdapter
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentGrowthCurveBinding =
        FragmentGrowthCurveBinding.inflate(inflater, group, false)

    override fun onResume() {
        super.onResume()
        // Every resume reports the height page, whichever tab is selected.
        Analytics2.trackPage("成长曲线身高页", null)
    }

    fun getData(type: Int) {
        launchWithLoadingFragment(block = {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getBabyApi().getGrowthCurve(type)
            }
            if (result.respIsFail()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            // Past the failure check, data is assumed non-null; a successful response with no data
            // throws here rather than drawing an empty curve.
            val curveData = result.data!!
            val curveDetailList = curveData.detailData
            binding.curveView.apply {
                // The type passed in, not the selected tab, is written back, so a late response
                // for an earlier tab can overwrite the curve the user has since switched to.
                this.type = type
                sex = curveData.sex
                setData(curveDetailList)
            }
            monthList.run {
                clear()
                addAll(
                    curveDetailList.map { GrowthCurveMonthItem(String.format("%02d", it.month)) })
            }
            monthAdapter.notifyDataSetChanged()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        // Refetches with the type the curve view currently shows, so a record change keeps the
        // user on the same tab.
        getData(binding.curveView.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent) {
        getData(binding.curveView.type)
    }
}
