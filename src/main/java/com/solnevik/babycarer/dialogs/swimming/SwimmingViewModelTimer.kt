/*
 * Emits one tick right away, then another every 500 ms while the passed scope stays active.
 */
package com.solnevik.babycarer.dialogs.swimming

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun SwimmingViewModel.runTimer(scope: CoroutineScope) {
    ticks.emit(Unit)
    while (scope.isActive) {
        delay(500L)
        ticks.emit(Unit)
    }
}
