// The endpoints the app's Retrofit interfaces declare: account, baby, records, settings, upload, family, and the
// updater's report calls. Statistics and catalogue groups are in Stats.kt and Content.kt.
package server

import server.Records.mainType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.time.LocalDateTime

class Api(private val s: StandIn) {
    private val st get() = s.store
    private val cat get() = s.store.catalog
    val content = Content(s)

    fun register() {
        account()
        baby()
        records()
        settings()
        Stats(s).register()
        content.register()
    }

    fun userJson(u: User): JsonObject {
        val vip = u.vipExpire?.let { LocalDateTime.parse(it, Time.dateTime).isAfter(LocalDateTime.now()) } == true
        return obj(
            "id" to u.id, "createTime" to u.createTime, "familySharingCode" to u.family.code,
            "headimgurl" to u.headimgurl, "isVip" to vip, "loginType" to u.loginType, "nickName" to u.nickName,
            "sex" to u.sex, "token" to u.token, "tokenValidTime" to u.tokenValidTime, "vipExpirationTime" to u.vipExpire,
            "babyCount" to st.babiesOf(u).size, "vip_type" to if (vip) "vip" else "", "family_id" to u.family.id.toString(),
            "isNew" to u.isNew, "isGuide" to u.isGuide, "isPhone" to (u.phone != null), "phone" to (u.phone ?: ""),
            "isWx" to (u.openId != null || u.unionId != null), "familyRoles" to u.familyRoles,
        )
    }

    private fun account() {
        s.post("/api/User/GetCode", Auth.NONE) { c ->
            val phone = c.need("phone")
            if (!phone.all { it.isDigit() } || phone.length < 5) throw Fail(400, "请输入正确的手机号")
            s.sms.send(c.str("areaCode") ?: "86", phone)
            null
        }
        s.post("/api/User/PhoneLogin", Auth.NONE) { c ->
            val area = c.str("areaCode") ?: "86"
            val phone = c.need("phone")
            if (!s.sms.check(area, phone, c.str("code"))) throw Fail(400, "验证码错误")
            val u = st.users.values.firstOrNull { it.phone == phone && it.areaCode == area }?.also { it.isNew = false }
                ?: st.newUser().apply { this.phone = phone; areaCode = area; loginType = 2; nickName = "用户" + phone.takeLast(4) }
            userJson(st.login(u))
        }
        s.post("/api/User/Login", Auth.NONE) { c ->
            val union = c.str("unionid")
            val open = c.str("openId")
            if (union == null && open == null) throw Fail(400, "授权信息为空")
            val u = st.users.values.firstOrNull { (union != null && it.unionId == union) || (open != null && it.openId == open) }
                ?.also { it.isNew = false }
                ?: st.newUser().apply {
                    unionId = union; openId = open; nickName = c.str("name") ?: ""; headimgurl = c.str("avatar") ?: ""
                    sex = c.long("sex")?.toInt() ?: 0
                }
            u.loginType = c.long("loginType")?.toInt() ?: 1
            userJson(st.login(u))
        }
        s.get("/api/User/GetUser") { userJson(it.user) }
        s.post("/api/User/BindPhone") { c ->
            val area = c.str("areaCode") ?: "86"
            val phone = c.need("phone")
            if (!s.sms.check(area, phone, c.str("code"))) throw Fail(400, "验证码错误")
            if (st.users.values.any { it !== c.user && it.phone == phone && it.areaCode == area }) throw Fail(400, "该手机号已绑定其他账号")
            c.user.phone = phone; c.user.areaCode = area
            null
        }
        s.post("/api/User/UnbindPhone") { c ->
            if (c.user.openId == null && c.user.unionId == null) throw Fail(400, "请先绑定微信，再解绑手机号")
            c.user.phone = null; c.user.areaCode = null
            null
        }
        s.post("/api/User/BindWx") { c ->
            val union = c.str("unionId")
            if (st.users.values.any { it !== c.user && union != null && it.unionId == union }) throw Fail(400, "该微信已绑定其他账号")
            c.user.openId = c.need("openId"); c.user.unionId = union
            null
        }
        s.post("/api/User/UnbindWx") { c ->
            if (c.user.phone == null) throw Fail(400, "请先绑定手机号，再解绑微信")
            c.user.openId = null; c.user.unionId = null
            null
        }
        s.post("/api/User/Logout") { c -> c.user.token = null; null }
        s.post("/api/User/DeleteUser") { c -> st.removeUser(c.user); null }
        s.post("/api/User/CompleteGuide") { c -> c.user.isGuide = true; null }
        s.post("/api/Main/Activate", Auth.NONE) { c -> st.activations.add(c.body); null }
        s.get("/api/Main/GetAreaCodes", Auth.NONE) { cat.file("area_codes") }
        s.post("/api/Main/Upload") { c ->
            val file = c.parts["file"] ?: throw Fail(400, "请选择文件")
            val name = st.code() + "." + (file.filename?.substringAfterLast('.', "jpg") ?: "jpg")
            st.files[name] = file.bytes
            obj("url" to s.baseUrl + "files/" + name, "time" to System.currentTimeMillis())
        }
        s.post("/api/Family/Join") { c ->
            val code = c.need("familySharingCode").uppercase()
            val family = st.families.values.firstOrNull { it.code == code } ?: throw Fail(400, "家庭邀请码不存在")
            c.user.family = family
            c.user.currentBaby = null
            null
        }
        s.post("/api/Family/ChangeFamilyRoles") { c -> c.user.familyRoles = c.need("familyRoles"); null }
        s.get("/api/Family/GetFamily") { c ->
            val family = c.user.family
            val members = st.users.values.filter { it.family.id == family.id }
            obj(
                "familySharingCode" to family.code, "isAdmin" to (family.owner == c.user.id), "num" to members.size,
                "userData" to members.map {
                    obj("headimgurl" to it.headimgurl, "id" to it.id, "nickName" to it.nickName,
                        "joinTime" to it.createTime, "isAdmin" to (family.owner == it.id))
                },
            )
        }
        s.post("/api/Family/DelMember") { c ->
            val family = c.user.family
            if (family.owner != c.user.id) throw Fail(400, "只有家庭创建者可以移除成员")
            val member = st.users[c.need("userId")]?.takeIf { it.family.id == family.id && it != c.user }
                ?: throw Fail(400, "该成员不在家庭中")
            member.family = st.newFamily(member.id)
            member.currentBaby = null
            null
        }
        s.get("/api/Config/GetGroupQrCode") {
            st.files.getOrPut("group_qr.png") { cat.bytes("group_qr.png") }
            obj("qrCode" to s.baseUrl + "files/group_qr.png")
        }
    }

    fun babyJson(b: Baby, u: User) = obj(
        "id" to b.id, "name" to b.name, "sex" to b.sex, "birthday" to b.birthday, "headimgurl" to b.headimgurl,
        "isSelect" to (st.currentBaby(u)?.id == b.id),
    )

    private fun babyOf(c: Call, id: Long?): Baby =
        st.babiesOf(c.user).firstOrNull { it.id == id } ?: throw Fail(400, "宝宝不存在")

    private fun fillBaby(b: Baby, item: JsonObject) {
        item.s("name")?.let { b.name = it }
        item.l("sex")?.let { b.sex = it.toInt() }
        item.s("birthday")?.let { b.birthday = Time.birthday(it) ?: throw Fail(400, "生日格式错误") }
    }

    private fun baby() {
        s.post("/api/Baby/CreateBaby") { c ->
            val items = c.body.arr("data").map { it.jsonObject }
            if (items.isEmpty()) throw Fail(400, "请填写宝宝信息")
            val made = items.map { item ->
                if (item.s("name").isNullOrBlank()) throw Fail(400, "请填写宝宝昵称")
                Baby(st.nextId(), c.user.family.id).also { fillBaby(it, item); st.babies[it.id] = it }
            }
            if (c.user.currentBaby == null || st.babies[c.user.currentBaby] == null) c.user.currentBaby = made.first().id
            null
        }
        s.post("/api/Baby/UpdateBaby") { c -> fillBaby(babyOf(c, c.long("id")), c.body); null }
        s.post("/api/Baby/ChangeBaby") { c -> c.user.currentBaby = babyOf(c, c.long("id")).id; null }
        s.post("/api/Baby/DeleteBaby") { c -> st.removeBaby(babyOf(c, c.long("id")).id); null }
        s.post("/api/Baby/UpdateAvatar") { c -> babyOf(c, c.long("babyId")).headimgurl = c.need("url"); null }
        s.get("/api/Baby/GetBabyList") { c -> obj("detailData" to st.babiesOf(c.user).map { babyJson(it, c.user) }) }
        s.get("/api/Main/GetIndexTopData", Auth.BABY) { c ->
            val b = st.baby(c.user)
            val recs = st.recordsOf(b.id)
            val body = recs.filter { mainType(it) in 500..599 }
            fun measure(t: Int) = body.firstNotNullOfOrNull { r -> r.items.firstOrNull { it.l("type") == t.toLong() }?.d("dataNum") } ?: 0.0
            obj(
                "babyData" to babyJson(b, c.user) + obj(
                    "height" to measure(501), "weight" to measure(502), "head" to measure(503),
                    "heightLastModificationTime" to body.firstOrNull()?.time,
                ),
                "recentNursing" to recent(recs, 100..299), "recentDiaper" to recent(recs, 300..399),
            )
        }
        s.get("/api/Baby/GetWidgetData") { c ->
            obj("allBabyData" to st.babiesOf(c.user).map { b ->
                val recs = st.recordsOf(b.id)
                obj(
                    "babyData" to obj("id" to b.id, "birthday" to b.birthday, "name" to b.name, "sex" to b.sex),
                    "recentNursing" to recent(recs, 100..299), "recentDiaper" to recent(recs, 300..399),
                    "recentSleep" to recent(recs, 400..499),
                )
            })
        }
    }

    /** Latest record of a category as {dataNum, lastTime, type, typeName}; lastTime is when it ended. */
    private fun recent(recs: List<Record>, range: IntRange): JsonObject? {
        val r = recs.firstOrNull { mainType(it) in range } ?: return null
        val d = Records.detail(r, st)
        val num = d["dataNum"].toString().toDouble()
        return obj("dataNum" to num, "lastTime" to r.time, "type" to mainType(r), "typeName" to d["typeName"])
    }

    private fun records() {
        s.post("/api/Record/AddRecord", Auth.BABY) { c -> Records.save(st, c, null); null }
        s.post("/api/Record/UpdateRecord", Auth.BABY) { c -> Records.save(st, c, c.need("code")); null }
        s.post("/api/Record/AddBodyRecord", Auth.BABY) { c -> Records.save(st, c, null, body = true); null }
        s.post("/api/Record/UpdateBodyRecord", Auth.BABY) { c -> Records.save(st, c, c.need("code"), body = true); null }
        s.post("/api/Record/DeleteRecord", Auth.BABY) { c ->
            val r = Records.own(st, c, c.need("code"))
            Records.unlink(st, r)
            st.records.remove(r.code)
            null
        }
        s.get("/api/Record/GetRecordDetail", Auth.BABY) { c ->
            obj("detailData" to Records.detail(Records.own(st, c, c.q("code") ?: throw Fail(400, "缺少参数 code")), st))
        }
        s.get("/api/Main/GetIndexData", Auth.BABY) { c ->
            val day = Time.day(c.q("time"), c.tzHours) ?: throw Fail(400, "日期格式错误")
            val recs = st.recordsOf(st.baby(c.user).id).filter { Time.dayOf(it.time, c.tzHours) == day }
            obj("detailData" to recs.map { Records.detail(it, st) })
        }
        s.get("/api/Record/GetNoteList", Auth.BABY) { c ->
            val notes = st.recordsOf(st.baby(c.user).id).filter { Records.mainType(it.items) in 1200..1299 }
                .filter { c.qInt("filterMode", 0) == 0 || it.items.any { i -> i.l("type") in listOf(1203L, 1204L) } }
            page(c, notes, 10) { Records.detail(it, st) }
        }
        s.get("/api/Record/Search", Auth.BABY) { c ->
            val key = c.q("keyword").orEmpty()
            val hits = if (key.isEmpty()) emptyList() else st.recordsOf(st.baby(c.user).id).filter { r ->
                r.items.any { it.s("content")?.contains(key) == true } || Records.optionNames(r, st).any { it.contains(key) } ||
                    cat.typeName(Records.mainType(r.items)).contains(key)
            }
            page(c, hits, 20) { Records.detail(it, st) }
        }
        s.get("/api/Record/GetBodyRecordList", Auth.BABY) { c ->
            val b = st.baby(c.user)
            val recs = st.recordsOf(b.id).filter { Records.mainType(it.items) in 500..599 }
            page(c, recs, 20) { Growth.listItem(it, b, st) }
        }
    }

    private fun settings() {
        s.get("/api/Config/GetExtraOption") { cat.file("extra_options") }
        s.post("/api/Config/BindPushId") { c -> c.user.pushId = c.need("GeTuiCid"); null }
        s.get("/api/Config/GetNoticeSetting") { c -> obj("detailData" to (c.user.notice ?: cat.file("notice_default"))) }
        s.post("/api/Config/SaveNoticeSetting") { c ->
            val sent = c.body.arr("detailData").map { it.jsonObject }
            val known = (c.user.notice ?: cat.file("notice_default")).let { Js.of(it) as kotlinx.serialization.json.JsonArray }
            // Every one of the four settings stays, each updated from what was sent for its type.
            c.user.notice = Js.of(known.map { old ->
                val t = old.jsonObject.l("type")
                sent.firstOrNull { it.l("type") == t }?.let { n ->
                    obj("type" to t, "isOpen" to (n.s("isOpen") == "true"), "interval" to (n.l("interval") ?: 0), "hour" to (n.l("hour") ?: 0))
                } ?: old
            })
            null
        }
    }

    companion object {
        /** Paging as the list screens call it: page from 1, an empty page ends loading. */
        fun <T> page(c: Call, all: List<T>, defSize: Int, map: (T) -> JsonElement): JsonObject {
            val size = c.qInt("pageSize", defSize).coerceIn(1, 100)
            val page = c.qInt("page", 1).coerceAtLeast(1)
            return obj("detailData" to all.drop((page - 1) * size).take(size).map(map), "totalCount" to all.size)
        }
    }
}

operator fun JsonObject.plus(other: JsonObject) = JsonObject(this.toMap() + other.toMap())
