package com.norvilio.auth.domain

/**
 * The message the web page posts through Android.postMessage: messageType names the action, data
 * carries its payload (read with Gson in AuthWebUtils).
 */
data class WebViewCallbackData<T>(
    val messageType: String,
    val data: T?
)
