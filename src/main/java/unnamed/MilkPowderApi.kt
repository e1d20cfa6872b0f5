/*
 * Retrofit suspend calls for the tin list. list fetches one page by page number and pageSize, add
 * and update post the same AddMilkPowderBody, and remove posts only an IdBody. Each returns the
 * server's BaseResult, and the write calls carry no data (Unit).
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.AddMilkPowderBody
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.resp.MilkPowderResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Opened formula tins and their expiry. */
interface MilkPowderApi {
    @GET("/api/MilkPowder/GetList")
    suspend fun list(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseResult<MilkPowderResult>

    @POST("/api/MilkPowder/Add")
    suspend fun add(@Body body: AddMilkPowderBody): BaseResult<Unit>

    @POST("/api/MilkPowder/Update")
    suspend fun update(@Body body: AddMilkPowderBody): BaseResult<Unit>

    @POST("/api/MilkPowder/Remove")
    suspend fun remove(@Body body: IdBody): BaseResult<Unit>
}
