// Stands in for AndroidAutoSize (me.jessyan.autosize.AutoSize): scales the density so the screen is as wide as the design width in dp.
package me.jessyan.autosize

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources

object AutoSize {
    /** As in the library, the design width is the manifest meta-data `design_width_in_dp`, 360 without it. */
    private const val DEFAULT_DESIGN_WIDTH = 360
    private var designWidth = 0

    @JvmStatic
    fun autoConvertDensityOfGlobal(activity: Activity) {
        readDesignWidth(activity)
        convert(activity.resources)
        convert(activity.application.resources)
    }

    internal fun convert(resources: Resources) {
        val metrics = resources.displayMetrics
        val width = if (designWidth > 0) designWidth else DEFAULT_DESIGN_WIDTH
        val systemMetrics = Resources.getSystem().displayMetrics
        val density = metrics.widthPixels.toFloat() / width
        val fontScale = systemMetrics.scaledDensity / systemMetrics.density
        metrics.density = density
        metrics.scaledDensity = density * fontScale
        metrics.densityDpi = (density * 160).toInt()
    }

    private fun readDesignWidth(context: Context) {
        if (designWidth != 0) return
        designWidth = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getInt("design_width_in_dp", DEFAULT_DESIGN_WIDTH) ?: DEFAULT_DESIGN_WIDTH
        } catch (e: PackageManager.NameNotFoundException) {
            DEFAULT_DESIGN_WIDTH
        }
    }
}
