// Stands in for AndroidAutoSize's resources fix-up (me.jessyan.autosize.AutoSizeCompat).
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {
    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        AutoSize.convert(resources)
    }
}
