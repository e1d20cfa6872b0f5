/*
 * Shows a bottom sheet listing the sounds currently mixed in MixerAudioPlayer and lets the user
 * save, update or delete that mix as a favourite. initData copies the player's selection into
 * items and records its JSON encoding as collectKey. Later refreshCollectState compares items
 * against that snapshot. The comparison, together with MixerAudioPlayer.collectId, picks the star
 * icon and decides what a tap on it does. Successful saves and deletes update collectId, post an
 * EventBus event and close the sheet.
 */
package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.DelMyCollectEvent
import com.solnevik.babycarer.beans.event.SaveMyCollectEvent
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.req.SaveCollectBody
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.dialogs.binders.AudioMixerItemBinder
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.impl.NoTouchLinearLayoutManager
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import com.solnevik.babycarer.pages.vip.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics2
import unnamed.BaseBottomSheetDialog
import unnamed.DialogAudioMixerBinding
import unnamed.ItemAdapter
import unnamed.UserStore as LoginHelper
import unnamed.ViewUtils
import unnamed.onClick
import unnamed.registerEventBus
import unnamed.showDialog

class AudioMixerDialog : BaseBottomSheetDialog<DialogAudioMixerBinding>() {

    companion object {
        const val EMPTY_FLAG = 0
        /**
         * Sets isCollected to true when the current items no longer encode to the snapshot,
         * meaning the mix was changed. For example, opening with [A, B] and then deleting B
         * encodes [A], which differs from the key, so the flag becomes true and the icon changes.
         */
        fun refreshCollectState(data: AudioMixerDialog) {
            data.isCollected = NetHelper.json.encodeToString<MutableList<RelaxResult.DetailData>>(data.items) != data.collectKey
            data.updateCollectIcon()
        }
    }

    override fun createContentBinding(inflater: LayoutInflater, layout: FrameLayout) =
        DialogAudioMixerBinding.inflate(inflater, layout, false)

    /**
     * The adapter holds this same list, so any change to it must be followed by a notify call.
     */
    private val items = ArrayList<RelaxResult.DetailData>()
    private val adapter = ItemAdapter(items)
    /**
     * JSON of the items taken when the data was loaded, used as the baseline for detecting edits.
     */
    private var collectKey = ""
    private var isCollected = false

    override fun initData() {
        // The list is cleared first so that loading the data again does not append duplicates.
        items.clear()
        items.addAll(MixerAudioPlayer.selectedItems)
        adapter.notifyDataSetChanged()

        collectKey = NetHelper.json.encodeToString<MutableList<RelaxResult.DetailData>>(items)
    }

    override fun initListeners() {
        contentBinding.btnOpenVip.onClick {
            VipActivity.start(requireContext(), "调音台")
            this.dismissAllowingStateLoss()
        }
    }

    override fun initViews() {
        registerEventBus(this)

        contentBinding.run {
            // Logged-in users see the favourite star, while other users see the VIP button in its
            // place.
            ivCollect.isVisible = LoginHelper.isLogin()
            btnOpenVip.isVisible = !LoginHelper.isLogin()

            ivCollect.onClick {
                val collectId = MixerAudioPlayer.collectId
                // This branch runs when the mix is already saved and unchanged, so a tap offers to
                // delete the favourite.
                if (collectId != null && !isCollected) {//已经存储
                    if (collectId == null) {
                        ViewUtils.showToast("我的喜欢id不存在")
                    } else {
                        DialogHelper.showDeleteDialog(childFragmentManager) {
                            val id = IdBody(MixerAudioPlayer.collectId!!)

                            launchWithLoadingFragment {
                                val r = withContext(Dispatchers.IO) {
                                    ApiHelper.musicApi.deleteCollect(id)
                                }
                                // On failure the server message is shown and the sheet stays open
                                // with collectId untouched.
                                if (r.respIsFail()) {
                                    ViewUtils.showToast(r.msg)
                                    return@launchWithLoadingFragment
                                }
                                MixerAudioPlayer.collectId = null //弹窗记得恢复成星星
                                EventBus.getDefault().post(DelMyCollectEvent())
                                Analytics2.logEvent("sleep_voice_like", mapOf(Pair("action", "移除")))
                                this@AudioMixerDialog.dismissAllowingStateLoss()
                            }
                        }
                    }
                } else {//没存储过的或已修改
                    // A saved mix that has since been edited is re-posted under its existing id
                    // with no new name.
                    if (collectId != null) {
                        postCollect(null)
                    } else {
                        //显示弹窗
                        val dialog = SaveMyCollectDialog()
                        dialog.showDialog(childFragmentManager)
                        // With no saved id, the name comes from the save dialog before anything is
                        // posted.
                        dialog.onSaveCallback = {
                            postCollect(it)
                        }
                    }
                }

            }

            val itemBinder = AudioMixerItemBinder()
            // Removing an item also drops the saved id, so the mix counts as unsaved from then on.
            // The player and the local list are trimmed together. The sheet closes once nothing is
            // left.
            itemBinder.onDeleteClickListener = { data, position ->
                MixerAudioPlayer.collectId = null
                MixerAudioPlayer.remove(data)
                this@AudioMixerDialog.items.removeAt(position)
                adapter.notifyDataSetChanged()

                if (items.isEmpty()) {
                    dismissAllowingStateLoss()
                }

                refreshCollectState(this@AudioMixerDialog)
            }
            // This recomputes the changed state after an item's own popup closes, for example
            // after a volume change.
            itemBinder.onDismissListener = {
                refreshCollectState(this@AudioMixerDialog)
            }

            adapter.register(RelaxResult.DetailData::class.java, itemBinder)

            recyclerView.layoutManager = NoTouchLinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }

        updateCollectIcon()
    }

    /**
     * Shows the uncollected icon when there is no saved id or the mix differs from the snapshot.
     * Otherwise it shows the collected icon.
     */
    private fun updateCollectIcon() {
        contentBinding.run {
            ivCollect.setImageResource(
                if (MixerAudioPlayer.collectId == null || isCollected) R.drawable.ic_mix_audio_uncollected
                else R.drawable.ic_mix_audio_collected
            )
        }
    }

    private fun postCollect(name: String?) {
        // Only each item's id and volume are sent to the server.
        val detail = items.map {
            SaveCollectBody.DetailData(it.id, it.volume)
        }
        // A null collectId creates a new favourite, while a non-null one targets the existing
        // favourite.
        val body = SaveCollectBody(name, detail, MixerAudioPlayer.collectId)
        launchWithLoadingFragment {
            showLoading()
            val it = withContext(Dispatchers.IO) {
                ApiHelper.musicApi.saveCollect(body)
            }
            dismissLoading()
            if (it.respIsFail()) {
                ViewUtils.showToast(it.msg)
                return@launchWithLoadingFragment
            } else {
                // This check must run before collectId is overwritten below, so the "added" toast
                // appears only for first-time saves.
                if (MixerAudioPlayer.collectId == null) {
                    ViewUtils.showToast("已添加到我的喜欢")
                }

                MixerAudioPlayer.collectId = it.data?.id //弹窗记得恢复成星星
                Analytics2.logEvent("sleep_voice_like", mapOf(Pair("action", "添加")))
                this@AudioMixerDialog.dismissAllowingStateLoss()
                // The event is posted after dismissal so that listeners see the updated collectId.
                EventBus.getDefault().post(SaveMyCollectEvent())
            }
        }
    }
}
