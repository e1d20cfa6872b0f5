/*
 * Shows the milestone groups fetched from the server as a vertical list, and lets the user pick a
 * milestone that is not yet lit. Picking one posts an AddCustomMilestoneEvent and closes the
 * screen. initViews wires MilestoneNewItemBinder into the adapter, and initListeners then loads
 * the data into typeList, the list the adapter reads. The @Subscribe handler also closes the
 * screen whenever an AddCustomMilestoneEvent reaches it.
 */
package com.solnevik.babycarer.pages.milestone

import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.AddCustomMilestoneEvent
import com.solnevik.babycarer.beans.resp.MedalNewResult
import com.solnevik.babycarer.dialogs.CustomMilestoneDialog
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.milestone.binders.MilestoneNewItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityMilestoneNewBinding
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.ViewUtils

class MilestoneNewActivity : ViewBindingActivity<ActivityMilestoneNewBinding>() {

    /**
     * This list is handed to the adapter and is changed in place, so each change must be followed
     * by notifyDataSetChanged for the rows to update.
     */
    private val typeList: MutableList<MedalNewResult.TypeData> = mutableListOf()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(typeList, 6)


    override fun createBinding(): ActivityMilestoneNewBinding {
        return ActivityMilestoneNewBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViews() {
        Analytics2.registerSafely(EventBus.getDefault(), this)
        ViewUtils.setLightStatusBar(this)
        binding.apply {
            titleBar.setTitle("里程碑")
            titleBar.setBackClick {
                finish()
            }
            titleBar.applyWhiteStyle()

            // This screen passes true to the binder, while MineMilestoneActivity passes false;
            // only this screen sets onAddClick.
            val mineMilestoneBinder = MilestoneNewItemBinder(true)
            mineMilestoneBinder.onAddClick = {
                AppUtils.showDialog(CustomMilestoneDialog(), supportFragmentManager)
                AppUtils.trackEvent("MileStone.Ziding.C")
            }

            mineMilestoneBinder.onDetailClick = { data ->
                if (!data.isUnlock) {
                    // Only locked entries are sent back, carrying their id and name plus the fixed
                    // value 1203, and the screen finishes right after posting.
                    EventBus.getDefault().post(AddCustomMilestoneEvent(data.id, data.name, 1203))
                    finish()
                } else {
                    ViewUtils.toast("该勋章已点亮")
                }
            }
            adapter.register(MedalNewResult.TypeData::class.java, mineMilestoneBinder)

            recyclerView.layoutManager = LinearLayoutManager(this@MilestoneNewActivity)
            recyclerView.adapter = adapter
        }
    }

    override fun initListeners() {
        launchWithLoadingDefaults {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getMilestoneApi().getMilestones()
            }
            // The loading indicator is hidden before the result is checked, so it clears on both
            // the failure and the success path.
            hideLoading()
            if (result.isFailure) {
                ViewUtils.toast(result.msg)
                return@launchWithLoadingDefaults
            }
            val typeData = result.data!!.typeData
            // Clearing first means a repeated load replaces the rows instead of appending to them.
            typeList.clear()
            typeList.addAll(typeData)
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCustomMilestoneEvent(event: AddCustomMilestoneEvent) {
        finish()
    }
}
