package com.solnevik.babycarer.configs

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.dialogs.BreastPumpDialog
import com.solnevik.babycarer.dialogs.ChangeDiaperDialog
import com.solnevik.babycarer.dialogs.FeedFoodNewDialog
import com.solnevik.babycarer.dialogs.NurseDialog
import com.solnevik.babycarer.dialogs.TopicNewDialog
import com.solnevik.babycarer.pages.sleep.SleepActivity
import unnamed.AppUtils
import unnamed.Analytics2

object TypeConfig {
    enum class Type {
        MILK,
        BREAST,
        CHANGE_DIAPER,
        SLEEP,
        BREAST_PUMP,
        FEED_FOOD,
        TOPIC,
        MEDICINE,
        TEMPERATURE,
        ACTIVITY,
        NOTE,
    }

    fun formatDataNum(dataNum: Float, mCategory: Int): String {
        var result: String = ""
        // The result is set by the time resolveType returns, because the callback is synchronous.
        // MEDICINE, TEMPERATURE and NOTE yield "".
        resolveType(mCategory) { type ->
            result = when (type) {
                // toInt truncates toward zero, so 120.7 gives "120ml".
                Type.MILK -> String.format("%sml", dataNum.toInt())
                // Durations are passed as whole Longs to Analytics2.formatNumber, so any
                // fractional part is dropped.
                Type.BREAST -> Analytics2.formatNumber(dataNum.toLong())
                Type.CHANGE_DIAPER -> String.format("%s次", dataNum.toInt())
                Type.SLEEP -> Analytics2.formatNumber(dataNum.toLong())
                Type.BREAST_PUMP -> String.format("%sml", dataNum.toInt())
                Type.FEED_FOOD -> String.format("%s次", dataNum.toInt())
                Type.TOPIC -> String.format("%s次", dataNum.toInt())
                Type.ACTIVITY -> Analytics2.formatNumber(dataNum.toLong())
                else -> ""
            }
        }
        return result
    }

     fun onEditClick(mCategory: Int, item: MainDataResult.DetailData, fragmentManager: FragmentManager) {
        // Only the listed types open an editor; MEDICINE, TEMPERATURE, NOTE and the other
        // fallbacks do nothing.
        resolveType(mCategory) {
            when (it) {
                // MILK and BREAST share NurseDialog and differ only by the 0 or 1 passed as its
                // first argument.
                Type.MILK -> {//编辑/删除
                    AppUtils.showDialog(
                        NurseDialog.newInstance(
                            0,
                            item
                        ), fragmentManager
                    )
                }

                Type.BREAST -> {//编辑/删除
                    AppUtils.showDialog(
                        NurseDialog.newInstance(
                            1,
                            item
                        ), fragmentManager
                    )
                }

                Type.CHANGE_DIAPER -> {//编辑/删除
                    AppUtils.showDialog(
                        ChangeDiaperDialog.newInstance(
                            item
                        ),
                        fragmentManager
                    )
                }

                Type.SLEEP -> {//编辑/删除
                    // SLEEP opens an activity from the current top activity instead of a dialog,
                    // so fragmentManager is not used here.
                    SleepActivity.launch(ActivityUtils.getTopActivity(), item)
                }

                Type.BREAST_PUMP -> {//编辑/删除
                    AppUtils.showDialog(
                        BreastPumpDialog.newInstance(
                            item
                        ), fragmentManager
                    )
                }

                Type.FEED_FOOD -> {//编辑/删除补充食物
                    AppUtils.showDialog(
                        FeedFoodNewDialog.newInstance(
                            item
                        ), fragmentManager
                    )
                }

                Type.TOPIC -> {//编辑/删除补充营养
                    AppUtils.showDialog(
                        TopicNewDialog.newInstance(item),
                        fragmentManager
                    )
                }

                else -> {}
            }

        }
    }

    /**
     * The callback runs synchronously, exactly once, before this returns, so callers may read a
     * variable it assigns right after the call.
     */
    fun resolveType(type: Int, callback: (Type) -> Unit) {

        // 500..599 has no own type and falls back to MILK
        val result = when (type) {
            in 400..499 -> Type.SLEEP
            in 600..699 -> Type.BREAST_PUMP
            in 200..299 -> Type.BREAST
            in 1000..1099 -> Type.TEMPERATURE
            in 300..399 -> Type.CHANGE_DIAPER
            in 800..899 -> Type.TOPIC
            in 900..999 -> Type.MEDICINE
            in 100..299 -> Type.MILK
            in 1200..1299 -> Type.NOTE
            in 1100..1199 -> Type.ACTIVITY
            in 700..799 -> Type.FEED_FOOD
            else -> Type.MILK
        }

        callback(result)
    }

    fun getIconRes(mCategory: Int): Int {

        // There is no 100..199 branch, so milk codes and out-of-range codes both get the fallback
        // icon.
        val result = when (mCategory) {
            in 200..299 -> R.drawable.ic_main_gbe_rn

            in 300..399 -> R.drawable.ic_main_hnb

            in 400..499 -> R.drawable.ic_main_szj

            in 500..599 -> R.drawable.ic_main_stgz
            in 600..699 -> R.drawable.ic_main_xunaiq

            in 700..799 -> R.drawable.ic_main_bs

            in 800..899 -> R.drawable.ic_main_pzb

            in 900..999 -> R.drawable.ic_main_by
            in 1000..1099 -> R.drawable.ic_main_tw

            in 1100..1199 -> R.drawable.ic_main_hd

            in 1200..1299 -> R.drawable.ic_main_cyj
            else -> 2131231254
        }
        return result
    }

    fun getSubTypeName(subType: Int):String {
       // Codes not listed, including whole 500s and 900s groups, return "".
       return when(subType) {
            101 -> "母乳"
           102 -> "奶粉"
           103 -> "纯净水"

           // 201 and 202 share one label.
           201,202 -> "亲喂"

           301 -> "尿尿"
           302 -> "便便"
           303 -> "尿尿+便便"

           401 -> "睡眠"

           601 -> "吸奶器"

           701 -> "一勺"
           702 -> "两勺"
           703 -> "半碗"
           704 -> "一碗"

           801 -> "AD"
           802 -> "D3"
           803 -> "益生菌"

           1101 -> "活动"

           else -> ""
       }
    }

    fun getTypeName(type: Int): String {
        // Each test only checks the upper bound, so anything under 300, including 0 and negatives,
        // reads as "喂奶". Unlike resolveType, 500..599 gets its own name here, and 1300 and up
        // returns "".
        return when {
            type < 300 -> "喂奶"
            type < 400 -> "换尿布"
            type < 500 -> "睡觉觉"
            type < 600 -> "身高体重"
            type < 700 -> "吸奶器"
            type < 800 -> "辅食"
            type < 900 -> "补剂"
            type < 1000 -> "用药"
            type < 1100 -> "体温"
            type < 1200 -> "活动"
            type < 1300 -> "随手记"
            else -> ""
        }
    }

}
