// Stands in for AndroidVideoCache's MD5 naming (com.danikula.videocache.file.Md5FileNameGenerator): the URL's MD5, keeping an extension up to the given length.
package com.danikula.videocache.file

import java.security.MessageDigest

class Md5FileNameGenerator @JvmOverloads constructor(private val maxExtensionLength: Int = 4) : FileNameGenerator {
    override fun generate(url: String): String {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        val path = url.substringBefore('?').substringBefore('#')
        val dot = path.lastIndexOf('.')
        val extension = if (dot > path.lastIndexOf('/')) path.substring(dot + 1) else ""
        return if (extension.isNotEmpty() && extension.length <= maxExtensionLength) "$md5.$extension" else md5
    }
}
