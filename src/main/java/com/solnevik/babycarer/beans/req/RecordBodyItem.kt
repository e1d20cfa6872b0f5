package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

/**
 * One item of a record (AddRecordBody.data): a timed item sends time = its end and dataNum = seconds; items after
 * the first (pictures, milestone) may leave time out and take the record's.
 */
@Serializable
data class RecordBodyItem(
    val dataNum: Double? = null,
    val time: Long? = null,
    val type: Int = 0,
    val extraOption: List<ExtraOption>? = null,
    val content: String? = null,
    val objectId: Long? = null,
) {
    /** The choices made in one option group of getExtraOption: chosen option ids, or entries with amounts. */
    @Serializable
    data class ExtraOption(
        val id: Long?,
        val selected: List<Long>? = null,
        val completeSelected: List<CompleteSelected>? = null,
    ) {
        /**
         * One entry with an amount. Its nullable fields have no default, so each is always
         * written, with null sent as JSON null.
         */
        @Serializable
        data class CompleteSelected(
            val id: Long?,
            val name: String,
            val dataNum: Double?,
            val unit: String?,
        )
    }
}
