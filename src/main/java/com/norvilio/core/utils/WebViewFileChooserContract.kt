/*
 * Lets an activity result launcher run a WebView file chooser. createIntent takes the intent
 * straight from the chooser's parameters, and parseResult turns the returned intent into an array
 * of picked URIs, or null when nothing usable came back.
 */
package com.norvilio.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContract

class WebViewFileChooserContract : ActivityResultContract<WebChromeClient.FileChooserParams, Array<Uri>?>() {

    override fun createIntent(context: Context, input: WebChromeClient.FileChooserParams): Intent {
        return input.createIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        // Multiple selections arrive as clip data, a single one through the intent data.
        val uris: Array<Uri>? = if (intent == null || resultCode != Activity.RESULT_OK) {
            // A cancelled chooser or a missing intent yields null, not an empty array.
            null
        } else if (intent.clipData != null) {
            // One slot per clip item, in clip item order, so three picked files give an array of
            // three URIs.
            Array(intent.clipData!!.itemCount) { i ->
                intent.clipData!!.getItemAt(i).uri
            }
        } else {
            WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
        }
        return uris
    }
}
