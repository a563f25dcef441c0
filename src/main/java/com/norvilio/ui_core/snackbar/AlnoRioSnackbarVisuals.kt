/*
 * Wraps snackbar content, with an optional title, a SnackbarStyle and an optional drawable icon,
 * into a SnackbarVisuals data class, and adds two suspend overloads on SnackbarHostState that
 * build it and hand it to the Material 3 showSnackbar. Both overloads choose the default duration
 * from the action label: Short without a label, Indefinite with one. The caller suspends until the
 * snackbar is dismissed or its action is performed, then receives the SnackbarResult.
 */
package com.norvilio.ui_core.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals

/**
 * Данные для отображения AlnoRio snack.
 *
 * Используется как payload для [androidx.compose.material3.SnackbarHost].
 */
data class AlnoRioSnackbarVisuals(
    val title: String?,
    override val message: String,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
    override val duration: SnackbarDuration,
    val style: SnackbarStyle = SnackbarStyle.Default,
    val iconRes: Int? = null
) : SnackbarVisuals

/**
 * Overload without a title: it sets title to null. For example, passing actionLabel "Retry" with
 * no duration gives Indefinite, so the snackbar stays until it is dismissed or its action fires.
 */
suspend fun SnackbarHostState.showSnackbar(
    message: String,
    actionLabel: String? = null,
    withDismissAction: Boolean = false,
    duration: SnackbarDuration =
        if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
    style: SnackbarStyle = SnackbarStyle.Default,
    @DrawableRes iconRes: Int? = null
): SnackbarResult = showSnackbar(
    AlnoRioSnackbarVisuals(
        title = null,
        message = message,
        actionLabel = actionLabel,
        withDismissAction = withDismissAction,
        duration = duration,
        style = style,
        iconRes = iconRes
    )
)

/**
 * Overload with a title: same defaults, but the title is passed through. Because title may be
 * null, passing null gives the same visuals as the overload without a title.
 */
suspend fun SnackbarHostState.showSnackbar(
    title: String?,
    message: String,
    actionLabel: String? = null,
    withDismissAction: Boolean = false,
    duration: SnackbarDuration =
        if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
    style: SnackbarStyle = SnackbarStyle.Default,
    @DrawableRes iconRes: Int? = null
): SnackbarResult = showSnackbar(
    AlnoRioSnackbarVisuals(
        title = title,
        message = message,
        actionLabel = actionLabel,
        withDismissAction = withDismissAction,
        duration = duration,
        style = style,
        iconRes = iconRes
    )
)
