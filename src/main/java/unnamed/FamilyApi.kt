package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.req.FamilyCodeBody
import com.solnevik.babycarer.beans.req.FamilyDelMemberBody
import com.solnevik.babycarer.beans.req.FamilyRolesBody
import com.solnevik.babycarer.beans.resp.FamilyResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths start with "/", so Retrofit resolves them against the host root and drops any path in the
 * base URL. Calls that return no data use BaseResult<Unit>.
 */
interface FamilyApi {
    /** Joins the family that owns the sharing code: its babies and records become the user's. */
    @POST("/api/Family/Join")
    suspend fun join(@Body body: FamilyCodeBody): BaseResult<Unit>

    /** The user's role (妈妈, 爸爸…), shown as the recorder of their records. */
    @POST("/api/Family/ChangeFamilyRoles")
    suspend fun changeFamilyRoles(@Body body: FamilyRolesBody): BaseResult<Unit>

    /** The user's family: its sharing code and members, isAdmin on the creator. */
    @GET("/api/Family/GetFamily")
    suspend fun getFamily(): BaseResult<FamilyResult>

    /** The creator removes a member from the family. */
    @POST("/api/Family/DelMember")
    suspend fun delMember(@Body body: FamilyDelMemberBody): BaseResult<Unit>
}
