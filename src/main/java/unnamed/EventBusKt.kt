package unnamed

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers once: a page whose views are set up again must not get each event twice. A page without a @Subscribe
 * method (AudioMixerDialog registers all the same) has nothing to hear and is left out.
 */
fun EventBus.registerSafely(subscriber: Any) {
    // EventBus throws when a subscriber registers twice or has no @Subscribe method, so both cases
    // are skipped.
    if (isRegistered(subscriber) || subscriber.javaClass.methods.none { it.isAnnotationPresent(Subscribe::class.java) }) return
    register(subscriber)
}

fun registerEventBus(subscriber: Any) = EventBus.getDefault().registerSafely(subscriber)

/** A page stops hearing events when its views go, as it registered when they were set up. */
fun unregisterEventBus(subscriber: Any) {
    // Unregistering a subscriber that never registered would throw.
    if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
}
