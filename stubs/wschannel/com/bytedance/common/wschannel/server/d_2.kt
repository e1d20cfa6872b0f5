// Stands in for the view and map helpers the app imports from ByteDance wschannel's obfuscated class (com.bytedance.common.wschannel.server.d_2).
package com.bytedance.common.wschannel.server

import android.view.View

object d_2 {
    /** Runs [block] on a tap of [view]. */
    @JvmStatic
    fun P0(view: View, block: (View) -> Unit) {
        view.setOnClickListener { block(it) }
    }

    @JvmStatic
    fun h0(view: View, block: (View) -> Unit) = P0(view, block)

    @JvmStatic
    fun <K, V> D0(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    @JvmStatic
    fun A0(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun S0(view: View) {
        view.visibility = View.VISIBLE
    }
}

fun View.P0(block: (View) -> Unit) = d_2.P0(this, block)

/** At most one decimal, without a trailing zero: 3.0 gives "3", 2.46 gives "2.5". */
fun Double.x0(): String = java.math.BigDecimal(this).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
