/*
 * Function type taking four typed parameters and returning R.
 */
package unnamed

public interface Function4<P1, P2, P3, P4, R> : Function<R>
