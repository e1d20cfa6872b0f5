/*
 * Cancellation handler that disposes its wrapped resource on every invocation, ignoring the cause.
 */
package unnamed

class DisposeOnCancel(
  @JvmField val handle: DisposableResource
) : CancellationHandler() {
  override fun invoke(cause: Throwable?) = handle.dispose()
  override fun toString(): String = "DisposeOnCancel[$handle]"
}
