package com.solnevik.babycarer.helpers

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

import com.solnevik.babycarer.beans.event.AudioIsPlayingEvent
import com.solnevik.babycarer.beans.event.RelaxRefreshEvent

import org.greenrobot.eventbus.EventBus

/**
 * Player callbacks for audio playback; only the playing-state change and the media item transition
 * do work, and the other overrides are empty.
 */
class PlayerListener: Player.Listener{
    override fun onCues(cueGroup: CueGroup) {

    }

    override fun onCues(cues: MutableList<Cue>) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    /**
     * Events go out only on the switch to playing; pausing or stopping posts nothing.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if(isPlaying){
            EventBus.getDefault().post(AudioIsPlayingEvent())
            EventBus.getDefault().post(RelaxRefreshEvent())
        }
    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The index comes from the player, not from mediaItem, so playerQueue must match the
        // player's playlist order and length or the lookup below goes out of range.
        val index = ExoAudioPlayer.player.currentMediaItemIndex
        // Clear every flag first so exactly one queue entry is selected after the transition.
        ExoAudioPlayer.playerQueue.forEach {
            it.isSelected = false
        }
        ExoAudioPlayer.playerQueue[index].isSelected = true
        // Posted on every transition, including when the same item repeats.
        EventBus.getDefault().post(RelaxRefreshEvent())
        EventBus.getDefault().post(AudioIsPlayingEvent())
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    fun onSeekProcessed() {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }
}
