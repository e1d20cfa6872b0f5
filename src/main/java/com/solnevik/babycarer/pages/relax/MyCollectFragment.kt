/*
 * Shows the user's favourited audio items in a list and keeps it in step with the shared
 * MixerAudioPlayer. The list is loaded by getList and reloaded when save or delete events arrive.
 * Tapping a row plays, pauses or switches the track. The binder's onItemClick callback deletes the
 * item on the server and then from the list. Selection lives in two places,
 * MixerAudioPlayer.selectedId and each item's isSelected flag, and every path below updates both
 * before redrawing.
 */
package com.solnevik.babycarer.pages.relax

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.babycarer.beans.event.AudioIsPlayingEvent
import com.solnevik.babycarer.beans.event.BabyLoveItemClick
import com.solnevik.babycarer.beans.event.ClassicalItemClick
import com.solnevik.babycarer.beans.event.DelMyCollectEvent
import com.solnevik.babycarer.beans.event.MyCollectItemClickEvent
import com.solnevik.babycarer.beans.event.SaveMyCollectEvent
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.beans.resp.FavoritesResult
import com.solnevik.babycarer.helpers.AudioPlayerHelper
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.relax.binders.MyCollectItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.BaseFragment
import unnamed.FragmentMyCollectBinding
import unnamed.ItemAdapter
import unnamed.ItemTypeFactory
import unnamed.ViewUtils

/**
 * 我的喜欢
 */
class MyCollectFragment : BaseFragment<FragmentMyCollectBinding>() {
    val adapter: ItemAdapter
    /**
     * Holds FavoritesData items or a single AppEmptyItem placeholder; the adapter is built over
     * this list, and each change below is followed by a notify call.
     */
    val favorites = ArrayList<Any>()
    /**
     * Kept in a field so the same lambda reference added in initView can be removed in
     * onDestroyView.
     */
    private val playerListener: () -> Unit = { adapter.notifyDataSetChanged() }

    init {
        adapter = ItemAdapter(favorites)
    }

    override fun onLoadData() {
        getList()
    }

    override fun initView() {
        Analytics2.register(EventBus.getDefault(), this)

        adapter.register(
            AppEmptyItem::class.java,
            ItemTypeFactory(3)
        )
        adapter.register(FavoritesResult.FavoritesData::class.java, MyCollectItemBinder().apply {
            // selectedId is set before the branch, so the player's selection always equals the
            // tapped item. Tapping the already-selected row toggles play and pause. Tapping
            // another row stops playback and moves the selection to it.
            onItemClickListener = { item, index ->
                AudioPlayerHelper.playbackMode = 2
                MixerAudioPlayer.playlist
                MixerAudioPlayer.selectedId = item.id
                if (item.isSelected) {
                    if (MixerAudioPlayer.isPlaying()) {
                        MixerAudioPlayer.pause()
                    } else {
                        MixerAudioPlayer.play()
                    }
                    adapter.notifyItemChanged(index)
                    EventBus.getDefault().post(AudioIsPlayingEvent())
                } else {
                    MixerAudioPlayer.stop()
                    // getFavoritesList returns a new list holding the same item objects, so
                    // clearing flags here changes the rows the adapter shows.
                    for (baby in getFavoritesList()) {
                        baby.isSelected = false
                    }
                    item.isSelected = true
                    Analytics2.trackEvent("sleep_voice_like", mapOf("action" to "播放"))
                    // A full refresh is used because the previously selected row can be at any
                    // position.
                    adapter.notifyDataSetChanged()
                    EventBus.getDefault().post(MyCollectItemClickEvent(item))
                    EventBus.getDefault().post(AudioIsPlayingEvent())
                }
            }
            // Hands DialogHelper a block that deletes this item by id and then removes it locally.
            onItemClick = { item, index ->
                DialogHelper.show(
                    childFragmentManager,
                    {
                        val req = IdBody(item.id)
                        launchWithLoadingFragment {
                            val jsonResult = withContext(Dispatchers.IO) {
                                ApiHelper.getMusicApi().deleteFavorite(req)
                            }

                            // On failure the local list is left unchanged and only a toast is
                            // shown.
                            if (jsonResult.respIsFail()) {
                                ViewUtils.showToast(jsonResult.msg)
                                return@launchWithLoadingFragment
                            }

                            // 从数据列表中移除数据项
                            favorites.removeAt(index)
                            // 更新 选项
                            adapter.notifyItemRemoved(index)
                            // 判断是否显示空占位
                            addEmptyItemIfNeeded()

                            // 移除成功通知 我喜欢 页面刷新
                            EventBus.getDefault().post(DelMyCollectEvent(false))
                            // 埋点
                            Analytics2.trackEvent("sleep_voice_like", mapOf("action" to "移除"))

                            val selectedId = item.id
                            // The player selection is cleared only when the deleted item was the
                            // selected one; playback itself is not stopped here.
                            if (selectedId == MixerAudioPlayer.selectedId) {
                                MixerAudioPlayer.selectedId = null
                            }
                        }
                    })
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.apply {
            setOnRefreshListener { getList() }
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        // Must be paired with the removal in onDestroyView so the player does not keep calling
        // into a destroyed view's adapter.
        MixerAudioPlayer.listeners.add(playerListener)
    }

    override fun onDestroyView() {
        MixerAudioPlayer.listeners.remove(playerListener)
        super.onDestroyView()
    }

    /**
     * Looks up each required child in order and updates missingId before each lookup, so the
     * exception names the first absent view. For example, if the RecyclerView is found but the
     * refresh layout is not, missingId holds the second id when the message is built.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentMyCollectBinding {
        val view = inflater.inflate(2131493010, group, false)
        var missingId = 2131296900
        val recyclerView = ViewUtils.findChildViewById(2131296900, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = 2131296903
            val refreshLayout = ViewUtils.findChildViewById(2131296903, view) as SmartRefreshLayout?
            if (refreshLayout != null) {
                return FragmentMyCollectBinding(view as ConstraintLayout, recyclerView, refreshLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The placeholder makes the list non-empty, so repeated calls add at most one.
     */
    fun addEmptyItemIfNeeded() {
        if (favorites.isEmpty()) {
            // 如果为空则添加一项空数据占位
            favorites.add(AppEmptyItem("暂时还没有记录哦~"))
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveMyCollectEvent(saveMyCollectEvent: SaveMyCollectEvent) {
        // 保存我喜欢成功后更新我喜欢列表
        getList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelMyCollectEvent(delMyCollectEvent: DelMyCollectEvent) {
        // 移除我喜欢，立刻刷新列表
        getList()
    }

    /**
     * Only redraws rows; the isSelected flags are not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioIsPlayingEvent(audioIsPlayingEvent: AudioIsPlayingEvent) {
        // 刷新列表播放状态
        adapter.notifyDataSetChanged()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBabyLoveItemClick(event: BabyLoveItemClick) {
        // A tap in another list clears the selection here so that only one list shows a selected
        // item.
        clearSelection()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClassicalItemClick(event: ClassicalItemClick) {
        clearSelection()
    }

    override fun onResume() {
        super.onResume()
        Analytics2.trackPageView("我的喜欢页", null)
    }

    /**
     * 获取喜欢列表
     * */
    fun getList() {
        // Fetches on the IO dispatcher, then resumes to update the views. On failure it shows a
        // toast and keeps the old list. On success it replaces the contents and restores the
        // isSelected flags from the player. For example, if selectedId is 7, only the item with id
        // 7 is marked selected.
        launchWithLoadingFragment {
            val jsonResult = withContext(Dispatchers.IO) {
                ApiHelper.getMusicApi().getFavorites()
            }

            // 取消下拉刷新
            binding.refreshLayout.finishRefresh()

            if (jsonResult.isFailure()) {
                ViewUtils.showToast(jsonResult.msg)
                return@launchWithLoadingFragment
            }

            // A null data object or a null list both become empty, which leads to the placeholder
            // below.
            val favoritesList = jsonResult.data?.favoritesData ?: emptyList()
            favorites.clear()
            favorites.addAll(favoritesList)

            for (baby in getFavoritesList()) {
                baby.isSelected = baby.id == MixerAudioPlayer.selectedId
            }

            adapter.notifyDataSetChanged()

            // 判断是否添加空占位
            addEmptyItemIfNeeded()
        }
    }

    /**
     * 清除状态
     * */
    fun clearSelection() {
        // 清除选中
        MixerAudioPlayer.selectedId = null
        for (data in getFavoritesList()) {
            // 清除播放状态
            data.isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

    fun getFavoritesList(): ArrayList<FavoritesResult.FavoritesData> {
        // filterIsInstance skips the AppEmptyItem placeholder, so callers only ever see real
        // favourites.
        return favorites.filterIsInstance<FavoritesResult.FavoritesData>().toCollection(ArrayList())
    }

    companion object {
        const val defaultPosition = 0
    }
}
