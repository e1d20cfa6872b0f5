/*
 * Shows the user's milestones in two lists, both filled from a single getMilestones call. The top
 * carousel (scrollView) is backed by topList and shows topData. The vertical list (recyclerView)
 * is backed by typeList and shows only the groups that have details. Tapping an unlocked entry
 * fetches its feed detail and opens MilestoneActivity. Tapping a locked entry opens NoteActivity
 * with that entry attached. Both lists are refilled the same way on first load and on every
 * delivered UpdateMilestoneEvent.
 */
package com.solnevik.babycarer.pages.milestone

import com.drakeet.multitype.MultiTypeAdapter
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.UpdateMilestoneEvent
import com.solnevik.babycarer.beans.resp.MedalNewResult
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.milestone.binders.MilestoneNewItemBinder
import com.solnevik.babycarer.pages.note.NoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityMineMilestoneBinding
import unnamed.Analytics2
import unnamed.ItemScaleTransformer
import unnamed.MedalItemBinder as TopMilestoneBinder
import unnamed.setItemTransformer
import unnamed.ViewUtils

class MineMilestoneActivity : ViewBindingActivity<ActivityMineMilestoneBinding>() {

    /**
     * jump only delegates to start, and both launch the screen with a plain Intent that has no
     * extras.
     */
    companion object Launcher {
        fun start(context: Context) = context.startActivity(Intent(context, MineMilestoneActivity::class.java))

        fun jump(context: Context) = start(context)
    }

    /**
     * Two list and adapter pairs: typeList feeds the vertical recyclerView, and topList feeds the
     * scaled scrollView carousel.
     */
    private val typeList: MutableList<MedalNewResult.TypeData> = mutableListOf()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(typeList, 6)
    private val topList: MutableList<MedalResult.DetailData> = mutableListOf()
    private val topAdapter: MultiTypeAdapter = MultiTypeAdapter(topList, 6)

    override fun createBinding(): ActivityMineMilestoneBinding {
        return ActivityMineMilestoneBinding.inflate(layoutInflater)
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

            // Unlike MilestoneNewActivity, no onAddClick is set here, so only detail taps get a
            // response.
            val mineMilestoneBinder = MilestoneNewItemBinder(false)

            mineMilestoneBinder.onDetailClick = { data ->
                if (data.isUnlock) {
                    // The detail is looked up by the entry's code. On failure a toast shows and
                    // nothing opens; on success result.data's detailData is passed on to
                    // MilestoneActivity.
                    launchWithLoadingDefaults {
                        val result = withContext(Dispatchers.IO) {
                            ApiHelper.getRecordApi().getFeedDetail(data.code)
                        }
                        hideLoading()
                        if (result.isFailure) {
                            ViewUtils.toast(result.msg)
                            return@launchWithLoadingDefaults
                        }
                        MilestoneActivity.Launcher.start(this@MineMilestoneActivity, result.data!!.detailData)
                    }
                } else {
                    val intent = Intent(this@MineMilestoneActivity, NoteActivity::class.java)
                    // The entry goes in under the "medal_data" key, so it must match one of the
                    // putExtra overloads, such as a Parcelable or Serializable type.
                    intent.putExtra("medal_data", data)
                    startActivity(intent)
                    Analytics2.trackPage("随手记添加页", "里程碑")
                }
            }
            adapter.register(MedalNewResult.TypeData::class.java, mineMilestoneBinder)

            recyclerView.layoutManager = LinearLayoutManager(this@MineMilestoneActivity)
            recyclerView.adapter = adapter


            val spaceMilestoneBinder = TopMilestoneBinder()
            topAdapter.register(MedalResult.DetailData::class.java, spaceMilestoneBinder)

            // The item transformer is applied to the carousel before its adapter is attached.
            scrollView.setItemTransformer(ItemScaleTransformer())
            scrollView.adapter = topAdapter
        }
    }

    override fun initListeners() {
        launchWithLoadingDefaults {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getMilestoneApi().getMilestones()
            }
            hideLoading()
            if (result.isFailure) {
                ViewUtils.toast(result.msg)
                return@launchWithLoadingDefaults
            }
            val data = result.data!!
            val typeData = data.typeData
            typeList.clear()
            // Groups with an empty detailData are dropped. For example, if the server returns
            // three groups and one has no details, only two rows appear. MilestoneNewActivity
            // shows every group.
            typeList.addAll(typeData.filter { it.detailData.isNotEmpty() })
            adapter.notifyDataSetChanged()

            // topData fills the carousel as returned, without the emptiness filter used for the
            // groups above.
            val topMilestone = data.topData
            topList.clear()
            topList.addAll(topMilestone)
            topAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Repeats the same fetch and refill as initListeners so both lists match the server after an
     * update. Because each list is cleared before it is refilled, repeated events do not duplicate
     * rows. On failure both lists keep their earlier contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMilestoneEvent(event: UpdateMilestoneEvent) {
        launchWithLoadingDefaults {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getMilestoneApi().getMilestones()
            }
            hideLoading()
            if (result.isFailure) {
                ViewUtils.toast(result.msg)
                return@launchWithLoadingDefaults
            }
            val data = result.data!!
            val typeData = data.typeData
            typeList.clear()
            typeList.addAll(typeData.filter { it.detailData.isNotEmpty() })
            adapter.notifyDataSetChanged()

            val topMilestone = data.topData
            topList.clear()
            topList.addAll(topMilestone)
            topAdapter.notifyDataSetChanged()
        }
    }
}
