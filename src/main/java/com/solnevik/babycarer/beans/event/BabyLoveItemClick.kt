/*
 * Holds one RelaxResult.DetailData item; equality delegates to that item's own equals.
 */
package com.solnevik.babycarer.beans.event

import com.solnevik.babycarer.beans.resp.RelaxResult

data class BabyLoveItemClick(
    val item: RelaxResult.DetailData,
) {
}
