/*
 * Builds the account settings screen: a card of navigation rows, a footer with a logout button and
 * the app version, and a star-rating dialog. GeneralSettingsScreen connects a Hilt view model and
 * a Scaffold toolbar around GeneralSettingsScreenContent. The content forwards row taps straight
 * to the callbacks it was given and holds no navigation logic of its own. Logout is the one action
 * routed through the view model, as an event that carries the onLogout callback. Whether the
 * rating dialog is open lives in local Compose state inside the content, so it is lost when the
 * content leaves composition.
 */
package com.norvilio.mycard.settings.general

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.mycard.R
import com.norvilio.mycard.components.GeneralSettingsRow
import com.norvilio.mycard.components.UserSettingsToolbar
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Only this layer touches the view model. The content below takes plain lambdas, which lets the
 * preview at the end render it without one.
 */
@Composable
fun GeneralSettingsScreen(
    model: GeneralSettingsViewModel = hiltViewModel(),
    onLogout: () -> Unit,
    openWebScreen: (String, TrackingScreen) -> Unit,
    openExternalWebView: (String) -> Unit,
    openAccountSettings: () -> Unit,
    openInvoiceList: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Keyed on Unit, so the screen is tracked once each time it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.trackScreen(TrackingScreen.Settings) }

    // systemBarsPadding keeps toolbar and content clear of the status and navigation bars, and
    // innerPadding then moves the content below the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = { UserSettingsToolbar(onBackClicked) },
        containerColor = AlnoRioTheme.colorSystem.surface.primary,
    ) { innerPadding ->
        GeneralSettingsScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            onLogout = onLogout,
            openWebScreen = openWebScreen,
            openExternalWebView = openExternalWebView,
            openAccountSettings = openAccountSettings,
            openInvoiceList = openInvoiceList,
            onTriggerEvent = model::onTriggerEvent,
        )
    }
}

/**
 * Apart from the rating dialog flag this is stateless. Each row calls exactly one callback, so
 * where a tap leads is decided entirely by the caller.
 */
@Composable
fun GeneralSettingsScreenContent(
    modifier: Modifier = Modifier,
    onLogout: () -> Unit,
    openWebScreen: (String, TrackingScreen) -> Unit,
    openExternalWebView: (String) -> Unit,
    openAccountSettings: () -> Unit,
    openInvoiceList: () -> Unit,
    onTriggerEvent: (GeneralSettingsEvent) -> Unit,
) {
    // Plain remember rather than rememberSaveable, so an open dialog is closed again if the
    // content is recreated, for example after a configuration change.
    var showRatingDialog by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // Rows and dividers share one rounded card. Clip comes before background so the background
        // follows the 4 dp corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AlnoRioTheme.spacings.lg)
                .clip(RoundedCornerShape(4.dp))
                .background(AlnoRioTheme.colorSystem.surface.secondary),
        ) {
            GeneralSettingsRow(
                modifier = Modifier.fillMaxWidth(),
                imagePainter = painterResource(id = R.drawable.ic_shopping_basket),
                title = stringResource(R.string.account_label_my_purchases),
            ) {
                openInvoiceList()
            }

            // Dividers are inset horizontally by the large spacing, so they stop short of the card
            // edges. The same divider repeats between every pair of rows.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg, vertical = 0.dp),
                thickness = 1.5.dp,
                color = AlnoRioTheme.colorSystem.border.primary,
            )

            GeneralSettingsRow(
                modifier = Modifier.fillMaxWidth(),
                imagePainter = rememberVectorPainter(image = Icons.Filled.Settings),
                title = stringResource(R.string.account_label_settings),
            ) {
                openAccountSettings()
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg, vertical = 0.dp),
                thickness = 1.5.dp,
                color = AlnoRioTheme.colorSystem.border.primary,
            )

            // The terms, privacy and help rows each open a fixed page through openWebScreen,
            // passing the TrackingScreen value that identifies that page.
            GeneralSettingsRow(
                modifier = Modifier.fillMaxWidth(),
                imagePainter = painterResource(id = R.drawable.ic_description),
                title = stringResource(R.string.account_label_agb),
            ) {
                openWebScreen(
                    "https://www.regional-pass.example/agbs",
                    TrackingScreen.Agb,
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg, vertical = 0.dp),
                thickness = 1.5.dp,
                color = AlnoRioTheme.colorSystem.border.primary,
            )

            GeneralSettingsRow(
                modifier = Modifier.fillMaxWidth(),
                imagePainter = painterResource(id = R.drawable.ic_privacy),
                title = stringResource(R.string.account_label_privacy),
            ) {
                openWebScreen(
                    "https://www.regional-pass.example/datenschutz",
                    TrackingScreen.Privacy,
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg, vertical = 0.dp),
                thickness = 1.5.dp,
                color = AlnoRioTheme.colorSystem.border.primary,
            )

            GeneralSettingsRow(
                modifier = Modifier.fillMaxWidth(),
                imagePainter = painterResource(id = R.drawable.ic_help),
                title = stringResource(R.string.account_label_help),
            ) {
                openWebScreen(
                    "https://www.regional-pass.example/faqs",
                    TrackingScreen.Faq,
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg, vertical = 0.dp),
                thickness = 1.5.dp,
                color = AlnoRioTheme.colorSystem.border.primary,
            )

            // The only row that changes local state instead of calling out: it opens the rating
            // dialog.
            GeneralSettingsRow(
                modifier = Modifier.fillMaxWidth(),
                imagePainter = painterResource(id = R.drawable.ic_star),
                title = stringResource(R.string.account_label_rate_app),
            ) {
                showRatingDialog = true
            }
        }

        // Weight 1 takes all height left after the card, which pushes the footer to the bottom.
        // When there is no spare height it collapses to zero.
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .weight(1f))

        // The footer gets both onTriggerEvent and onLogout, because the logout callback travels
        // inside the event rather than being called here.
        GeneralSettingsFooter(
            modifier = Modifier.fillMaxWidth(),
            onTriggerEvent = onTriggerEvent,
            onLogout = onLogout,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xl))
    }

    // The dialog exists only while the flag is true, so its star state is created fresh each time
    // it opens.
    if (showRatingDialog) {
        // minStarCount is passed on as feedbackThreshold. How it is compared with the chosen
        // rating is decided inside AppRatingDialogContent.
        AppRatingDialog(
            onDismiss = { showRatingDialog = false },
            supportEmail = "support@regional-pass.example",
            minStarCount = 3,
        )
    }
}

/**
 * Owns the selected star count, which starts at 0 with no star chosen. It passes the mutable state
 * object itself, so the content can both read and change it.
 */
@Composable
private fun AppRatingDialog(
    onDismiss: () -> Unit,
    supportEmail: String,
    minStarCount: Int,
) {
    val localContext = LocalContext.current
    val rating = remember { mutableIntStateOf(0) }

    // A back press or a tap outside calls onDismiss. That clears showRatingDialog in the caller,
    // which removes this dialog from composition.
    Dialog(onDismissRequest = onDismiss) {
        AppRatingDialogContent(
            starSelection = rating,
            context = localContext,
            feedbackThreshold = minStarCount,
            feedbackEmail = supportEmail,
            onDismissRequest = onDismiss,
        )
    }
}

/**
 * Draws five tappable stars for a rating from 1 to 5. The caller holds the value and must feed the
 * number from onRate back in as rating before the stars change.
 */
@Composable
internal fun StarInput(modifier: Modifier = Modifier, rating: Int, onRate: (Int) -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement
            .spacedBy(AlnoRioTheme.spacings.sm),
        verticalAlignment = Alignment.Top,
    ) {
        // Stars at or below rating are filled and yellow, and the rest are outlined and blue. With
        // rating 3, stars 1 to 3 are filled and stars 4 and 5 are outlined. With rating 0, none
        // are filled.
        for (i in 1..5) {
            // weight(1f) splits the row width evenly among the five icons, and aspectRatio keeps
            // each one square. The circle clip shapes the click ripple. Tapping star i always
            // reports i, so tapping the current star reports the same value again.
            Icon(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .clickable { onRate(i) },
                painter =
                    if (i <= rating) painterResource(id = R.drawable.ic_rating_star)
                    else painterResource(id = R.drawable.ic_rating_star_outline),
                contentDescription = null,
                tint =
                    if (i <= rating) AlnoRioTheme.colorSystem.surface.accentYellow
                    else AlnoRioTheme.colorSystem.surface.accentBlue,
            )
        }
    }
}

/**
 * The logout button does not call onLogout directly. It wraps onLogout in a Logout event for the
 * view model, which decides when the callback runs.
 */
@Composable
private fun GeneralSettingsFooter(
    modifier: Modifier,
    onTriggerEvent: (GeneralSettingsEvent) -> Unit,
    onLogout: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val logoutText = stringResource(R.string.settings_button_logout)
        PrimaryButtonSmall(
            title = logoutText,
            contentPadding = PaddingValues(
                horizontal = AlnoRioTheme.spacings.xl,
                vertical = AlnoRioTheme.spacings.sm,
            ),
            onClick = {
                onTriggerEvent(GeneralSettingsEvent.Logout(onLogout))
            },
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))

        val context = LocalContext.current
        // Cached per context, so the package manager is not queried again on every recomposition.
        val versionInfo = rememberVersionInfo(context)
        val versionInfoText = stringResource(R.string.settings_label_version) + " " + versionInfo

        Text(
            text = versionInfoText,
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.body.xs.regular,
        )
    }
}

@Composable
internal fun rememberVersionInfo(context: Context): String {
    // The result has the form name (code). For example, versionName 2.4.1 with code 87 gives 2.4.1
    // (87).
    return remember(context) {
        // Flag 0 asks for the basic package fields only, and both version values are among them.
        val packageInfo =
            context.packageManager.getPackageInfo(
                context.packageName,
                0,
            )

        // If reading the code throws NullPointerException, a fixed string is shown instead of
        // failing the composition.
        val versionCode =
            try {
                // longVersionCode exists from API 28 (P) onward. Older releases only have the int
                // versionCode, which is why the deprecation warning is suppressed there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode.toString()
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toString()
                }
            } catch (e: NullPointerException) {
                "123456"
            }

        // The same NullPointerException guard applies to the name, with its own fixed fallback
        // string.
        val versionName =
            try {
                packageInfo.versionName
            } catch (e: NullPointerException) {
                "1.0.0"
            }

        "$versionName ($versionCode)"
    }
}

/**
 * Renders the content in light and dark themes with no-op callbacks, so neither a view model nor
 * navigation is needed.
 */
@Composable
@PreviewLightDark
private fun GeneralSettingsScreenContentPreview() {
    AlnoRioTheme {
        GeneralSettingsScreenContent(
            onLogout = {},
            openWebScreen = { _, _ -> },
            openExternalWebView = {},
            openAccountSettings = {},
            openInvoiceList = {},
            onTriggerEvent = {},
        )
    }
}
