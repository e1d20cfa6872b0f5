// Stands in for me.simple.ktx's lifecycle-bound launch (me.simple.ktx.coroutine.OnCoroutineDestroyObserver): runs the block at once and cancels it when the lifecycle is destroyed.
package me.simple.ktx.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class OnCoroutineDestroyObserver(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {

    private val job = scope.launch(context, block = block)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            job.cancel()
            source.lifecycle.removeObserver(this)
        }
    }
}
