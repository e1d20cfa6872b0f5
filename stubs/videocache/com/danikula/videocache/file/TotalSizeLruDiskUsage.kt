// Stands in for AndroidVideoCache's size-bounded cache (com.danikula.videocache.file.TotalSizeLruDiskUsage): the least recently used files go once the total passes the limit.
package com.danikula.videocache.file

import java.io.File

class TotalSizeLruDiskUsage @JvmOverloads constructor(private val maxSize: Long = 512L * 1024 * 1024) : DiskUsage {
    override fun touch(file: File) {
        file.setLastModified(System.currentTimeMillis())
        val files = file.parentFile?.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (old in files) {
            if (total <= maxSize) break
            if (old == file) continue
            total -= old.length()
            old.delete()
        }
    }
}
