/*
 * Holds an immutable drawable resource together with a title and a description.
 */
package com.solnevik.babycarer.beans.item

import androidx.annotation.DrawableRes

data class VipBannerChildItem(
    @DrawableRes
    val resId: Int,
    val title: String,
    val desc: String
)
