package com.solnevik.babycarer.helpers

/**
 * share web
 */
internal object ShareHelperShareWeb1 : () -> Unit {

    /**
     * share web
     */
    override operator fun invoke() {
    }
}
