package com.solnevik.babycarer.nets

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import server.StandIn
import unnamed.CommonParamsInterceptor
import unnamed.UserApi
import unnamed.currentUser
import unnamed.saveUser
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/**
 * The account calls against the server stand-in. Until NetHelper builds (it waits in pending/ for the login
 * screens), the client is put together here as NetHelper does it, from the babycarer.base_url setting.
 */
@RunWith(RobolectricTestRunner::class)
class AccountCallsTest {
    private val server = StandIn.shared

    private val userApi: UserApi = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(CommonParamsInterceptor(ConcurrentHashMap(mapOf("TimeZone" to "8", "Chn" to "官方版"))) {}).build())
        .baseUrl(System.getProperty("babycarer.base_url")!!)
        .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }
            .asConverterFactory("application/json".toMediaType()))
        .build().create(UserApi::class.java)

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

        saveUser(currentUser!!.copy(token = "not-a-token"))
        val refused = userApi.getUser()
        assertEquals(-1, refused.status)
        assertTrue(refused.isFailure())
    }
}
