package com.solnevik.babycarer.viewmodel

import com.solnevik.babycarer.beans.resp.BabyInfo

sealed class BabyListUIState {
    object Loading : BabyListUIState()
    object Empty : BabyListUIState()
    data class Error(val msg: String?) : BabyListUIState()
    data class Success(val babies: List<BabyInfo.BabyData>) : BabyListUIState()
}
