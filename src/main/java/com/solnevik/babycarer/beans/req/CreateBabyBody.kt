/*
 * Kotlinx-serializable body wrapping a list of BabyBodyItem entries in its data field.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class CreateBabyBody (val data:List<BabyBodyItem>)
