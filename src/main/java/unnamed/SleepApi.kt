/*
 * Retrofit suspend endpoints for lulled-sleep lists, play reports, play counts and favorites, each
 * wrapped in BaseResult. Several paths are declared under more than one method name with the same
 * verb and parameters, so those names build identical requests.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.req.SaveCollectBody
import com.solnevik.babycarer.beans.resp.FavoritesResult
import com.solnevik.babycarer.beans.resp.IdResult
import com.solnevik.babycarer.beans.resp.PlayNumResult
import com.solnevik.babycarer.beans.resp.RelaxResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 睡眠接口
 */
interface SleepApi {

    /**
     * 获取放松曲、睡眠数据
     */
    @GET("/api/Main/GetLulledSleep")
    suspend fun getLulledSleep(
        @Query("type") type: Int,
    ): BaseResult<RelaxResult>

    /**
     * 睡眠和放松曲进行上报
     */
    @POST("/api/Main/ReportLulledSleepFavorites")
    suspend fun reportFavorites(@Body idBody: IdBody): BaseResult<Unit>

    /**
     * 获取播放数量
     */
    @GET("/api/Main/GetLulledSleepFavoritesPlaysNum")
    suspend fun getPlayNumResult(@Query("Id") id: Long): BaseResult<PlayNumResult>

    /**
     * 获取播放列表数据
     */
    @GET("/api/Main/GetLulledSleepFavorites")
    suspend fun getFavorites(): BaseResult<FavoritesResult>

    /**
     * 保存播放歌单
     */
    @POST("/api/Main/SaveLulledSleepFavorites")
    suspend fun saveFavorites(@Body saveCollectBody: SaveCollectBody): BaseResult<IdResult>

    /**
     * 删除歌单
     */
    @POST("/api/Main/DelLulledSleepFavorites")
    suspend fun deleteFavorites(@Body idBody: IdBody): BaseResult<Unit>

    // The names the sound screens call (through MusicApi): type 1 宝宝爱听, 2 古典.
    @GET("/api/Main/GetLulledSleep")
    suspend fun getRelaxData(@Query("type") type: Int): BaseResult<RelaxResult>

    /**
     * Same GET and type query as getLulledSleep and getRelaxData, so it sends an identical request
     * for whichever type is passed.
     */
    @GET("/api/Main/GetLulledSleep")
    suspend fun getClassicalList(@Query("type") type: Int): BaseResult<RelaxResult>

    /**
     * Identical to reportFavorites: posts the IdBody to the report endpoint.
     */
    @POST("/api/Main/ReportLulledSleepFavorites")
    suspend fun reportPlay(@Body idBody: IdBody): BaseResult<Unit>

    /**
     * Same request as getPlayNumResult; the id goes out as the Id query parameter.
     */
    @GET("/api/Main/GetLulledSleepFavoritesPlaysNum")
    suspend fun playNum(@Query("Id") id: Long): BaseResult<PlayNumResult>

    /**
     * Same POST as saveFavorites, returning the IdResult from the save endpoint.
     */
    @POST("/api/Main/SaveLulledSleepFavorites")
    suspend fun saveCollect(@Body saveCollectBody: SaveCollectBody): BaseResult<IdResult>

    /**
     * Same delete request as deleteFavorites and deleteCollect.
     */
    @POST("/api/Main/DelLulledSleepFavorites")
    suspend fun deleteFavorite(@Body idBody: IdBody): BaseResult<Unit>

    /**
     * Third declaration of the delete endpoint, matching deleteFavorites and deleteFavorite.
     */
    @POST("/api/Main/DelLulledSleepFavorites")
    suspend fun deleteCollect(@Body idBody: IdBody): BaseResult<Unit>
}
