/*
 * Shows the pre-checkout screen, which offers sign-in or guest checkout and reports cart errors.
 * The screen reads its state from the view model and uses only the progress-bar state, to drive
 * the loading overlay. Both buttons send an event to model.onTriggerEvent and never navigate
 * directly. The view model answers on its sideEffect flow, and the screen maps each effect to one
 * of its navigation callbacks or to an error snackbar. That flow is only collected while the
 * lifecycle is active, so effects go through the handler only while the screen is visible.
 */
package com.norvilio.shop.ui.checkoutlogin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.R.drawable.ic_info
import com.norvilio.shop.R
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.ButtonSeparator
import com.norvilio.ui_core.components.LoadingIndicatorWrapper
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.SecondaryButton
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach

@Composable
internal fun ShopCheckoutLoginScreen(
    model: ShopCheckoutLoginViewModel = hiltViewModel(),
    navigateLogin: () -> Unit = {},
    navigateWebCheckout: (String) -> Unit = {},
    onBackClicked: () -> Unit = {}
) {
    // Remembered so the same host survives recomposition; the side-effect handler shows snackbars
    // on it and the Scaffold's snackbarHost renders them, so both must use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called inside the suspend
    // side-effect handler, which only captures these plain strings.
    val temporaryErrorTitle = stringResource(R.string.general_error_label_title)
    val temporaryErrorDescription =
        stringResource(R.string.general_error_label_description)

    // The state is collected with lifecycle awareness, so updates stop while the screen is in the
    // background.
    val state by model.state.collectAsStateWithLifecycle()
    val sideEffectFlow = model.sideEffect

    // Remembered with the callbacks and strings as keys, so a new handler is built only when one
    // of them changes; this also restarts the side-effect collection below, which is keyed on this
    // lambda.
    val navigationFollower: suspend (ShopCheckoutLoginScreenSideEffect) -> Unit = remember(
        navigateLogin,
        navigateWebCheckout,
        temporaryErrorTitle,
        temporaryErrorDescription
    ) {
        { sideEffect ->
            when (sideEffect) {
                // Navigation targets are passed in by the caller, so this screen never holds a
                // navigator itself.
                ShopCheckoutLoginScreenSideEffect.NavigateLogin -> navigateLogin()
                is ShopCheckoutLoginScreenSideEffect.NavigateWebCheckout -> navigateWebCheckout(sideEffect.id)
                // The snackbar icon comes from the auth module's resources, not this module's R.
                ShopCheckoutLoginScreenSideEffect.ShowTemporaryCartError ->
                    snackbarHostState.showSnackbar(
                        title = temporaryErrorTitle,
                        message = temporaryErrorDescription,
                        style = SnackbarStyle.Error,
                        iconRes = ic_info
                    )
            }
        }
    }

    // Side effects are handled while the screen's lifecycle is active
    remember(sideEffectFlow, navigationFollower) { sideEffectFlow.onEach(navigationFollower) }
        .collectAsStateWithLifecycle(initialValue = null)

    // The content fills the screen and is inset by the system bars before the Scaffold adds its
    // own toolbar and snackbar padding.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.checkout_pre_login_navbar_title),
                onBackButtonClicked = onBackClicked
            )
        },
        containerColor = AlnoRioTheme.colorSystem.surface.primary,
        snackbarHost = { AlnoRioSnackbar(snackbarHostState) }
    ) { paddingValues ->
        LoadingIndicatorWrapper(progressBarState = state.progressBarState) {
            // The column applies the Scaffold padding and then scrolls, so on short screens
            // everything down to the guest button can still be reached.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddingValues)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Horizontal padding shared by the texts and the separator; it is chained after
                // fillMaxWidth so the text wraps inside the inset while staying centred.
                val padding = Modifier.padding(horizontal = AlnoRioTheme.spacings.xxl)
                // Stacks the header background and the card logo; both are aligned top-centre, and
                // the logo sits 30.dp lower so it overlaps the background.
                Box {
                    Image(
                        modifier = Modifier.align(Alignment.TopCenter),
                        painter = painterResource(R.drawable.ic_header_background),
                        contentDescription = ""
                    )

                    // The padding is on the wrapping Box rather than the Image, so the logo's
                    // fixed 168.dp height is kept and only its position moves.
                    Box(modifier = Modifier.padding(top = 30.dp).align(Alignment.TopCenter)) {
                        Image(
                            modifier = Modifier
                                .height(168.dp)
                                .align(Alignment.TopCenter),
                            painter = painterResource(R.drawable.ic_header_noe_card_logo),
                            contentDescription = ""
                        )
                    }
                }

                Spacer(Modifier.height(AlnoRioTheme.spacings.xxl))

                Text(
                    modifier = Modifier.fillMaxWidth().then(padding),
                    text = stringResource(R.string.checkout_pre_login_label_title),
                    style = AlnoRioTheme.typography.headlines.rando.h1,
                    textAlign = TextAlign.Center,
                    color = AlnoRioTheme.colorSystem.text.primary
                )

                Spacer(Modifier.height(AlnoRioTheme.spacings.xs))

                // A 40×5.dp yellow bar with rounded corners that serves as an accent under the
                // headline.
                Box(
                    Modifier
                        .height(5.dp)
                        .width(40.dp)
                        .background(color = AlnoRioTheme.colorSystem.surface.accentYellow, shape = RoundedCornerShape(6.dp))
                )

                Spacer(Modifier.height(AlnoRioTheme.spacings.xl))

                Text(
                    modifier = Modifier.fillMaxWidth().then(padding),
                    text = stringResource(R.string.checkout_pre_login_label_description),
                    style = AlnoRioTheme.typography.body.base.regular,
                    textAlign = TextAlign.Center,
                    color = AlnoRioTheme.colorSystem.text.primary
                )

                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

                // The click lambda is remembered with model as its key, so the button receives the
                // same instance across recompositions until the view model changes.
                PrimaryButton(
                    modifier = Modifier.width(176.dp),
                    title = stringResource(R.string.checkout_pre_login_button_next),
                    onClick = remember(model) { { model.onTriggerEvent(ShopCheckoutLoginScreenEvents.LoginClicked) } }
                )

                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

                ButtonSeparator(Modifier.fillMaxWidth().then(padding))

                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

                Text(
                    modifier = Modifier.fillMaxWidth().then(padding),
                    text = stringResource(R.string.checkout_pre_login_label_guest_description),
                    style = AlnoRioTheme.typography.body.base.regular,
                    textAlign = TextAlign.Center,
                    color = AlnoRioTheme.colorSystem.text.primary
                )

                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

                // Same pattern as the login button, but it sends the guest-checkout event; the
                // view model decides which side effect follows.
                SecondaryButton(
                    title = stringResource(R.string.checkout_pre_login_button_guest_continue),
                    onClick = remember(model) { { model.onTriggerEvent(ShopCheckoutLoginScreenEvents.GuestCheckoutClicked) } }
                )

                Spacer(Modifier.height(AlnoRioTheme.spacings.xxl))
            }
        }
    }
}

/**
 * Renders the screen with its default parameters in light and dark variants, so the navigation
 * callbacks do nothing and the view model comes from hiltViewModel().
 */
@PreviewLightDark
@Composable
private fun ShopCheckoutScreenContentPreview() {
    AlnoRioTheme {
        ShopCheckoutLoginScreen()
    }
}
