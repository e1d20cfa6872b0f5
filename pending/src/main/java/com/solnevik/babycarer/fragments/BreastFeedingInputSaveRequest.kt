/*
 * Forwards the record body to Repo.addRecord and returns its BaseResult; the input save calls it
 * inside withContext(Dispatchers.IO).
 */
package com.solnevik.babycarer.fragments

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.nets.Repo

internal suspend fun requestBreastFeedingSave(body: AddRecordBody): BaseResult =
    Repo.addRecord(body)
