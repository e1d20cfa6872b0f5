package unnamed

import com.solnevik.babycarer.beans.resp.ExtraOptionResult
import com.solnevik.babycarer.configs.SpConfig
import kotlinx.serialization.json.Json

private val optionJson = Json { ignoreUnknownKeys = true }

/**
 * The record types' extra options as Repo.getExtraOption last fetched them; before that in this
 * run, the copy it kept in sp_config under "extra_option".
 */
var extraOption: ExtraOptionResult? = null
    get() = field ?: SpConfig.CONFIG.getString("extra_option")
        ?.let { runCatching { optionJson.decodeFromString(ExtraOptionResult.serializer(), it) }.getOrNull() }
        ?.also { field = it }

/** The option groups of one record type (601 pump method, 705 foods, 1206 note tags…). */
fun findDetailData(type: Int): ExtraOptionResult.DetailData? =
    extraOption?.detailData?.firstOrNull { it.type == type }
