/*
 * A vertical LinearLayoutManager that reports no scrolling on either axis, so the RecyclerView
 * lays items out top to bottom but never scrolls them by touch.
 */
package com.solnevik.babycarer.impl

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NoTouchLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context, RecyclerView.VERTICAL, false)

    constructor() : super(null, RecyclerView.VERTICAL, false)

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

}
