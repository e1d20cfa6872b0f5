package com.solnevik.babycarer.nets

import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.event.ChangeCurrentBabyEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.BindPushIDBody
import com.solnevik.babycarer.beans.req.CodeBody
import com.solnevik.babycarer.beans.req.RepoActivateBody
import com.solnevik.babycarer.beans.resp.ExtraOptionResult
import com.solnevik.babycarer.beans.resp.UploadFileResult
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.configs.SpConfig
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.widget.BabyDataAppWidgetProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import java.io.File
import unnamed.DeviceUtils
import org.greenrobot.eventbus.EventBus
import unnamed.currentToken
import unnamed.currentUser
import unnamed.extraOption
import unnamed.showToast
import unnamed.cachedBabyData

object Repo {
    fun reportActive(imei: String?, oaid: String?) {
        runCatching {
            // The oaid is stored even when null or empty; activation is only reported when it has
            // a value.
            AppConfig.CONFIG.put("oaid", oaid)
            if (!oaid.isNullOrEmpty()) {
                val androidId = DeviceUtils.androidId()
                val req = RepoActivateBody(imei, oaid, androidId)
                launchCoroutine {
                    val resp = withContext(Dispatchers.IO) {
                        ApiHelper.api.activate(req)
                    }
                    if (resp.respIsFail()) {
                        return@launchCoroutine
                    }
                    // Only a successful activation sets this flag; failures leave it unset so a
                    // later call can retry.
                    KVConfig.mmkv.putBoolean("repo_activate_success", true).apply()
                }
            }
        }.onFailure {
            NetHelper.reportCrash(it)
        }
    }

    fun bindPushId(id: String?) {
        // Binding needs a logged-in session, so it is skipped without a token.
        if (id.isNullOrEmpty() || currentToken() == null) return
        val bindBody = BindPushIDBody(id)
        launchCoroutine {
            val repo = withContext(Dispatchers.IO) {
                ApiHelper.configApi.value.bindPushId(bindBody)
            }
            if (repo.respIsFail()) {
                showToast(repo.msg)
                return@launchCoroutine
            }
        }
    }

    fun getVipConfig() {
        launchCoroutine {
            val repo = withContext(Dispatchers.IO) {
                ApiHelper.userApi.getVipConfig()
            }
            // The data!! below relies on a non-failed result always carrying data.
            if (repo.isFailure()) return@launchCoroutine
            // 使用配置
            val vipConfig = repo.data!!
            KVConfig.mmkv.putString("vip_config", NetHelper.json.encodeToString(vipConfig))
                .apply()
        }
    }

    fun getExtraOption() {
        launchCoroutine {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.configApi.value.getExtraOption()
            }
            if (resp.respIsFail()) return@launchCoroutine
            val rs = resp.data!!
            // The in-memory copy is set before persisting so readers see the new options
            // immediately.
            extraOption = rs
            SpConfig.CONFIG.put(
                "extra_option",
                NetHelper.json.encodeToString<ExtraOptionResult>(rs)
            )
        }
    }


    fun getMainTop() {
        launchCoroutine {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.mainApi.getMainTop()
            }
            if (resp.isFailure()) return@launchCoroutine

            val mainTopData = resp.data!!
            BabyDataHelper.babyData = mainTopData.babyData
            // Listeners are told about the new current baby only after BabyDataHelper holds it.
            EventBus.getDefault().post(ChangeCurrentBabyEvent())
        }
    }


    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) {
        val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            NetHelper.reportCrash(throwable)
        }
        // Each call builds a fresh scope with no Job parent, so nothing cancels these coroutines;
        // uncaught exceptions go to reportCrash instead of crashing the app.
        CoroutineScope(errorHandler).launch(block = block)
    }


    fun updateBabyWidgetData() {
        launchCoroutine {
            val resp = withContext(Dispatchers.IO) { ApiHelper.babyApi.getWidgetData() }
            if (resp.respIsFail()) {
                showToast(resp.msg)
                return@launchCoroutine
            }
            val dataResult = resp.data!!
            cachedBabyData = dataResult
            KVConfig.mmkv.putString(
                "all_baby_data",
                NetHelper.json.encodeToString(
                    dataResult
                )
            )
            // Widgets are refreshed after the cache is written so they read the new data.
            BabyDataAppWidgetProvider.WidgetBabyMap.notifyWidgetsUpdated()
        }
    }

    fun updateUser(onSetting: (() -> Unit)?) {
        val handler = CoroutineExceptionHandler { c, t ->
            NetHelper.reportCrash(t)
        }
        // Dispatchers.Main is added so currentUser, the toast and onSetting run on the main
        // thread; the other calls use the default dispatcher after the IO switch.
        CoroutineScope(handler + Dispatchers.Main).launch {
            val main = withContext(Dispatchers.IO) {
                ApiHelper.userApi.getUser()
            }
            if (main.isFailure()) {
                showToast(main.msg)
                return@launch
            }
            val userR = main.data
            currentUser = userR
            KVConfig.mmkv.putString("user", NetHelper.json.encodeToString(userR)).apply()
            // onSetting runs only after a successful fetch and after the user is cached.
            onSetting?.invoke()
        }
    }

    suspend fun uploadFile(
        filePath: String,
        type: String
    ): BaseResult<UploadFileResult> {

        val file = File(filePath)
        val parts = hashMapOf<String, RequestBody>()
        val mediaType = "application/x-www-form-urlencoded".toMediaType()
        // The part name embeds the filename into the multipart Content-Disposition: closing the
        // name quote and opening filename="..." makes the server see the file as a named upload
        // rather than a plain field.
        parts["file\"; filename=\"" + file.name] = file.asRequestBody(mediaType)
        parts["Type"] = type.toRequestBody()
        return ApiHelper.api.upload(parts)
    }


    suspend fun uploadImages(imagePath: List<String>): List<String> {
        return withContext(Dispatchers.IO) {
            val imageUrls = mutableListOf<String>()
            imagePath.forEach {
                // Local paths are uploaded first; remote URLs are kept as they are
                if (!it.startsWith("http")) {
                    // Type "5" is passed unchanged to the upload endpoint; a failed upload adds an
                    // empty string, so the result always has one entry per input path, in the same
                    // order.
                    val upLoadData = uploadFile(it, "5").data
                    imageUrls.add(
                        upLoadData?.url ?: ""
                    )
                } else {
                    imageUrls.add(it)
                }
            }
            imageUrls
        }
    }

    // Record calls of the screens that save through Repo.
    suspend fun addRecord(body: AddRecordBody): BaseResult<Unit> = ApiHelper.recordApi.addRecord(body)

    suspend fun deleteRecord(body: CodeBody): BaseResult<Unit> = ApiHelper.recordApi.deleteRecord(body)

    suspend fun delRecord(body: CodeBody): BaseResult<Unit> = deleteRecord(body)

    fun refreshUserInfo(onSetting: (() -> Unit)?) = updateUser(onSetting)

    /** Warms what the main screen shows first: record options, the user, the current baby. */
    fun prefetch() {
        getExtraOption()
        updateUser(null)
        getMainTop()
    }
}
