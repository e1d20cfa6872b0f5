/*
 * Drives one account flow end to end: it requests a code, logs in with it, stores the user and
 * reads the user back. It then swaps in a bad token and expects the request to be refused.
 */
package com.solnevik.babycarer.nets

import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandIn
import unnamed.currentUser
import unnamed.saveUser
import kotlinx.coroutines.runBlocking

/** The account calls, through the app's own client (ApiHelper on NetHelper), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountCallsTest {
    private val server = StandIn.shared
    private val userApi = ApiHelper.userApi

    @Test
    fun phoneLoginThenUserReadBackAndWrongTokenRefused() = runBlocking {
        val phone = "13912345678"
        assertFalse(userApi.getCode(GetCodeBody(phone, "86")).respIsFail())
        val login = userApi.phoneLogin(PhoneLoginBody("86", phone, server.sms.lastCode(phone)!!))
        assertFalse(login.isFailure())
        saveUser(login.data)

        val user = userApi.getUser()
        assertEquals(login.data!!.id, user.data!!.id)
        assertEquals(phone, user.data!!.phone)
        assertTrue(user.data!!.isPhone)

        // saveUser replaces the stored user, so the next getUser goes out with the bad token.
        saveUser(currentUser!!.copy(token = "not-a-token"))
        val refused = userApi.getUser()
        assertEquals(-1, refused.status)
        assertTrue(refused.isFailure())
    }
}
