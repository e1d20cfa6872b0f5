/*
 * Holds one Retrofit service proxy for each API interface, each created from NetHelper.retrofit on
 * first use and then reused. Kotlin's default lazy is synchronized, so concurrent first calls
 * still create only one instance. Some services are delegated properties, and others are kept as
 * Lazy objects that are read through .value. Several accessor functions return the same instance
 * under different names.
 */
package com.solnevik.babycarer.nets

import unnamed.ApiService
import unnamed.ApiService2
import unnamed.AppApi
import unnamed.BabyApi
import unnamed.ConfigApi
import unnamed.FamilyApi
import unnamed.MainApi
import unnamed.MilestoneApi
import unnamed.MilkPowderApi
import unnamed.MusicApi
import unnamed.RecordApi
import unnamed.UserApi
import unnamed.VaccineApi
import unnamed.VipApi

object ApiHelper {
    /**
     * The getter is renamed because its default JVM name, getApi, would clash with the getApi
     * function below; the other renamed getters avoid the same clash with their get functions.
     */
    @get:JvmName("appApi")
    val api: AppApi by lazy { NetHelper.retrofit.create(AppApi::class.java) }
    @get:JvmName("userApiValue")
    val userApi: UserApi by lazy { NetHelper.retrofit.create(UserApi::class.java) }
    @get:JvmName("recordApiValue")
    val recordApi: RecordApi by lazy { NetHelper.retrofit.create(RecordApi::class.java) }
    @get:JvmName("babyApiValue")
    val babyApi: BabyApi by lazy { NetHelper.retrofit.create(BabyApi::class.java) }
    /**
     * No function named getMainApi exists, so this getter keeps its default JVM name.
     */
    val mainApi: MainApi by lazy { NetHelper.retrofit.create(MainApi::class.java) }
    /**
     * The Lazy itself is exposed, so callers must read .value, and the service is created on the
     * first read.
     */
    val familyApi: Lazy<FamilyApi> =
        lazy { NetHelper.retrofit.create(FamilyApi::class.java) }
    val configApi: Lazy<ConfigApi> =
        lazy { NetHelper.retrofit.create(ConfigApi::class.java) }
    val statApi: ApiService2 by lazy { NetHelper.retrofit.create(ApiService2::class.java) }
    @get:JvmName("milkPowderApiValue")
    val milkPowderApi: MilkPowderApi by lazy { NetHelper.retrofit.create(MilkPowderApi::class.java) }
    @get:JvmName("milestoneApiValue")
    val milestoneApi: MilestoneApi by lazy { NetHelper.retrofit.create(MilestoneApi::class.java) }
    /**
     * Private, so it is reachable only through getBreastMilkApi, which triggers creation.
     */
    private val breastMilkApi: Lazy<ApiService> =
        lazy { NetHelper.retrofit.create(ApiService::class.java) }
    val vipApi: VipApi by lazy { NetHelper.retrofit.create(VipApi::class.java) }
    private val vaccineApi: Lazy<VaccineApi> =
        lazy { NetHelper.retrofit.create(VaccineApi::class.java) }
    @get:JvmName("musicApiValue")
    val musicApi: MusicApi by lazy { NetHelper.retrofit.create(MusicApi::class.java) }

    // The other names screens reach these services by.
    val millstoneApi: MilestoneApi get() = milestoneApi

    /**
     * getApi and api return the same AppApi instance as the api property.
     */
    fun getApi() = api

    fun api() = api

    /**
     * Both service and getApiService return the record service, not a separate one.
     */
    fun service() = recordApi

    fun getApiService() = recordApi

    /**
     * Returns the milestone service.
     */
    fun getService() = milestoneApi

    fun getUserApi() = userApi

    fun getRecordApi() = recordApi

    fun getBabyApi() = babyApi

    fun getMilkPowderApi() = milkPowderApi

    fun getMilestoneApi() = milestoneApi

    /**
     * Reading .value creates the service on the first call.
     */
    fun getBreastMilkApi() = breastMilkApi.value

    fun getVaccineApi() = vaccineApi.value

    fun getMusicApi() = musicApi
}
