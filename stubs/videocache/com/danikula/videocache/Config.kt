// Stands in for AndroidVideoCache's settings (com.danikula.videocache.Config).
package com.danikula.videocache

import com.danikula.videocache.file.DiskUsage
import com.danikula.videocache.file.FileNameGenerator
import com.danikula.videocache.headers.HeaderInjector
import com.danikula.videocache.sourcestorage.SourceInfoStorage
import java.io.File

class Config(
    val cacheRoot: File,
    val fileNameGenerator: FileNameGenerator,
    val diskUsage: DiskUsage,
    val sourceInfoStorage: SourceInfoStorage,
    val headerInjector: HeaderInjector
) {
    fun cacheFile(url: String) = File(cacheRoot, fileNameGenerator.generate(url))
}
