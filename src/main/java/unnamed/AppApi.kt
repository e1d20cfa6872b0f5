package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.database.ChildCareTipsEntity
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.req.RepoActivateBody
import com.solnevik.babycarer.beans.resp.AreaCodeResult
import com.solnevik.babycarer.beans.resp.BabyInfo
import com.solnevik.babycarer.beans.resp.BreastMilkTopResult
import com.solnevik.babycarer.beans.resp.CanEatListResult
import com.solnevik.babycarer.beans.resp.CanEatTypesResult
import com.solnevik.babycarer.beans.resp.KnowledgeListResult
import com.solnevik.babycarer.beans.resp.KnowledgeTypesResult
import com.solnevik.babycarer.beans.resp.NullBody
import com.solnevik.babycarer.beans.resp.RecipeListResult
import com.solnevik.babycarer.beans.resp.TimeLineResult
import com.solnevik.babycarer.beans.resp.TodayMustWatchResult
import com.solnevik.babycarer.beans.resp.UploadFileResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/** The app's general calls: activation, area codes, upload, and those the screens reach as ApiHelper.api. */
interface AppApi {
    @POST("/api/Main/Activate")
    suspend fun activate(@Body body: RepoActivateBody): BaseResult<Unit>

    /**
     * The call takes no data, yet it is still posted with a body object.
     */
    @POST("/api/User/CompleteGuide")
    suspend fun completeGuide(@Body body: NullBody): BaseResult<Unit>

    @GET("/api/Main/GetAreaCodes")
    suspend fun getAreaCodes(): BaseResult<AreaCodeResult>

    /**
     * Same path as ApiService2.getBabyInfo.
     */
    @GET("/api/Baby/GetBabyList")
    suspend fun getBabyList(): BaseResult<BabyInfo>

    @Multipart
    @POST("/api/Main/Upload")
    suspend fun upload(@PartMap parts: HashMap<String, RequestBody>): BaseResult<UploadFileResult>

    /**
     * Same path as ApiService.getBreastMilkTop.
     */
    @GET("/api/BreastMilk/GetTop")
    suspend fun getBreastMilkTop(): BaseResult<BreastMilkTopResult>

    /**
     * Both page and pageSize are chosen by the caller.
     */
    @GET("/api/Milestone/GetTimeLine")
    suspend fun getTimeLine(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseResult<TimeLineResult>

    /**
     * The timeline entry is named only by the id in the body.
     */
    @POST("/api/Milestone/DelTimeLine")
    suspend fun delTimeLine(@Body body: IdBody): BaseResult<Unit>

    /**
     * The can-eat categories, kept apart from the knowledge types of getTypes.
     */
    @GET("/api/Recipe/GetCanEatTypes")
    suspend fun getCanEatTypes(): BaseResult<CanEatTypesResult>

    /** canEat 1 能吃 … 4 禁止吃 within period 1 孕期 … 4 婴幼儿; left out, the server lists all. */
    @GET("/api/Recipe/GetCanEatList")
    suspend fun getCanEatList(
        @Query("page") page: Int,
        @Query("typeId") typeId: Long? = null,
        @Query("canEat") canEat: Int? = null,
        @Query("period") period: Int? = null,
    ): BaseResult<CanEatListResult>

    /** The second argument the list screens pass is the recipe type (1 宝宝辅食, 2 宝妈食谱; 0 all). */
    @GET("/api/Recipe/GetRecipeList")
    suspend fun getRecipeList(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResult<RecipeListResult>

    /**
     * Knowledge article types, not the recipe can-eat types.
     */
    @GET("/api/Knowledge/GetTypes")
    suspend fun getTypes(): BaseResult<KnowledgeTypesResult>

    /** The articles of one knowledge type (KnowledgeListActivity's tabs). */
    @GET("/api/Knowledge/GetList")
    suspend fun getKnowledgeList(
        @Query("typeId") typeId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResult<KnowledgeListResult>

    /** The childcare helper's tips by baby age (ChildCareScreen's tabs). */
    @GET("/api/Knowledge/GetChildCareTips")
    suspend fun getChildCareTips(): BaseResult<List<ChildCareTipsEntity>>

    /** A batch of today's must-read articles; each call may give the next batch (换一批). */
    @GET("/api/Knowledge/GetTodayMustWatch")
    suspend fun getTodayMustWatch(): BaseResult<TodayMustWatchResult>
}
