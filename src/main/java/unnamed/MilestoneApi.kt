/*
 * Retrofit service for milestones and medals. Each suspend function makes one HTTP call and
 * returns the server's BaseResult wrapper. The GET reads take no arguments, except the paged note
 * list. add and update post the same AddMilestoneBody and differ only in endpoint.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.AddMilestoneBody
import com.solnevik.babycarer.beans.resp.CustomMedalStyleResult
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.beans.resp.MedalNewResult
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.beans.resp.MilestoneLastResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MilestoneApi {
    /**
     * Because each path here starts with a slash, Retrofit resolves it against the host of the
     * base URL and drops any path the base URL carries.
     */
    @GET("/api/Milestone/GetMilestones")
    suspend fun getMilestones(): BaseResult<MedalNewResult>

    @GET("/api/Milestone/GetLastMilestone")
    suspend fun getLastMilestone(): BaseResult<MilestoneLastResult>

    @GET("/api/Milestone/GetCustomMedalStyle")
    suspend fun getCustomMedalStyle(): BaseResult<CustomMedalStyleResult>

    @GET("/api/Milestone/GetMedalList")
    suspend fun getMedalList(): BaseResult<MedalResult>

    @POST("/api/Milestone/AddMilestone")
    suspend fun addMilestone(@Body body: AddMilestoneBody): BaseResult<Unit>

    @POST("/api/Milestone/UpdateMilestone")
    suspend fun updateMilestone(@Body body: AddMilestoneBody): BaseResult<Unit>

    /** Notes (随手记), newest first; filterMode 1 keeps those that lit a milestone. */
    @GET("/api/Record/GetNoteList")
    suspend fun getNoteList(
        @Query("page") page: Int,
        @Query("filterMode") filterMode: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResult<MainDataResult>
}
