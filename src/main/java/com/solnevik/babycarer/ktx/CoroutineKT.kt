/*
 * Starts a coroutine tied to a BaseActivity's lifecycle that can show a loading indicator and
 * sends failures to one exception handler. The handler decides which errors get reported, and the
 * finally block hides the indicator. The Fragment variants pass the work to their host activity,
 * so the activity's lifecycle and indicator are the ones used. Most of the named wrappers only fix
 * whether loading is shown.
 */
package com.solnevik.babycarer.ktx

import android.system.ErrnoException
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.solnevik.babycarer.base.BaseActivity
import com.solnevik.babycarer.nets.NetHelper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import me.simple.ktx.coroutine.OnCoroutineDestroyObserver
import retrofit2.HttpException

/**
 * Shows the loading indicator before the block and hides it when the block ends, succeeded or
 * failed; text is not used here.
 */
fun BaseActivity.launchWithLoading(
    showLoading: Boolean = true,
    text: String = "",
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    // The indicator is shown before the observer is registered, so it is already visible when the
    // block starts.
    if (showLoading) {
        this.showLoading()
    }
    // This handler receives any exception thrown by the block, including exceptions from the
    // suspended calls inside it.
    val handler = CoroutineExceptionHandler { _, e ->
        if (showLoading) {
            hideLoading()
        }
        e.printStackTrace()
        // HttpException and the listed connection errors are only printed, because they count as
        // expected network failures; anything else is also sent to NetHelper.reportCrash.
        when(e) {
            is HttpException -> {}
            is SocketTimeoutException,
            is ConnectException,
            is SSLHandshakeException,
            is UnknownHostException,
            is ErrnoException -> {
            }
            else -> NetHelper.reportCrash(e)
        }
        // onError runs last, after the indicator is hidden and any report is made.
        onError?.invoke(e)
    }
    // Runs on the main thread and is cancelled when the activity is destroyed
    lifecycle.addObserver(
        OnCoroutineDestroyObserver(lifecycle.coroutineScope, handler + Dispatchers.Main) {
            // The finally block hides the indicator whether the block returns, throws or is
            // cancelled.
            try { block() } finally { if (showLoading) hideLoading() }
        }
    )
}

fun Fragment.launchWithLoadingFragment(
    showLoading: Boolean = true,
    text: String = "",
    block: suspend CoroutineScope.() -> Unit
) {
    // If the fragment is detached or its host is not a BaseActivity, the block never runs and no
    // error is raised.
    if (activity != null && activity is BaseActivity) {
        val pActivity = (activity as BaseActivity)
        // No onError is passed, so the Fragment variants only print and report errors.
        pActivity.launchWithLoading(
            showLoading,
            text, block = block)
    }
}

fun BaseActivity.launchWithLoadingDefaults(block: suspend CoroutineScope.() -> Unit) = launchWithLoading(block = block)

fun Fragment.launchWithLoadingDefaults(block: suspend CoroutineScope.() -> Unit) = launchWithLoadingFragment(block = block)

/** As launchWithLoading, without the loading indicator. */
fun BaseActivity.launchScoped(block: suspend CoroutineScope.() -> Unit) = launchWithLoading(false, block = block)

fun Fragment.launchCoroutine(block: suspend CoroutineScope.() -> Unit) = launchWithLoadingFragment(false, block = block)

fun Fragment.launchRequest(loading: Boolean = true, block: suspend CoroutineScope.() -> Unit) =
    launchWithLoadingFragment(loading, block = block)

fun BaseActivity.launchRequest(loading: Boolean = true, block: suspend CoroutineScope.() -> Unit) =
    launchWithLoading(loading, block = block)

fun Fragment.launchSafe(block: suspend CoroutineScope.() -> Unit) = launchWithLoadingFragment(false, block = block)

/** A page load; only the first load of a screen shows the loading indicator. */
fun Fragment.launchLoadPage(initial: Boolean = true, block: suspend CoroutineScope.() -> Unit) =
    launchWithLoadingFragment(initial, block = block)

/**
 * Forwards with the indicator off and uses the same dispatcher as launchWithLoading.
 */
fun Fragment.launchOnMainImmediate(block: suspend CoroutineScope.() -> Unit) =
    launchWithLoadingFragment(false, block = block)
