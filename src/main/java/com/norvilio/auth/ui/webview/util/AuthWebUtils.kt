/*
 * Parses JSON messages from a web view into the shared WebViewCallbackData envelope. One function
 * reads only the message type, and the others read the data payload as one specific type. Each
 * call builds its own Gson, logs through Timber and returns null instead of throwing.
 */
package com.norvilio.auth.ui.webview.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvilio.auth.domain.MapCategoryData
import com.norvilio.auth.domain.ShareInfoData
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.domain.WebViewCallbackData
import com.norvilio.core.tracking.WebTrackingData
import java.lang.reflect.Type
import timber.log.Timber

fun getMessageType(jsonString: String): String? {
    val messageType = try {
        // This parses with the raw class, so the payload has no type; only messageType is read and
        // logged at debug level.
        Gson().fromJson(jsonString, WebViewCallbackData::class.java).messageType.also {
            Timber.d("getMessageType: $it")
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    return messageType
}

fun getTokenInfoFromJson(jsonString: String): TokenInfo? {
    val tokenInfo = try {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // the payload as TokenInfo rather than as a generic map.
        val type: Type = object : TypeToken<WebViewCallbackData<TokenInfo>>() {}.type
        val callbackData:  WebViewCallbackData<TokenInfo> = Gson().fromJson(jsonString, type)
        callbackData.data
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    return tokenInfo
}

fun getShareInfoFromJson(jsonString: String): ShareInfoData? {
    val shareInfoData: ShareInfoData? = try {
        val type: Type = object : TypeToken<WebViewCallbackData<ShareInfoData>>() {}.type
        val callbackData:  WebViewCallbackData<ShareInfoData> = Gson().fromJson(jsonString, type)
        callbackData.data
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    return shareInfoData
}

fun getCategoryForMap(jsonString: String): MapCategoryData? {
    val mapCategoryData: MapCategoryData? = try {
        val type: Type = object : TypeToken<WebViewCallbackData<MapCategoryData>>() {}.type
        val callbackData: WebViewCallbackData<MapCategoryData> = Gson().fromJson(jsonString, type)
        callbackData.data
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    return mapCategoryData
}

fun getWebTrackingData(jsonString: String): WebTrackingData? {
    val webTrackingData: WebTrackingData? = try {
        val type: Type = object : TypeToken<WebViewCallbackData<WebTrackingData>>() {}.type
        val callbackData: WebViewCallbackData<WebTrackingData> = Gson().fromJson(jsonString, type)
        callbackData.data
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    return webTrackingData
}
