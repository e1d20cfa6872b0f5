package com.solnevik.babycarer.helpers

/**
 * share web
 */
internal object ShareHelperShareWeb4 : () -> Unit {

    /**
     * share web
     */
    override operator fun invoke() {
    }
}
