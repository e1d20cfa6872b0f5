/*
 * Retrofit endpoints for a VIP purchase: fetch the plans, create an order, then check its payment
 * status. Each call suspends and returns the body wrapped in BaseResult, so callers must run them
 * from a coroutine.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.OrderBody
import com.solnevik.babycarer.beans.req.QueryStatusBody
import com.solnevik.babycarer.beans.resp.OrderResult
import com.solnevik.babycarer.beans.resp.PayStatusResult
import com.solnevik.babycarer.beans.resp.VipDataResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VipApi {
    @GET("/api/Vip/GetVipData")
    suspend fun getVipData(): BaseResult<VipDataResult>

    @POST("/api/Vip/CreateOrder")
    suspend fun createOrder(@Body body: OrderBody): BaseResult<OrderResult>

    /** Whether the server has seen the order paid; only then is the membership extended. */
    @POST("/api/Vip/QueryOrderStatus")
    suspend fun queryOrderStatus(@Body body: QueryStatusBody): BaseResult<PayStatusResult>
}
