package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every block runs on the shared default scheduler and is tagged as blocking work.
 */
object IoDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Hands the task to the shared scheduler as a blocking task, without tail dispatch.
        Schedulers.defaultDispatcher.scheduler.dispatch(block, TaskContexts.blocking, false)
    }
}
