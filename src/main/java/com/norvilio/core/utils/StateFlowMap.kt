/*
 * Re-exports the form library's StateFlow mapState under this package, forwarding the transform
 * unchanged.
 */
package com.norvilio.core.utils

import com.peldelio.form.utils.mapState as formMapState
import kotlinx.coroutines.flow.StateFlow

fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> =
    formMapState(transform)
