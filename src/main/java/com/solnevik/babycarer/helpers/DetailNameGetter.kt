/*
 * Function value that maps a RelaxResult.DetailData to its name.
 */
package com.solnevik.babycarer.helpers

import com.solnevik.babycarer.beans.resp.RelaxResult

val DetailNameGetter = { it: RelaxResult.DetailData -> it.name }
