package com.solnevik.babycarer.helpers

/**
 * share web
 */
internal object ShareHelperShareWeb3 : () -> Unit {

    /**
     * share web
     */
    override operator fun invoke() {
    }
}
