// Stands in for the app's backend (AppConfig.BASE_URL) and the updater's host: the paths, query names and
// fields are those of the app's Retrofit interfaces (unnamed/*Api.kt) and beans. Listens on 127.0.0.1 only.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** What the app treats as success in BaseResult. */
const val OK = 1

class Fail(val status: Int, msg: String) : Exception(msg)

enum class Auth { NONE, USER, BABY }

class StandIn(
    port: Int = 0,
    dataDir: File = File(System.getProperty("babycarer.server_data", "stubs/server/data")),
) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val store = Store(Catalog(dataDir))
    val sms = Sms()
    private val routes = HashMap<String, Pair<Auth, (Call) -> JsonElement?>>()
    val api = Api(this)

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/") { ex -> ex.use { serve(it) } }
        api.register()
    }

    fun start(): StandIn = apply { http.start() }

    fun stop() = http.stop(0)

    companion object {
        /**
         * One stand-in for the whole run (tests, the device console): started on a free port of 127.0.0.1, with the
         * settings babycarer.base_url (AppConfig.BASE_URL) and babycarer.updater_url pointed at it.
         */
        val shared: StandIn by lazy {
            StandIn().start().also {
                System.setProperty("babycarer.base_url", it.baseUrl)
                System.setProperty("babycarer.updater_url", it.baseUrl)
            }
        }
    }

    fun get(path: String, auth: Auth = Auth.USER, h: (Call) -> JsonElement?) { routes["GET $path"] = auth to h }

    fun post(path: String, auth: Auth = Auth.USER, h: (Call) -> JsonElement?) { routes["POST $path"] = auth to h }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        if (ex.requestMethod == "GET" && path.startsWith("/files/")) {
            val bytes = store.files[path.removePrefix("/files/")]
            if (bytes == null) ex.sendResponseHeaders(404, -1) else {
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.write(bytes)
            }
            return
        }
        val route = routes["${ex.requestMethod} $path"]
        val out: JsonObject = if (path.startsWith("/api/services/app/AutoUpgrade/")) {
            // The updater's host, with its own envelope: the stored upgrade record when it is newer than the asking build.
            val call = Call(ex, this)
            synchronized(store) {
                val offer = store.upgrade?.takeIf { path.endsWith("/GetUpgradeData") }
                    ?.takeIf { (it.l("versionCode") ?: 0) > (call.q("versionCode")?.toLongOrNull() ?: 0) }
                if (!path.endsWith("/GetUpgradeData")) store.upgradeReports += path.substringAfterLast('/') to call.body
                buildJsonObject { put("success", true); put("result", offer ?: JsonNull); put("error", JsonNull) }
            }
        } else if (route == null) {
            envelope(404, "接口不存在: $path", null)
        } else try {
            val call = Call(ex, this)
            synchronized(store) {
                if (route.first != Auth.NONE) {
                    call.user = store.userByToken(call.header("Token")) ?: throw Fail(-1, "登录已过期，请重新登录")
                    if (route.first == Auth.BABY && store.currentBaby(call.user) == null) throw Fail(501, "请先添加宝宝")
                }
                envelope(OK, "ok", route.second(call) ?: JsonObject(emptyMap()))
            }
        } catch (f: Fail) {
            envelope(f.status, f.message ?: "", null)
        } catch (e: Exception) {
            e.printStackTrace()
            envelope(500, "服务器错误: $e", null)
        }
        val bytes = out.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        // Business errors travel in status with HTTP 200: Retrofit would throw on anything else.
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun envelope(status: Int, msg: String, data: JsonElement?) = buildJsonObject {
        put("status", status); put("msg", msg); put("data", data ?: JsonNull)
    }
}

/** The SMS gateway's stand-in: it prints each code it "sends" and keeps the last one per phone for tests. */
class Sms {
    private val codes = HashMap<String, String>()
    private val random = java.security.SecureRandom()

    fun send(areaCode: String, phone: String): String {
        val code = (100000 + random.nextInt(900000)).toString()
        synchronized(codes) { codes["$areaCode-$phone"] = code }
        println("[SMS] +$areaCode $phone: 验证码 $code")
        return code
    }

    fun lastCode(phone: String, areaCode: String = "86"): String? = synchronized(codes) { codes["$areaCode-$phone"] }

    /** A code is good once. */
    fun check(areaCode: String, phone: String, code: String?): Boolean = synchronized(codes) {
        val ok = code != null && codes["$areaCode-$phone"] == code
        if (ok) codes.remove("$areaCode-$phone")
        ok
    }
}

/** One request: query, JSON or multipart body, common headers. Body keys are read case-insensitively. */
class Call(val ex: HttpExchange, val server: StandIn) {
    lateinit var user: User
    val query: Map<String, String> = parseForm(ex.requestURI.rawQuery)
    private val raw: ByteArray = ex.requestBody.readBytes()
    val parts: Map<String, Part> = Multipart.parse(ex.requestHeaders.getFirst("Content-Type"), raw)
    val body: JsonObject = if (parts.isEmpty() && raw.isNotEmpty()) {
        runCatching { Js.parse(String(raw)).jsonObject }.getOrElse { throw Fail(400, "请求格式错误") }
    } else JsonObject(emptyMap())

    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    /** Whole hours east of UTC, as CommonParamsInterceptor sends them; the service's own zone (8) otherwise. */
    val tzHours: Int get() = header("TimeZone")?.toIntOrNull() ?: 8

    fun q(name: String): String? = query.entries.firstOrNull { it.key.equals(name, true) }?.value?.takeIf { it.isNotEmpty() }
    fun qInt(name: String, def: Int): Int = q(name)?.toIntOrNull() ?: def

    fun b(name: String): JsonElement? = body.entries.firstOrNull { it.key.equals(name, true) }?.value?.takeIf { it != JsonNull }
    fun str(name: String): String? = (b(name) as? JsonPrimitive)?.content
    fun long(name: String): Long? = str(name)?.toDoubleOrNull()?.toLong()
    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw Fail(400, "缺少参数 $name")

    companion object {
        fun parseForm(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}

class Part(val name: String, val filename: String?, val bytes: ByteArray)

object Multipart {
    fun parse(contentType: String?, raw: ByteArray): Map<String, Part> {
        val boundary = contentType?.takeIf { it.startsWith("multipart/") }
            ?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        // ISO-8859-1 keeps every byte as one char, so file content survives the split.
        val text = String(raw, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) return@mapNotNull null
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            val name = Regex("""[; ]name="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            Part(name, filename, content.toByteArray(Charsets.ISO_8859_1))
        }.associateBy { it.name }
    }
}
