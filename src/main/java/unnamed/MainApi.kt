/*
 * Retrofit suspend calls for the main screen's top data and dated data. The second pair of methods
 * calls the same two endpoints as the first.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.beans.resp.MainTopResult
import retrofit2.http.GET
import retrofit2.http.Query

interface MainApi {

    @GET("/api/Main/GetIndexTopData")
    suspend fun getIndexTopData(): BaseResult<MainTopResult>


    /**
     * The time string is sent unchanged as the time query parameter.
     */
    @GET("/api/Main/GetIndexData")
    suspend fun getIndexData(@Query("time") time: String): BaseResult<MainDataResult>

    @GET("/api/Main/GetIndexTopData")
    suspend fun getMainTop(): BaseResult<MainTopResult>

    @GET("/api/Main/GetIndexData")
    suspend fun getMainData(@Query("time") time: String): BaseResult<MainDataResult>

}
