/*
 * Checks two start-up rules under Robolectric: how a decoded User answers hasBaby and the VIP
 * checks, and that a throttled click listener drops a fast second tap.
 */
package com.solnevik.babycarer

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.solnevik.babycarer.beans.resp.User
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ThrottledClickListener

@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun userWithoutBabyGoesToCheckInAndIsNotVip() {
        // Null fields decode without error, and ignoreUnknownKeys makes the parser skip any key
        // that User does not declare. The key headimgurl is read into headImgUrl.
        val user = json.decodeFromString<User>(
            """{"createTime":null,"familySharingCode":"A1","headimgurl":"h.png","id":"7","isVip":null,
               "loginType":1,"nickName":"n","sex":1,"token":"t","tokenValidTime":null,"vipExpirationTime":null}"""
        )
        assertEquals("h.png", user.headImgUrl)
        assertFalse(user.hasBaby())
        assertFalse(user.isVip())
        assertFalse(user.isForeverVip())
        // With a baby count of one and a far-future expiration, the same user counts as having a
        // baby and as a lifelong VIP.
        assertTrue(user.copy(babyCount = 1, vipExpirationTime = "2099-12-31").run { hasBaby() && isForeverVip() })
    }

    @Test
    fun repeatedTapWithinIntervalIsDropped() {
        var taps = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(ThrottledClickListener(60_000) { taps++ })
        // Both clicks fall within the 60_000 interval, so only the first one reaches the lambda.
        view.performClick()
        view.performClick()
        assertEquals(1, taps)
    }
}
