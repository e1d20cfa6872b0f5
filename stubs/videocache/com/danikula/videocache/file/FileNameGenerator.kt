// Stands in for AndroidVideoCache's cache file naming (com.danikula.videocache.file.FileNameGenerator).
package com.danikula.videocache.file

interface FileNameGenerator {
    fun generate(url: String): String
}
