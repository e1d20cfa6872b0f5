/*
 * Retrofit declaration of the account endpoints: sign-in, phone and WeChat binding, sign-out,
 * account deletion, and reading the user and the VIP settings. Every call suspends and returns the
 * server's BaseResult wrapper. POSTs that carry no data still send a NullBody.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.BindWxBody
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.LoginBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import com.solnevik.babycarer.beans.resp.NullBody
import com.solnevik.babycarer.beans.resp.User
import com.solnevik.babycarer.beans.resp.VipConfigResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {
    /** WeChat sign-in through the share SDK. */
    @POST("/api/User/Login")
    suspend fun login(@Body body: LoginBody): BaseResult<User>

    /** Sends an SMS code to the phone. */
    @POST("/api/User/GetCode")
    suspend fun getCode(@Body body: GetCodeBody): BaseResult<Unit>

    /**
     * Takes the same PhoneLoginBody as bindPhone, but returns the signed-in User.
     */
    @POST("/api/User/PhoneLogin")
    suspend fun phoneLogin(@Body body: PhoneLoginBody): BaseResult<User>

    @POST("/api/User/BindPhone")
    suspend fun bindPhone(@Body body: PhoneLoginBody): BaseResult<Unit>

    /**
     * Unbinding, logout and deletion post an empty NullBody instead of sending no body.
     */
    @POST("/api/User/UnbindPhone")
    suspend fun unbindPhone(@Body body: NullBody): BaseResult<Unit>

    @POST("/api/User/BindWx")
    suspend fun bindWx(@Body body: BindWxBody): BaseResult<Unit>

    @POST("/api/User/UnbindWx")
    suspend fun unbindWx(@Body body: NullBody): BaseResult<Unit>

    @POST("/api/User/Logout")
    suspend fun logout(@Body body: NullBody): BaseResult<Unit>

    /** Deletes the account with its family's data. */
    @POST("/api/User/DeleteUser")
    suspend fun deleteUser(@Body body: NullBody): BaseResult<Unit>

    /**
     * The two reads are GETs without a body.
     */
    @GET("/api/User/GetUser")
    suspend fun getUser(): BaseResult<User>

    /**
     * The VIP settings come from the Vip path, not the User path.
     */
    @GET("/api/Vip/GetVipConfig")
    suspend fun getVipConfig(): BaseResult<VipConfigResult>
}
