/*
 * Declares the Retrofit endpoints for records as suspend functions, each answering with a
 * BaseResult around its payload. Several methods share one path and body type and differ only in
 * name, so the server receives the same request whichever of them is called.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.AddBodyRecordBody
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.CodeBody
import com.solnevik.babycarer.beans.req.VoiceBody
import com.solnevik.babycarer.beans.resp.FeedDataResult
import com.solnevik.babycarer.beans.resp.HeightWeightRecordListResult
import com.solnevik.babycarer.beans.resp.MainDataResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Records of the current baby. A body without code creates; with the record's code it replaces that record. */
interface RecordApi {
    @POST("/api/Record/AddRecord")
    suspend fun addRecord(@Body body: AddRecordBody): BaseResult<Unit>

    /**
     * updateRecord, editRecord and addRecordWithCode all post an AddRecordBody to the same
     * UpdateRecord path, so choosing one over another changes nothing in the request.
     */
    @POST("/api/Record/UpdateRecord")
    suspend fun updateRecord(@Body body: AddRecordBody): BaseResult<Unit>

    @POST("/api/Record/UpdateRecord")
    suspend fun editRecord(@Body body: AddRecordBody): BaseResult<Unit>

    @POST("/api/Record/UpdateRecord")
    suspend fun addRecordWithCode(@Body body: AddRecordBody): BaseResult<Unit>

    @POST("/api/Record/DeleteRecord")
    suspend fun deleteRecord(@Body body: CodeBody): BaseResult<Unit>

    /** A milestone is a note record: deleting it re-locks the medal. */
    @POST("/api/Record/DeleteRecord")
    suspend fun deleteMilestone(@Body body: CodeBody): BaseResult<Unit>

    /**
     * getRecordDetail and getFeedDetail send the same request and both parse the answer as
     * FeedDataResult.
     */
    @GET("/api/Record/GetRecordDetail")
    suspend fun getRecordDetail(@Query("code") code: String): BaseResult<FeedDataResult>

    @GET("/api/Record/GetRecordDetail")
    suspend fun getFeedDetail(@Query("code") code: String): BaseResult<FeedDataResult>

    @POST("/api/Record/AddBodyRecord")
    suspend fun addBodyRecord(@Body body: AddBodyRecordBody): BaseResult<Unit>

    @POST("/api/Record/UpdateBodyRecord")
    suspend fun updateBodyRecord(@Body body: AddBodyRecordBody): BaseResult<Unit>

    /**
     * Pages through entries from GetBodyRecordList; page and pageSize go out as query parameters.
     */
    @GET("/api/Record/GetBodyRecordList")
    suspend fun getRecordList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseResult<HeightWeightRecordListResult>

    /**
     * Retrofit leaves a null keyword out of the query string altogether rather than sending it
     * empty.
     */
    @GET("/api/Record/Search")
    suspend fun search(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyword") keyword: String?,
    ): BaseResult<MainDataResult>

    /** A draft record read from a spoken sentence; nothing is saved. */
    @POST("/api/Record/ConvertVoice")
    suspend fun convertVoice(@Body body: VoiceBody): BaseResult<MainDataResult.DetailData?>
}
