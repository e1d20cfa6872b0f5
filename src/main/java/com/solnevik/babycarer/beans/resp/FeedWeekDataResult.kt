/*
 * Holds one response's feeding and care records as twenty nullable category fields, and carries
 * them between Android components through a hand-written Parcelable. Writing and reading must walk
 * the fields in the same declaration order, and each field is preceded by a presence flag. The
 * derived properties pick subsets of categories, flatten their detail records, and compute sums,
 * daily averages and today's entries. getValidLast7 supplies the trimmed seven-entry windows that
 * the averages use.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * Every category is optional, so a response that omits any of them still decodes and parcels, and
 * the missing ones stay null.
 */
@Serializable
data class FeedWeekDataResult(
    val qw: FeedCategoryData? = null,
    val mrpw: FeedCategoryData? = null,
    val nfpw: FeedCategoryData? = null,
    val hnb: FeedCategoryData? = null,
    val sm: FeedCategoryData? = null,
    val xnq: FeedCategoryData? = null,
    val pwhz: FeedCategoryData? = null,
    val yys: FeedCategoryData? = null,
    val fs: FeedCategoryData? = null,
    val yybj: FeedCategoryData? = null,
    val yy: FeedCategoryData? = null,
    val tw: FeedCategoryData? = null,
    val tn: FeedCategoryData? = null,
    val kys: FeedCategoryData? = null,
    val xz: FeedCategoryData? = null,
    val wc: FeedCategoryData? = null,
    val ssj: FeedCategoryData? = null,
    val qtsj: FeedCategoryData? = null,
    val swin: FeedCategoryData? = null,
    val sgtz: FeedCategoryData? = null
) : Parcelable {
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An int flag comes before each category, 0 for null and 1 for present, so the reader
        // knows whether a category body follows. Adding or reordering a field needs the same
        // change in createFromParcel.
        listOf(
            qw, mrpw, nfpw, hnb, sm, xnq, pwhz, yys, fs, yybj,
            yy, tw, tn, kys, xz, wc, ssj, qtsj, swin, sgtz
        ).forEach { category ->
            if (category == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                category.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedWeekDataResult> {
            override fun createFromParcel(parcel: Parcel): FeedWeekDataResult {
                // Reads the presence flag, and reads the category body that follows it only when
                // the flag is non-zero.
                fun readCategory(): FeedCategoryData? {
                    return if (parcel.readInt() == 0) null else {
                        FeedCategoryData.CREATOR.createFromParcel(parcel)
                    }
                }

                // Arguments are positional, so this sequence must match both the constructor order
                // and the write order above, or categories would land in the wrong fields.
                return FeedWeekDataResult(
                    readCategory(), // qw
                    readCategory(), // mrpw
                    readCategory(), // nfpw
                    readCategory(), // hnb
                    readCategory(), // sm
                    readCategory(), // xnq
                    readCategory(), // pwhz
                    readCategory(), // yys
                    readCategory(), // fs
                    readCategory(), // yybj
                    readCategory(), // yy
                    readCategory(), // tw
                    readCategory(), // tn
                    readCategory(), // kys
                    readCategory(), // xz
                    readCategory(), // wc
                    readCategory(), // ssj
                    readCategory(), // qtsj
                    readCategory(), // swin
                    readCategory()  // sgtz
                )
            }

            override fun newArray(size: Int): Array<FeedWeekDataResult?> = arrayOfNulls(size)
        }
    }


    // 从选中分类中获取所有数据
    val allDataFromSelectedCategories: List<FeedDetailData> get() {
        val selectedCategories = listOfNotNull(qw, mrpw, nfpw, yys)
        return selectedCategories.flatMap { it.detailData }
    }


    // 选中分类的有效数据按日期去重后求日均值
    val allDataFromSelectedLast7: Int get() {
        // Each window is the last seven entries of its category with non-positive entries dropped,
        // so two categories can contribute records for the same day.
        val mrlLast = getValidLast7(mrpw)
        val nfpwLast = getValidLast7(nfpw)
        val yysLast = getValidLast7(yys)

        val allData = mrlLast + nfpwLast + yysLast
        if (allData.isEmpty()) return 0

        val total = allData.sumOf { it.dataNum }

        // Dividing by distinct yearTime values rather than by entries merges same-day records
        // across categories. For example, mrpw 100 and nfpw 30 on day A plus mrpw 50 on day B give
        // 180 over 2 days, so 90.
        val daysCount = allData.map { it.yearTime }.toSet().size

        // The list is non-empty here, so the divisor is at least 1, and toInt truncates the
        // fraction.
        return (total / (daysCount.takeIf { it > 0 } ?: 1)).toInt()
    }


    val hnbDataFromSelectedLast7: Double get() {
        val hnbLast = getValidLast7(hnb)

        val total = hnbLast.sumOf { it.dataNum }

        // Unlike the average above, this divides by the number of entries, not by distinct days.
        // An empty window gives 0 over 1, so 0.0.
        val daysCount = hnbLast.size

        return String.format(Locale.ROOT, "%.1f", (total / (daysCount.takeIf { it > 0 } ?: 1))).toDouble()
    }


    fun getAllSleepFromSelectedCategories(): List<FeedDetailData> {

        val categories = listOfNotNull(sm)
        return categories.flatMap { it.detailData }
    }

    // 从选中分类中获取所有今日数据
    val allTodayDataFromSelectedCategories: List<TodayData> get() {
        val selectedCategories = listOfNotNull( qw, mrpw, nfpw,yys)
        return selectedCategories
            .flatMap { it.detailData }
            .flatMap { it.todayData }
    }

    // 从选中分类中获取所有今日数据
    val hnbTodayDataFromSelectedCategories: List<TodayData> get() {
        val selectedCategories = listOfNotNull(hnb)
        return selectedCategories
            .flatMap { it.detailData }
            .flatMap { it.todayData }
    }

    // 从选中分类中获取所有今日睡眠数据
    val sleepDataFromSelectedCategories: List<TodayData> get() {
        val selectedCategories = listOfNotNull(sm)
        return selectedCategories
            .flatMap { it.detailData }
            .flatMap { it.todayData }
    }

    // 获取所有今日数据
    private fun getAllTodayData(): List<TodayData> {
        // pwhz is not in this list, so its records never appear in today's data.
        return listOfNotNull(
            qw, mrpw, nfpw, yys, hnb, sm,
            xnq, fs, yybj, yy, tw, tn,
            kys, xz, wc, swin, ssj, qtsj, sgtz
        )
            .flatMap { it.detailData }
            .flatMap { it.todayData }
    }

    fun getTodayDataByTypes(types: List<Int>): List<TodayData> {
        // 当types为空时，返回所有数据
        if (types.isEmpty()) {
            return getAllTodayData()
        }

        // A category is kept when its type value is in types, so types that match no category give
        // an empty list.
        val allCategories = listOfNotNull(
            qw, mrpw, nfpw, yys, hnb, sm,
            xnq, fs, yybj, yy, tw, tn,
            kys, xz, wc, swin, ssj, qtsj, sgtz
        )

        // 过滤：仅保留 type 在 types 中的分类
        return allCategories.filter { types.contains(it.type) }
            .flatMap { category ->
                category.detailData
            }
            .flatMap { detailData ->
                detailData.todayData
            }
    }

    /** The categories the server sent, in the order the filters list them. */
    val categories: List<FeedCategoryData> get() = listOfNotNull(
        qw, mrpw, nfpw, yys, hnb, sm,
        xnq, fs, yybj, yy, tw, tn,
        kys, xz, wc, swin, ssj, qtsj, sgtz
    )

    /** The days of the period that hold a record of any kind, one entry a category and day. */
    val daySummaries: List<FeedDetailData> get() = categories.flatMap { it.detailData }.filter { it.num > 0 }

    /**
     * 获取 pwhz 中最大的 dataNum
     */
    val maxDataNum: Double get() {
        // Returns 0.0 when pwhz is null or has no detail records.
        return pwhz?.detailData?.maxOfOrNull { it.dataNum } ?: 0.0
    }



    /**
     * 过滤出有效的明细数据（dataNum > 0）
     */
    private fun getValidLast7(data: FeedCategoryData?): List<FeedDetailData> {
        // Trimming to the last seven happens before filtering, so zero entries still use up slots
        // and the result can hold fewer than seven.
        val detailDataList = data?.detailData?.takeLast(7) ?: return emptyList()
        return detailDataList.filter { item ->
            item.dataNum > 0.0
        }
    }

}
