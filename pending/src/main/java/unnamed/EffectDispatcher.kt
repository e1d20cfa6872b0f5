package unnamed

/**
 * Passes the value of an [Effect] to the matching callback of an [EffectChannel].
 */
class EffectDispatcher(
    val channel: EffectChannel,
    val effect: Effect
) {

    /**
     * Dispatches the effect handled by this instance.
     */
    fun dispatch() {
        // Binding to a local lets each branch smart-cast the value.
        when (val effect = effect) {
            is SuccessEffect -> channel.onSuccess(effect.value)
            is ErrorEffect -> channel.onError(effect.value)
        }
    }

    class Factory : DispatcherFactory {
        override fun create(channel: EffectChannel, effect: Effect): EffectDispatcher {
            return EffectDispatcher(channel, effect)
        }

        /**
         * Factories hold no state, so any two compare equal and share one hash.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }
}
