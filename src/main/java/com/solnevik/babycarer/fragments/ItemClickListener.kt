package com.solnevik.babycarer.fragments

/** A tap on a week of the feeding-advice week row. */
fun interface ItemClickListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onItemClick(position: Int, week: Int, isChecked: Boolean)
}
