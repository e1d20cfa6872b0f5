package com.solnevik.babycarer.helpers

import android.os.Environment
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.event.AudioIsPlayingEvent
import java.io.File
import java.util.Timer
import com.danikula.videocache.file.Md5FileNameGenerator as FileNameGenerator
import com.danikula.videocache.file.TotalSizeLruDiskUsage as LruDiskUsage
import com.danikula.videocache.HttpProxyCacheServer as ProxyCacheServer
import com.danikula.videocache.Config as ProxyConfig
import com.danikula.videocache.headers.EmptyHeadersInjector as ProxyHeaders
import com.danikula.videocache.ProxyLogger
import com.danikula.videocache.sourcestorage.SourceInfoStorage

object AudioPlayerHelper {

    val cacheProxy: ProxyCacheServer by lazy {
        val context = App.AppHelper.getAppContext()
        val sourceInfoStorage = SourceInfoStorage(context)
        var storageState = ""
        try {
            storageState = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
        }
        // Prefer the external app cache directory, then the internal one, then a fixed path
        var cacheDir: File? = null
        // Only a mounted external volume is used; a null pointer thrown while reading the state
        // leaves it empty and falls through to internal storage.
        if ("mounted" == storageState) {
            val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
            val appCacheDir = File(File(dataDir, context.packageName), "cache")
            // An existing directory is used as is; mkdirs runs only when it is missing, and a
            // failure leaves cacheDir null for the fallbacks.
            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                ProxyLogger.logger.warn("Unable to create external cache directory")
            } else {
                cacheDir = appCacheDir
            }
        }
        if (cacheDir == null) {
            cacheDir = context.cacheDir
        }
        // Last resort when context.cacheDir is null: the conventional private data path of this
        // package.
        if (cacheDir == null) {
            val path = "/data/data/" + context.packageName + "/cache/"
            ProxyLogger.logger.warn("Can't define system cache directory! '" + path + "%s' will be used.")
            cacheDir = File(path)
        }
        val cacheRoot = File(cacheDir, "video-cache")
        val diskUsage = LruDiskUsage()
        // The cache is a directory named video-cache under whichever root was picked.
        val fileNameGenerator = FileNameGenerator(11)
        val headers = ProxyHeaders()
        ProxyCacheServer(ProxyConfig(cacheRoot, fileNameGenerator, diskUsage, sourceInfoStorage, headers))
    }
    var isEnabled = false
    var sleepTimerMode = 1
    var isSleepTimerOn = false
    var timerOffLabel = "不开启定时关闭"
    var sleepTimer: Timer? = null

    private val refreshTimeEvent: AudioIsPlayingEvent by lazy { AudioIsPlayingEvent() }

    /**
     * Mixer player names win, joined with "/", for example "Rain/Fan"; with none, the single
     * ExoAudioPlayer name is used.
     */
    fun currentLabel(): String {
        val players = MixerAudioPlayer.players
        return if (players.isNotEmpty()) {
            players.joinToString("/") { it.name }
        } else {
            ExoAudioPlayer.getName()
        }
    }

    fun isAnyPlaying(): Boolean {
        return MixerAudioPlayer.isPlaying() || ExoAudioPlayer.isPlaying()
    }

    fun isPlaying() = isAnyPlaying()

    /** 0 sound mix, 1 classical playlist, 2 a favourite mix. */
    var playbackMode = 0
    val isMixMode: Int get() = playbackMode
    var isMixerPlaying = false
    var isExoPlaying = false
    /** Set when the user closes the floating mini-player, so it doesn't come back by itself. */
    var floatClosed = false
    val isStarted: Boolean get() = MixerAudioPlayer.players.isNotEmpty() || ExoAudioPlayer.hasPlayItems()
}
