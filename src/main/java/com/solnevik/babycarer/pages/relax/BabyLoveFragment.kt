/*
 * Loads the relax group data from the music API, shows it as a list of groups, and keeps each
 * item's isSelected flag matched to the items held by MixerAudioPlayer. The groups list is shared
 * by the adapter and by every handler, and each change to it or to its flags is followed by
 * notifyDataSetChanged. EventBus handlers running on the main thread drive the selection: a click
 * on an item toggles it in the mixer, and other events clear the flags or copy the mixer's state
 * back into them. The mixer listener is added in initView and removed in onDestroyView, so the
 * mixer can redraw the list only while the view exists.
 */
package com.solnevik.babycarer.pages.relax

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.beans.event.AudioIsPlayingEvent
import com.solnevik.babycarer.beans.event.BabyLoveItemClick
import com.solnevik.babycarer.beans.event.ClassicalItemClick
import com.solnevik.babycarer.beans.event.DelMyCollectEvent
import com.solnevik.babycarer.beans.event.MyCollectItemClickEvent
import com.solnevik.babycarer.beans.event.RelaxRefreshEvent
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.dialogs.ToAuditionDialog
import com.solnevik.babycarer.helpers.AudioPlayerHelper
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.BaseFragment
import unnamed.AppUtils as DialogHelper
import org.greenrobot.eventbus.EventBus
import unnamed.FragmentBabyLoveBinding
import unnamed.GroupDataBinder
import unnamed.ItemAdapter
import org.greenrobot.eventbus.Subscribe
import unnamed.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class BabyLoveFragment : BaseFragment<FragmentBabyLoveBinding>() {
    /**
     * This is the adapter's backing list, so it is changed in place with clear and addAll and
     * never replaced.
     */
    private val groups = ArrayList<RelaxResult.GroupData>()
    private val adapter = ItemAdapter(groups)
    /**
     * It is kept in a field so that remove in onDestroyView gets the same lambda instance that add
     * was given.
     */
    private val mixerListener: () -> Unit = { adapter.notifyDataSetChanged() }

    override fun initListener() {
    }

    override fun getData() {
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getMusicApi().getRelaxData(1)
            }
            // On failure only a toast is shown, and the list keeps whatever it showed before.
            if (result.isFailure) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }
            // A successful result is assumed to carry data, and the !! throws if it does not.
            val data = result.data!!
            groups.clear()
            groups.addAll(data.groupData)
            val selectedItems = MixerAudioPlayer.selectedItems
            // When the mixer is empty the flags from the server are left as they are; otherwise
            // each item is selected only if the mixer holds it. For example, mixer ids 3 and 7
            // with items 3, 5 and 7 give true, false and true.
            if (selectedItems.isNotEmpty()) {
                val selectIds = selectedItems.map { it.id }
                groups.forEach { group ->
                    group.detailData.forEach { item -> item.isSelected = item.id in selectIds }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // The @Subscribe handlers below depend on this fragment being registered with the default
        // EventBus, which is passed here.
        Analytics2.registerEventBus(EventBus.getDefault(), this@BabyLoveFragment)
        // The binder must be registered before the adapter is attached, so that every GroupData
        // row can be bound.
        adapter.register(RelaxResult.GroupData::class.java, GroupDataBinder())
        // The listener is added on every initView call and removed when the view is destroyed.
        MixerAudioPlayer.listeners.add(mixerListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Only the bottom padding is set, to 35dp converted to pixels.
        ViewUtils.setVerticalPadding(binding.recyclerView, 0, ViewUtils.dp2px(this, 35f).toInt())
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBabyLoveBinding {
        // attachToRoot is false, so the view is returned to the fragment and not added to
        // container.
        val view = inflater.inflate(2131492993, container, false)
        val recyclerView = ViewUtils.findChildViewById(2131296900, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(2131296900))
            )
        return FragmentBabyLoveBinding(view as ConstraintLayout, recyclerView)
    }

    override fun onResume() {
        super.onResume()
        Analytics2.trackPage("宝宝爱听页", null)
    }

    override fun onDestroyView() {
        // The listener is removed before super, so the mixer stops redrawing an adapter whose view
        // is going away.
        MixerAudioPlayer.listeners.remove(mixerListener)
        super.onDestroyView()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the first selected item's id is saved, and nothing is written when no item is
        // selected.
        val selectedItems = groups.flatMap { it.detailData }.filter { it.isSelected }
        val firstOrNull = selectedItems.firstOrNull() ?: return
        outState.putLong("selectedItem", firstOrNull.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBabyLoveItemClick(event: BabyLoveItemClick) {
        Analytics2.trackEvent("宝宝爱听音频点击", null)
        MixerAudioPlayer.currentItem = null
        val detailData = event.item
        // An item that cannot play opens ToAuditionDialog with the item and type 1, and its
        // selection is left unchanged.
        if (!detailData.canPlay()) {
            Bundle().run {
                putParcelable("extra_data", detailData)
                putInt("extra_type", 1)
                val dialog = ToAuditionDialog()
                dialog.arguments = this
                DialogHelper.show(dialog, childFragmentManager)
                Analytics2.trackAudioPlay(detailData.name, "宝宝爱听", detailData.isVip)
            }
        } else {
            // The toggle decides the rest: a selected item is added to the mixer and its play is
            // reported, and a deselected one is removed. In both cases playbackMode is reset to 0.
            detailData.isSelected = !detailData.isSelected
            AudioPlayerHelper.playbackMode = 0
            if (detailData.isSelected) {
                MixerAudioPlayer.add(detailData)
                val body = IdBody(detailData.id)
                // The play report runs off the main thread, and its result is ignored.
                launchWithLoadingFragment {
                    withContext(Dispatchers.IO) {
                        ApiHelper.getMusicApi().reportPlay(body)
                    }
                }
                Analytics2.trackAudioPlay(detailData.name, "宝宝爱听", detailData.isVip)
            } else {
                MixerAudioPlayer.remove(detailData)
            }
            adapter.notifyDataSetChanged()
            // This is posted after every toggle of a playable item, whether it was turned on or
            // off.
            EventBus.getDefault().post(AudioIsPlayingEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClassicalItemClick(event: ClassicalItemClick) {
        // Every flag is cleared here, but the mixer itself is not changed.
        groups.forEach { group -> group.detailData.forEach { item -> item.isSelected = false } }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelMyCollectEvent(event: DelMyCollectEvent) {
        val selectedItems = MixerAudioPlayer.selectedItems
        // Unlike getData, this runs even when the mixer is empty, and in that case it clears every
        // flag.
        val selectIds = selectedItems.map { it.id }
        groups.forEach { group ->
            group.detailData.forEach { item ->
                item.isSelected = item.id in selectIds
            }
        }
        adapter.notifyDataSetChanged()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyCollectItemClick(event: MyCollectItemClickEvent) {
        val detailData = event.item.detailData
        // The collection maps each id to its saved volume. Matching items are selected, take that
        // volume and are added to the mixer. Other items are deselected but are not removed from
        // the mixer.
        val selectItems = detailData.associate { it.id to it.volume }
        groups.forEach { group ->
            group.detailData.forEach { item ->
                item.isSelected = item.id in selectItems
                if (item.isSelected) {
                    // The !! holds because isSelected is true only when the id is a key of
                    // selectItems.
                    item.volume = selectItems[item.id]!!
                    MixerAudioPlayer.add(item)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelaxRefreshEvent(event: RelaxRefreshEvent) {
        // This only redraws the list, and no flags change.
        adapter.notifyDataSetChanged()
    }
}
