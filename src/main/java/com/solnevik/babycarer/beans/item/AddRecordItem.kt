/*
 * Pairs a record type code with an icon resource and a label, and the companion maps the codes 1
 * to 14 to display names and drawables. A cell can rebuild its label and icon from type alone with
 * getName and getIcon, while isEdit is set per cell outside the constructor.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.R
import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization encode and decode the item's constructor values.
 */
@Serializable
data class AddRecordItem(val type: Int, val resId: Int, val text: String) {

    /** Whether the all-tools page is editing, so the cell shows its add or remove action. */
    var isEdit = false

    companion object {

        /**
         * Codes run 1 through 14 with no gaps; both lookups switch on them, so a new code needs a
         * branch in each.
         */
        const val WN = 1

        const val HNB = 2

        const val FS = 3

        const val QW = 4

        const val SJ = 5

        const val XNQ = 6

        const val SG = 7

        const val BJ = 8

        const val YM = 9

        const val YY = 10

        const val MRNF = 11

        const val TW = 12

        const val HD = 13

        const val SSJ = 14

        /** The names and icons the add sheet shows; the widgets show the same. */
        fun getName(type: Int): String = when (type) {
            WN -> "喂奶"
            HNB -> "换尿布"
            FS -> "辅食"
            QW -> "亲喂"
            SJ -> "睡觉"
            XNQ -> "吸奶器"
            SG -> "身高"
            BJ -> "营养补剂"
            YM -> "疫苗"
            YY -> "用药"
            MRNF -> "母乳奶粉"
            TW -> "体温"
            HD -> "活动"
            SSJ -> "随手记"
            else -> ""
        }

        /**
         * HD and SSJ have no branch here and, like any unknown code, fall through to the text
         * icon; getName gives an empty string for unknown codes such as 0.
         */
        fun getIcon(type: Int): Int = when (type) {
            WN -> R.drawable.ic_fav_add_format
            HNB -> R.drawable.ic_fav_add_diaper
            FS -> R.drawable.ic_fav_add_assist
            QW -> R.drawable.ic_fav_add_breast
            SJ -> R.drawable.ic_fav_add_sleep
            XNQ -> R.drawable.ic_fav_add_milkpum
            SG -> R.drawable.ic_fav_add_height
            BJ -> R.drawable.ic_fav_add_buchan
            YM -> R.drawable.ic_fav_add_vaccine
            YY -> R.drawable.ic_fav_add_medicine
            MRNF -> R.drawable.ic_fav_add_milkpowder
            TW -> R.drawable.ic_fav_add_temperature
            else -> R.drawable.ic_fav_add_text
        }
    }
}
