package com.solnevik.babycarer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnevik.babycarer.nets.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.babycarer.widget.BabyResolver

/**
 * Holds the baby list screen state. A null value means no result has been published yet.
 */
class BabyViewModel : ViewModel() {
    val uiState = MutableStateFlow<BabyListUIState?>(null)

    fun getList() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiClient.api().getBabyInfo()
            }
            if (result.isFailure()) {
                uiState.value = BabyListUIState.Error(result.msg)
                return@launch
            }
            // The success branch assumes `data` is present and throws if it is null.
            val success = result.data!!
            // A missing `detailData` is handled the same way as an empty list.
            val books = success.detailData ?: listOf()
            if (books.isEmpty()) {
                uiState.value = BabyListUIState.Empty
                return@launch
            }
            uiState.value = BabyListUIState.Success(books)
            // Sync runs only after `Success` is published, so it is skipped when the request fails
            // or the list is empty.
            BabyResolver.sync(books, false)
        }
    }
}
