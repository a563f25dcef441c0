/*
 * Shows the card-buying shop screen, which lists the products for the current segment with add and
 * remove controls above a cart overlay. BuyCardScreen collects the view model's state with
 * lifecycle awareness and passes it into BuyCardScreenContent. That content function reads the
 * state and sends every user action back as a BuyCardScreenEvents value through onTriggerEvent, so
 * the view model owns all cart and overlay state. Two overlays show on top of the list when their
 * state flags are set: a success overlay after the cart is propagated, and an overflow snackbar
 * that closes itself after a timeout.
 */
package com.norvilio.shop.ui.buycard.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.ui.buycard.components.BuyCardToolbar
import com.norvilio.shop.ui.buycard.components.CardOffer
import com.norvilio.shop.ui.buycard.components.CardOfferStyle
import com.norvilio.shop.ui.buycard.components.CartAdditionSuccessOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.castleOrange
import kotlinx.coroutines.delay

@Composable
fun BuyCardScreen(
    model: BuyCardViewModel = hiltViewModel(),
    navigateShopSummary: () -> Unit = {},
    navigateBuyCardHints: (String) -> Unit = {},
    onBackClicked: () -> Unit = {}
) {
    val state by model.state.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            BuyCardToolbar(
                onBackClick = onBackClicked,
                onCartActionClicked = {
                    model.onTriggerEvent(BuyCardScreenEvents.CloseCartAdditionSuccessOverlay)
                    navigateShopSummary()
                }
            )
        }
    ) { paddingValues ->
        BuyCardScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = state,
            navigateShopSummary = navigateShopSummary,
            navigateBuyCardHints = navigateBuyCardHints,
            onTriggerEvent = model::onTriggerEvent
        )
    }
}

@Composable
internal fun BuyCardScreenContent(
    modifier: Modifier = Modifier,
    state: BuyCardScreenDataState,
    navigateShopSummary: () -> Unit = {},
    navigateBuyCardHints: (String) -> Unit = {},
    onTriggerEvent: (BuyCardScreenEvents) -> Unit = {}
) {
    // Composables are placed in call order, so the progress bar, which is added last, draws above
    // the list and overlays.
    ConstraintLayout(modifier = modifier.background(AlnoRioTheme.colorSystem.surface.primary)) {
        // Until products are loaded, nothing is drawn except the background and, while loading,
        // the progress bar.
        if (state.productsLoaded) {
            val (lazyColumnRef, cartOverlayRef, successOverlayRef, snackbarRef, guidePlaceholderRef) = createRefs()

            // Anchor above the cart overlay that bounds the list
            Box(
                modifier = Modifier.constrainAs(guidePlaceholderRef) {
                    bottom.linkTo(cartOverlayRef.top)
                }
            )

            // With its bottom linked to the zero-size placeholder and fillToConstraints, the list
            // fills exactly the space from the top of the parent down to the top of the cart
            // overlay, so its last items are never hidden behind the overlay.
            LazyColumn(
                modifier = Modifier.constrainAs(lazyColumnRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(guidePlaceholderRef.top)
                    height = Dimension.fillToConstraints
                },
                contentPadding = PaddingValues(
                    AlnoRioTheme.spacings.lg,
                    AlnoRioTheme.spacings.lg,
                    AlnoRioTheme.spacings.lg,
                    24.dp
                )
            ) {
                items(state.productsForSegment) { product ->
                    CardOffer(
                        modifier = Modifier.fillMaxWidth(),
                        data = product,
                        style = product.getCardOfferStyle(),
                        quantity = state.cart[product] ?: 0,
                        canAddMore = state.canAddAnother[product] ?: true,
                        onAdd = { onTriggerEvent(BuyCardScreenEvents.AddCard(product)) },
                        onRemove = { onTriggerEvent(BuyCardScreenEvents.RemoveCard(product)) },
                        onTrackProductView = { onTriggerEvent(BuyCardScreenEvents.TrackProductView(it)) }
                    )
                }
            }

            // The overlay data is recomputed only when the cart changes by equality, not on every
            // recomposition.
            val cartOverlayData = remember(state.cart) { state.cart.toCartOverlayData() }
            CartOverlay(
                modifier = Modifier.constrainAs(cartOverlayRef) {
                    bottom.linkTo(parent.bottom)
                },
                data = cartOverlayData,
                type = CartOverlayType.CART,
                buttonText = stringResource(R.string.shop_bottom_sheet_filled_button_add_to_cart),
                onButtonClick = { onTriggerEvent(BuyCardScreenEvents.PropagateCart) },
            )

            // A tap anywhere on the overlay closes it and navigates to the summary, while
            // onRequestClose only closes it and leaves the user on this screen.
            if (state.showCartAdditionSuccessOverlay) {
                CartAdditionSuccessOverlay(
                    modifier = Modifier
                        .constrainAs(successOverlayRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable {
                            onTriggerEvent(BuyCardScreenEvents.CloseCartAdditionSuccessOverlay)
                            navigateShopSummary()
                        },
                    onRequestClose = { onTriggerEvent(BuyCardScreenEvents.CloseCartAdditionSuccessOverlay) }
                )
            }

            if (state.showOverflowSnackbar) {
                // The Unit key starts one timer when the snackbar enters composition. Later
                // recompositions do not restart it, so a new overflow while the snackbar is
                // visible does not extend the 3 seconds. If the flag turns false earlier, the
                // effect leaves composition and its delay is cancelled.
                LaunchedEffect(Unit) {
                    delay(3000L)
                    onTriggerEvent(BuyCardScreenEvents.CloseCartOverflowSnackbar)
                }

                OverflowSnackbar(
                    modifier = Modifier.constrainAs(snackbarRef) {
                        // The snackbar sits directly above the cart overlay, in the same place as
                        // the list's bottom edge.
                        bottom.linkTo(cartOverlayRef.top)
                    }
                )
            }
        }

        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

@Composable
internal fun OverflowSnackbar(
    modifier: Modifier
) {

    // The padding comes before the Card, so it acts as a 10 dp outer margin around the card rather
    // than spacing inside it.
    val composableModifier = modifier
        .clip(shape = RoundedCornerShape(6.dp))
        .padding(10.dp)
        .fillMaxWidth()

    val cardBorder = BorderStroke(1.dp, castleOrange)
    val cardColors = CardDefaults.cardColors(containerColor = Color.White)

    Card(
        modifier = composableModifier,
        shape = RoundedCornerShape(6.dp),
        colors = cardColors,
        border = cardBorder,
    ) {
        OverflowSnackbarContent()
    }
}


@Composable
internal fun OverflowSnackbarContent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and spacer keep their natural width, and the text below takes all remaining row
        // width through weight(1f).
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = stringResource(R.string.content_description_info_icon),
            tint = castleOrange
        )
        Spacer(modifier = Modifier.width(10.dp))
        val message = stringResource(R.string.shop_item_limit_info_message)
        val buzzword = stringResource(R.string.shop_item_limit_buzzword)
        val linkColor = AlnoRioTheme.colorSystem.text.accent
        val context = LocalContext.current
        // The e-mail address inside the message becomes a link that opens the mail app.
        val text = remember(buzzword) {
            buildAnnotatedString {
                append(message)
                // indexOf gives -1 when the buzzword is absent, and then plain text is shown with
                // no link. Only the first occurrence is linked, for example a buzzword of length 5
                // found at index 12 links characters 12 to 16.
                val start = message.indexOf(buzzword)
                if (start >= 0) addLink(
                    LinkAnnotation.Clickable(
                        tag = "email",
                        styles = TextLinkStyles(style = SpanStyle(color = linkColor)),
                        linkInteractionListener = { composeEmail(context, arrayOf(buzzword), "") }
                    ),
                    start,
                    start + buzzword.length
                )
            }
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
    }
}


/**
 * Opens a mail composer addressed to the given addresses with the given subject. The call does
 * nothing when no app can handle the intent.
 */
fun composeEmail(context: Context, addresses: Array<String>, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // A bare mailto: data URI with ACTION_SENDTO limits the chooser to apps that handle
        // mailto, which are e-mail clients. The recipients come from EXTRA_EMAIL, not from the
        // URI.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    // Without this check, startActivity would throw ActivityNotFoundException on a device with no
    // matching app.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}

/**
 * The checks run in order, so the edition wins. For example, a product with edition "xmas" that is
 * also an adult product gets PROMO, not PRIMARY.
 */
internal fun ShopProduct.getCardOfferStyle(): CardOfferStyle {
    return when {
        this.edition == "xmas" -> CardOfferStyle.PROMO
        this.isAdultProduct -> CardOfferStyle.PRIMARY
        else -> CardOfferStyle.SECONDARY
    }
}

/**
 * Previews the loaded layout using the state class defaults for products and cart.
 */
@Preview(showBackground = true)
@Composable
private fun BuyCardScreenContentPreview() {
    AlnoRioTheme {
        BuyCardScreenContent(state = BuyCardScreenDataState(productsLoaded = true))
    }
}

/**
 * Previews the overflow snackbar above the cart overlay. The auto-close timer does not matter here
 * because the preview's onTriggerEvent is a no-op.
 */
@Preview(showBackground = true)
@Composable
private fun BuyCardScreenContentSnackbarPreview() {
    AlnoRioTheme {
        BuyCardScreenContent(
            state = BuyCardScreenDataState(productsLoaded = true, showOverflowSnackbar = true)
        )
    }
}

/**
 * Previews the unloaded state, where the list and overlays are skipped.
 */
@Preview(showBackground = true)
@Composable
private fun BuyCardScreenContentNotLoadedPreview() {
    AlnoRioTheme {
        BuyCardScreenContent(state = BuyCardScreenDataState(productsLoaded = false))
    }
}
