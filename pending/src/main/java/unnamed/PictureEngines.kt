package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.load
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

/** Loads the picker's thumbnails and previews through coil. */
class PictureImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}

/** Opens the full-screen preview of [urls], starting at [index]. */
fun previewImages(context: Context, index: Int, urls: List<String>) {
    PictureSelector.create(context)
        .openPreview()
        .setImageEngine(PictureImageEngine())
        .startActivityPreview(index, false, ArrayList(urls.map { LocalMedia.generateHttpAsLocalMedia(it) }))
}

/** Reads [uri] scaled down so its longer side stays within [maxSide]. */
private fun decodeScaled(context: Context, uri: Uri, maxSide: Int): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSide) sample *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sample }
    return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
}

/**
 * The picker's crop step. No crop screen is at hand (uCrop isn't in the build), so the picked
 * image is kept whole, scaled to at most 1080 px, and handed back as the crop result.
 */
class PictureCropEngine : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val context = fragment.requireContext()
        val bitmap = runCatching { decodeScaled(context, srcUri, 1080) }.getOrNull()
        if (bitmap == null) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent())
            return
        }
        context.contentResolver.openOutputStream(destUri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val data = Intent()
            .putExtra(MediaStore.EXTRA_OUTPUT, destUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, bitmap.width)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, bitmap.height)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }
}

/** Re-encodes each picked image as a JPEG of at most 1280 px before it is uploaded. */
class PictureCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        source.forEach { uri ->
            val out = runCatching {
                val bitmap = decodeScaled(context, uri, 1280) ?: return@runCatching null
                val file = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                file.absolutePath
            }.getOrNull()
            call.onCallback(uri.toString(), out)
        }
    }
}
