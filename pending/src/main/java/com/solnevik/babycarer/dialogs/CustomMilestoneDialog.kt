package com.solnevik.babycarer.dialogs

import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.beans.event.AddCustomMilestoneEvent
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.withContext
import unnamed.AppUtils
import unnamed.CustomMilestoneBinding
import unnamed.MilestoneStyleBinder
import unnamed.ViewUtils
import org.greenrobot.eventbus.EventBus

/**
 * Lets the user name a custom milestone and pick one style; the result goes out as an
 * AddCustomMilestoneEvent rather than a return value.
 */
class CustomMilestoneDialog : BottomBaseTitleDialog<CustomMilestoneBinding>() {
    companion object {
        const val NO_ID = 0
    }

    val styleList = ArrayList<MedalResult.DetailData>()
    val styleAdapter = MultiTypeAdapter(styleList)

    override fun initView() {
        setTitle("自定义里程碑")
        setLeftButton(null)
        setRightButton("确定") {
            // The name is trimmed, so input made only of spaces counts as empty.
            val text = contentBinding.nameEdit.text.toString().trim()
            if (text.isNotEmpty()) {
                // Exactly one style can be checked because the click handler clears all others, so
                // firstOrNull finds the single pick.
                val checked = styleList.firstOrNull { it.isChecked }
                if (checked==null){
                    ViewUtils.showToast("请选择一个里程碑样式")
                } else {
                    EventBus.getDefault().post(
                        AddCustomMilestoneEvent(
                            checked.id,
                            text,
                            1204
                        )
                    )
                    // The dialog closes only on success; either error toast leaves it open for
                    // correction.
                    dismissAllowingStateLoss()
                }
            } else {
                ViewUtils.showToast("名称不能为空")
            }
            // The event is tracked on every press of the button, whether or not validation passed.
            AppUtils.trackEvent("MileStone.Ziding.S")
        }

        with(contentBinding) {
            val binder = MilestoneStyleBinder(0)
            // Single selection is kept by clearing every item before marking the clicked one, then
            // redrawing the whole list.
            binder.onItemClickListener = { data, _ ->
                styleList.forEach {
                    it.isChecked = false
                }
                data.isChecked = true
                styleAdapter.notifyDataSetChanged()
            }
            // The binder is registered for DetailData before the adapter is attached, so rows can
            // bind as soon as data arrives.
            styleAdapter.register(MedalResult.DetailData::class.java, binder)
            styleRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
            styleRecycler.adapter = styleAdapter
        }


    }

    override fun loadData() {
        getStyles()
    }

    private fun getStyles() {

        launchWithLoadingFragment(block = {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getMilestoneApi().getCustomMedalStyle()
            }
            // On failure the old styles and any selection are left as they were.
            if (result.isFailure) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }
            // The list is replaced in place rather than reassigned, because the adapter was built
            // over this same list object.
            styleList.clear()
            // A successful result is assumed to carry data; a null body here throws.
            styleList.addAll(result.data!!.detailData)
            styleAdapter.notifyDataSetChanged()

        })

    }

    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): CustomMilestoneBinding {
        val view = inflater.inflate(2131492968, layout, false)
        // id follows the view being looked up so the error can name the missing one
        var id = 2131296545
        val nameEdit = ViewUtils.findChildViewById(2131296545, view) as EditText?
        if (nameEdit != null) {
            id = 2131296900
            val styleRecycler = ViewUtils.findChildViewById(2131296900, view) as RecyclerView?
            if (styleRecycler != null) {
                id = 2131297054
                if ((ViewUtils.findChildViewById(2131297054, view) as TextView?) != null) {
                    id = 2131297064
                    if ((ViewUtils.findChildViewById(2131297064, view) as TextView?) != null) {
                        return CustomMilestoneBinding(view as ConstraintLayout, nameEdit, styleRecycler)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun onResumeView() {
    }


}
