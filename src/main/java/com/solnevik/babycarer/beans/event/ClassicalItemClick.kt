/*
 * Holds one RelaxResult.DetailData item; copy and equals come from the data class.
 */
package com.solnevik.babycarer.beans.event

import com.solnevik.babycarer.beans.resp.RelaxResult

data class ClassicalItemClick(
    val item: RelaxResult.DetailData,
) {
}
