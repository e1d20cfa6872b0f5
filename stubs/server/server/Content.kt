// Vaccines, milestones, milk stock and formula tins, sounds and mixes, VIP, recipes and knowledge, voice drafts:
// catalogue from data/*.json, per-baby state from the store.
package server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period

class Content(private val s: StandIn) {
    private val st get() = s.store
    private val cat get() = s.store.catalog
    private val mustWatchTurn = java.util.concurrent.atomic.AtomicInteger()

    fun register() {
        vaccines()
        milestones()
        milk()
        music()
        vip()
        reading()
        s.post("/api/Record/ConvertVoice", Auth.BABY) { c -> Voice.parse(c.need("str"), st) }
    }

    private fun vaccineList() = cat.file("vaccines").jsonObject.arr("vaccines").map { it.jsonObject }
    private fun groups() = cat.file("vaccines").jsonObject.arr("groups").map { it.jsonObject }
    private fun groupOf(month: Long) = groups().last { (it.l("month") ?: 0) <= month }

    private fun vaccines() {
        s.get("/api/Main/GetVaccineIndex", Auth.BABY) { c ->
            val b = st.baby(c.user)
            val birth = Time.day(b.birthday, c.tzHours) ?: throw Fail(400, "宝宝生日未填写")
            val today = LocalDate.now()
            val age = Period.between(birth, today).toTotalMonths()
            val shown = vaccineList().filter { it.s("isFree") == "true" || (b.id to it.l("vaccineId")!!) in st.vaccinesAdded }
            val doses = shown.flatMap { v ->
                val all = v.arr("doses").map { it.jsonObject }
                all.mapIndexed { i, d ->
                    val plan = birth.plusMonths(d.l("month") ?: 0)
                    val done = st.vaccinesDone[Triple(b.id, v.l("vaccineId")!!, d.l("numId")!!.toInt())]
                    d.l("month")!! to v + obj(
                        "numId" to d.l("numId"), "num" to i + 1, "totalNum" to all.size, "planInoculationTime" to plan.toString(),
                        "actualInoculationTime" to (done ?: ""), "status" to if (done != null) 1 else 0, "inoculationTimeType" to 0,
                    ) - "doses" to (done == null && plan.isBefore(today))
                }
            }
            val current = groupOf(age)
            obj(
                "cancelNum" to doses.count { it.second },
                "monthAgeData" to doses.groupBy { groupOf(it.first.first) }.entries.sortedBy { it.key.l("sort") }.map { (g, ds) ->
                    g + obj("isRecommend" to (g == current), "detailData" to ds.map { it.first.second }) - "month"
                },
            )
        }
        s.get("/api/Main/GetSelfFundedVaccine", Auth.BABY) { c ->
            val b = st.baby(c.user)
            val birth = Time.day(b.birthday, c.tzHours) ?: throw Fail(400, "宝宝生日未填写")
            val paid = vaccineList().filter { it.s("isFree") != "true" }
            obj("cancelNum" to 0, "monthAgeData" to paid.groupBy { groupOf(it.arr("doses").first().jsonObject.l("month")!!) }
                .entries.sortedBy { it.key.l("sort") }.map { (g, vs) ->
                    g + obj("isRecommend" to false, "detailData" to vs.map { v ->
                        v + obj(
                            "numId" to v.arr("doses").first().jsonObject.l("numId"), "num" to 1, "totalNum" to v.arr("doses").size,
                            "planInoculationTime" to birth.plusMonths(v.arr("doses").first().jsonObject.l("month")!!).toString(),
                            "status" to if ((b.id to v.l("vaccineId")!!) in st.vaccinesAdded) 5 else 0,
                        ) - "doses"
                    }) - "month"
                })
        }
        fun vaccine(c: Call) = vaccineList().firstOrNull { it.l("vaccineId") == c.long("vaccineId") } ?: throw Fail(400, "疫苗不存在")
        s.post("/api/Main/AddSelfFundedVaccine", Auth.BABY) { c -> st.vaccinesAdded += st.baby(c.user).id to vaccine(c).l("vaccineId")!!; null }
        s.post("/api/Main/DelSelfFundedVaccine", Auth.BABY) { c ->
            val b = st.baby(c.user).id
            val id = vaccine(c).l("vaccineId")!!
            st.vaccinesAdded -= b to id
            st.vaccinesDone.keys.removeIf { it.first == b && it.second == id }
            null
        }
        fun dose(c: Call) = Triple(st.baby(c.user).id, vaccine(c).l("vaccineId")!!, c.long("numId")?.toInt() ?: throw Fail(400, "缺少参数 numId"))
        fun date(c: Call) = Time.day(c.str("actualInoculationTime"), c.tzHours)?.toString() ?: LocalDate.now().toString()
        s.post("/api/Main/CompleteVaccine", Auth.BABY) { c -> st.vaccinesDone[dose(c)] = date(c); null }
        s.post("/api/Main/UpdateCompleteVaccine", Auth.BABY) { c ->
            val k = dose(c)
            if (k !in st.vaccinesDone) throw Fail(400, "该针次尚未接种")
            st.vaccinesDone[k] = date(c); null
        }
        s.post("/api/Main/CancelVaccine", Auth.BABY) { c -> st.vaccinesDone.remove(dose(c)); null }
    }

    private fun medal(m: JsonObject, u: Unlock?) = m + obj(
        "isUnlock" to (u != null), "unlockTime" to (u?.unlockTime ?: 0), "content" to (u?.content ?: ""),
        "contentPicture" to (u?.pictures ?: emptyList()), "code" to (u?.code?.takeIf { it.isNotEmpty() } ?: m.s("code") ?: ""),
    )

    private fun unlocked(b: Baby): List<JsonObject> {
        val all = cat.medals() + st.customMedals.values
        return st.unlocks.filter { it.babyId == b.id }.sortedByDescending { it.unlockTime }
            .mapNotNull { u -> all.firstOrNull { it.l("id") == u.medalId }?.let { medal(it, u) } }
    }

    private fun milestones() {
        fun unlockOf(b: Baby, id: Long?) = st.unlocks.firstOrNull { it.babyId == b.id && it.medalId == id }
        s.get("/api/Milestone/GetMilestones", Auth.BABY) { c ->
            val b = st.baby(c.user)
            val custom = st.unlocks.filter { it.babyId == b.id }.mapNotNull { u -> st.customMedals[u.medalId]?.let { medal(it, u) } }
            obj(
                "topData" to unlocked(b),
                "typeData" to cat.file("medals").jsonObject.arr("typeData").map { t ->
                    t.jsonObject + obj("detailData" to t.jsonObject.arr("detailData").map { medal(it.jsonObject, unlockOf(b, it.jsonObject.l("id"))) })
                } + listOfNotNull(custom.takeIf { it.isNotEmpty() }?.let { obj("id" to 0, "code" to "custom", "name" to "自定义", "detailData" to it) }),
            )
        }
        s.get("/api/Milestone/GetLastMilestone", Auth.BABY) { c -> obj("detailData" to unlocked(st.baby(c.user)).take(3)) }
        s.get("/api/Milestone/GetCustomMedalStyle") { cat.file("medal_styles") }
        s.get("/api/Milestone/GetMedalList", Auth.BABY) { c ->
            val b = st.baby(c.user)
            obj("detailData" to cat.medals().map { medal(it, unlockOf(b, it.l("id"))) })
        }
        s.get("/api/Milestone/GetTimeLine", Auth.BABY) { c -> Api.page(c, unlocked(st.baby(c.user)), 10) { it } }
        s.post("/api/Milestone/DelTimeLine", Auth.BABY) { c ->
            val u = unlockOf(st.baby(c.user), c.long("id")) ?: throw Fail(400, "里程碑不存在")
            st.unlocks.remove(u); st.customMedals.remove(u.medalId); null
        }
        fun write(c: Call, new: Boolean) {
            val b = st.baby(c.user)
            val id = c.long("id") ?: throw Fail(400, "缺少参数 id")
            if (cat.medals().none { it.l("id") == id } && id !in st.customMedals) throw Fail(400, "里程碑不存在")
            val u = unlockOf(b, id) ?: if (new) Unlock(b.id, id).also { st.unlocks += it } else throw Fail(400, "里程碑未点亮")
            u.content = c.str("content") ?: ""
            u.pictures = c.body.arr("contentPicture").mapNotNull { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }
            u.unlockTime = c.long("time") ?: System.currentTimeMillis()
        }
        s.post("/api/Milestone/AddMilestone", Auth.BABY) { c -> write(c, true); null }
        s.post("/api/Milestone/UpdateMilestone", Auth.BABY) { c -> write(c, false); null }
    }

    private fun milk() {
        val day = 86400_000L
        fun tinJson(t: Tin): JsonObject {
            val exp = t.time + 28 * day
            val now = System.currentTimeMillis()
            val status = when {
                now >= exp -> 4
                now - t.time < day -> 1
                exp - now <= 3 * day -> 3
                else -> 2
            }
            return obj("id" to t.id, "name" to t.name, "picture" to t.picture, "time" to t.time, "expirationTime" to exp, "status" to status)
        }
        s.get("/api/MilkPowder/GetList", Auth.BABY) { c ->
            Api.page(c, st.tins.values.filter { it.babyId == st.baby(c.user).id }.sortedByDescending { it.time }, 10) { tinJson(it) }
        }
        fun fill(t: Tin, c: Call) { t.name = c.need("name"); t.picture = c.str("picture"); t.time = c.long("time") ?: System.currentTimeMillis() }
        fun tin(c: Call) = st.tins[c.long("id")]?.takeIf { it.babyId == st.baby(c.user).id } ?: throw Fail(400, "奶粉不存在")
        s.post("/api/MilkPowder/Add", Auth.BABY) { c -> Tin(st.nextId(), st.baby(c.user).id).also { fill(it, c); st.tins[it.id] = it }; null }
        s.post("/api/MilkPowder/Update", Auth.BABY) { c -> fill(tin(c), c); null }
        s.post("/api/MilkPowder/Remove", Auth.BABY) { c -> st.tins.remove(tin(c).id); null }

        fun live(b: Baby) = st.stock.values.filter { it.babyId == b.id && it.remaining > 0 && it.expiration > System.currentTimeMillis() }
        s.get("/api/BreastMilk/GetTop", Auth.BABY) { c ->
            val b = st.baby(c.user)
            obj(
                "lastTime" to (st.recordsOf(b.id).firstOrNull { Records.mainType(it.items) in 600..699 }?.time ?: 0),
                "lcRemainingNum" to live(b).filter { it.storage == 1 }.sumOf { it.remaining },
                "ldRemainingNum" to live(b).filter { it.storage == 2 }.sumOf { it.remaining },
            )
        }
        s.get("/api/BreastMilk/GetRecords", Auth.BABY) { c ->
            val list = st.stock.values.filter { it.babyId == st.baby(c.user).id && it.storage == c.qInt("type", 1) && it.remaining > 0 }
                .sortedByDescending { it.time }
            Api.page(c, list, 20) {
                obj("id" to it.id, "time" to it.time, "expirationTime" to it.expiration, "remainingNum" to it.remaining, "totalNum" to it.total)
            }
        }
        fun entry(c: Call) = st.stock[c.long("id")]?.takeIf { it.babyId == st.baby(c.user).id } ?: throw Fail(400, "库存不存在")
        s.post("/api/BreastMilk/Use", Auth.BABY) { c ->
            val e = entry(c)
            val amount = c.long("amount") ?: throw Fail(400, "请输入用量")
            if (amount <= 0 || amount > e.remaining) throw Fail(400, "用量超出剩余量")
            e.remaining -= amount; null
        }
        s.post("/api/BreastMilk/Delete", Auth.BABY) { c -> st.stock.remove(entry(c).id); null }
    }

    private fun sounds(): List<JsonObject> = listOf("1", "2").flatMap { t ->
        cat.file("relax").jsonObject.arr(t).flatMap { g -> g.jsonObject.arr("detailData").map { it.jsonObject } }
    }

    /** A sound as the app gets it: its url made absolute, the placeholder audio behind it served from /files/. */
    private fun served(o: JsonObject): JsonObject {
        val path = o.s("url").orEmpty()
        if (path.isEmpty() || "://" in path) return o
        st.files.getOrPut(path) { silence() }
        return o + obj("url" to s.baseUrl + "files/" + path)
    }

    /** Half a second of silence, 8 kHz 16-bit mono WAV. */
    private fun silence(): ByteArray {
        val n = 8000
        return ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + n); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(n)
        }.array()
    }

    private fun music() {
        s.get("/api/Main/GetLulledSleep") { c ->
            obj("groupData" to cat.file("relax").jsonObject.arr(c.qInt("type", 1).toString()).map { g ->
                g.jsonObject + obj("detailData" to g.jsonObject.arr("detailData").map { served(it.jsonObject) })
            })
        }
        s.post("/api/Main/ReportLulledSleepFavorites") { c ->
            val id = c.long("id") ?: throw Fail(400, "缺少参数 id")
            if (sounds().none { it.l("id") == id }) throw Fail(400, "音频不存在")
            st.plays[id] = (st.plays[id] ?: 0) + 1; null
        }
        s.get("/api/Main/GetLulledSleepFavoritesPlaysNum") { c -> obj("playsNum" to (st.plays[c.q("Id")?.toLongOrNull()] ?: 0)) }
        s.get("/api/Main/GetLulledSleepFavorites") { c ->
            val all = sounds()
            obj("favoritesData" to st.mixes.values.filter { it.userId == c.user.id }.map { m ->
                obj("id" to m.id, "name" to m.name, "detailData" to m.items.mapNotNull { (id, vol) ->
                    all.firstOrNull { it.l("id") == id }?.let { served(it) + obj("volume" to vol) }
                })
            })
        }
        s.post("/api/Main/SaveLulledSleepFavorites") { c ->
            val id = c.long("id")
            val m = if (id == null) Mix(st.nextId(), c.user.id).also { st.mixes[it.id] = it }
            else st.mixes[id]?.takeIf { it.userId == c.user.id } ?: throw Fail(400, "收藏不存在")
            c.str("name")?.let { m.name = it }
            if (m.name.isBlank()) throw Fail(400, "请输入名称")
            m.items = c.body.arr("detailData").map { it.jsonObject.l("id")!! to (it.jsonObject.l("volume")?.toInt() ?: 100) }
            if (m.items.isEmpty()) throw Fail(400, "请选择声音")
            obj("id" to m.id)
        }
        s.post("/api/Main/DelLulledSleepFavorites") { c ->
            st.mixes[c.long("id")]?.takeIf { it.userId == c.user.id } ?: throw Fail(400, "收藏不存在")
            st.mixes.remove(c.long("id")); null
        }
    }

    private fun vip() {
        s.get("/api/Vip/GetVipConfig") { obj("detailData" to cat.file("vip").jsonObject.arr("config")) }
        s.get("/api/Vip/GetVipData") { c ->
            val user = s.api.userJson(c.user)
            obj("isVip" to user["isVip"], "newUserTime" to c.user.createTime, "vipData" to cat.file("vip").jsonObject.arr("vipData"))
        }
        s.post("/api/Vip/CreateOrder") { c ->
            val pid = c.long("id")?.toInt()
            cat.file("vip").jsonObject.arr("vipData").firstOrNull { it.jsonObject.l("id")?.toInt() == pid } ?: throw Fail(400, "商品不存在")
            val payType = c.long("payType")?.toInt() ?: 1
            val o = Order(st.code(), c.user.id, pid!!, payType).also { st.orders[it.no] = it }
            // The pay SDKs are stand-ins that answer unpaid; this is only what they are handed.
            val payStr = if (payType == 1) obj("appid" to "standin", "partnerid" to "standin", "prepayid" to o.no, "package" to "Sign=WXPay",
                "noncestr" to st.code(), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "").toString()
            else "out_trade_no=${o.no}"
            obj("orderNo" to o.no, "payType" to payType, "payStr" to payStr)
        }
        s.post("/api/Vip/QueryOrderStatus") { c ->
            val o = st.orders[c.need("orderNo")]?.takeIf { it.userId == c.user.id } ?: throw Fail(400, "订单不存在")
            obj("isPay" to o.paid)
        }
    }

    /** Only a test may mark an order paid: the stand-in takes no payment. Extends the buyer's VIP by the product's months. */
    fun markPaid(orderNo: String) = synchronized(st) {
        val o = st.orders[orderNo] ?: return@synchronized
        if (o.paid) return@synchronized
        o.paid = true
        val u = st.users[o.userId] ?: return@synchronized
        val months = cat.file("vip").jsonObject.arr("vipData").first { it.jsonObject.l("id")?.toInt() == o.productId }.jsonObject.l("addMonth") ?: 0
        val from = u.vipExpire?.let { LocalDateTime.parse(it, Time.dateTime) }?.takeIf { it.isAfter(LocalDateTime.now()) } ?: LocalDateTime.now()
        u.vipExpire = (if (months >= 999) LocalDateTime.of(2099, 12, 31, 23, 59, 59) else from.plusMonths(months)).format(Time.dateTime)
    }

    private fun reading() {
        s.get("/api/Knowledge/GetTypes") { cat.file("knowledge") }
        s.get("/api/Knowledge/GetList") { c ->
            val typeId = c.q("typeId")?.toLongOrNull()
            Api.page(c, cat.file("knowledge_articles").jsonObject.arr("detailData").filter { typeId == null || it.jsonObject.l("typeId") == typeId }, 10) { it }
        }
        s.get("/api/Knowledge/GetChildCareTips") { cat.file("childcare_tips") }
        // Three articles a call, the next three on each 换一批.
        s.get("/api/Knowledge/GetTodayMustWatch") {
            val all = cat.file("knowledge_articles").jsonObject.arr("detailData")
            val from = mustWatchTurn.getAndIncrement() * 3
            obj("detailData" to List(minOf(3, all.size)) { all[(from + it) % all.size] })
        }
        s.get("/api/Recipe/GetRecipeList") { c ->
            val type = c.qInt("type", 0)
            Api.page(c, cat.file("recipes").jsonObject.arr("detailData").filter { type == 0 || it.jsonObject.l("type")?.toInt() == type }, 10) { it }
        }
        s.get("/api/Recipe/GetCanEatTypes") { obj("detailData" to cat.file("can_eat").jsonObject.arr("types")) }
        s.get("/api/Recipe/GetCanEatList") { c ->
            val typeId = c.q("typeId")?.toLongOrNull()
            val canEat = c.q("canEat")?.toIntOrNull()
            val period = c.qInt("period", 4)
            val foods = cat.file("can_eat").jsonObject.arr("foods").map { it.jsonObject }.filter {
                (typeId == null || it.l("typeId") == typeId) && (canEat == null || it.l("period${period}CanEat")?.toInt() == canEat)
            }
            Api.page(c, foods, 20) { it }
        }
    }
}

operator fun JsonObject.minus(key: String) = JsonObject(this.toMap() - key)

/** Draft records from a spoken sentence ("喝了120毫升奶粉"), not saved. */
object Voice {
    fun parse(text: String, st: Store): JsonElement {
        val n = Regex("""(\d+(?:\.\d+)?)""").find(text)?.value?.toDouble()
        val type = when {
            text.contains("体温") && n != null -> 1001
            text.contains("睡") -> 401
            text.contains("尿") && text.contains("便") -> 303
            text.contains("便") || text.contains("屎") -> 302
            text.contains("尿") -> 301
            text.contains("奶粉") -> 102
            text.contains("水") -> 103
            text.contains("母乳") || text.contains("奶") -> 101
            else -> throw Fail(400, "没有听懂，请再说一遍")
        }
        val value = when {
            type in 300..399 -> 1.0
            type == 401 -> (n ?: throw Fail(400, "请说出睡了多久")) * if (text.contains("小时")) 3600 else 60
            else -> n ?: throw Fail(400, "请说出数量")
        }
        val r = Record("", 0, "").apply {
            time = System.currentTimeMillis()
            items = listOf(obj("type" to type, "dataNum" to value, "time" to time))
        }
        return Records.detail(r, st) + obj("record" to text)
    }
}
