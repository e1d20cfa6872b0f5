package com.solnevik.babycarer.dialogs.swimming

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** The timer page's ticks (SwimmingViewModelTimer sends them). */
class SwimmingViewModel : ViewModel() {
    /**
     * No replay, so a tick sent with no collector is lost. One buffered slot lets tryEmit succeed
     * while a collector is busy.
     */
    val ticks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
