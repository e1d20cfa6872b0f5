package com.solnevik.babycarer.pages.relax

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.beans.event.AudioIsPlayingEvent
import com.solnevik.babycarer.beans.event.BabyLoveItemClick
import com.solnevik.babycarer.beans.event.ClassicalItemClick
import com.solnevik.babycarer.beans.event.MyCollectItemClickEvent
import com.solnevik.babycarer.beans.event.RelaxRefreshEvent
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.dialogs.ToAuditionDialog
import com.solnevik.babycarer.helpers.AudioPlayerHelper
import com.solnevik.babycarer.helpers.ExoAudioPlayer
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.BaseFragment
import unnamed.FragmentClassicalBinding
import unnamed.GroupItemBinder
import unnamed.ItemAdapter
import unnamed.ViewUtils
import unnamed.onClick
import unnamed.showDialog

@SuppressLint("NotifyDataSetChanged")
class ClassicalFragment : BaseFragment<FragmentClassicalBinding>() {
    val groups = arrayListOf<RelaxResult.GroupData>()
    val adapter = ItemAdapter(groups, 6)
    var selectedId = -1L

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentClassicalBinding.inflate(inflater, container, false)

    override fun initRecyclerView() {
        Analytics2.registerEventBus(EventBus.getDefault(), this)
        adapter.register(RelaxResult.GroupData::class.java, GroupItemBinder())
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = this@ClassicalFragment.adapter
        }
    }

    override fun initListener() {
        with(binding) {
            btnPlayAll.onClick {
                // Play-all does nothing until the list has loaded at least one group.
                if (groups.isNotEmpty()) {
                    ExoAudioPlayer.playAll(groups)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getData() {
        launchWithLoadingFragment(block = {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getMusicApi().getClassicalList(2)
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val data = result.data!!
            groups.clear()
            groups.addAll(data.groupData)
            // Re-select the restored item or the one that is currently playing
            for (group in groups) {
                for (item in group.detailData) {
                    // An item is selected if it matches the restored id or the item the player is
                    // currently on, so the highlight survives recreation even when nothing was
                    // saved.
                    if (item.id == selectedId || item.id == ExoAudioPlayer.currentPlayItem()?.id) {
                        item.isSelected = true
                        // The filtered list of each group holding a selected item is queued on the
                        // player; if several groups match, each one is queued in turn.
                        group.filterDetailData.let {
                            ExoAudioPlayer.addQueue(it)
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
            // Total is counted over every group's detailData, not the filtered lists, so tvCount
            // shows all songs returned.
            val tmpList = mutableListOf<RelaxResult.DetailData>().also { list ->
                groups.forEach {
                    list.addAll(it.detailData)
                }
            }
            binding.tvCount.text = String.format("%s首歌", tmpList.size)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val tmpList = mutableListOf<RelaxResult.DetailData>().also { list ->
            groups.forEach {
                list.addAll(it.detailData)
            }
        }
        // Only the first selected item is saved; if none is selected, nothing is written and a
        // later restore reads the default -1.
        val selected = tmpList.find { it.isSelected } ?: return
        outState.putLong("selectedItem", selected.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restores the id saved in onSaveInstanceState before the view and data load, so getData
        // can mark that item selected again; -1 means nothing was selected.
        if (savedInstanceState != null) {
            selectedId = savedInstanceState.getLong("selectedItem", -1)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyCollectItemClick(event: MyCollectItemClickEvent) {
        // Selecting in the collection or baby-love lists stops playback here and clears all
        // highlights, so only one list shows a selected item.
        clearSelection()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBabyLoveItemClick(event: BabyLoveItemClick) {
        clearSelection()
    }

    fun clearSelection() {
        ExoAudioPlayer.stop()
        for (group in groups) {
            for (item in group.detailData) {
                item.isSelected = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioIsPlayingEvent(event: AudioIsPlayingEvent) {
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelaxRefreshEvent(event: RelaxRefreshEvent) {
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClassicalItemClick(event: ClassicalItemClick) {
        // Items that cannot be played open the audition dialog instead and leave the selection and
        // playback untouched.
        if (!event.item.canPlay()) {
            val bundle = Bundle().apply {
                putParcelable("extra_data", event.item)
                putInt("extra_type", 2)
            }
            val toAuditio = ToAuditionDialog().apply {
                arguments = bundle
            }
            showDialog(toAuditio, childFragmentManager)
            return
        }
        val clickedItem = event.item
        // Every other item is cleared but the clicked one is left alone, so the toggle below can
        // turn it off when it is already selected.
        for (group in groups) {
            for (item in group.detailData) {
                if (clickedItem.id != item.id) {
                    item.isSelected = false
                }
            }
        }
        // A second click on the playing item deselects it, which pauses rather than restarts
        // playback.
        event.item.isSelected = !event.item.isSelected
        adapter.notifyDataSetChanged()
        // The playback mode is set before play or pause starts.
        AudioPlayerHelper.playbackMode = 1
        if (event.item.isSelected) {
            ExoAudioPlayer.play(groups, event.item)
            Analytics2.trackPlay(event.item.name, "古典音乐", event.item.isVip)
        } else {
            ExoAudioPlayer.pause()
        }
        // The mixer player is released on every playable click, playing or pausing, so only one
        // player drives output.
        MixerAudioPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        Analytics2.trackPageView("古典音乐页",null)
    }

}
