/*
 * Keeps fixed reference tables for height, weight and head circumference, split by sex and into
 * WJW-named and WHO-named families, and turns them into chart axis data. Each curve is stored as
 * two 13-value segments that a lazy property joins into one 25-entry list, dropping the second
 * segment's first value because it repeats the first segment's last. buildAxisTicks picks five
 * joined curves from type, gender and sourceShape, reads them at both ends of a 13-entry window
 * starting at month, and returns seven evenly spaced whole-number ticks. sliceCurveWindow cuts the
 * same window out of one curve, so giving both methods the same start keeps axis and points on one
 * range.
 */
package com.solnevik.babycarer.helpers

import kotlin.math.ceil
import kotlin.math.floor

/**
 * @title 生长发育曲线帮助
 */
object GrowthCurveHelper {


    /**
     * 身高曲线 - 男孩 WJW-1
     * 男孩身高的五个维度
     */
    private val boyHeightWJW1Instance by lazy {
        // The lazy delegate builds this list on its first read and returns the same instance
        // afterwards; Kotlin's default lazy is synchronized, so simultaneous first reads still
        // build it once. Like every segment in this object it holds 13 values at indices 0 to 12,
        // which become entries 0 to 12 of the joined curve. Its entry 0, 47.6, is the smallest
        // month-0 height of the boy WJW family, so buildAxisTicks takes it as the month-0 minimum.
        listOf(
            47.6f, 51.3f, 54.9f, 58.0f, 60.5f, 62.5f, 64.2f, 65.7f, 67.1f, 68.3f,
            69.5f, 70.7f, 71.7f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-2
     */
    private val boyHeightWJW2Instance by lazy {
        listOf(
            49.9f, 53.8f, 57.5f, 60.7f, 63.3f, 65.4f, 67.1f, 68.7f, 70.1f, 71.4f,
            72.6f, 73.8f, 74.9f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-3
     */
    private val boyHeightWJW3Instance by lazy {
        // Middle curve of the five; only the largest and smallest values across all five curves
        // set the axis in buildAxisTicks.
        listOf(
            51.2f, 55.1f, 59.0f, 62.2f, 64.8f, 66.9f, 68.7f, 70.3f, 71.7f, 73.1f,
            74.3f, 75.5f, 76.7f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-4
     */
    private val boyHeightWJW4Instance by lazy {
        listOf(
            52.5f, 56.5f, 60.4f, 63.7f, 66.4f, 68.5f, 70.3f, 71.9f, 73.4f, 74.7f,
            76.0f, 77.3f, 78.5f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-5
     */
    private val boyHeightWJW5Instance by lazy {
        // Its last value, 81.6, is the largest entry-12 height among the five boy WJW curves, so a
        // window starting at month 0 takes its maximum from here.
        listOf(
            54.8f, 59.0f, 63.0f, 66.4f, 69.1f, 71.3f, 73.2f, 74.9f, 76.4f, 77.8f,
            79.1f, 80.4f, 81.6f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-1 后段
     */
    private val boyHeightWJW6Instance by lazy {
        // After segment of curve 1: its first value, 71.7, equals the last value of
        // boyHeightWJW1Instance, which is why boyHeightWJW_1 drops it. Its remaining 12 values
        // become entries 13 to 24 of the joined curve.
        listOf(
            71.7f, 72.8f, 73.8f, 74.8f, 75.8f, 76.8f, 77.7f, 78.6f, 79.6f, 80.5f,
            81.4f, 82.2f, 82.4f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-2 后段
     */
    private val boyHeightWJW7Instance by lazy {
        // Opens with 74.9, the closing value of boyHeightWJW2Instance, so boyHeightWJW_2 reads
        // 74.9 at entry 12 and 76.0 at entry 13.
        listOf(
            74.9f, 76.0f, 77.1f, 78.1f, 79.2f, 80.2f, 81.2f, 82.1f, 83.1f, 84.1f,
            85.0f, 85.9f, 86.1f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-3 后段
     */
    private val boyHeightWJW8Instance by lazy {
        listOf(
            76.7f, 77.8f, 78.9f, 80.0f, 81.0f, 82.1f, 83.1f, 84.1f, 85.1f, 86.1f,
            87.0f, 88.0f, 88.2f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-4 后段
     */
    private val boyHeightWJW9Instance by lazy {
        listOf(
            78.5f, 79.6f, 80.7f, 81.8f, 82.9f, 84.0f, 85.0f, 86.1f, 87.1f, 88.1f,
            89.1f, 90.0f, 90.3f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-5 后段
     */
    private val boyHeightWJW10Instance by lazy {
        // Its last value, 94.0, is the boy WJW height maximum at entry 24. For month 12
        // buildAxisTicks computes ceil(94.0 × 1.01) = ceil(94.94) = 95, takes the entry-12 minimum
        // 71.7 down to floor(70.99) = 70, steps by ceil(25 / 6) = 5 and returns 70, 75, 80, 85,
        // 90, 95, 100.
        listOf(
            81.6f, 82.8f, 84.0f, 85.1f, 86.3f, 87.4f, 88.5f, 89.6f, 90.6f, 91.7f,
            92.7f, 93.7f, 94.0f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-1 前段
     */
    private val boyHeightWJW11Instance by lazy {
        // The WHO-named segments keep the same 13-value layout as the WJW ones, so both families
        // join into 25-entry curves and fit the same window arithmetic in buildAxisTicks.
        listOf(
            46.3f, 51.1f, 54.7f, 57.6f, 60.0f, 61.9f, 63.6f, 65.1f, 66.5f, 67.7f,
            69.0f, 70.2f, 71.3f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-2 前段
     */
    private val boyHeightWJW12Instance by lazy {
        listOf(
            47.9f, 52.7f, 56.4f, 59.3f, 61.7f, 63.7f, 65.4f, 66.9f, 68.3f, 69.6f,
            70.9f, 72.1f, 73.3f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-3 前段
     */
    private val boyHeightWJW13Instance by lazy {
        listOf(
            49.1f, 53.7f, 57.1f, 59.8f, 62.1f, 64.0f, 65.7f, 67.3f, 68.7f, 70.1f,
            71.5f, 72.8f, 74.0f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-4 前段
     */
    private val boyHeightWJW14Instance by lazy {
        listOf(
            51.1f, 55.7f, 59.2f, 62.0f, 64.3f, 66.3f, 68.1f, 69.7f, 71.2f, 72.6f,
            74.0f, 75.4f, 76.7f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-5 前段
     */
    private val boyHeightWJW15Instance by lazy {
        listOf(
            52.7f, 57.4f, 60.9f, 63.8f, 66.2f, 68.2f, 70.0f, 71.6f, 73.2f, 74.7f,
            76.1f, 77.5f, 78.9f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-1 后段
     */
    private val boyHeightWJW16Instance by lazy {
        // Opens with 71.3, the closing value of boyHeightWJW11Instance; boyHeightWHO_1 drops this
        // repeat when it joins the two.
        listOf(
            71.3f, 72.4f, 73.4f, 74.4f, 75.4f, 76.3f, 77.2f, 78.1f, 78.9f, 79.7f,
            80.5f, 81.3f, 82.1f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-2 后段
     */
    private val boyHeightWJW17Instance by lazy {
        listOf(
            73.3f, 74.4f, 75.5f, 76.5f, 77.5f, 78.5f, 79.5f, 80.4f, 81.3f, 82.2f,
            83.0f, 83.8f, 84.6f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-3 后段
     */
    private val boyHeightWJW18Instance by lazy {
        listOf(
            74.0f, 75.2f, 76.4f, 77.5f, 78.6f, 79.7f, 80.7f, 81.7f, 82.7f, 83.7f,
            84.6f, 85.5f, 86.4f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-4 后段
     */
    private val boyHeightWJW19Instance by lazy {
        listOf(
            76.7f, 77.9f, 79.2f, 80.3f, 81.5f, 82.6f, 83.7f, 84.8f, 85.8f, 86.8f,
            87.8f, 88.8f, 89.8f
        )
    }

    /**
     * 身高曲线 - 男孩 WHO-5 后段
     */
    private val boyHeightWJW20Instance by lazy {
        // Closes at 92.5, the largest entry-24 value in the boy WHO height family, so a window
        // starting at month 12 takes its maximum from here.
        listOf(
            78.9f, 80.2f, 81.4f, 82.7f, 83.9f, 85.0f, 86.2f, 87.3f, 88.4f, 89.4f,
            90.5f, 91.5f, 92.5f
        )
    }

    /**
     * 身高曲线 - 男孩 WJW-1
     */
    private val boyHeightWJW_1 by lazy {
        // Joins front and after segments: 13 values plus the 12 left after drop(1) give 25
        // entries, indices 0 to 24. Entry 12 is 71.7 from the front segment and entry 13 is 72.8,
        // the after segment's second value, so the shared point appears once. The plus operator
        // creates a new list, built on first read and then cached by lazy.
        boyHeightWJW1Instance + boyHeightWJW6Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WJW-2
     */
    private val boyHeightWJW_2 by lazy {
        boyHeightWJW2Instance + boyHeightWJW7Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WJW-3
     */
    private val boyHeightWJW_3 by lazy {
        boyHeightWJW3Instance + boyHeightWJW8Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WJW-4
     */
    private val boyHeightWJW_4 by lazy {
        boyHeightWJW4Instance + boyHeightWJW9Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WJW-5
     */
    private val boyHeightWJW_5 by lazy {
        boyHeightWJW5Instance + boyHeightWJW10Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WHO-1
     */
    private val boyHeightWHO_1 by lazy {
        // Same join for the WHO-named boy heights; with 25 entries a 13-entry window can start
        // only at entries 0 to 12.
        boyHeightWJW11Instance + boyHeightWJW16Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WHO-2
     */
    private val boyHeightWHO_2 by lazy {
        boyHeightWJW12Instance + boyHeightWJW17Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WHO-3
     */
    private val boyHeightWHO_3 by lazy {
        boyHeightWJW13Instance + boyHeightWJW18Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WHO-4
     */
    private val boyHeightWHO_4 by lazy {
        boyHeightWJW14Instance + boyHeightWJW19Instance.drop(1)
    }

    /**
     * 身高曲线 - 男孩 WHO-5
     */
    private val boyHeightWHO_5 by lazy {
        // Curve 5 of the WHO-named boy heights; its entry 24 is 92.5, giving max1 = ceil(93.425) =
        // 94 for a window starting at month 12.
        boyHeightWJW15Instance + boyHeightWJW20Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WJW-1
     **/
    private val girlHeightWJW1Instance = listOf(
        46.8f, 50.4f, 53.8f, 56.7f, 59.1f, 61.0f, 62.7f, 64.2f, 65.6f, 66.8f,
        68.1f, 69.2f, 70.4f
    )

    /**
     * 身高曲线 - 女孩 WJW-2
     **/
    private val girlHeightWJW2Instance = listOf(
        49.1f, 52.8f, 56.3f, 59.3f, 61.7f, 63.8f, 65.5f, 67.1f, 68.5f, 69.8f,
        71.1f, 72.3f, 73.5f
    )

    /**
     * 身高曲线 - 女孩 WJW-3
     **/
    private val girlHeightWJW3Instance = listOf(
        50.3f, 54.1f, 57.7f, 60.8f, 63.3f, 65.3f, 67.1f, 68.7f, 70.1f, 71.5f,
        72.8f, 74.0f, 75.2f
    )

    /**
     * 身高曲线 - 女孩 WJW-4
     **/
    private val girlHeightWJW4Instance = listOf(
        51.6f, 55.4f, 59.1f, 62.2f, 64.8f, 66.9f, 68.7f, 70.3f, 71.7f, 73.1f,
        74.5f, 75.7f, 77.0f
    )

    /**
     * 身高曲线 - 女孩 WJW-5
     **/
    private val girlHeightWJW5Instance = listOf(
        53.8f, 57.8f, 61.6f, 64.8f, 67.4f, 69.6f, 71.5f, 73.1f, 74.7f, 76.1f,
        77.5f, 78.8f, 80.1f
    )

    /**
     * 身高曲线 - 女孩 WJW-1 后段
     **/
    private val girlHeightWJW6Instance = listOf(
        70.4f, 71.4f, 72.5f, 73.5f, 74.6f, 75.5f, 76.5f, 77.5f, 78.4f, 79.3f,
        80.2f, 81.1f, 81.2f
    )

    /**
     * 身高曲线 - 女孩 WJW-2 后段
     **/
    private val girlHeightWJW7Instance = listOf(
        73.5f, 74.6f, 75.7f, 76.8f, 77.9f, 78.9f, 79.9f, 80.9f, 81.9f, 82.9f,
        83.8f, 84.7f, 84.9f
    )

    /**
     * 身高曲线 - 女孩 WJW-3 后段
     **/
    private val girlHeightWJW8Instance = listOf(
        75.2f, 76.4f, 77.5f, 78.6f, 79.7f, 80.8f, 81.9f, 82.9f, 83.9f, 84.9f,
        85.8f, 86.8f, 87.0f
    )

    /**
     * 身高曲线 - 女孩 WJW-4 后段
     **/
    private val girlHeightWJW9Instance = listOf(
        77.0f, 78.2f, 79.3f, 80.5f, 81.6f, 82.7f, 83.8f, 84.8f, 85.9f, 86.9f,
        87.9f, 88.8f, 89.1f
    )

    /**
     * 身高曲线 - 女孩 WJW-5 后段
     **/
    private val girlHeightWJW10Instance = listOf(
        80.1f, 81.4f, 82.6f, 83.8f, 84.9f, 86.1f, 87.2f, 88.3f, 89.4f, 90.4f,
        91.5f, 92.5f, 92.8f
    )

    /**
     * 身高曲线 - 女孩 WHO-1 前段
     **/
    private val girlHeightWJW11Instance = listOf(
        44.8f, 49.1f, 52.3f, 54.9f, 57.1f, 58.9f, 60.5f, 61.9f, 63.2f, 64.5f,
        65.7f, 66.9f, 68.0f
    )

    /**
     * 身高曲线 - 女孩 WHO-2 前段
     **/
    private val girlHeightWJW12Instance = listOf(
        46.1f, 50.5f, 53.7f, 56.3f, 58.5f, 60.4f, 62.0f, 63.5f, 64.9f, 66.2f,
        67.4f, 68.6f, 69.8f
    )

    /**
     * 身高曲线 - 女孩 WHO-3 前段
     **/
    private val girlHeightWJW13Instance = listOf(
        49.1f, 53.7f, 57.1f, 59.8f, 62.1f, 64.0f, 65.7f, 67.3f, 68.7f, 70.1f,
        71.5f, 72.8f, 74.0f
    )

    /**
     * 身高曲线 - 女孩 WHO-4 前段
     **/
    private val girlHeightWJW14Instance = listOf(
        51.1f, 55.7f, 59.2f, 62.0f, 64.3f, 66.3f, 68.1f, 69.7f, 71.2f, 72.6f,
        74.0f, 75.4f, 76.7f
    )

    /**
     * 身高曲线 - 女孩 WHO-5 前段
     **/
    private val girlHeightWJW15Instance = listOf(
        52.7f, 57.4f, 60.9f, 63.8f, 66.2f, 68.2f, 70.0f, 71.6f, 73.2f, 74.7f,
        76.1f, 77.5f, 78.9f
    )

    /**
     * 身高曲线 - 女孩 WHO-1 后段
     **/
    private val girlHeightWJW16Instance = listOf(
        68.0f, 69.1f, 70.1f, 71.1f, 72.1f, 73.0f, 74.0f, 74.8f, 75.7f, 76.5f,
        77.3f, 78.1f, 78.9f
    )

    /**
     * 身高曲线 - 女孩 WHO-2 后段
     **/
    private val girlHeightWJW17Instance = listOf(
        69.8f, 70.9f, 72.0f, 73.0f, 74.0f, 75.0f, 75.9f, 76.9f, 77.7f, 78.6f,
        79.5f, 80.3f, 81.1f
    )

    /**
     * 身高曲线 - 女孩 WHO-3 后段
     **/
    private val girlHeightWJW18Instance = listOf(
        74.0f, 75.2f, 76.4f, 77.5f, 78.6f, 79.7f, 80.7f, 81.7f, 82.7f, 83.7f,
        84.6f, 85.5f, 86.4f
    )

    /**
     * 身高曲线 - 女孩 WHO-4 后段
     **/
    private val girlHeightWJW19Instance = listOf(
        76.7f, 77.9f, 79.2f, 80.3f, 81.5f, 82.6f, 83.7f, 84.8f, 85.8f, 86.8f,
        87.8f, 88.8f, 89.8f
    )

    /**
     * 身高曲线 - 女孩 WHO-5 后段
     **/
    private val girlHeightWJW20Instance = listOf(
        78.9f, 80.2f, 81.4f, 82.7f, 83.9f, 85.0f, 86.2f, 87.3f, 88.4f, 89.4f,
        90.5f, 91.5f, 92.5f
    )


    /**
     * 身高曲线 - 女孩 WJW-1
     *
     */
    private val girlHeightWJW_1: List<Float> by lazy {
        // The girl segments above are plain vals, filled in as soon as the object is initialized;
        // only this joined list waits for its first read. Its last entry, 24, is 81.2, the closing
        // value of girlHeightWJW6Instance.
        girlHeightWJW1Instance + girlHeightWJW6Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WJW-2
     *
     */
    private val girlHeightWJW_2: List<Float> by lazy {
        girlHeightWJW2Instance + girlHeightWJW7Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WJW-3
     *
     */
    private val girlHeightWJW_3: List<Float> by lazy {
        girlHeightWJW3Instance + girlHeightWJW8Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WJW-4
     *
     */
    private val girlHeightWJW_4: List<Float> by lazy {
        girlHeightWJW4Instance + girlHeightWJW9Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WJW-5
     *
     */
    private val girlHeightWJW_5: List<Float> by lazy {
        girlHeightWJW5Instance + girlHeightWJW10Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WHO-1
     **/
    private val girlHeightWHO_1: List<Float> by lazy {
        // WHO-named girl height curve k joins girlHeightWJW(10 + k) with girlHeightWJW(15 + k),
        // here 11 and 16, the same pairing the boy height tables use.
        girlHeightWJW11Instance + girlHeightWJW16Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WHO-2
     **/
    private val girlHeightWHO_2: List<Float> by lazy {
        girlHeightWJW12Instance + girlHeightWJW17Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WHO-3
     **/
    private val girlHeightWHO_3: List<Float> by lazy {
        girlHeightWJW13Instance + girlHeightWJW18Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WHO-4
     **/
    private val girlHeightWHO_4: List<Float> by lazy {
        girlHeightWJW14Instance + girlHeightWJW19Instance.drop(1)
    }

    /**
     * 身高曲线 - 女孩 WHO-5
     **/
    private val girlHeightWHO_5: List<Float> by lazy {
        girlHeightWJW15Instance + girlHeightWJW20Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WJW-1
     **/
    private val weightWJW1Instance = listOf(
        2.8f, 3.7f, 4.7f, 5.5f, 6.1f, 6.6f, 6.9f, 7.2f, 7.5f, 7.7f,
        7.9f, 8.1f, 8.3f
    )

    /**
     * 体重曲线 - 男孩 WJW-2
     **/
    private val weightWJW2Instance = listOf(
        3.2f, 4.2f, 5.4f, 6.3f, 7.0f, 7.5f, 7.9f, 8.2f, 8.5f, 8.7f,
        9.0f, 9.2f, 9.4f
    )

    /**
     * 体重曲线 - 男孩 WJW-3
     **/
    private val weightWJW3Instance = listOf(
        3.5f, 4.6f, 5.8f, 6.8f, 7.5f, 8.0f, 8.4f, 8.8f, 9.1f, 9.4f,
        9.6f, 9.8f, 10.1f
    )

    /**
     * 体重曲线 - 男孩 WJW-4
     **/
    private val weightWJW4Instance = listOf(
        3.7f, 4.9f, 6.2f, 7.3f, 8.1f, 8.6f, 9.1f, 9.5f, 9.8f, 10.1f,
        10.3f, 10.6f, 10.8f
    )

    /**
     * 体重曲线 - 男孩 WJW-5
     **/
    private val weightWJW5Instance = listOf(
        4.2f, 5.6f, 7.1f, 8.3f, 9.2f, 9.8f, 10.3f, 10.8f, 11.1f, 11.5f,
        11.8f, 12.0f, 12.3f
    )

    /**
     * 体重曲线 - 男孩 WJW-1 后段
     **/
    private val weightWJW6Instance = listOf(
        8.3f, 8.4f, 8.6f, 8.8f, 9.0f, 9.1f, 9.3f, 9.5f, 9.7f, 9.8f,
        10.0f, 10.2f, 10.4f
    )

    /**
     * 体重曲线 - 男孩 WJW-2 后段
     **/
    private val weightWJW7Instance = listOf(
        9.4f, 9.6f, 9.7f, 9.9f, 10.1f, 10.3f, 10.5f, 10.7f, 10.9f, 11.1f,
        11.3f, 11.5f, 11.7f
    )

    /**
     * 体重曲线 - 男孩 WJW-3 后段
     **/
    private val weightWJW8Instance = listOf(
        10.1f, 10.3f, 10.5f, 10.7f, 10.9f, 11.1f, 11.3f, 11.5f, 11.7f, 11.9f,
        12.2f, 12.4f, 12.6f
    )

    /**
     * 体重曲线 - 男孩 WJW-4 后段
     **/
    private val weightWJW9Instance = listOf(
        10.8f, 11.0f, 11.2f, 11.4f, 11.7f, 11.9f, 12.1f, 12.3f, 12.6f, 12.8f,
        13.0f, 13.3f, 13.5f
    )

    /**
     * 体重曲线 - 男孩 WJW-5 后段
     **/
    private val weightWJW10Instance = listOf(
        12.3f, 12.5f, 12.8f, 13.0f, 13.3f, 13.5f, 13.8f, 14.0f, 14.3f, 14.6f,
        14.8f, 15.1f, 15.4f
    )

    /**
     * 体重曲线 - 男孩 WHO-1 前段
     **/
    private val weightWJW11Instance = listOf(
        2.5f, 3.4f, 4.4f, 5.1f, 5.6f, 6.1f, 6.4f, 6.7f, 7.0f, 7.2f,
        7.5f, 7.7f, 7.8f
    )

    /**
     * 体重曲线 - 男孩 WHO-2 前段
     **/
    private val weightWJW12Instance = listOf(
        2.9f, 3.9f, 4.9f, 5.6f, 6.2f, 6.7f, 7.1f, 7.4f, 7.7f, 7.9f,
        8.2f, 8.4f, 8.6f
    )

    /**
     * 体重曲线 - 男孩 WHO-3 前段
     **/
    private val weightWJW13Instance = listOf(
        3.3f, 4.5f, 5.6f, 6.4f, 7.0f, 7.5f, 7.9f, 8.3f, 8.6f, 8.9f,
        9.2f, 9.4f, 9.6f
    )

    /**
     * 体重曲线 - 男孩 WHO-4 前段
     **/
    private val weightWJW14Instance = listOf(
        3.9f, 5.1f, 6.3f, 7.2f, 7.9f, 8.4f, 8.9f, 9.3f, 9.6f, 10.0f,
        10.3f, 10.5f, 10.8f
    )

    /**
     * 体重曲线 - 男孩 WHO-5 前段
     **/
    private val weightWJW15Instance = listOf(
        4.3f, 5.7f, 7.0f, 7.9f, 8.6f, 9.2f, 9.7f, 10.2f, 10.5f, 10.9f,
        11.2f, 11.5f, 11.8f
    )

    /**
     * 体重曲线 - 男孩 WHO-1 后段
     **/
    private val weightWJW16Instance = listOf(
        7.8f, 8.0f, 8.2f, 8.4f, 8.5f, 8.7f, 8.9f, 9.0f, 9.2f, 9.3f,
        9.5f, 9.7f, 9.8f
    )

    /**
     * 体重曲线 - 男孩 WHO-2 后段
     **/
    private val weightWJW17Instance = listOf(
        8.6f, 8.8f, 9.0f, 9.2f, 9.4f, 9.6f, 9.7f, 9.9f, 10.1f, 10.3f,
        10.5f, 10.6f, 10.8f
    )

    /**
     * 体重曲线 - 男孩 WHO-3 后段
     **/
    private val weightWJW18Instance = listOf(
        9.6f, 9.9f, 10.1f, 10.3f, 10.5f, 10.7f, 10.9f, 11.1f, 11.3f, 11.5f,
        11.8f, 12.0f, 12.2f
    )

    /**
     * 体重曲线 - 男孩 WHO-4 后段
     **/
    private val weightWJW19Instance = listOf(
        10.8f, 11.1f, 11.3f, 11.6f, 11.8f, 12.0f, 12.3f, 12.5f, 12.7f, 13.0f,
        13.2f, 13.4f, 13.7f
    )

    /**
     * 体重曲线 - 男孩 WHO-5 后段
     **/
    private val weightWJW20Instance = listOf(
        11.8f, 12.1f, 12.4f, 12.7f, 12.9f, 13.2f, 13.5f, 13.7f, 14.0f, 14.3f,
        14.5f, 14.8f, 15.1f
    )

    /**
     * 体重曲线 - 男孩 WJW-1
     **/
    private val boyWeightWJW_1 by lazy {
        // Boy weight curve 1 reads 8.3 at entry 12 and 10.4 at entry 24; a window starting at
        // month 12 uses exactly these two ends.
        weightWJW1Instance + weightWJW6Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WJW-2
     **/
    private val boyWeightWJW_2 by lazy {
        weightWJW2Instance + weightWJW7Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WJW-3
     **/
    private val boyWeightWJW_3 by lazy {
        weightWJW3Instance + weightWJW8Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WJW-4
     **/
    private val boyWeightWJW_4 by lazy {
        weightWJW4Instance + weightWJW9Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WJW-5
     **/
    private val boyWeightWJW_5 by lazy {
        weightWJW5Instance + weightWJW10Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WHO-1
     **/
    private val boyWeightWHO_1 by lazy {
        // WHO-named boy weight curve k joins weightWJW(10 + k) with weightWJW(15 + k), mirroring
        // the height numbering.
        weightWJW11Instance + weightWJW16Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WHO-2
     **/
    private val boyWeightWHO_2 by lazy {
        weightWJW12Instance + weightWJW17Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WHO-3
     **/
    private val boyWeightWHO_3 by lazy {
        weightWJW13Instance + weightWJW18Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WHO-4
     **/
    private val boyWeightWHO_4 by lazy {
        weightWJW14Instance + weightWJW19Instance.drop(1)
    }

    /**
     * 体重曲线 - 男孩 WHO-5
     **/
    private val boyWeightWHO_5 by lazy {
        weightWJW15Instance + weightWJW20Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WJW-1
     **/
    private val weightWJW21Instance = listOf(
        2.7f, 3.5f, 4.4f, 5.1f, 5.6f, 6.0f, 6.4f, 6.7f, 6.9f, 7.2f,
        7.4f, 7.6f, 7.7f
    )

    /**
     * 体重曲线 - 女孩 WJW-2
     **/
    private val weightWJW22Instance = listOf(
        3.1f, 4.0f, 5.0f, 5.8f, 6.4f, 6.9f, 7.2f, 7.6f, 7.9f, 8.1f,
        8.3f, 8.6f, 8.8f
    )

    /**
     * 体重曲线 - 女孩 WJW-3
     **/
    private val weightWJW23Instance = listOf(
        3.3f, 4.3f, 5.4f, 6.2f, 6.9f, 7.4f, 7.8f, 8.1f, 8.4f, 8.7f,
        9.0f, 9.2f, 9.4f
    )

    /**
     * 体重曲线 - 女孩 WJW-4
     **/
    private val weightWJW24Instance = listOf(
        3.6f, 4.6f, 5.8f, 6.7f, 7.4f, 7.9f, 8.4f, 8.8f, 9.1f, 9.4f,
        9.6f, 9.9f, 10.1f
    )

    /**
     * 体重曲线 - 女孩 WJW-5
     **/
    private val weightWJW25Instance = listOf(
        4.1f, 5.3f, 6.6f, 7.6f, 8.4f, 9.1f, 9.6f, 10.0f, 10.4f, 10.8f,
        11.1f, 11.4f, 11.6f
    )

    /**
     * 体重曲线 - 女孩 WJW-1 后段
     **/
    private val weightWJW26Instance = listOf(
        7.7f, 7.9f, 8.1f, 8.3f, 8.4f, 8.6f, 8.8f, 9.0f, 9.1f, 9.3f,
        9.5f, 9.7f, 9.8f
    )

    /**
     * 体重曲线 - 女孩 WJW-2 后段
     **/
    private val weightWJW27Instance = listOf(
        8.8f, 9.0f, 9.2f, 9.3f, 9.5f, 9.7f, 9.9f, 10.1f, 10.3f, 10.5f,
        10.7f, 11.1f, 11.1f
    )

    /**
     * 体重曲线 - 女孩 WJW-3 后段
     **/
    private val weightWJW28Instance = listOf(
        9.4f, 9.6f, 9.8f, 10.0f, 10.3f, 10.5f, 10.7f, 10.9f, 11.1f, 11.3f,
        11.5f, 11.7f, 11.9f
    )

    /**
     * 体重曲线 - 女孩 WJW-4 后段
     **/
    private val weightWJW29Instance = listOf(
        10.1f, 10.4f, 10.6f, 10.8f, 11.0f, 11.3f, 11.5f, 11.7f, 12.0f, 12.2f,
        12.4f, 12.6f, 12.9f
    )

    /**
     * 体重曲线 - 女孩 WJW-5 后段
     **/
    private val weightWJW30Instance = listOf(
        11.6f, 11.9f, 12.2f, 12.4f, 12.7f, 12.9f, 13.2f, 13.5f, 13.8f, 14.0f,
        14.3f, 14.6f, 14.8f
    )

    /**
     * 体重曲线 - 女孩 WHO-1 前段
     **/
    private val weightWJW31Instance = listOf(
        2.4f, 3.2f, 4.0f, 4.6f, 5.1f, 5.5f, 5.8f, 6.1f, 6.3f, 6.6f,
        6.8f, 7.0f, 7.1f
    )

    /**
     * 体重曲线 - 女孩 WHO-2 前段
     **/
    private val weightWJW32Instance = listOf(
        2.8f, 3.6f, 4.5f, 5.1f, 5.6f, 6.1f, 6.4f, 6.7f, 7.0f, 7.3f,
        7.5f, 7.7f, 7.9f
    )

    /**
     * 体重曲线 - 女孩 WHO-3 前段
     **/
    private val weightWJW33Instance = listOf(
        3.2f, 4.2f, 5.1f, 5.8f, 6.4f, 6.9f, 7.3f, 7.6f, 7.9f, 8.2f,
        8.5f, 8.7f, 8.9f
    )

    /**
     * 体重曲线 - 女孩 WHO-4 前段
     **/
    private val weightWJW34Instance = listOf(
        3.7f, 4.8f, 5.9f, 6.7f, 7.3f, 7.8f, 8.3f, 8.7f, 9.0f, 9.3f,
        9.6f, 9.9f, 10.2f
    )

    /**
     * 体重曲线 - 女孩 WHO-5 前段
     **/
    private val weightWJW35Instance = listOf(
        4.2f, 5.4f, 6.5f, 7.4f, 8.1f, 8.7f, 9.2f, 9.6f, 10.0f, 10.4f,
        10.7f, 11.0f, 11.3f
    )

    /**
     * 体重曲线 - 女孩 WHO-1 后段
     **/
    private val weightWJW36Instance = listOf(
        7.1f, 7.3f, 7.5f, 7.7f, 7.8f, 8.0f, 8.2f, 8.3f, 8.5f, 8.7f,
        8.8f, 9.0f, 9.2f
    )

    /**
     * 体重曲线 - 女孩 WHO-2 后段
     **/
    private val weightWJW37Instance = listOf(
        7.9f, 8.1f, 8.3f, 8.5f, 8.7f, 8.8f, 9.0f, 9.2f, 9.4f, 9.6f,
        9.8f, 9.9f, 10.1f
    )

    /**
     * 体重曲线 - 女孩 WHO-3 后段
     **/
    private val weightWJW38Instance = listOf(
        8.9f, 9.2f, 9.4f, 9.6f, 9.8f, 10.0f, 10.2f, 10.4f, 10.6f, 10.9f,
        11.1f, 11.3f, 11.5f
    )

    /**
     * 体重曲线 - 女孩 WHO-4 后段
     **/
    private val weightWJW39Instance = listOf(
        10.2f, 10.4f, 10.7f, 10.9f, 11.2f, 11.4f, 11.6f, 11.9f, 12.1f, 12.4f,
        12.6f, 12.8f, 13.1f
    )

    /**
     * 体重曲线 - 女孩 WHO-5 后段
     **/
    private val weightWJW40Instance = listOf(
        11.3f, 11.6f, 11.9f, 12.2f, 12.5f, 12.7f, 13.0f, 13.3f, 13.5f, 13.8f,
        14.1f, 14.3f, 14.6f
    )

    /**
     * 体重曲线 - 女孩 WJW-1
     **/
    private val girlWeightWJW_1 by lazy {
        // Girl weight curves continue the weightWJW numbering from 21: WJW-named curve k joins
        // segments 20 + k and 25 + k, WHO-named curve k joins 30 + k and 35 + k. Here 7.7, the
        // last value of weightWJW21Instance, is the dropped repeat.
        weightWJW21Instance + weightWJW26Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WJW-2
     **/
    private val girlWeightWJW_2 by lazy {
        weightWJW22Instance + weightWJW27Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WJW-3
     **/
    private val girlWeightWJW_3 by lazy {
        weightWJW23Instance + weightWJW28Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WJW-4
     **/
    private val girlWeightWJW_4 by lazy {
        weightWJW24Instance + weightWJW29Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WJW-5
     **/
    private val girlWeightWJW_5 by lazy {
        weightWJW25Instance + weightWJW30Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WHO-1
     **/
    private val girlWeightWHO_1 by lazy {
        // Its entry 0, 2.4, is the month-0 minimum of the WHO-named girl weights: 2.4 / 1.01 ≈
        // 2.38 floors to 2, and with max1 of 12 from curve 5 the step is ceil(10 / 6) = 2, giving
        // ticks 2, 4, 6, 8, 10, 12, 14.
        weightWJW31Instance + weightWJW36Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WHO-2
     **/
    private val girlWeightWHO_2 by lazy {
        weightWJW32Instance + weightWJW37Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WHO-3
     **/
    private val girlWeightWHO_3 by lazy {
        weightWJW33Instance + weightWJW38Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WHO-4
     **/
    private val girlWeightWHO_4 by lazy {
        weightWJW34Instance + weightWJW39Instance.drop(1)
    }

    /**
     * 体重曲线 - 女孩 WHO-5
     **/
    private val girlWeightWHO_5 by lazy {
        // At month 0 the WHO-named girl weight window reads entry 12 of this curve, 11.3, as its
        // largest right-end value, which pads to ceil(11.413) = 12.
        weightWJW35Instance + weightWJW40Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WJW-1
     **/
    private val headWJW1Instance = listOf(
        31.9f, 34.8f, 36.9f, 38.3f, 39.4f, 40.3f, 41.1f, 41.8f, 42.4f, 42.8f,
        43.2f, 43.6f, 43.8f
    )

    /**
     * 头围曲线 - 男孩 WJW-2
     **/
    private val headWJW2Instance = listOf(
        33.4f, 36.2f, 38.3f, 39.7f, 40.8f, 41.7f, 42.5f, 43.2f, 43.8f, 44.3f,
        44.7f, 45.0f, 45.3f
    )

    /**
     * 头围曲线 - 男孩 WJW-3
     **/
    private val headWJW3Instance = listOf(
        34.3f, 37.0f, 39.1f, 40.5f, 41.6f, 42.5f, 43.4f, 44.0f, 44.6f, 45.1f,
        45.5f, 45.8f, 46.1f
    )

    /**
     * 头围曲线 - 男孩 WJW-4
     **/
    private val headWJW4Instance = listOf(
        35.2f, 37.8f, 39.9f, 41.3f, 42.4f, 43.4f, 44.2f, 44.9f, 45.5f, 46.0f,
        46.4f, 46.7f, 47.0f
    )

    /**
     * 头围曲线 - 男孩 WJW-5
     **/
    private val headWJW5Instance = listOf(
        36.8f, 39.2f, 41.3f, 42.7f, 43.9f, 44.9f, 45.7f, 46.4f, 47.0f, 47.5f,
        47.9f, 48.3f, 48.6f
    )

    /**
     * 头围曲线 - 男孩 WJW-1 后段
     **/
    private val headWJW6Instance = listOf(
        43.8f, 44.1f, 44.3f, 44.5f, 44.7f, 44.9f, 45.1f, 45.2f, 45.4f, 45.6f,
        45.7f, 45.9f, 46.0f
    )

    /**
     * 头围曲线 - 男孩 WJW-2 后段
     **/
    private val headWJW7Instance = listOf(
        45.3f, 45.5f, 45.8f, 46.0f, 46.2f, 46.3f, 46.5f, 46.7f, 46.9f, 47.0f,
        47.2f, 47.4f, 47.5f
    )

    /**
     * 头围曲线 - 男孩 WJW-3 后段
     **/
    private val headWJW8Instance = listOf(
        46.1f, 46.4f, 46.6f, 46.8f, 47.0f, 47.2f, 47.4f, 47.5f, 47.7f, 47.9f,
        48.1f, 48.2f, 48.3f
    )

    /**
     * 头围曲线 - 男孩 WJW-4 后段
     **/
    private val headWJW9Instance = listOf(
        47.0f, 47.2f, 47.5f, 47.7f, 47.9f, 48.0f, 48.2f, 48.4f, 48.6f, 48.8f,
        48.9f, 49.1f, 49.2f
    )

    /**
     * 头围曲线 - 男孩 WJW-5 后段
     **/
    private val headWJW10Instance = listOf(
        48.6f, 48.8f, 49.0f, 49.3f, 49.4f, 49.6f, 49.8f, 50.0f, 50.2f, 50.4f,
        50.5f, 50.7f, 50.8f
    )

    /**
     * 头围曲线 - 男孩 WHO-1 前段
     **/
    private val headWJW11Instance = listOf(
        32.1f, 35.1f, 36.9f, 38.3f, 39.4f, 40.3f, 41.0f, 41.7f, 42.2f, 42.6f,
        43.0f, 43.4f, 43.6f
    )

    /**
     * 头围曲线 - 男孩 WHO-2 前段
     **/
    private val headWJW12Instance = listOf(
        33.1f, 36.1f, 37.9f, 39.3f, 40.4f, 41.3f, 42.1f, 42.7f, 43.2f, 43.7f,
        44.1f, 44.4f, 44.7f
    )

    /**
     * 头围曲线 - 男孩 WHO-3 前段
     **/
    private val headWJW13Instance = listOf(
        34.5f, 37.3f, 39.1f, 40.5f, 41.6f, 42.6f, 43.3f, 44.0f, 44.5f, 45.0f,
        45.4f, 45.8f, 46.1f
    )

    /**
     * 头围曲线 - 男孩 WHO-4 前段
     **/
    val headWJW14Instance = listOf(
        35.8f, 38.5f, 40.3f, 41.7f, 42.9f, 43.8f, 44.6f, 45.3f, 45.8f, 46.3f,
        46.7f, 47.1f, 47.4f
    )

    /**
     * 头围曲线 - 男孩 WHO-5 前段
     **/
    private val headWJW15Instance = listOf(
        36.9f, 39.5f, 41.3f, 42.7f, 43.9f, 44.8f, 45.6f, 46.3f, 46.9f, 47.4f,
        47.8f, 48.2f, 48.5f
    )

    /**
     * 头围曲线 - 男孩 WHO-1 后段
     **/
    private val headWJW16Instance = listOf(
        43.6f, 43.9f, 44.1f, 44.3f, 44.5f, 44.7f, 44.9f, 45.0f, 45.2f, 45.3f,
        45.4f, 45.6f, 45.7f
    )

    /**
     * 头围曲线 - 男孩 WHO-2 后段
     **/
    private val headWJW17Instance = listOf(
        44.7f, 45.0f, 45.2f, 45.5f, 45.6f, 45.8f, 46.0f, 46.2f, 46.3f, 46.4f,
        46.6f, 46.7f, 46.8f
    )

    /**
     * 头围曲线 - 男孩 WHO-3 后段
     **/
    private val headWJW18Instance = listOf(
        46.1f, 46.3f, 46.6f, 46.8f, 47.0f, 47.2f, 47.4f, 47.5f, 47.7f, 47.8f,
        48.0f, 48.1f, 48.3f
    )

    /**
     * 头围曲线 - 男孩 WHO-4 后段
     **/
    private val headWJW19Instance = listOf(
        47.4f, 47.7f, 47.9f, 48.2f, 48.4f, 48.6f, 48.7f, 48.9f, 49.1f, 49.2f,
        49.4f, 49.5f, 49.7f
    )

    /**
     * 头围曲线 - 男孩 WHO-5 后段
     **/
    private val headWJW20Instance = listOf(
        48.5f, 48.8f, 49.0f, 49.3f, 49.5f, 49.7f, 49.9f, 50.0f, 50.2f, 50.4f,
        50.5f, 50.7f, 50.8f
    )

    /**
     * 头围曲线 - 男孩 WJW-1
     **/
    private val boyHeadWJW_1 by lazy {
        // headWJW1Instance ends at 43.8 and headWJW6Instance opens with it, so entries 12 and 13
        // of the joined curve read 43.8 and 44.1 with no doubled point.
        headWJW1Instance + headWJW6Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WJW-2
     **/
    private val boyHeadWJW_2 by lazy {
        headWJW2Instance + headWJW7Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WJW-3
     **/
    private val boyHeadWJW_3 by lazy {
        headWJW3Instance + headWJW8Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WJW-4
     **/
    private val boyHeadWJW_4 by lazy {
        headWJW4Instance + headWJW9Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WJW-5
     **/
    private val boyHeadWJW_5 by lazy {
        headWJW5Instance + headWJW10Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WHO-1
     **/
    private val boyHeadWHO_1 by lazy {
        headWJW11Instance + headWJW16Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WHO-2
     **/
    private val boyHeadWHO_2 by lazy {
        headWJW12Instance + headWJW17Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WHO-3
     **/
    private val boyHeadWHO_3 by lazy {
        headWJW13Instance + headWJW18Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WHO-4
     **/
    private val boyHeadWHO_4 by lazy {
        // Its front segment, headWJW14Instance, is declared without private, so unlike the other
        // segments it can also be read from outside the object.
        headWJW14Instance + headWJW19Instance.drop(1)
    }

    /**
     * 头围曲线 - 男孩 WHO-5
     **/
    private val boyHeadWHO_5 by lazy {
        headWJW15Instance + headWJW20Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WJW-1
     **/
    private val headWJW21Instance = listOf(
        31.5f, 34.2f, 36.2f, 37.5f, 38.5f, 39.3f, 40.0f, 40.7f, 41.2f, 41.7f,
        42.1f, 42.5f, 42.8f
    )

    /**
     * 头围曲线 - 女孩 WJW-2
     **/
    private val headWJW22Instance = listOf(
        33.1f, 35.6f, 37.5f, 38.8f, 39.8f, 40.7f, 41.4f, 42.1f, 42.7f, 43.2f,
        43.6f, 44.0f, 44.3f
    )

    /**
     * 头围曲线 - 女孩 WJW-3
     **/
    private val headWJW23Instance = listOf(
        33.9f, 36.3f, 38.2f, 39.5f, 40.6f, 41.5f, 42.2f, 42.9f, 43.5f, 44.0f,
        44.4f, 44.8f, 45.1f
    )

    /**
     * 头围曲线 - 女孩 WJW-4
     **/
    private val headWJW24Instance = listOf(
        34.8f, 37.1f, 39.0f, 40.3f, 41.4f, 42.3f, 43.0f, 43.7f, 44.3f, 44.8f,
        45.2f, 45.6f, 45.9f
    )


    /**
     * 头围曲线 - 女孩 WJW-5
     **/
    private val headWJW25Instance = listOf(
        36.3f, 38.5f, 40.3f, 41.6f, 42.7f, 43.7f, 44.5f, 45.2f, 45.8f, 46.3f,
        46.8f, 47.1f, 47.5f
    )

    /**
     * 头围曲线 - 女孩 WJW-1 后段
     **/
    private val headWJW26Instance = listOf(
        42.8f, 43.1f, 43.3f, 43.5f, 43.7f, 43.9f, 44.1f, 44.2f, 44.4f, 44.6f,
        44.7f, 44.8f, 45.0f
    )

    /**
     * 头围曲线 - 女孩 WJW-2 后段
     **/
    private val headWJW27Instance = listOf(
        44.3f, 44.5f, 44.8f, 45.0f, 45.2f, 45.4f, 45.6f, 45.7f, 45.9f, 46.1f,
        46.2f, 46.3f, 46.5f
    )

    /**
     * 头围曲线 - 女孩 WJW-3 后段
     **/
    private val headWJW28Instance = listOf(
        45.1f, 45.4f, 45.6f, 45.9f, 46.1f, 46.2f, 46.4f, 46.6f, 46.7f, 46.9f,
        47.1f, 47.2f, 47.3f
    )

    /**
     * 头围曲线 - 女孩 WJW-4 后段
     **/
    private val headWJW29Instance = listOf(
        45.9f, 46.2f, 46.5f, 46.7f, 46.9f, 47.1f, 47.3f, 47.4f, 47.6f, 47.8f,
        47.9f, 48.1f, 48.2f
    )

    /**
     * 头围曲线 - 女孩 WJW-5 后段
     **/
    private val headWJW30Instance = listOf(
        47.5f, 47.8f, 48.0f, 48.3f, 48.5f, 48.7f, 48.8f, 49.0f, 49.2f, 49.4f,
        49.5f, 49.7f, 49.8f
    )

    /**
     * 头围曲线 - 女孩 WHO-1 前段
     **/
    private val headWJW31Instance = listOf(
        31.7f, 34.3f, 36.0f, 37.2f, 38.2f, 39.0f, 39.7f, 40.4f, 40.9f, 41.3f,
        41.7f, 42.0f, 42.3f
    )

    /**
     * 头围曲线 - 女孩 WHO-2 前段
     **/
    private val headWJW32Instance = listOf(
        32.7f, 35.3f, 37.0f, 38.2f, 39.3f, 40.1f, 40.8f, 41.5f, 42.0f, 42.4f,
        42.8f, 43.2f, 43.5f
    )

    /**
     * 头围曲线 - 女孩 WHO-3 前段
     **/
    private val headWJW33Instance = listOf(
        33.9f, 36.5f, 38.3f, 39.5f, 40.6f, 41.5f, 42.2f, 42.8f, 43.4f, 43.8f,
        44.2f, 44.6f, 44.9f
    )

    /**
     * 头围曲线 - 女孩 WHO-4 前段
     **/
    private val headWJW34Instance = listOf(
        35.1f, 37.8f, 39.5f, 40.8f, 41.9f, 42.8f, 43.5f, 44.2f, 44.7f, 45.2f,
        45.6f, 46.0f, 46.3f
    )

    /**
     * 头围曲线 - 女孩 WHO-5 前段
     **/
    private val headWJW35Instance = listOf(
        36.1f, 38.3f, 40.5f, 41.9f, 43.0f, 43.9f, 44.6f, 45.3f, 45.9f, 46.3f,
        46.8f, 47.1f, 47.5f
    )

    /**
     * 头围曲线 - 女孩 WHO-1 后段
     **/
    private val headWJW36Instance = listOf(
        42.3f, 42.6f, 42.9f, 43.1f, 43.3f, 43.5f, 43.6f, 43.8f, 44.0f, 44.1f,
        44.3f, 44.4f, 44.6f
    )

    /**
     * 头围曲线 - 女孩 WHO-2 后段
     **/
    private val headWJW37Instance = listOf(
        43.5f, 43.8f, 44.0f, 44.2f, 44.4f, 44.6f, 44.8f, 45.0f, 45.2f, 45.3f,
        45.4f, 45.6f, 45.7f
    )

    /**
     * 头围曲线 - 女孩 WHO-3 后段
     **/
    private val headWJW38Instance = listOf(
        44.9f, 45.2f, 45.4f, 45.7f, 45.9f, 46.1f, 46.2f, 46.4f, 46.6f, 46.7f,
        46.9f, 47.0f, 47.2f
    )

    /**
     * 头围曲线 - 女孩 WHO-4 后段
     **/
    private val headWJW39Instance = listOf(
        46.3f, 46.6f, 46.8f, 47.1f, 47.3f, 47.5f, 47.7f, 47.8f, 48.0f, 48.2f,
        48.3f, 48.5f, 48.6f
    )

    /**
     * 头围曲线 - 女孩 WHO-5 后段
     **/
    private val headWJW40Instance = listOf(
        47.5f, 47.7f, 48.0f, 48.2f, 48.5f, 48.7f, 48.8f, 49.0f, 49.2f, 49.4f,
        49.5f, 49.7f, 49.8f
    )

    /**
     * 头围曲线 - 女孩 WJW-1
     **/
    private val girlHeadWJW_1 by lazy {
        // Girl head curves use the same numbering as girl weight: WJW-named curve k joins
        // headWJW(20 + k) and headWJW(25 + k), WHO-named curve k joins headWJW(30 + k) and
        // headWJW(35 + k).
        headWJW21Instance + headWJW26Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WJW-2
     **/
    private val girlHeadWJW_2 by lazy {
        headWJW22Instance + headWJW27Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WJW-3
     **/
    private val girlHeadWJW_3 by lazy {
        headWJW23Instance + headWJW28Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WJW-4
     **/
    private val girlHeadWJW_4 by lazy {
        headWJW24Instance + headWJW29Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WJW-5
     **/
    private val girlHeadWJW_5 by lazy {
        headWJW25Instance + headWJW30Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WHO-1
     **/
    private val girlHeadWHO_1 by lazy {
        headWJW31Instance + headWJW36Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WHO-2
     **/
    private val girlHeadWHO_2 by lazy {
        headWJW32Instance + headWJW37Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WHO-3
     **/
    private val girlHeadWHO_3 by lazy {
        headWJW33Instance + headWJW38Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WHO-4
     **/
    private val girlHeadWHO_4 by lazy {
        headWJW34Instance + headWJW39Instance.drop(1)
    }

    /**
     * 头围曲线 - 女孩 WHO-5
     **/
    private val girlHeadWHO_5 by lazy {
        // Last of the joined curves; every joined list in the object is 25 entries long, so every
        // start from 0 to 12 works for all three measures.
        headWJW35Instance + headWJW40Instance.drop(1)
    }

    // 获取坐标轴
    fun buildAxisTicks(gender: Int, type: Int, month: Int, sourceShape: Int): ArrayList<Int> {
        // Builds seven integer axis ticks covering a 13-entry window that starts at entry month of
        // the chosen curves. month must lie from 0 to 12, because the right end month + 12 has to
        // fit the 25-entry curves; outside that range it[index] or it[month] throws
        // IndexOutOfBoundsException. type picks the measure, gender the WJW- or WHO-named family,
        // sourceShape the boy- or girl-named lists. Every call builds and returns a new ArrayList;
        // the stored tables are only read.
        val ticks = ArrayList<Int>()
        // 窗口右端的索引
        val index = (month + 13) - 1
        // index is month + 12, the last entry of the window that sliceCurveWindow returns for the
        // same start: month 0 gives 12, month 12 gives 24. type 1 chooses height, 2 weight, and
        // any other value, including 0 or negatives, falls through to head circumference.
        when (type) {
            // All three branches run the same steps on different tables: choose five curves, read
            // the window's two ends, round outward by 1%, then split the span into six equal
            // integer steps.
            1 -> {
                // 身高数据
                val baseLines: Array<List<Float>> = if (gender == 2) {
                    // The outer test on gender picks the family: 2 gives the WJW-named curves,
                    // anything else the WHO-named ones. The inner test on sourceShape then picks
                    // boy-named lists for 1 and girl-named lists otherwise.
                    if (sourceShape == 1) {
                        // The five curves go in as 1 to 5, but maxOf and minOf below scan all
                        // five, so their order does not affect the ticks.
                        arrayOf(
                            boyHeightWJW_1,
                            boyHeightWJW_2,
                            boyHeightWJW_3,
                            boyHeightWJW_4,
                            boyHeightWJW_5
                        )
                    } else {
                        // Reading these girl properties runs their lazy join on first use; later
                        // calls reuse the cached 25-entry lists.
                        arrayOf(
                            girlHeightWJW_1,
                            girlHeightWJW_2,
                            girlHeightWJW_3,
                            girlHeightWJW_4,
                            girlHeightWJW_5
                        )
                    }
                } else if (sourceShape == 1) {
                    // Any gender other than 2 ends up here or in the else below.
                    arrayOf(
                        boyHeightWHO_1,
                        boyHeightWHO_2,
                        boyHeightWHO_3,
                        boyHeightWHO_4,
                        boyHeightWHO_5
                    )
                } else {
                    // Girl WHO-named heights, chosen when gender is not 2 and sourceShape is not
                    // 1.
                    arrayOf(
                        girlHeightWHO_1,
                        girlHeightWHO_2,
                        girlHeightWHO_3,
                        girlHeightWHO_4,
                        girlHeightWHO_5
                    )
                }
                // 最大值取窗口右端，最小值取窗口左端
                val max = baseLines.maxOf { it[index] }
                // Pads the right-end maximum by 1% and rounds up. Height example, gender 2,
                // sourceShape 1, month 0: entry-12 values 71.7, 74.9, 76.7, 78.5 and 81.6 give max
                // 81.6, and 81.6 × 1.01 = 82.416 rounds up to 83. Going through Double and back
                // leaves a whole-number Float.
                val max1 = ceil((max * 1.01f).toDouble()).toFloat()
                // The minimum is read at entry month, the window's left end, while the maximum
                // came from the right end; no entries between the two ends are read. In the
                // example the left-end values run from 47.6 to 54.8, so min1 is 47.6.
                val min1 = baseLines.minOf { it[month] }
                // Dividing by 1.01 and rounding down leaves room below the lowest curve: 47.6 /
                // 1.01 ≈ 47.13, and floor gives 47.
                val min = floor((min1 / 1.01f).toDouble()).toFloat()
                // 进行等分
                val r = ceil(((max1 - min) / 6.0f).toDouble()).toFloat()

                // The step r computed above is ceil((max1 - min) / 6), which splits the span into
                // six gaps, so the loop yields min, min + r, up to min + 6r. Since r rounds up,
                // the top tick is never below max1 but can pass it. Example: (83 - 47) / 6 = 6,
                // ticks 47, 53, 59, 65, 71, 77, 83.
                for (i in 0 until 7) {
                    // min and r are whole-number Floats, so for values of this size toInt only
                    // changes the type and drops no fraction.
                    ticks.add((i * r + min).toInt())
                }
                // Seven ticks, lowest first.
                return ticks
            }

            // Weight example, gender 2, sourceShape 1, month 12, so index 24: right-end values are
            // 10.4, 11.7, 12.6, 13.5 and 15.4, left-end values 8.3, 9.4, 10.1, 10.8 and 12.3.
            2 -> {
                // 体重数据
                val baseLines: Array<List<Float>> = if (gender == 2) {
                    // Same family and sex choice as the height branch, applied to the weight
                    // curves.
                    if (sourceShape == 1) {
                        arrayOf(
                            boyWeightWJW_1,
                            boyWeightWJW_2,
                            boyWeightWJW_3,
                            boyWeightWJW_4,
                            boyWeightWJW_5
                        )
                    } else {
                        arrayOf(
                            girlWeightWJW_1,
                            girlWeightWJW_2,
                            girlWeightWJW_3,
                            girlWeightWJW_4,
                            girlWeightWJW_5
                        )
                    }
                } else if (sourceShape == 1) {
                    arrayOf(
                        boyWeightWHO_1,
                        boyWeightWHO_2,
                        boyWeightWHO_3,
                        boyWeightWHO_4,
                        boyWeightWHO_5
                    )
                } else {
                    arrayOf(
                        girlWeightWHO_1,
                        girlWeightWHO_2,
                        girlWeightWHO_3,
                        girlWeightWHO_4,
                        girlWeightWHO_5
                    )
                }
                // 最大值取窗口右端，最小值取窗口左端
                val max = baseLines.maxOf { it[index] }
                // 15.4 × 1.01 = 15.554, so ceil lifts max1 to 16.
                val max1 = ceil((max * 1.01f).toDouble()).toFloat()
                val min1 = baseLines.minOf { it[month] }
                // 8.3 / 1.01 ≈ 8.22, so floor sets min to 8.
                val min = floor((min1 / 1.01f).toDouble()).toFloat()
                // 进行等分
                val r = ceil(((max1 - min) / 6.0f).toDouble()).toFloat()

                // r = ceil(8 / 6) = ceil(1.33) = 2, giving 8, 10, 12, 14, 16, 18, 20; the last two
                // lie above max1 because r was rounded up.
                for (i in 0 until 7) {
                    ticks.add((i * r + min).toInt())
                }
                return ticks
            }

            else -> {
                // 头围数据
                val baseLines: Array<List<Float>> = if (gender == 2) {
                    // This else branch serves type values other than 1 and 2, so an unexpected
                    // type still gets head-circumference ticks rather than an error.
                    if (sourceShape == 1) {
                        arrayOf(
                            boyHeadWJW_1,
                            boyHeadWJW_2,
                            boyHeadWJW_3,
                            boyHeadWJW_4,
                            boyHeadWJW_5
                        )
                    } else {
                        arrayOf(
                            girlHeadWJW_1,
                            girlHeadWJW_2,
                            girlHeadWJW_3,
                            girlHeadWJW_4,
                            girlHeadWJW_5
                        )
                    }
                } else if (sourceShape == 1) {
                    arrayOf(
                        boyHeadWHO_1,
                        boyHeadWHO_2,
                        boyHeadWHO_3,
                        boyHeadWHO_4,
                        boyHeadWHO_5
                    )
                } else {
                    arrayOf(
                        girlHeadWHO_1,
                        girlHeadWHO_2,
                        girlHeadWHO_3,
                        girlHeadWHO_4,
                        girlHeadWHO_5
                    )
                }
                // 最大值取窗口右端，最小值取窗口左端
                val max = baseLines.maxOf { it[index] }
                // Head example, gender 2, sourceShape 1, month 0: entry-12 values from 43.8 to
                // 48.6 give max 48.6, and 48.6 × 1.01 = 49.086 rounds up to 50.
                val max1 = ceil((max * 1.01f).toDouble()).toFloat()
                // Entry-0 values run from 31.9 to 36.8, so min1 is 31.9.
                val min1 = baseLines.minOf { it[month] }
                // 31.9 / 1.01 ≈ 31.58, which floors to 31.
                val min = floor((min1 / 1.01f).toDouble()).toFloat()
                // 进行等分
                val r = ceil(((max1 - min) / 6.0f).toDouble()).toFloat()

                // r = ceil(19 / 6) = 4, so the ticks are 31, 35, 39, 43, 47, 51, 55; the top tick
                // sits five above max1.
                for (i in 0 until 7) {
                    ticks.add((i * r + min).toInt())
                }
                return ticks
            }
        }
    }


    /**
     * Returns the 13 entries from index through index + 12 of value, the window whose ends
     * buildAxisTicks reads when its month equals index. subList gives a view backed by value
     * rather than a copy, so later changes to value show through. index must lie from 0 to
     * value.size − 13, which is 0 to 12 for the 25-entry curves here; otherwise subList throws
     * IndexOutOfBoundsException.
     */
    fun sliceCurveWindow(index: Int, value: List<Float>): List<Float> {
        // 取12个月的数据量
        return value.subList(index, index + 12 + 1)
    }
}
