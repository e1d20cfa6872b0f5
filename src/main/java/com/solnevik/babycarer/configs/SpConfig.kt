package com.solnevik.babycarer.configs

import unnamed.ConfigStore

/**
 * Lazily creates two config stores by name; "sp_config" is the same name AppConfig opens.
 */
object SpConfig {
    val CONFIG by lazy { ConfigStore.create("sp_config") }
    val NO_CLEAR_CONFIG by lazy { ConfigStore.create("no_clear_config") }
}
