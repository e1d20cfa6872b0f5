package com.solnevik.babycarer.binders.record

import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MainDataResult

/**
 * A row of the day list: one record, with a "more" button whose tap hands the record and its row
 * to the list.
 */
abstract class RecordRowItemBinder : ViewBindingItemBinder<MainDataResult.DetailData, ViewBinding>() {

    var onMoreClickListener: ((MainDataResult.DetailData, Int) -> Unit)? = null
}
