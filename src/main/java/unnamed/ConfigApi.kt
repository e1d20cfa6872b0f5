/*
 * Retrofit endpoints under /api/Config. Each is a suspend function returning a BaseResult, so it
 * must be called from a coroutine.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.BindPushIDBody
import com.solnevik.babycarer.beans.resp.ExtraOptionResult
import com.solnevik.babycarer.beans.resp.GroupQrCodeResult
import com.solnevik.babycarer.beans.resp.NoticeSettingResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConfigApi {
    /** The option groups of each record type (diaper colour, foods, medicines, note tags…). */
    @GET("/api/Config/GetExtraOption")
    suspend fun getExtraOption(): BaseResult<ExtraOptionResult>

    /**
     * Sends the given BindPushIDBody as the request body; the result's data type is Unit.
     */
    @POST("/api/Config/BindPushId")
    suspend fun bindPushId(@Body body: BindPushIDBody): BaseResult<Unit>

    @GET("/api/Config/GetNoticeSetting")
    suspend fun getNoticeSetting(): BaseResult<NoticeSettingResult>

    /**
     * Takes the same type that getNoticeSetting returns, so a fetched setting can be edited and
     * posted back.
     */
    @POST("/api/Config/SaveNoticeSetting")
    suspend fun saveNoticeSetting(@Body body: NoticeSettingResult): BaseResult<Unit>

    /** The parents' group QR code image. */
    @GET("/api/Config/GetGroupQrCode")
    suspend fun getGroupQrCode(): BaseResult<GroupQrCodeResult>
}
