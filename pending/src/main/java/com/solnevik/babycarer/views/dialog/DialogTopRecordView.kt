/*
 * Picks one of two child views to show the previous entry: a DialogLastRecorderView bound to
 * detailData when it is given, otherwise a DialogLastTimeView. Each call adds a new child and
 * keeps any added earlier.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.LastTimeHelper
import com.solnevik.babycarer.configs.TypeConfig

class DialogTopRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : FrameLayout(context, attrs) {


    fun showLastRecord(type: TypeConfig.Type?, detailData: MainDataResult.DetailData?){
        if (detailData == null) {
            val view = DialogLastTimeView(context, null)
            // The last time comes from LastTimeHelper for the given type, null included;
            // showLastText uses the caller's text instead.
            LastTimeHelper.getLastTime(type).let { view.lastTime = it }
            addView(view)
        } else {
            val view = DialogLastRecorderView(context)
            view.data = detailData
            addView(view)
        }
    }
   fun showLastText(text:String, detailData: MainDataResult.DetailData?){
       if (detailData == null) {
           val view = DialogLastTimeView(context, null)
           view.lastTimeText = text
           addView(view)
       } else {
           val view = DialogLastRecorderView(context)
           view.data = detailData
           addView(view)
       }
   }
}
