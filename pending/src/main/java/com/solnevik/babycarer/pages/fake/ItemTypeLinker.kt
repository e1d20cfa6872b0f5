/*
 * Linker given to withKotlinClassLinker: it picks the binder class from a record's type code alone
 * and ignores the list position. Every class it returns must be among the binders registered for
 * DetailData.
 */
package com.solnevik.babycarer.pages.fake

import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.record.RecordBottleItemBinder
import com.solnevik.babycarer.binders.record.RecordDetailItemBinder
import com.solnevik.babycarer.binders.record.RecordExtraItemBinder
import com.solnevik.babycarer.binders.record.RecordPlainItemBinder
import com.solnevik.babycarer.binders.record.RecordSpecialItemBinder
import kotlin.reflect.KClass

// Chooses the binder for a record by its type
internal object ItemTypeLinker : (Int, MainDataResult.DetailData) -> KClass<out ItemViewBinder<MainDataResult.DetailData, *>> {
    override fun invoke(
        index: Int,
        item: MainDataResult.DetailData
    ): KClass<out ItemViewBinder<MainDataResult.DetailData, *>> {
        // Unlisted codes fall through to RecordDetailItemBinder, including the sample types 101,
        // 201, 301 and 401; for example, 1203 gives RecordExtraItemBinder and 804 gives
        // RecordBottleItemBinder.
        return when (item.type) {
            901, 902,
            1101, 1102 -> RecordPlainItemBinder::class

            705, 804 -> RecordBottleItemBinder::class

            1001 -> RecordSpecialItemBinder::class

            1201, 1202,
            1203, 1204 -> RecordExtraItemBinder::class

            else -> RecordDetailItemBinder::class
        }
    }

}
