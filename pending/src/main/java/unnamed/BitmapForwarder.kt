/*
 * Forwards finished bitmaps with key, options and BitmapUtils.byteCountOf value to the delegate
 * store; ignores progress and never returns a cached result.
 */
package unnamed

import android.graphics.Bitmap

class BitmapForwarder(@JvmField val delegate: BitmapStore) : BitmapCache {

    override fun onProgress(progress: Int) {
        // 不做处理
    }

    override fun onBitmapReady(key: ImageCache.Key, bitmap: Bitmap, opt: Map<String, Any?>) {
        val obj = BitmapUtils.byteCountOf(bitmap)
        delegate.put(key, bitmap, opt, obj)
    }

    override fun getResult(key: ImageCache.Key): ImageCache.Value? = null
}
