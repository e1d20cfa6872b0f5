package com.solnevik.babycarer.helpers

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.resp.RelaxResult

/**
 * Plays the sleep-sound mix: every selected sound loops on its own player at its own volume, all
 * of them together. The audition dialog also adds single tracks to the same mixer by index.
 */
object MixerAudioPlayer {

    /**
     * index is the track's slot in AudioMixer.tracks, not its position in players. It stays the
     * same after other sounds are removed.
     */
    class Track(val item: RelaxResult.DetailData, val index: Int) {
        val name: String get() = item.name
    }

    /**
     * Slots are never reused or compacted. A released slot stays null, so an index keeps pointing
     * at its track until releaseAll empties the list.
     */
    class AudioMixer {
        internal val tracks = mutableListOf<ExoPlayer?>()

        /** Returns the new track's index, or -1 when the player can't be made. */
        fun addTrack(url: String, volume: Float = 1f): Int = runCatching {
            // A failure before tracks.add leaves the list unchanged and returns -1.
            val player = ExoPlayer.Builder(App.AppHelper.getAppContext()).build()
            // Loops the single item, so a sound plays until it is paused, stopped or released.
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.volume = volume
            player.setMediaItem(MediaItem.fromUri(url))
            tracks.add(player)
            tracks.lastIndex
        }.getOrDefault(-1)

        fun prepareAll() = tracks.forEach { it?.prepare() }

        fun resumeAt(index: Int) {
            val player = tracks.getOrNull(index) ?: return
            // A stopped player is idle and has to be prepared again before it plays.
            if (player.playbackState == Player.STATE_IDLE) player.prepare()
            player.play()
        }

        fun stopAt(index: Int) {
            tracks.getOrNull(index)?.stop()
        }

        fun setVolumeAt(index: Int, volume: Float) {
            tracks.getOrNull(index)?.volume = volume
        }

        fun releaseAt(index: Int) {
            tracks.getOrNull(index)?.release()
            // The slot stays so the other tracks keep their indices.
            if (index in tracks.indices) tracks[index] = null
        }

        /** Asked to play and not stopped, buffering included. */
        fun isAnyPlaying() = tracks.any { it != null && it.playWhenReady && it.playbackState != Player.STATE_IDLE }

        fun pauseAll() = tracks.forEach { it?.pause() }

        fun stopAll() = tracks.forEach { it?.stop() }

        /**
         * Afterwards new tracks start again at index 0. Indices handed out earlier no longer refer
         * to anything.
         */
        fun releaseAll() {
            tracks.forEach { it?.release() }
            tracks.clear()
        }
    }

    private val audioMixer = AudioMixer()

    fun mixer() = audioMixer

    /** The sounds of the mix, in the order they were added. */
    val players = mutableListOf<Track>()
    val playlist: List<Track> get() = players
    val selectedItems: List<RelaxResult.DetailData> get() = players.map { it.item }

    /** Audition tracks started from ToAuditionDialog. */
    val activeIndices = mutableListOf<Int>()

    /** Id of the saved favourite this mix matches, null when unsaved. */
    var collectId: Long? = null
    /** Id of the favourite row playing in MyCollectFragment. */
    var selectedId: Long? = null
    var currentItem: RelaxResult.DetailData? = null

    /** Called when sounds are added or removed. */
    val listeners = mutableListOf<() -> Unit>()
    /** Called when the mix starts, pauses or stops. */
    val playerStateListeners = mutableListOf<() -> Unit>()

    /** True while any sound plays, an audition clip included. */
    fun isPlaying() = audioMixer.isAnyPlaying()

    fun add(item: RelaxResult.DetailData) {
        // At most one track per item id. Adding the same sound again does nothing, and does not
        // start playback either.
        if (players.any { it.item.id == item.id }) return
        val url = AudioPlayerHelper.cacheProxy.getProxyUrl(item.url)
        // item.volume is a percentage and the player takes 0..1, e.g. 60 becomes 0.6.
        val index = audioMixer.addTrack(url, item.volume / 100f)
        // If no player could be made, the item is not added and nothing else changes.
        if (index == -1) return
        players.add(Track(item, index))
        ExoAudioPlayer.pause()
        AudioPlayerHelper.isMixerPlaying = true
        // Adding a sound plays the whole mix, including sounds left paused before.
        play()
        notifyListeners()
    }

    fun remove(item: RelaxResult.DetailData) {
        val track = players.firstOrNull { it.item.id == item.id } ?: return
        // Only this slot is released and nulled. The other sounds keep playing.
        audioMixer.releaseAt(track.index)
        players.remove(track)
        notifyListeners()
        notifyState()
    }

    fun setVolume(item: RelaxResult.DetailData, volume: Int) {
        // Written to the passed item even when it is not in the mix, so add() picks the volume up
        // later.
        item.volume = volume
        val track = players.firstOrNull { it.item.id == item.id } ?: return
        // The item in the mix can be a different object with the same id, so it is updated too.
        track.item.volume = volume
        audioMixer.setVolumeAt(track.index, volume / 100f)
    }

    fun prepare() = audioMixer.prepareAll()

    /**
     * With no sounds in the mix, nothing starts and no listener is called. Audition tracks are not
     * resumed here.
     */
    fun play() {
        if (players.isEmpty()) return
        players.forEach { audioMixer.resumeAt(it.index) }
        notifyState()
    }

    /**
     * Also pauses audition tracks, which play() does not resume.
     */
    fun pause() {
        audioMixer.pauseAll()
        notifyState()
    }

    /**
     * The players stay in the mix. play() prepares them again because a stopped player is idle.
     */
    fun stopAll() {
        audioMixer.stopAll()
        notifyState()
    }

    /** Stops the mix and empties it, so the next favourite starts from nothing. */
    fun stop() {
        // Only the mix's slots are released. Audition tracks in activeIndices keep playing.
        players.forEach { audioMixer.releaseAt(it.index) }
        players.clear()
        notifyListeners()
        notifyState()
    }

    /** Frees every player, the audition tracks too. */
    fun release() {
        audioMixer.releaseAll()
        players.clear()
        activeIndices.clear()
        notifyListeners()
        notifyState()
    }

    /**
     * Iterates a copy, so a listener may add or remove listeners while it is being called.
     */
    private fun notifyListeners() = listeners.toList().forEach { it() }

    private fun notifyState() = playerStateListeners.toList().forEach { it() }
}
