// Stands in for AndroidVideoCache's cache trimming contract (com.danikula.videocache.file.DiskUsage).
package com.danikula.videocache.file

import java.io.File

interface DiskUsage {
    fun touch(file: File)
}
