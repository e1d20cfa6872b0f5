package com.solnevik.babycarer.pages.data

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A chart list scrolled to its oldest (leftmost) day asks its page for the days before. */
class TrendScrollListener(private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findFirstVisibleItemPosition() != 0) return
        // Posted, so no items are inserted inside the scroll callback.
        recyclerView.post {
            when (fragment) {
                is DiaperFragment -> DiaperFragment.loadMore(fragment)
            }
        }
    }
}

/** The volume list pages the same way as the trend list. */
typealias VolumeScrollListener = TrendScrollListener
