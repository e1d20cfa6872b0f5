/*
 * Deletes a growth record on the IO dispatcher; on failure it shows the server message and stops,
 * otherwise it posts an UpdateRecordEvent to EventBus subscribers.
 */
package com.solnevik.babycarer.pages.growth

import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.CodeBody
import unnamed.showToast
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 删除生长发育记录
 * @param body CodeBody
 */
suspend fun delRecord(body: CodeBody) {
    val result = withContext(Dispatchers.IO) { Repo.deleteRecord(body) }
    if (result.respIsFail()) {
        showToast(result.msg)
        return
    }
    EventBus.getDefault().post(UpdateRecordEvent())
}
