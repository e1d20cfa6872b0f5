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

/**
 * Each service is created from NetHelper's Retrofit on first access and reused afterwards; lazy's
 * default mode makes that first creation thread-safe.
 */
object ApiHelper {
    /**
     * Only used when read, and no getter reads api, configApi, mainApi, familyApi, statApi or
     * vipApi, so those stay uncreated.
     */
    private val api: Lazy<AppApi> = lazy { NetHelper.getRetrofit().create(AppApi::class.java) }
    private val userApi: Lazy<UserApi> =
        lazy { NetHelper.getRetrofit().create(UserApi::class.java) }
    private val recordApi: Lazy<RecordApi> =
        lazy { NetHelper.getRetrofit().create(RecordApi::class.java) }
    private val babyApi: Lazy<BabyApi> =
        lazy { NetHelper.getRetrofit().create(BabyApi::class.java) }
    private val mainApi: Lazy<MainApi> =
        lazy { NetHelper.getRetrofit().create(MainApi::class.java) }
    private val familyApi: Lazy<FamilyApi> =
        lazy { NetHelper.getRetrofit().create(FamilyApi::class.java) }
    private val configApi: Lazy<ConfigApi> =
        lazy { NetHelper.getRetrofit().create(ConfigApi::class.java) }
    private val statApi: Lazy<ApiService2> =
        lazy { NetHelper.getRetrofit().create(ApiService2::class.java) }
    private val milkPowderApi: Lazy<MilkPowderApi> =
        lazy { NetHelper.getRetrofit().create(MilkPowderApi::class.java) }
    private val milestoneApi: Lazy<MilestoneApi> =
        lazy { NetHelper.getRetrofit().create(MilestoneApi::class.java) }
    /**
     * The ApiService interface serves the breast milk endpoints under this name.
     */
    private val breastMilkApi: Lazy<ApiService> =
        lazy { NetHelper.getRetrofit().create(ApiService::class.java) }
    private val vipApi: Lazy<VipApi> =
        lazy { NetHelper.getRetrofit().create(VipApi::class.java) }
    private val vaccineApi: Lazy<VaccineApi> =
        lazy { NetHelper.getRetrofit().create(VaccineApi::class.java) }
    private val musicApi: Lazy<MusicApi> =
        lazy { NetHelper.getRetrofit().create(MusicApi::class.java) }

    /**
     * Each getter triggers creation on first call, so the Retrofit instance must be ready before
     * any of them runs.
     */
    fun getUserApi() = userApi.value

    fun getRecordApi() = recordApi.value

    fun getBabyApi() = babyApi.value

    fun getMilkPowderApi() = milkPowderApi.value

    fun getMilestoneApi() = milestoneApi.value

    fun getBreastMilkApi() = breastMilkApi.value

    fun getVaccineApi() = vaccineApi.value

    fun getMusicApi() = musicApi.value
}
