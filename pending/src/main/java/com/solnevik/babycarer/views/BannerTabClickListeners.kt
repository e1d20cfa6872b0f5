package com.solnevik.babycarer.views

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.R

/** A tap on the selected tab [tab] of [banner] plays its page's animation again. */
class SelectTabClickListener(private val banner: AutoLottieBannerView, private val tab: Int) : View.OnClickListener {
    override fun onClick(v: View) = banner.updateLottieForPage(tab)
}

/** A tap on another tab [tab] of [banner] scrolls to its page (tab i shows page i). */
class UnselectTabClickListener(private val banner: AutoLottieBannerView, private val tab: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        banner.findViewById<ViewPager2>(R.id.view_pager)?.setCurrentItem(tab, true)
    }
}
