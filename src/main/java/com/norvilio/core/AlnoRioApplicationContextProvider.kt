/*
 * Holds one process-wide Context; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.norvilio.core

import android.content.Context

object AlnoRioApplicationContextProvider {
    lateinit var applicationContent: Context
}
