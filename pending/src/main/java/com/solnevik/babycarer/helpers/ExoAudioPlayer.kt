package com.solnevik.babycarer.helpers

import androidx.annotation.Keep
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.configs.AppConfig
import unnamed.AppUtils

@Keep
object ExoAudioPlayer {
    /**
     * Created on first use, so the application context must already be available then.
     */
    internal val player by lazy {
        ExoPlayer.Builder(App.AppHelper.getAppContext()).build()
    }
    var playerQueue: MutableList<RelaxResult.DetailData> = mutableListOf()
    fun isPlaying() = player.isPlaying
    fun isLoading() = player.isLoading
    fun getRepeatMode() = player.repeatMode
    fun hasPlayItems() = playerQueue.isNotEmpty()
    private val playerListener by lazy { PlayerListener() }
    fun setRepeatMode(@Player.RepeatMode value: Int) {
        player.repeatMode = value
    }

    fun toggleRepeatMode() {
        // Any mode other than REPEAT_MODE_ALL, including REPEAT_MODE_OFF, becomes REPEAT_MODE_ALL.
        setRepeatMode(if (getRepeatMode() == Player.REPEAT_MODE_ALL) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_ALL)
    }

    fun toggle(track: String) {
        if (isPlaying()) {
            pause()
            AppUtils.report(track, mapOf(Pair("name", "暂停")))
        } else {
            resume()
            AppUtils.report(track, mapOf(Pair("name", "播放")))
        }
    }

    fun addQueue(item: List<RelaxResult.DetailData>) {
        playerQueue.clear()
        playerQueue.addAll(item)
    }

    fun getName(): String {
        return currentPlayItem()?.name ?: ""
    }

    fun currentPlayItem(): RelaxResult.DetailData? {
        val index = player.currentMediaItemIndex
        if (playerQueue.isNullOrEmpty()) {
            return null
        }
        if (index < 0) {
            return null
        }
        // The index is used directly because the player's media items are built from playerQueue
        // in the same order, one per entry.
        return playerQueue[index]
    }

    private fun startPlay(index: Int) {
        if (player.isPlaying) {
            player.stop()
        }
        val config = AppConfig.CONFIG
        if (index == -1) {
            return
        }
        // Media items are rebuilt from the whole queue so the player's item indices match
        // playerQueue indices.
        player.clearMediaItems()
        playerQueue.forEach {
            // Served from the local cache file or through the caching proxy when available
            var url = AudioPlayerHelper.cacheProxy.getProxyUrl(it.url)
            player.addMediaItem(MediaItem.fromUri(url))
        }
        player.prepare()
        player.seekToDefaultPosition(index)
        player.play()
        // Removing before adding keeps one listener registered across repeated starts instead of
        // stacking duplicates.
        player.removeListener(playerListener)
        player.addListener(playerListener)
    }

    fun playNext() {
        AudioPlayerHelper.isMixerPlaying = false
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem()
        } else {
            // With no next item, playback wraps back to the first track instead of ending.
            player.seekToDefaultPosition(0)
        }
    }

    /**
     * 暂停当前Item的播放
     */
    fun pause() {
        player.pause()
    }

    fun playAll(mItems: MutableList<RelaxResult.GroupData>) {
        val list = mutableListOf<RelaxResult.DetailData>()
        mItems.forEach {
            list.addAll(it.filterDetailData)
        }
        addQueue(list)
        if (playerQueue.isEmpty()) {
            return
        }
        // Only the last track of the flattened queue is marked selected.
        playerQueue.last().isSelected = true
        startPlay(0)
    }

    fun stop() {
        runCatching {
            player.stop()
            playerQueue.clear()
        }.onFailure { it.printStackTrace() }
    }

    /**
     * 播放单个Item
     */
    fun play(mItems: List<RelaxResult.GroupData>, item: RelaxResult.DetailData) {
        AudioPlayerHelper.isMixerPlaying = false
        AudioPlayerHelper.isExoPlaying = true
        var startIndex = -1
        mItems.forEach {
            val realWorldPosition = it.filterDetailData.indexOf(item)
            // If the item appears in several groups, the last matching group wins, because the
            // queue is replaced on each match.
            if (realWorldPosition >= 0) {
                addQueue(it.filterDetailData)
                startIndex = realWorldPosition
            }
        }
        // An index of -1 means the item was in no group: startPlay then stops any playback and
        // returns, leaving the old queue in place.
        startPlay(startIndex)
    }

    fun resume() {
        AudioPlayerHelper.isMixerPlaying = false
        player.play()
    }
}
