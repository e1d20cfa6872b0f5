/*
 * Function object that returns TypeConfig's sub-type name for a record's type code; the declared
 * result may be null.
 */
package com.solnevik.babycarer.binders.record

import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.TypeConfig

internal object RecordTypeSelector : (MainDataResult.MultipleData) -> Any? {
    override fun invoke(item: MainDataResult.MultipleData): Any? {
        return TypeConfig.getSubTypeName(item.type)
    }
}
