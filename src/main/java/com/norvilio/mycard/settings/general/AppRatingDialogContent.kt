/*
 * Renders the body of an app rating dialog: a title, a description, a star picker and two buttons.
 * The chosen star count lives in the caller's starSelection state, which StarInput writes and the
 * rate button reads at click time. On rate, a count above feedbackThreshold opens the store page
 * for this package, and any other count builds an email draft to feedbackEmail. Both buttons
 * finish by calling onDismissRequest, so the caller decides how the dialog actually closes.
 */
package com.norvilio.mycard.settings.general

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.OutlinedButtonSmall
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The caller owns starSelection, so the chosen rating outlives recomposition of this content. The
 * caller can also reset that rating or read it after the dialog is dismissed.
 */
@Composable
internal fun AppRatingDialogContent(
    starSelection: MutableIntState,
    context: Context,
    feedbackThreshold: Int,
    feedbackEmail: String,
    onDismissRequest: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AlnoRioTheme.spacings.xl)
            .clip(RoundedCornerShape(8.dp))
            .background(AlnoRioTheme.colorSystem.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title area
        Text(
            text = stringResource(R.string.app_rating_label_header),
            style = AlnoRioTheme.typography.headlines.graebenbach.h3,
            color = AlnoRioTheme.colorSystem.text.primary,
            modifier = Modifier.fillMaxWidth()
                .background(AlnoRioTheme.colorSystem.surface.secondary)
                .padding(
                    horizontal = AlnoRioTheme.spacings.lg,
                    vertical = AlnoRioTheme.spacings.md
                ),
            textAlign = TextAlign.Center,
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AlnoRioTheme.colorSystem.border.primary,
            thickness = 1.5.dp,
        )
        Spacer(
            modifier = Modifier.height(
                AlnoRioTheme.spacings.lg
            )
        )
        Text(
            text = stringResource(R.string.app_rating_label_description),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                horizontal = AlnoRioTheme.spacings.lg,
                vertical = 0.dp,
            ),
        )
        Spacer(
            modifier = Modifier.height(AlnoRioTheme.spacings.md)
        )
        StarInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AlnoRioTheme.spacings.lg,
                    vertical = 0.dp,
                ),
            rating = starSelection.intValue,
            onRate = remember {
                // This lambda is remembered without keys, so StarInput gets the same instance on
                // every recomposition. Writing intValue recomposes this content, and the new
                // rating then flows back in through the rating argument.
                return@remember { value: Int -> starSelection.intValue = value }
            },
        )
        Spacer(
            modifier = Modifier.height(AlnoRioTheme.spacings.md)
        )
        Column(
            modifier = Modifier
                .padding(
                    horizontal = AlnoRioTheme.spacings.lg,
                    vertical = 0.dp,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The version name is used only in the feedback email body.
            val versionName = rememberVersionInfo(context)
            PrimaryButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.app_rating_button_rate),
                onClick = remember(
                    feedbackThreshold,
                    context,
                    feedbackEmail,
                    versionName,
                    onDismissRequest
                ) {
                    // The remember keys rebuild this callback whenever a captured input changes.
                    // starSelection is not a key because its current value is read through
                    // intValue each time the button is clicked.
                    return@remember {
                        // The comparison is strictly greater than. With a threshold of 3, ratings
                        // of 4 or 5 go to the store page. Ratings of 0 to 3 go to the email
                        // branch, and 0 is included if the user never picked a star.
                        if (starSelection.intValue > feedbackThreshold) {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                                )
                            )
                        } else {
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                // Using ACTION_SENDTO with a bare mailto URI limits the chooser to
                                // email apps. The recipient comes from EXTRA_EMAIL, which must be
                                // an array even for a single address.
                                data = Uri.parse("mailto:")
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
                                putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    context.getString(R.string.app_rating_email_label_subject)
                                )
                                // The format string from resources receives versionName as its
                                // only argument. The rating line below is built the same way from
                                // the current star count.
                                val versionLabel = String.format(
                                    format = context.getString(R.string.app_rating_email_label_version),
                                    versionName
                                )
                                val ratingValue = String.format(
                                    format = context.getString(R.string.app_rating_email_label_rating),
                                    starSelection.intValue
                                )
                                // The body starts with four blank lines, and the version line and
                                // rating line follow on separate lines.
                                putExtra(
                                    Intent.EXTRA_TEXT, "\n\n\n\n$versionLabel\n$ratingValue"
                                )
                            }
                            // resolveActivity returns null when no installed app can handle the
                            // email intent. In that case nothing is started, but onDismissRequest
                            // still runs below.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            }
                        }
                        // This runs after either branch, so pressing rate always asks the caller
                        // to close the dialog.
                        onDismissRequest()
                    }
                },
            )
            Spacer(
                modifier = Modifier.height(
                    AlnoRioTheme.spacings.sm
                )
            )
            OutlinedButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.app_rating_button_later),
                onClick = remember(onDismissRequest) {
                    // This button only dismisses the dialog. It leaves starSelection unchanged and
                    // opens neither the store nor an email draft.
                    return@remember {
                        onDismissRequest()
                    }
                },
            )
        }
        Spacer(
            modifier = Modifier.height(AlnoRioTheme.spacings.lg)
        )
    }
}
