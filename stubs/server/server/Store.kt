// The server stand-in's memory: what the app sent (users, families, babies, records, stock, settings…) and the
// catalogue read from the data files beside it.
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

object Js {
    val json = Json { ignoreUnknownKeys = true }
    fun parse(s: String): JsonElement = json.parseToJsonElement(s)

    /** Plain Kotlin values (maps, lists, numbers, text) to JSON. */
    fun of(v: Any?): JsonElement = when (v) {
        null -> JsonNull
        is JsonElement -> v
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is String -> JsonPrimitive(v)
        is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to of(it.value) })
        is Iterable<*> -> JsonArray(v.map { of(it) })
        else -> JsonPrimitive(v.toString())
    }
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = Js.of(mapOf(*pairs)) as JsonObject

fun JsonObject.s(key: String): String? = entries.firstOrNull { it.key.equals(key, true) }?.value
    ?.let { it as? JsonPrimitive }?.takeIf { it !is JsonNull }?.content

fun JsonObject.d(key: String): Double? = s(key)?.toDoubleOrNull()
fun JsonObject.l(key: String): Long? = d(key)?.toLong()
fun JsonObject.arr(key: String): List<JsonElement> =
    (entries.firstOrNull { it.key.equals(key, true) }?.value as? JsonArray).orEmpty()

object Time {
    val dateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    fun zone(tz: Int): ZoneOffset = ZoneOffset.ofHours(tz)

    /** Leading yyyy-MM-dd (any of - / . between) or epoch ms, as the app's date helpers may send them. */
    fun day(s: String?, tz: Int): LocalDate? {
        if (s.isNullOrBlank()) return null
        s.trim().toLongOrNull()?.let { if (it > 100000000000L) return Instant.ofEpochMilli(it).atOffset(zone(tz)).toLocalDate() }
        val m = Regex("""^(\d{4})[-/.](\d{1,2})[-/.](\d{1,2})""").find(s.trim()) ?: return null
        val (y, mo, d) = m.destructured
        return LocalDate.of(y.toInt(), mo.toInt(), d.toInt())
    }

    fun start(day: LocalDate, tz: Int): Long = day.atStartOfDay().toInstant(zone(tz)).toEpochMilli()
    fun dayOf(ms: Long, tz: Int): LocalDate = Instant.ofEpochMilli(ms).atOffset(zone(tz)).toLocalDate()
    fun text(ms: Long, tz: Int): String = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), zone(tz)).format(dateTime)

    /** Birthday as the app sends it: yyyy-MM-dd[ HH:mm[:ss]]; kept as text in the app's reading pattern. */
    fun birthday(s: String?): String? {
        val m = Regex("""^(\d{4})[-/.](\d{1,2})[-/.](\d{1,2})(?:[ T](\d{1,2}):(\d{1,2})(?::(\d{1,2}))?)?""").find(s?.trim() ?: return null)
            ?: return null
        val g = m.groupValues.drop(1).map { it.toIntOrNull() ?: 0 }
        return LocalDateTime.of(g[0], g[1], g[2], g[3], g[4], g[5]).format(dateTime)
    }
}

class Family(val id: Long, val code: String, val owner: String)

class User(val id: String, var family: Family) {
    var token: String? = null
    var tokenValidTime = ""
    var nickName = ""
    var headimgurl = ""
    var sex = 0
    var loginType = 0
    var areaCode: String? = null
    var phone: String? = null
    var openId: String? = null
    var unionId: String? = null
    var isNew = true
    var isGuide = false
    var vipExpire: String? = null
    var familyRoles = "妈妈"
    var currentBaby: Long? = null
    var pushId: String? = null
    var notice: JsonElement? = null
    val createTime: String = LocalDateTime.now().format(Time.dateTime)
}

class Baby(val id: Long, var familyId: Long) {
    var name = ""
    var sex = 1
    var birthday = ""
    var headimgurl = ""
}

/** One record as the app sent it (AddRecordBody.data); every list and statistic is read from these. */
class Record(val code: String, var babyId: Long, val userId: String) {
    var items: List<JsonObject> = emptyList()
    var time = 0L
    var created = System.currentTimeMillis()
}

class Stock(val id: Long, val babyId: Long, val storage: Int, val time: Long, val total: Double, val recordCode: String) {
    var remaining = total
    val expiration: Long get() = time + if (storage == 1) 48 * 3600_000L else 90 * 86400_000L
}

class Tin(val id: Long, val babyId: Long) {
    var name = ""
    var picture: String? = null
    var time = 0L
}

class Unlock(val babyId: Long, val medalId: Long) {
    var unlockTime = 0L
    var content = ""
    var pictures: List<String> = emptyList()
    var code = ""
}

class Mix(val id: Long, val userId: String) {
    var name = ""
    var items: List<Pair<Long, Int>> = emptyList()
}

class Order(val no: String, val userId: String, val productId: Int, val payType: Int) {
    var paid = false
}

class Store(val catalog: Catalog) {
    private var seq = 1000L
    fun nextId() = ++seq
    fun code(): String = UUID.randomUUID().toString().replace("-", "")

    val users = LinkedHashMap<String, User>()
    val families = LinkedHashMap<Long, Family>()
    val babies = LinkedHashMap<Long, Baby>()
    val records = LinkedHashMap<String, Record>()
    val stock = LinkedHashMap<Long, Stock>()
    val tins = LinkedHashMap<Long, Tin>()
    val unlocks = ArrayList<Unlock>()
    val customMedals = LinkedHashMap<Long, JsonObject>()
    val vaccinesAdded = HashSet<Pair<Long, Long>>()
    val vaccinesDone = HashMap<Triple<Long, Long, Int>, String>()
    val plays = HashMap<Long, Long>()
    val mixes = LinkedHashMap<Long, Mix>()
    val orders = HashMap<String, Order>()
    val files = HashMap<String, ByteArray>()
    val activations = ArrayList<JsonObject>()

    /** The updater's upgrade record (UpdateInfoBean.Result), its file under files/; the updater's reports by name. */
    var upgrade: JsonObject? = null
    val upgradeReports = ArrayList<Pair<String, JsonObject>>()

    fun userByToken(token: String?): User? = token?.takeIf { it.isNotBlank() }?.let { t -> users.values.firstOrNull { it.token == t } }

    fun newUser(): User {
        val id = nextId().toString()
        val u = User(id, newFamily(id))
        users[u.id] = u
        return u
    }

    /** A family of its own for [owner]: a new user's, or a removed member's. */
    fun newFamily(owner: String): Family = Family(nextId(), shareCode(), owner).also { families[it.id] = it }

    private fun shareCode(): String {
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val c = (1..6).map { chars.random() }.joinToString("")
            if (families.values.none { it.code == c }) return c
        }
    }

    fun login(u: User): User {
        u.token = code()
        u.tokenValidTime = LocalDateTime.now().plusDays(30).format(Time.dateTime)
        return u
    }

    fun babiesOf(u: User): List<Baby> = babies.values.filter { it.familyId == u.family.id }

    /** The user's current baby; when it is gone, the family's first one (none: the app is sent to check-in). */
    fun currentBaby(u: User): Baby? {
        val own = babiesOf(u)
        val b = own.firstOrNull { it.id == u.currentBaby } ?: own.firstOrNull()
        u.currentBaby = b?.id
        return b
    }

    fun baby(u: User): Baby = currentBaby(u) ?: throw Fail(501, "请先添加宝宝")

    fun recordsOf(babyId: Long): List<Record> = records.values.filter { it.babyId == babyId }.sortedByDescending { it.time }

    fun removeUser(u: User) {
        users.remove(u.id)
        if (users.values.none { it.family.id == u.family.id }) {
            babiesOf(u).forEach { removeBaby(it.id) }
            families.remove(u.family.id)
        }
        mixes.values.removeIf { it.userId == u.id }
    }

    fun removeBaby(id: Long) {
        babies.remove(id)
        records.values.removeIf { it.babyId == id }
        stock.values.removeIf { it.babyId == id }
        tins.values.removeIf { it.babyId == id }
        unlocks.removeIf { it.babyId == id }
        vaccinesAdded.removeIf { it.first == id }
        vaccinesDone.keys.removeIf { it.first == id }
    }
}

/** Catalogue content from the JSON files in stubs/server/data/, read once each. */
class Catalog(private val dir: File) {
    private val cache = HashMap<String, JsonElement>()

    fun bytes(name: String): ByteArray = File(dir, name).readBytes()

    fun file(name: String): JsonElement = synchronized(cache) {
        cache.getOrPut(name) {
            val f = File(dir, "$name.json")
            if (!f.isFile) throw Fail(500, "缺少数据文件 $name.json")
            Js.parse(f.readText())
        }
    }

    /** types.json: record type code → [name, unit]. */
    fun typeName(type: Int): String = types()[type.toString()]?.jsonArray?.get(0)?.jsonPrimitive?.content
        ?: types()[(type / 100 * 100).toString()]?.jsonArray?.get(0)?.jsonPrimitive?.content ?: ""

    fun unit(type: Int): String = types()[type.toString()]?.jsonArray?.getOrNull(1)?.jsonPrimitive?.content ?: ""

    private fun types() = file("types").jsonObject

    /** Option groups of getExtraOption, by group id. */
    fun optionGroup(id: Long): Pair<JsonObject, Int>? {
        for (t in file("extra_options").jsonObject.arr("detailData")) {
            val type = t.jsonObject.l("type")?.toInt() ?: 0
            t.jsonObject.arr("extraOption").firstOrNull { it.jsonObject.l("id") == id }?.let { return it.jsonObject to type }
        }
        return null
    }

    fun medals(): List<JsonObject> = file("medals").jsonObject.arr("typeData")
        .flatMap { t -> t.jsonObject.arr("detailData").map { it.jsonObject } }
}
