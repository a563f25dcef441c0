/*
 * Turns a ShowSnackbar side effect into a snackbar, resolving its optional title and its message
 * against the given context.
 */
package com.norvilio.mycard.ui

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import com.norvilio.ui_core.snackbar.showSnackbar

internal suspend fun showSideEffectSnackbar(
    snackbarHostState: SnackbarHostState,
    sideEffect: MyCardsSideEffects,
    context: Context,
) {
    // Callers must pass a ShowSnackbar, since any other subtype throws ClassCastException at the
    // cast; a null title stays null.
    snackbarHostState.showSnackbar(
        title = (sideEffect as MyCardsSideEffects.ShowSnackbar).title?.resolve(context),
        message = (sideEffect as MyCardsSideEffects.ShowSnackbar).message.resolve(context),
        style = (sideEffect as MyCardsSideEffects.ShowSnackbar).style,
        iconRes = (sideEffect as MyCardsSideEffects.ShowSnackbar).iconRes,
    )
}
