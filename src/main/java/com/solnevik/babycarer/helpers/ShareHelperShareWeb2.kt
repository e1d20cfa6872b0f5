package com.solnevik.babycarer.helpers

/**
 * share web
 */
internal object ShareHelperShareWeb2 : () -> Unit {

    /**
     * share web
     */
    override operator fun invoke() {
    }
}
