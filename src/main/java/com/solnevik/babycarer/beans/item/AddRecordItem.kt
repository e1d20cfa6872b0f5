package com.solnevik.babycarer.beans.item

/**
 * type is expected to hold one of the companion constants below, which run 1 to 14.
 */
data class AddRecordItem(val type: Int, val resId: Int, val text: String) {

    companion object {

        /**
         * Values must stay distinct; equality on type decides which record kind is meant.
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

    }
}
