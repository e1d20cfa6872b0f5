// Records: storing AddRecordBody/AddBodyRecordBody, and reading one back as MainDataResult.DetailData.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object Records {
    /** Items that only carry a picture beside the record's real item. */
    private val attachments = setOf(902, 1102, 1202, 1205)

    fun type(item: JsonObject): Int = item.l("type")?.toInt() ?: 0

    fun mainType(items: List<JsonObject>): Int =
        items.map { type(it) }.firstOrNull { it > 0 && it !in attachments } ?: items.firstOrNull()?.let { type(it) } ?: 0

    fun mainType(r: Record): Int = mainType(r.items)

    /** Timed records: the app sends time = end and dataNum = seconds. */
    fun timed(type: Int) = type in 200..299 || type in 400..499 || type in 1100..1199

    fun value(r: Record): Double {
        val mt = mainType(r.items)
        val same = r.items.filter { type(it) / 100 == mt / 100 && type(it) !in attachments }
        return if (mt in 200..299) same.sumOf { it.d("dataNum") ?: 0.0 } else same.firstOrNull()?.d("dataNum") ?: 0.0
    }

    fun own(st: Store, c: Call, code: String): Record {
        val r = st.records[code]
        if (r == null || st.babiesOf(c.user).none { it.id == r.babyId }) throw Fail(400, "记录不存在或已删除")
        return r
    }

    fun save(st: Store, c: Call, code: String?, body: Boolean = false) {
        var items = c.body.arr("data").map { it.jsonObject }
        // The growth dialog always sends height, weight and head; an empty field arrives as 0.
        if (body) items = items.filter { (it.d("dataNum") ?: 0.0) != 0.0 }
        if (items.isEmpty() || mainType(items) <= 0) throw Fail(400, if (body) "请至少填写一项数据" else "记录内容为空")
        val time = items.firstNotNullOfOrNull { it.l("time")?.takeIf { t -> t > 0 } } ?: System.currentTimeMillis()
        val r = if (code != null) own(st, c, code).also { unlink(st, it) }
        else Record(st.code(), st.baby(c.user).id, c.user.id).also { st.records[it.code] = it }
        // Items after the first (pictures, milestone) carry no time of their own: they take the record's.
        r.items = items.map { if (it.l("time") == null) it + obj("time" to time) else it }
        r.time = time
        link(st, r)
    }

    /** Side effects of a saved record: stock from a pump record kept cold, medals from a milestone note. */
    private fun link(st: Store, r: Record) {
        for (item in r.items) when (type(item)) {
            601 -> {
                val storage = optionNames(item, st).firstNotNullOfOrNull { mapOf("冷藏" to 1, "冷冻" to 2)[it] } ?: continue
                val s = Stock(st.nextId(), r.babyId, storage, r.time, item.d("dataNum") ?: 0.0, r.code)
                st.stock[s.id] = s
            }
            1203, 1204 -> {
                val medalId = if (type(item) == 1203) item.l("objectId") ?: continue else {
                    val style = st.catalog.file("medal_styles").jsonObject.arr("detailData")
                        .firstOrNull { it.jsonObject.l("id") == item.l("objectId") }?.jsonObject ?: continue
                    val id = st.nextId()
                    st.customMedals[id] = style + obj("id" to id, "code" to "custom", "name" to (item.s("content") ?: ""))
                    id
                }
                st.unlocks.removeIf { it.babyId == r.babyId && it.medalId == medalId }
                st.unlocks += Unlock(r.babyId, medalId).apply {
                    unlockTime = r.time
                    content = r.items.firstOrNull { type(it) == 1201 }?.s("content") ?: ""
                    pictures = r.items.filter { type(it) == 1202 }.mapNotNull { it.s("content") }
                    code = r.code
                }
            }
        }
    }

    fun unlink(st: Store, r: Record) {
        st.stock.values.removeIf { it.recordCode == r.code }
        st.unlocks.filter { it.code == r.code }.forEach { st.customMedals.remove(it.medalId) }
        st.unlocks.removeIf { it.code == r.code }
    }

    fun optionNames(r: Record, st: Store): List<String> = r.items.flatMap { optionNames(it, st) }

    private fun optionNames(item: JsonObject, st: Store): List<String> =
        options(item, st).flatMap { o -> o.jsonObject.arr("selected").mapNotNull { it.jsonObject.s("name") } }

    /** Sent option choices resolved against the getExtraOption catalogue (MainDataResult.ExtraOption). */
    private fun options(item: JsonObject, st: Store): List<JsonObject> = item.arr("extraOption").mapNotNull { e ->
        val sent = e.jsonObject
        val id = sent.l("id") ?: return@mapNotNull null
        val (group, _) = st.catalog.optionGroup(id) ?: (obj("name" to "", "type" to 0, "optionData" to emptyList<Any>()) to 0)
        val chosen = sent.arr("selected").mapNotNull { sel ->
            group.arr("optionData").firstOrNull { it.jsonObject.l("id") == (sel as? JsonPrimitive)?.content?.toLongOrNull() }?.jsonObject
                ?.let { o -> obj("id" to o.l("id"), "name" to o.s("name"), "color" to (o.s("color") ?: "")) }
        } + sent.arr("completeSelected").map { cs ->
            val o = cs.jsonObject
            obj("id" to (o.l("id") ?: 0), "name" to (o.s("name") ?: ""), "color" to "", "dataNum" to (o.d("dataNum") ?: 0.0), "unit" to (o.s("unit") ?: ""))
        }
        obj("id" to id, "name" to group.s("name"), "type" to (group.l("type") ?: 0), "mainType" to type(item), "selected" to chosen)
    }

    fun detail(r: Record, st: Store): JsonObject {
        val mt = mainType(r.items)
        val value = value(r)
        val main = r.items.firstOrNull { type(it) == mt }
        val recorder = st.users[r.userId]?.familyRoles ?: ""
        return obj(
            "code" to r.code, "type" to mt, "typeName" to st.catalog.typeName(mt), "time" to r.time, "dataNum" to value,
            "isMultiple" to (r.items.size > 1),
            "multipleData" to r.items.map {
                obj(
                    "type" to type(it), "typeName" to st.catalog.typeName(type(it)), "dataNum" to (it.d("dataNum") ?: 0.0),
                    "content" to (it.s("content") ?: ""), "unit" to st.catalog.unit(type(it)), "objectId" to (it.l("objectId") ?: 0),
                )
            },
            "extraOption" to r.items.flatMap { options(it, st) },
            "content" to (main?.s("content") ?: ""), "unit" to st.catalog.unit(mt), "familyRoles" to recorder,
            "beginTime" to if (timed(mt)) r.time - (value * 1000).toLong() else r.time, "endTime" to r.time,
        )
    }
}
