/*
 * Retrofit suspend calls for the statistics screens: today's totals, a week's totals for one
 * record type, the feeding trend over a range, week data from the birthday, today's advice, and
 * the baby list. Each call returns the server's BaseResult wrapper around its result type.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.resp.BabyInfo
import com.solnevik.babycarer.beans.resp.FeedTrendResult
import com.solnevik.babycarer.beans.resp.FeedWeekDataResult
import com.solnevik.babycarer.beans.resp.TodayAdviceResult
import com.solnevik.babycarer.beans.resp.TodayStatResult
import com.solnevik.babycarer.beans.resp.WeekFeedResult
import retrofit2.http.GET
import retrofit2.http.Query

/** Statistics of the current baby, computed by the server from the stored records. Dates are yyyy-MM-dd. */
interface ApiService2 {
    /**
     * The time is the single day whose totals are returned.
     */
    @GET("/api/Stat/GetTodayStat")
    suspend fun getTodayStat(@Query("time") time: String): BaseResult<TodayStatResult>

    /** type 2 diaper, 3 sleep, 4 breastfeeding, 5 bottle. */
    @GET("/api/Stat/GetWeekStat")
    suspend fun getWeekStat(
        @Query("beginTime") beginTime: String,
        @Query("endTime") endTime: String,
        @Query("type") type: Int,
    ): BaseResult<WeekFeedResult>

    @GET("/api/Stat/GetFeedTrend")
    suspend fun getFeedTrend(@Query("startTime") startTime: String, @Query("endTime") endTime: String): BaseResult<FeedTrendResult>

    /**
     * ym may be null; Retrofit then leaves that query parameter out of the request.
     */
    @GET("/api/Stat/GetWeekData")
    suspend fun getWeekData(
        @Query("birthday") birthday: String,
        @Query("time") time: String,
        @Query("ym") ym: String?,
    ): BaseResult<FeedWeekDataResult>

    @GET("/api/Stat/GetFeedingAdvice")
    suspend fun getFeedingAdvice(@Query("time") time: String): BaseResult<TodayAdviceResult>

    /**
     * The same GetBabyList path that AppApi and BabyApi also call.
     */
    @GET("/api/Baby/GetBabyList")
    suspend fun getBabyInfo(): BaseResult<BabyInfo>
}
