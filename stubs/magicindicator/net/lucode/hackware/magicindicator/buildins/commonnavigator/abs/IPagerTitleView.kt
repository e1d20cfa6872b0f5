// Stands in for MagicIndicator's tab title contract (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView), with the members the app's titles implement.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(position: Int, navigatorIndex: Int)
    fun onDeselected(position: Int, navigatorIndex: Int)
    fun onPageScrolled(position: Int, positionOffset: Int, positionOffsetPixels: Float, isRtl: Boolean)
    fun onPageScrollEnded(position: Int, positionOffset: Int, positionOffsetPixels: Float, isRtl: Boolean)
}
