/*
 * Subclasses the AndroidX FileProvider without changes, so the updater has a provider class of its
 * own.
 */
package com.solnevik.updater

import androidx.core.content.FileProvider

class ApkFileProvider : FileProvider() {

}
