/*
 * Wraps a screen's content in a Scaffold with system-bar padding, then overlays at most one queued
 * message and a loading spinner above it. The head of the queue decides the overlay: a Dialog
 * entry becomes GenericDialog, a Toast entry has its resource ids resolved to text and an icon
 * before reaching GenericToast, and any other kind draws nothing. Each overlay gets
 * onRemoveHeadFromQueue, so whoever owns the queue must drop the head for the next entry to appear
 * on a later recomposition.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent

/**
 * With every default left in place, a caller passing only content gets a padded screen with no
 * message and no spinner.
 */
@Composable
fun DefaultScreenUI(
    modifier: Modifier = Modifier,
    queue: Queue<UIComponent> = Queue(mutableListOf()),
    progressBarState: ProgressBarState = ProgressBarState.Idle,
    networkState: NetworkState = NetworkState.NotConnected,
    onRemoveHeadFromQueue: () -> Unit = {},
    includeStatusBar: Boolean = true,
    content: @Composable () -> Unit = {}
) {
    // With includeStatusBar false, only the navigation bar inset is padded, so content may draw
    // under the status bar.
    val finalModifier = if (includeStatusBar) {
        modifier.systemBarsPadding() // Apply system bars padding if requested
    } else {
        modifier.navigationBarsPadding() // Apply only navigation bars padding
    }
    
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = finalModifier,
        scaffoldState = scaffoldState
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            // Box draws its children in order, so content sits at the bottom, the queued message
            // above it, and the spinner on top of both.
            content()
            
            // Render only the first UIComponent in the queue
            if (!queue.isEmpty()) {
                // Only the head is read here; later entries wait until the head is removed through
                // onRemoveHeadFromQueue.
                queue.peek()?.let { first ->
                    when (first) {
                        is UIComponent.Dialog -> {
                            // Dialogs and toasts both fill 90% of the available width.
                            val dialogModifier = Modifier.fillMaxWidth(0.9f)
                            GenericDialog(
                                modifier = dialogModifier,
                                title = first.title,
                                description = first.description,
                                onRemoveHeadFromQueue = onRemoveHeadFromQueue,
                            )
                        }
                        is UIComponent.Toast -> {
                            val toastModifier = Modifier.fillMaxWidth(0.9f)
                            
                            // Prefer string resources over plain text when a resource id is set
                            val resolvedTitle = if ((first.titleResId ?: 0) > 0) {
                                // A null or non-positive id falls back to plain text: a null
                                // titleResId becomes 0, 0 > 0 is false, and first.title is used.
                                // An id such as 5 passes and is resolved with the format args
                                // spread as varargs, or with none when the list is null.
                                stringResource(
                                    id = first.titleResId!!,
                                    *(first.titleFormatArgs?.toTypedArray() ?: emptyArray())
                                )
                            } else {
                                first.title
                            }
                            
                            // Uses the same rule as the title, applied to the description's own id
                            // and format args.
                            val resolvedDescription = if ((first.descriptionResId ?: 0) > 0) {
                                stringResource(
                                    id = first.descriptionResId!!,
                                    *(first.descriptionFormatArgs?.toTypedArray() ?: emptyArray())
                                )
                            } else {
                                first.description
                            }
                            
                            // Resolve icon resource, if any
                            val resolvedIcon: Painter? = first.iconResId?.let { painterResource(id = it) }
                            
                            // showDuration and type pass through unchanged; only the text and icon
                            // are resolved in this composable.
                            GenericToast(
                                modifier = toastModifier,
                                title = resolvedTitle,
                                description = resolvedDescription,
                                icon = resolvedIcon,
                                showDuration = first.showDuration,
                                toastType = first.type,
                                onRemoveHeadFromQueue = onRemoveHeadFromQueue,
                            )
                        }
                        else -> {
                        }
                    }
                }
            }

            // show progress bar
            if (progressBarState is ProgressBarState.Loading) {
                // Shown only for Loading; any other ProgressBarState draws nothing. Drawn last, so
                // it stays above an open message.
                CircularIndeterminateProgressBar()
            }


        }
    }
}
