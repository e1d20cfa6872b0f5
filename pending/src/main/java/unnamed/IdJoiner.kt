package unnamed

/** Joins a device's two identifiers (IMEI and MEID, or both SIM slots) into the one reported. */
object IdJoiner {

    fun join(first: String?, second: String?): String =
        listOf(first, second).filterNot { it.isNullOrEmpty() }.joinToString(",")
}
