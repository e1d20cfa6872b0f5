/*
 * Mutable top card data: background and add icon resources, title, and optional result.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.MainTopResult

data class MainTopItem(
    var bgResId: Int = 0,
    var title: String = "",
    var addResId: Int,
    var topData: MainTopResult.TopData? = null
)
