package com.solnevik.babycarer.dialogs.swimming

enum class TimerState {
    Idle,
    Running,
    Paused,
}
