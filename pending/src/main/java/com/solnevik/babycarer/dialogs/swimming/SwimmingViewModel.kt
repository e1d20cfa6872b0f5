package com.solnevik.babycarer.dialogs.swimming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The timer page's state; while running it ticks twice a second and counts the seconds run. */
class SwimmingViewModel : ViewModel() {

    val ticks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val tickEvents: Flow<Unit> get() = ticks

    private val _state = MutableStateFlow(TimerState.Idle)
    val state: StateFlow<TimerState> get() = _state

    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> get() = _duration

    private var job: Job? = null

    fun setState(state: TimerState) {
        _state.value = state
        if (state != TimerState.Running) job?.cancel()
        if (state == TimerState.Idle) _duration.value = 0L
    }

    fun startTimer() {
        job?.cancel()
        val startedAt = System.currentTimeMillis() - _duration.value * 1000
        job = viewModelScope.launch {
            ticks.emit(Unit)
            while (isActive) {
                delay(500L)
                _duration.value = (System.currentTimeMillis() - startedAt) / 1000
                ticks.emit(Unit)
            }
        }
    }
}
