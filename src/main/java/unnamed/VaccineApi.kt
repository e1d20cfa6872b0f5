/*
 * Declares Retrofit suspend calls to the vaccine endpoints under /api/Main, each returning a
 * BaseResult; as with any Retrofit suspend function returning a body, a non-2xx reply throws
 * HttpException. The second group repeats the same paths and bodies under other names, so each
 * pair sends identical requests.
 */
package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.CancelCompleteVaccineBody
import com.solnevik.babycarer.beans.req.CompleteVaccineBody
import com.solnevik.babycarer.beans.req.VaccineIdBody
import com.solnevik.babycarer.beans.resp.VaccineResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VaccineApi {

    /** 自费疫苗*/
    @GET("/api/Main/GetSelfFundedVaccine")
    suspend fun getSelfFundedVaccine(): BaseResult<VaccineResult>

    /** 删除自费疫苗*/
    @POST("/api/Main/DelSelfFundedVaccine")
    suspend fun deleteSelfFundedVaccine(@Body body: VaccineIdBody): BaseResult<Unit>

    /**
     * completeVaccine and updateCompleteVaccine take the same body type but post to different
     * paths.
     */
    @POST("/api/Main/CompleteVaccine")
    suspend fun completeVaccine(@Body body: CompleteVaccineBody): BaseResult<Unit>

    @POST("/api/Main/CancelVaccine")
    suspend fun cancelVaccine(@Body body: CancelCompleteVaccineBody): BaseResult<Unit>

    @POST("/api/Main/UpdateCompleteVaccine")
    suspend fun updateCompleteVaccine(@Body body: CompleteVaccineBody): BaseResult<Unit>

    /** 获取疫苗列表*/
    @GET("/api/Main/GetVaccineIndex")
    suspend fun getVaccineIndex(): BaseResult<VaccineResult>

    /** 新增自费疫苗*/
    @POST("/api/Main/AddSelfFundedVaccine")
    suspend fun addSelfFundedVaccine(@Body body: VaccineIdBody): BaseResult<Unit>

    // The names the vaccine screens call.
    @GET("/api/Main/GetSelfFundedVaccine")
    suspend fun getVaccineList(): BaseResult<VaccineResult>

    /**
     * Same request as deleteSelfFundedVaccine.
     */
    @POST("/api/Main/DelSelfFundedVaccine")
    suspend fun removeVaccine(@Body body: VaccineIdBody): BaseResult<Unit>

    /**
     * Same request as cancelVaccine, with a CancelCompleteVaccineBody.
     */
    @POST("/api/Main/CancelVaccine")
    suspend fun cancelCompleteVaccine(@Body body: CancelCompleteVaccineBody): BaseResult<Unit>

    /**
     * Same request as getVaccineIndex; getVaccineList above calls the self-funded endpoint
     * instead.
     */
    @GET("/api/Main/GetVaccineIndex")
    suspend fun getVaccines(): BaseResult<VaccineResult>

    /**
     * Same request as addSelfFundedVaccine.
     */
    @POST("/api/Main/AddSelfFundedVaccine")
    suspend fun addVaccine(@Body body: VaccineIdBody): BaseResult<Unit>
}
