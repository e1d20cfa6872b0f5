package unnamed

import org.greenrobot.eventbus.EventBus

/** Registers once: a page whose views are set up again must not get each event twice. */
fun EventBus.registerSafely(subscriber: Any) {
    if (!isRegistered(subscriber)) register(subscriber)
}

fun registerEventBus(subscriber: Any) = EventBus.getDefault().registerSafely(subscriber)
