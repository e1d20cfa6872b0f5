package com.solnevik.babycarer.dialogs

import com.solnevik.babycarer.beans.req.FamilyRolesBody
import com.solnevik.babycarer.ktx.launchRequest
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import unnamed.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the network call on the IO dispatcher, so callers may invoke it from the main thread.
 */
suspend fun updateFamilyRoles(name: String) = withContext(Dispatchers.IO) {
    ApiClient.familyRolesApi.changeFamilyRoles(FamilyRolesBody(name))
}

suspend fun IdentitySwitchDialog.updateFamilyRemote(name: String) {
    showLoading()
    val resp = updateFamilyRoles(name)
    // Loading is dismissed before checking the result, so it closes on both success and failure.
    dismissLoading()
    if (resp.respIsFail()) {
        showToast(resp.msg)
        return
    }
    dismiss()
    // With no stored user, the local save is skipped but the listener still fires.
    UserStore.getUser()?.let {
        it.familyRoles = name
        UserStore.saveUser(it)
    }
    mOnChooseResultListener?.invoke(name)
}

fun IdentitySwitchDialog.updateFamily(name: String) {
    // loading = false because updateFamilyRemote shows and dismisses its own loading indicator.
    launchRequest(loading = false) {
        updateFamilyRemote(name)
    }
}
