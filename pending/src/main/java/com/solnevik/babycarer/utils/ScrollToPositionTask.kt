package com.solnevik.babycarer.utils

import com.solnevik.babycarer.pages.vaccine.AddVaccineActivity

/** Brings the month group at [position] to the top of the self-funded vaccine list. */
class ScrollToPositionTask(private val activity: AddVaccineActivity, private val position: Int) : Runnable {
    override fun run() {
        activity.layoutManager.scrollToPositionWithOffset(position, 0)
    }
}
