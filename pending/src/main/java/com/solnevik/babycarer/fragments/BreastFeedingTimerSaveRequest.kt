/*
 * Forwards the timer record body to Repo.addRecord and returns its BaseResult; the timer save
 * calls it on Dispatchers.IO.
 */
package com.solnevik.babycarer.fragments

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.nets.Repo

internal suspend fun requestBreastFeedingTimerSave(body: AddRecordBody): BaseResult =
    Repo.addRecord(body)
