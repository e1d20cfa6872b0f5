package unnamed

import com.google.gson.Gson

/** One shared Gson for the tracker's JSON. */
object GsonHelper {

    /**
     * Gson instances are thread-safe, so every caller can share this one.
     */
    private val gson = Gson()

    fun getGson(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)
}
