// Stands in for AndroidVideoCache's proxy (com.danikula.videocache.HttpProxyCacheServer): a local URL that serves a file from the cache, or fetches it, passing the bytes on while it stores them.
package com.danikula.videocache

import android.net.Uri
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors

class HttpProxyCacheServer(private val config: Config) {
    private val serverSocket = ServerSocket(0, 8, InetAddress.getByName(HOST))
    private val port = serverSocket.localPort
    private val pool = Executors.newCachedThreadPool { Thread(it, "video-cache").apply { isDaemon = true } }

    init {
        config.cacheRoot.mkdirs()
        pool.execute {
            while (!serverSocket.isClosed) {
                val socket = try {
                    serverSocket.accept()
                } catch (e: Exception) {
                    break
                }
                pool.execute { serve(socket) }
            }
        }
    }

    /** A cached file is given as its file URI, anything else as the proxy's URL for it. */
    @JvmOverloads
    fun getProxyUrl(url: String, allowCachedFileUri: Boolean = true): String {
        val cached = config.cacheFile(url)
        if (allowCachedFileUri && cached.exists()) {
            config.diskUsage.touch(cached)
            return Uri.fromFile(cached).toString()
        }
        return "http://$HOST:$port/" + URLEncoder.encode(url, "UTF-8")
    }

    fun shutdown() {
        serverSocket.close()
        pool.shutdownNow()
    }

    private fun serve(socket: Socket) {
        socket.use {
            val input = it.getInputStream()
            val requestLine = readLine(input) ?: return
            var rangeStart = 0L
            while (true) {
                val header = readLine(input) ?: break
                if (header.isEmpty()) break
                if (header.startsWith("Range:", ignoreCase = true)) {
                    rangeStart = header.substringAfter("bytes=").substringBefore('-').trim().toLongOrNull() ?: 0L
                }
            }
            val url = URLDecoder.decode(requestLine.split(' ').getOrElse(1) { "/" }.removePrefix("/"), "UTF-8")
            val out = it.getOutputStream()
            try {
                val file = config.cacheFile(url)
                // Unlike AndroidVideoCache, which streams bytes to the player while it is still
                // downloading, this code fetches the whole source before it sends the first byte.
                // fetch also holds one lock for every URL, so a second request waits for any
                // download already in progress.
                if (!file.exists()) fetch(url, file)
                config.diskUsage.touch(file)
                respond(out, file, rangeStart, config.sourceInfoStorage.mime(url))
            } catch (e: Exception) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray())
                ProxyLogger.logger.warn("Error processing request $url: $e")
            }
            out.flush()
        }
    }

    /** Stores the whole response first in a part file, so a cut-off fetch never counts as cached. */
    @Synchronized
    private fun fetch(url: String, file: File) {
        if (file.exists()) return
        val connection = URL(url).openConnection() as HttpURLConnection
        config.headerInjector.addHeaders(url).forEach { (k, v) -> connection.setRequestProperty(k, v) }
        try {
            if (connection.responseCode !in 200..299) throw ProxyCacheException("Error fetching $url: ${connection.responseCode}")
            config.sourceInfoStorage.put(url, connection.contentType)
            val part = File(file.path + ".download")
            connection.inputStream.use { source -> part.outputStream().use { source.copyTo(it) } }
            if (!part.renameTo(file)) throw ProxyCacheException("Error renaming $part")
        } finally {
            connection.disconnect()
        }
    }

    private fun respond(out: OutputStream, file: File, start: Long, mime: String?) {
        val length = file.length()
        val from = start.coerceIn(0, length)
        val head = StringBuilder(if (from > 0) "HTTP/1.1 206 PARTIAL CONTENT\r\n" else "HTTP/1.1 200 OK\r\n")
            .append("Accept-Ranges: bytes\r\n")
            .append("Content-Length: ${length - from}\r\n")
        if (from > 0) head.append("Content-Range: bytes $from-${length - 1}/$length\r\n")
        if (mime != null) head.append("Content-Type: $mime\r\n")
        out.write(head.append("\r\n").toString().toByteArray())
        file.inputStream().use { source ->
            source.skip(from)
            source.copyTo(out)
        }
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    private companion object {
        const val HOST = "127.0.0.1"
    }
}
