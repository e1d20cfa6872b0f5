// Stands in for MagicIndicator's tab source (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter), with the member names the app's adapters override.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    /** The number of tabs. */
    abstract fun a(): Int

    /** The indicator drawn under the tabs; null or Unit for none. */
    abstract fun b(context: Context): Any?

    /** The title view of tab [index]; it must be a View. */
    abstract fun c(index: Int, context: Context): IPagerTitleView
}
