/*
 * Converts dp values to pixels using the system-wide display density.
 */
@file:JvmName("UiCoreUtilsKt")

package com.norvilio.ui_core

import android.content.res.Resources

fun Float.dp(): Float {
    return (this * getDensity()) + 0.5f
}

fun getDensity(): Float {
    return Resources.getSystem().displayMetrics.density
}
