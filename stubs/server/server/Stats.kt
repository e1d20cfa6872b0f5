// Statistics, trends and growth: all computed on each call from the records stored for the current baby.
package server

import server.Records.mainType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

class Stats(private val s: StandIn) {
    private val st get() = s.store
    private val md = DateTimeFormatter.ofPattern("MM-dd")

    private fun records(c: Call) = st.recordsOf(st.baby(c.user).id)
    private fun day(c: Call, name: String) = Time.day(c.q(name), c.tzHours) ?: throw Fail(400, "日期格式错误")
    private fun onDay(recs: List<Record>, d: LocalDate, tz: Int) = recs.filter { Time.dayOf(it.time, tz) == d }
    private fun name(t: Int) = st.catalog.typeName(t)

    /** Item-level sums for the subtypes inside [range]: (type, count, total). */
    private fun subtotals(recs: List<Record>, range: IntRange): Map<Int, Pair<Int, Double>> =
        recs.flatMap { r -> r.items.filter { Records.type(it) in range }.map { Records.type(it) to (it.d("dataNum") ?: 0.0) } }
            .groupBy({ it.first }, { it.second }).toSortedMap().mapValues { (_, v) -> v.size to v.sum() }

    fun register() {
        s.get("/api/Stat/GetTodayStat", Auth.BABY) { c ->
            val recs = onDay(records(c), day(c, "time"), c.tzHours)
            obj("detailData" to recs.groupBy { mainType(it) / 100 }.toSortedMap().map { (cat, rs) ->
                val subs = subtotals(rs, cat * 100 until cat * 100 + 100)
                obj(
                    "typeName" to name(cat * 100), "num" to rs.size, "dataNum" to rs.sumOf { Records.value(it) },
                    "multipleData" to subs.map { (t, v) -> obj("type" to t, "typeName" to name(t), "dataNum" to v.second) },
                )
            })
        }
        s.get("/api/Stat/GetWeekStat", Auth.BABY) { c ->
            val begin = day(c, "beginTime")
            val end = day(c, "endTime")
            val recs = records(c)
            fun item(key: String, type: Int, range: IntRange): Pair<String, JsonObject> {
                fun series(from: LocalDate, to: LocalDate) = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
                    .map { d -> d to onDay(recs, d, c.tzHours).filter { mainType(it) in range } }.toList()
                val now = series(begin, end)
                val span = ChronoUnit.DAYS.between(begin, end) + 1
                val before = series(begin.minusDays(span), begin.minusDays(1))
                fun total(x: List<Pair<LocalDate, List<Record>>>) = x.sumOf { p -> p.second.sumOf { valueIn(it, range) } }
                return key to obj(
                    "type" to type, "typeName" to name(type), "num" to now.sumOf { it.second.size }, "dataNum" to total(now),
                    "days" to now.count { it.second.isNotEmpty() },
                    "detailData" to now.map { (d, rs) ->
                        obj("time" to d.format(md), "yearTime" to d.toString(), "num" to rs.size, "dataNum" to rs.sumOf { valueIn(it, range) })
                    },
                    "lastWeekDays" to before.count { it.second.isNotEmpty() }, "lastWeekNum" to before.sumOf { it.second.size },
                    "lastWeekDataNum" to total(before),
                )
            }
            when (c.qInt("type", 0)) {
                2 -> obj(item("hnb", 301, 300..399))
                3 -> obj(item("sm", 401, 400..499))
                4 -> obj(item("qw", 201, 200..299))
                5 -> obj(item("mrpw", 101, 101..101), item("nfpw", 102, 102..102))
                else -> throw Fail(400, "统计类型错误")
            }
        }
        s.get("/api/Stat/GetFeedTrend", Auth.BABY) { c ->
            val start = day(c, "startTime")
            val end = day(c, "endTime")
            val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.take(16).toList()
            val recs = records(c)
            fun series(range: IntRange) = days.map { d ->
                obj("time" to d.format(md), "yearTime" to d.toString(), "detailData" to onDay(recs, d, c.tzHours).filter { mainType(it) in range }
                    .sortedBy { it.time }.map { r ->
                        val det = Records.detail(r, st)
                        det + obj("time" to det["beginTime"], "endTime" to r.time)
                    })
            }
            obj("wy" to series(100..299), "hnb" to series(300..399), "sm" to series(400..499), "hd" to series(1100..1199))
        }
        s.get("/api/Stat/GetWeekData", Auth.BABY) { c ->
            val today = day(c, "time")
            val birth = Time.day(c.q("birthday"), c.tzHours) ?: today
            val from = maxOf(birth, today.minusDays(55))
            val days = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(today) }.toList()
            val recs = records(c)
            val cats = linkedMapOf(
                "qw" to (201 to 200..299), "mrpw" to (101 to 101..101), "nfpw" to (102 to 102..102), "yys" to (103 to 103..103),
                "hnb" to (301 to 300..399), "sm" to (401 to 400..499), "xnq" to (601 to 600..699), "pwhz" to (100 to 101..103),
                "fs" to (701 to 700..799), "yybj" to (801 to 800..899), "yy" to (901 to 900..999), "tw" to (1001 to 1000..1099),
                "ssj" to (1201 to 1200..1299), "sgtz" to (501 to 500..599),
            )
            JsonObject(cats.mapValues { (_, tr) ->
                val (type, range) = tr
                obj("type" to type, "typeName" to name(type), "detailData" to days.map { d ->
                    val rs = onDay(recs, d, c.tzHours).filter { r -> r.items.any { Records.type(it) in range } }
                    val subs = subtotals(rs, range)
                    obj(
                        "time" to d.format(md), "yearTime" to d.toString(), "type" to type, "num" to rs.size,
                        "dataNum" to rs.sumOf { valueIn(it, range) },
                        "typeData" to subs.map { (t, v) -> obj("type" to t, "typeName" to name(t), "num" to v.first, "dataNum" to v.second) },
                        "todayData" to rs.sortedBy { it.time }.map { r ->
                            val v = valueIn(r, range)
                            val remaining = st.stock.values.filter { it.recordCode == r.code }.sumOf { it.remaining }
                            obj(
                                "dataNum" to v, "time" to r.time, "endTime" to r.time, "code" to r.code, "type" to Records.mainType(r.items),
                                "beginTime" to if (Records.timed(type)) r.time - (v * 1000).toLong() else r.time,
                                "timeStr" to Time.text(r.time, c.tzHours), "remainingNum" to remaining,
                            )
                        },
                    )
                })
            })
        }
        s.get("/api/Stat/GetFeedingAdvice", Auth.BABY) { c ->
            val recs = onDay(records(c), day(c, "time"), c.tzHours)
            fun part(range: IntRange, unit: String): JsonObject {
                val items = recs.flatMap { r -> r.items.filter { Records.type(it) in range } }
                return obj("dataNum" to items.sumOf { it.d("dataNum") ?: 0.0 }, "num" to recs.count { r -> r.items.any { Records.type(it) in range } }, "unit" to unit)
            }
            val feed = listOf(part(200..299, "s"), part(101..101, "ml"), part(102..102, "ml"), part(103..103, "ml"))
            val diaper = listOf(part(301..301, ""), part(302..302, ""), part(303..303, ""))
            obj("detailData" to listOf(
                obj("typeName" to "喂奶", "dataNum" to feed.drop(1).sumOf { it.d("dataNum")!! }, "multipleData" to feed),
                obj("typeName" to "换尿布", "dataNum" to diaper.sumOf { it.d("num")!! }, "multipleData" to diaper),
                obj("typeName" to "睡眠", "dataNum" to part(400..499, "s").d("dataNum"), "multipleData" to emptyList<Any>()),
            ))
        }
        s.get("/api/Baby/GetGrowthCurve", Auth.BABY) { c ->
            val b = st.baby(c.user)
            val type = 500 + c.qInt("type", 1)
            val birth = Time.day(b.birthday, c.tzHours) ?: throw Fail(400, "宝宝生日未填写")
            val age = Period.between(birth, LocalDate.now()).toTotalMonths().toInt()
            val first = (age - 12).coerceIn(0, 12)
            val recs = records(c).filter { mainType(it) in 500..599 }
            obj("sex" to b.sex, "detailData" to (first..first + 12).map { m ->
                val v = recs.filter { Period.between(birth, Time.dayOf(it.time, c.tzHours)).toTotalMonths().toInt() == m }
                    .firstNotNullOfOrNull { r -> r.items.firstOrNull { Records.type(it) == type }?.d("dataNum") } ?: 0.0
                obj("month" to m, "dataNum" to v)
            })
        }
    }

    /** A record's amount within a category (breastfeeding sums left and right). */
    private fun valueIn(r: Record, range: IntRange) = r.items.filter { Records.type(it) in range }.sumOf { it.d("dataNum") ?: 0.0 }
}

/** Growth records against the reference in data/growth.json (median and SD by sex and month). */
object Growth {
    private val names = mapOf(501 to "身高", 502 to "体重", 503 to "头围")

    fun level(st: Store, type: Int, sex: Int, months: Double, value: Double): Int {
        val table = st.catalog.file("growth").jsonObject[if (sex == 2) "girl" else "boy"]!!.jsonObject[type.toString()]!!.jsonArray
            .map { row -> row.jsonArray.map { it.jsonPrimitive.content.toDouble() } }
        val m = months.coerceIn(table.first()[0], table.last()[0])
        val hi = table.indexOfFirst { it[0] >= m }.coerceAtLeast(1)
        val (a, b) = table[hi - 1] to table[hi]
        val f = if (b[0] == a[0]) 0.0 else (m - a[0]) / (b[0] - a[0])
        val z = (value - (a[1] + f * (b[1] - a[1]))) / (a[2] + f * (b[2] - a[2]))
        return when {
            z < -2 -> -2
            z < -1 -> -1
            z <= 1 -> 0
            z <= 2 -> 1
            else -> 2
        }
    }

    fun listItem(r: Record, b: Baby, st: Store): JsonObject {
        val birth = Time.day(b.birthday, 8)
        val months = if (birth == null) 0.0 else ChronoUnit.DAYS.between(birth, Time.dayOf(r.time, 8)) / 30.44
        val data = r.items.filter { Records.type(it) in names }.map {
            val t = Records.type(it)
            val v = it.d("dataNum") ?: 0.0
            Triple(t, v, level(st, t, b.sex, months, v))
        }
        val off = data.filter { it.third != 0 }.map { names[it.first] + if (it.third < 0) "偏低" else "偏高" }
        return obj(
            "code" to r.code, "time" to r.time, "feedModel" to Records.detail(r, st),
            "dataEvaluation" to if (off.isEmpty()) "各项指标正常" else off.joinToString("，") + "，建议咨询医生",
            "feedData" to data.map { (t, v, l) -> obj("type" to t, "typeName" to names[t], "dataNum" to (v * 100).roundToInt() / 100.0, "level" to l) },
        )
    }
}
