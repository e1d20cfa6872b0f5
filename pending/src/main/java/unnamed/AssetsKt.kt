package unnamed

import android.content.res.AssetManager
import java.io.IOException

/** The UTF-8 text of an asset, or null when the app holds no such asset. */
fun AssetManager.readAssetText(name: String): String? =
    try {
        open(name).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
