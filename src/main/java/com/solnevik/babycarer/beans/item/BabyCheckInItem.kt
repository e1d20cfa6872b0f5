/*
 * Baby name, sex code and birthday text; name defaults empty, and both strings are nullable.
 */
package com.solnevik.babycarer.beans.item

data class BabyCheckInItem(var name: String? = "", var sex: Int, var birthday: String?)
