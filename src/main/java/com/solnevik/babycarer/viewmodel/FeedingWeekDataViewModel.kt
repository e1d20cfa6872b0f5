/*
 * Fetches the feeding data for the current week and exposes it through read-only state flows, with
 * loading and error flags. loadAdviceData clears the stored data and the error, then raises
 * loading. On the IO dispatcher it builds the request from the current baby's birthday, today's
 * date and a fixed third argument. Afterwards it lowers loading and either stores the result and
 * sets loadedFlow, or records the server message and shows a toast. A thrown exception goes to the
 * local handler, which also logs it.
 */
package com.solnevik.babycarer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.nets.ErrorReporter
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import com.solnevik.babycarer.beans.resp.FeedWeekDataResult

class FeedingWeekDataViewModel:ViewModel() {
    private val _weekData = MutableStateFlow<FeedWeekDataResult?>(null)
    val weekDataFlow: StateFlow<FeedWeekDataResult?> = _weekData

    /** The week's data itself, for a page that drops it (after a change of account). */
    val dataFlow: MutableStateFlow<FeedWeekDataResult?> get() = _weekData

    /** True once a load has brought the week's data. */
    val loadedFlow = MutableStateFlow(false)
    
    private val _isLoading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _isLoading
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _errorMessage
    
    /**
     * 加载建议数据
     */
    fun loadAdviceData() {
        // Handles any exception from the launched body, including the API call. It lowers loading,
        // stores and logs the message, and passes the exception to ErrorReporter.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _isLoading.value = false
                _errorMessage.value = exception.message
                LogUtils.e(exception.message)
                ErrorReporter.report(exception)
            }
        }
        viewModelScope.launch(exceptionHandler) {
            // Clearing the data before the request means observers see null while it runs, not the
            // previous result.
            _weekData.value = null
            _isLoading.value = true
            _errorMessage.value = null

            val response = withContext(Dispatchers.IO) {
                val baby = BabyInfoHolder.currentBaby()
                // If there is no current baby, or the baby has no birthday, a fixed fallback
                // birthday string is sent instead.
                val babyBirthStr = baby?.birthday ?: "2025-06-24 14:29:00"
                val currentDate = LocalDate.now()
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val dateStr = formatter.format(currentDate)
                // Joining the single-element array gives the string "0".
                val ym=intArrayOf(0).joinToString()
                ApiClient.api().getWeekData(babyBirthStr,dateStr, ym)
            }
            _weekData.value = null
            _isLoading.value = false
            if (response.respIsFail()) {
                _errorMessage.value = response.msg
                showToast(response.msg)
                _weekData.value = null
                return@launch
            } else {
                _weekData.value = response.data
                loadedFlow.value = true
                _errorMessage.value = null
            }
        }
    }
}
