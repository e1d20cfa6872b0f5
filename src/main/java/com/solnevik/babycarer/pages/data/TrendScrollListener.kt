package com.solnevik.babycarer.pages.data

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A chart list scrolled to its leftmost (oldest) day asks its page for the days before; posted,
 * so the items are not inserted inside the scroll callback.
 */
class TrendScrollListener(private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Runs on every scroll callback while the first item is visible, so the page can be asked
        // again on each one.
        if (layoutManager.findFirstVisibleItemPosition() != 0) return
        recyclerView.post {
            // Other fragment types get no earlier data.
            when (fragment) {
                is FeedFragment -> fragment.loadEarlier()
                is DiaperFragment -> DiaperFragment.loadMore(fragment)
            }
        }
    }
}

/** The volume list pages the same way as the trend list. */
typealias VolumeScrollListener = TrendScrollListener
