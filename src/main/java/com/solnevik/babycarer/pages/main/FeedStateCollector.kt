/*
 * Turns each (loading, hasError, showContent) triple into visibility changes on the fragment's
 * progress bar, refresh, content and network-error layouts, and ends the pull-to-refresh animation
 * once loading is false.
 */
package com.solnevik.babycarer.pages.main

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

/**
 * DESC:状态统一管理
 */
class FeedStateCollector(
    private val fragment: NewFeedDataFragment
) : FlowCollector<Triple<Boolean, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<Boolean, Boolean, Boolean>) {
        val (loading, hasError, showContent) = value
        val b = fragment.binding
        b.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        // While data is stale, content appears only after an error-free load; otherwise existing
        // content stays visible during a reload and hides only on error.
        if (fragment.isDataStale) {
            b.refreshLayout.visibility = if (showContent) View.VISIBLE else View.GONE
            b.contentLayout.visibility = if (showContent) View.VISIBLE else View.GONE
        } else {
            b.refreshLayout.visibility = if (hasError) View.GONE else View.VISIBLE
            b.contentLayout.visibility = if (hasError) View.GONE else View.VISIBLE
        }
        b.netErrorLayout.visibility = if (hasError) View.VISIBLE else View.GONE
        if (!loading) {
            b.refreshLayout.finishRefresh()
        }
    }
}
