package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 下载安装包：把响应写进 file，各回调都在主线程；进度至多每 500ms 报一次（已下载字节, 总字节）。
 */
class DownloadCallback(
    private val onProgress: ((Long, Long) -> Unit)?,
    private val onStart: () -> Unit,
    private val onComplete: (File) -> Unit,
    private val file: File,
    private val onError: () -> Unit
) : Callback {

    private val handler = Handler(Looper.getMainLooper())

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        handler.post { onError() }
    }

    override fun onResponse(call: Call, response: Response) {
        handler.post { onStart() }
        val temp = File(file.path + ".tmp")
        try {
            response.use {
                val body = it.body
                if (!it.isSuccessful || body == null) throw IOException("download failed: ${it.code}")
                val total = body.contentLength()
                var done = 0L
                var lastReport = 0L
                temp.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val now = SystemClock.elapsedRealtime()
                            if (now - lastReport >= 500) {
                                lastReport = now
                                val progress = done
                                handler.post { onProgress?.invoke(progress, total) }
                            }
                        }
                    }
                }
                val size = done
                handler.post { onProgress?.invoke(size, if (total > 0) total else size) }
            }
            file.delete()
            if (!temp.renameTo(file)) throw IOException("rename failed: $temp")
            handler.post { onComplete(file) }
        } catch (e: Exception) {
            e.printStackTrace()
            temp.delete()
            handler.post { onError() }
        }
    }
}
