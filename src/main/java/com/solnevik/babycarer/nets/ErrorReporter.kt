/*
 * Forwards any throwable to NetHelper's crash reporting and keeps no state.
 */
package com.solnevik.babycarer.nets

object ErrorReporter {
    fun report(e: Throwable) = NetHelper.reportCrash(e)
}
