package unnamed

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.beans.resp.MainTopResult

interface MainApi {

    @b60("/api/Main/GetIndexTopData")
    suspend fun getIndexTopData(): BaseResult<MainTopResult>


    /**
     * The time string is sent as given under the name "time".
     */
    @b60("/api/Main/GetIndexData")
    suspend fun getIndexData(@q11("time") time: String): BaseResult<MainDataResult>

}
