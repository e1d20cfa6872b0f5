package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.req.UseBreastMilkBody
import com.solnevik.babycarer.beans.resp.BreastMilkRecordResult
import com.solnevik.babycarer.beans.resp.BreastMilkTopResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Stored breast milk (the service ApiHelper names breastMilkApi). */
interface ApiService {
    /**
     * Same path as AppApi.getBreastMilkTop.
     */
    @GET("/api/BreastMilk/GetTop")
    suspend fun getBreastMilkTop(): BaseResult<BreastMilkTopResult>

    /** The fridge page passes 1 and the freezer page 2 as the second argument: the storage, paged by the server. */
    @GET("/api/BreastMilk/GetRecords")
    suspend fun getBreastMilkRecords(@Query("page") page: Int, @Query("type") type: Int): BaseResult<BreastMilkRecordResult>

    /**
     * useBreastMilk and postUseBreastMilk send the same request to the same path.
     */
    @POST("/api/BreastMilk/Use")
    suspend fun useBreastMilk(@Body body: UseBreastMilkBody): BaseResult<Unit>

    @POST("/api/BreastMilk/Use")
    suspend fun postUseBreastMilk(@Body body: UseBreastMilkBody): BaseResult<Unit>

    /**
     * The record is named only by the id in the body.
     */
    @POST("/api/BreastMilk/Delete")
    suspend fun deleteBreastMilk(@Body body: IdBody): BaseResult<Unit>
}
