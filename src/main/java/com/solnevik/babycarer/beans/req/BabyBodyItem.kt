/*
 * Serializable request body in which only sex is required and the other fields default to null;
 * BOY and GIRL are the named sex values.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class BabyBodyItem(var id:Long?=null ,val name:String?=null, val sex:Int, val birthday:String?=null){
    companion object{
        const val BOY = 1
        const val GIRL = 2
    }
}
