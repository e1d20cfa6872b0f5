package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.BabyBodyItem
import com.solnevik.babycarer.beans.req.CreateBabyBody
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.req.UpdateAvatarBody
import com.solnevik.babycarer.beans.resp.BabyInfo
import com.solnevik.babycarer.beans.resp.GrowthCurveResult
import com.solnevik.babycarer.beans.resp.WidgetBabyDataResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths start with "/", so Retrofit resolves them against the host root and drops any path segment
 * of the base URL. As suspend calls, a non-2xx response throws instead of returning a BaseResult,
 * so callers need to catch both that and transport failures.
 */
interface BabyApi {
    @POST("/api/Baby/CreateBaby")
    suspend fun createBaby(@Body body: CreateBabyBody): BaseResult<Unit>

    @POST("/api/Baby/UpdateBaby")
    suspend fun updateBaby(@Body body: BabyBodyItem): BaseResult<Unit>

    /** Deletes the baby with all its records. */
    @POST("/api/Baby/DeleteBaby")
    suspend fun deleteBaby(@Body body: IdBody): BaseResult<Unit>

    /** Makes the baby the user's current one, as the baby sheet's confirm asks. */
    @POST("/api/Baby/ChangeBaby")
    suspend fun switchBaby(@Body body: IdBody): BaseResult<Unit>

    @GET("/api/Baby/GetBabyList")
    suspend fun getBabyList(): BaseResult<BabyInfo>

    @POST("/api/Baby/UpdateAvatar")
    suspend fun updateAvatar(@Body body: UpdateAvatarBody): BaseResult<Unit>

    /** Every baby of the family with its latest feed, diaper and sleep, for the home-screen widget. */
    @GET("/api/Baby/GetWidgetData")
    suspend fun getWidgetData(): BaseResult<WidgetBabyDataResult>

    /** type 1 height, 2 weight, 3 head: 13 months of the current baby's measurements. */
    @GET("/api/Baby/GetGrowthCurve")
    suspend fun getGrowthCurve(@Query("type") type: Int): BaseResult<GrowthCurveResult>
}
