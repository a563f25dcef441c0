package com.norvilio.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64

import androidx.compose.ui.graphics.Color

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvilio.core.R

// region Color

/**
 * Signifies that the receiver String is intended to be used as Color integer and it will be parsed and transformed from that String.
 */
fun String.toComposeColor(): Color = Color(android.graphics.Color.parseColor(this))

// endregion

// region Share

/**
 * Opens an android share chooser so the user can share the given text through any application willing to handle it.
 * @param context Context used to start the chooser
 * @param text text data String to be shared
 */
fun openShareIntent(context: Context, text: String) {
    Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }.also {
        context.startActivity(Intent.createChooser(it, null))
    }
}

// endregion

// region Json

/**
 * Converts the receiver object into a JSON String and returns it.
 */
fun Any.jsonSerialize(): String = Gson().toJson(this)

/**
 * Converts the receiver JSON String into an object of the parameterized type T.
 * @return a new instance of type T.
 */
inline fun <reified T> String?.deserializeFromJson(): T = Gson().fromJson(this, T::class.java)

/**
 * Converts the receiver JSON String into a list of objects of the parameterized element type T.
 * @return a new list of T, or null if the parsing yields nothing.
 */
inline fun <reified T> String?.deserializeListFromJson(): List<T>? {
    // The anonymous TypeToken keeps the reified element type at runtime; without it Gson would
    // fill the list with generic maps instead of T.
    val listType = object : TypeToken<List<T>>() {}.type
    // Null input makes Gson return null, which is passed through rather than turned into an empty
    // list.
    return Gson().fromJson<List<T>>(this, listType)?.toList()
}

// endregion

// region Bitmap

/**
 * Converts a base64 String image value into a Bitmap object, it returns null if the value is null or the decoded data is not an image.
 */
fun safeConvertBase64ToBitmap(imageString: String?): Bitmap? = try {
    // decodeByteArray returns null for non-image data, and the non-null return type of
    // convertBase64ToBitmap turns that into a NullPointerException, which becomes null here.
    imageString?.let { convertBase64ToBitmap(it) }
} catch (e: NullPointerException) {
    null
} catch (e: IllegalArgumentException) {
    null
}

/**
 * Converts a base64 String into a Bitmap object.
 */
fun convertBase64ToBitmap(imageString: String): Bitmap {
    val decodedBytes = Base64.decode(imageString, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}

// endregion

/**
 * Builds the version label in the form "<label> <versionName> (<versionCode>)".
 */
fun Context.getAppVersionFormatted(): String {
    val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
    val label = getString(R.string.settings_label_version)
    val (versionName, versionCode) = try {
        // longVersionCode exists only from API 28; older devices read the Int versionCode instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Pair(pInfo.versionName, pInfo.longVersionCode)
        } else {
            Pair(pInfo.versionName, pInfo.versionCode)
        }
    } catch (e: NullPointerException) {
        Pair("Unknown", "0")
    }
    // With label "Version", name "1.2.0" and code 42 this gives "Version 1.2.0 (42)".
    return "$label $versionName ($versionCode)"
}

// region Validation

/**
 * True when the whole receiver matches the platform e-mail pattern.
 */
fun String.isValidEmail(): Boolean = androidx.core.util.PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()

// endregion
