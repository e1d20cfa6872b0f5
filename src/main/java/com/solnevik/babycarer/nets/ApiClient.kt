package com.solnevik.babycarer.nets

/** The names some screens reach ApiHelper's services by. */
object ApiClient {
    /**
     * Several of these names return the same service, either ApiHelper.api or ApiHelper.recordApi.
     */
    fun api() = ApiHelper.statApi

    val familyRolesApi get() = ApiHelper.familyApi.value

    fun recipeApi() = ApiHelper.api

    fun recipeService() = ApiHelper.api

    val knowledgeApi get() = ApiHelper.api

    fun service() = ApiHelper.recordApi

    fun voiceApi() = ApiHelper.recordApi
}
