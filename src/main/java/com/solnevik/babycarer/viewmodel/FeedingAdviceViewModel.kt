/*
 * Fetches today's feeding advice and exposes it through read-only state flows, alongside loading
 * and error flags. loadAdviceData starts one coroutine in viewModelScope. That coroutine clears
 * the error, raises loading and calls the API on the IO dispatcher. It then lowers loading and
 * either stores the advice and sets loadedFlow, or stores the server message and shows a toast. A
 * thrown exception skips that path and goes to the local handler.
 */
package com.solnevik.babycarer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.showToast
import com.solnevik.babycarer.beans.resp.TodayAdviceResult
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.nets.ErrorReporter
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

/**
 * 喂养建议页面的 ViewModel
 */
class FeedingAdviceViewModel : ViewModel() {
    
    private val _adviceData = MutableStateFlow<TodayAdviceResult?>(null)
    /**
     * dataFlow returns this same MutableStateFlow, so a value written through it also appears
     * here.
     */
    val adviceDataFlow: StateFlow<TodayAdviceResult?> = _adviceData

    /** The advice itself, for a page that drops it (after a change of account). */
    val dataFlow: MutableStateFlow<TodayAdviceResult?> get() = _adviceData

    /** True once a load has brought advice. */
    val loadedFlow = MutableStateFlow(false)
    
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _errorMessage
    
    /**
     * 加载建议数据
     */
    fun loadAdviceData() {
        // Catches any exception thrown in the launched body, including one from the API call, so
        // loading is lowered and the message is recorded and reported.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _isLoading.value = false
                _errorMessage.value = exception.message
                ErrorReporter.report(exception)
            }
        }
        
        viewModelScope.launch(exceptionHandler) {
            _isLoading.value = true
            _errorMessage.value = null
            
            val response = withContext(Dispatchers.IO) {
                // Today's date in the device's default zone is the only request parameter,
                // formatted with a four-digit year and a two-digit month and day.
                val currentDate = LocalDate.now()
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val dateStr = formatter.format(currentDate)
                
                ApiClient.api().getFeedingAdvice(dateStr)
            }
            
            _adviceData.value = null
            _isLoading.value = false
            _isLoading.value = false
            
            if (response.respIsFail()) {
                _errorMessage.value = response.msg
                showToast(response.msg)
                _adviceData.value = null
                return@launch
            }
            
            _adviceData.value = response.data
            // This class does not set loadedFlow back to false, so it stays true after a later
            // failed load.
            loadedFlow.value = true
        }
    }
}
