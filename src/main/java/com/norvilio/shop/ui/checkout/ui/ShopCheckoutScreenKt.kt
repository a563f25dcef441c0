/*
 * Renders the shop checkout screen and wires it to its view model and the Stripe payment sheet.
 * ShopCheckoutScreen collects the view model's state and one-off side effects. State flows down
 * into ShopCheckoutScreenContent, which lays out the scrolling CheckoutForm above a cart overlay,
 * and user input travels back up as ShopCheckoutScreenEvents through onTriggerEvent. Side effects
 * open the payment sheet with a client secret, navigate on success, show a failure dialog or
 * scroll the form list, and the sheet's result returns to the view model as another event.
 * determineListIndex mirrors the item order that CheckoutForm emits, so the two must change
 * together.
 */
package com.norvilio.shop.ui.checkout.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.shop.R
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.shop.ui.checkout.components.PaymentFailedDialog
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.errorRed
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import com.stripe.android.paymentsheet.rememberPaymentSheet
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds the screen-level plumbing: the payment sheet, the failure-dialog flag and the list scroll
 * state live here so that view model side effects can reach them. Everything visible is delegated
 * to ShopCheckoutScreenContent.
 */
@Composable
fun ShopCheckoutScreen(
    model: ShopCheckoutViewModel = hiltViewModel(),
    navigateCheckoutSuccess: (companyOrder: Boolean, onlyRenewOrder: Boolean) -> Unit = { _, _ -> },
    openWebScreen: (url: String, trackingScreen: TrackingScreen) -> Unit = { _, _ -> },
    onBackClicked: () -> Unit,
) {
    // Keyed on the model so the same callback instance is reused across recompositions. Every
    // payment sheet outcome, success or not, is forwarded unchanged to the view model, which
    // decides what happens next.
    val callback = remember(model) {
        PaymentSheetResultCallback { result ->
            model.onTriggerEvent(ShopCheckoutScreenEvents.OnPaymentSheetResult(result))
        }
    }
    // The sheet is created and registered during composition. presentPaymentSheet only presents it
    // later, when an InitializePayment side effect arrives.
    val sheet = rememberPaymentSheet(callback)
    // Plain remember, so the flag survives recomposition but starts as false again if the
    // composable leaves and re-enters composition.
    var showPaymentFailedDialog by remember { mutableStateOf(false) }

    val state by model.state.collectAsStateWithLifecycle()
    // Hoisted here instead of using CheckoutForm's default, so the ScrollToField side effect
    // drives the same list the user sees.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // The onEach pipeline is built once per model instance. collectAsStateWithLifecycle only runs
    // it, collecting while the lifecycle is at least STARTED, and the value it emits is ignored.
    remember(model) {
    model.sideEffect.onEach { sideEffect ->
        when (sideEffect) {
            is ShopCheckoutScreenSideEffect.InitializePayment -> {
                // The side effect carries the payment intent client secret, which goes straight to
                // the sheet.
                presentPaymentSheet(sheet, sideEffect.paymentIntent)
            }

            is ShopCheckoutScreenSideEffect.NavigateCheckoutSuccess -> {
                navigateCheckoutSuccess(
                    sideEffect.companyOrder,
                    sideEffect.onlyRenewOrder
                )
            }

            is ShopCheckoutScreenSideEffect.ShowPaymentErrorDialog -> {
                // Only sets the flag; the dialog itself is drawn inside the Scaffold content.
                showPaymentFailedDialog = true
            }

            is ShopCheckoutScreenSideEffect.ScrollToField -> {
                // Launched in the composition-bound scope, so the scroll runs as its own coroutine
                // and is cancelled when the screen leaves composition.
                coroutineScope.launch {
                    scrollToField(
                        sideEffect = sideEffect,
                        state = state,
                        listState = listState
                    )
                }
            }
        }
    }
    }.collectAsStateWithLifecycle(initialValue = null)

    // Keyed on Unit, so the tracking event is sent once each time the screen enters composition
    // and not on every recomposition.
    LaunchedEffect(Unit) {
        model.onTriggerEvent(ShopCheckoutScreenEvents.TrackAddShippingInfoEvent)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(id = R.string.checkout_nav_bar_title),
                onBackButtonClicked = onBackClicked,
            )
        }
    ) { paddingValues ->
        ShopCheckoutScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = state,
            listState = listState,
            openWebScreen = openWebScreen,
            onTriggerEvent = model::onTriggerEvent,
        )

        // Drawn after the content, so it appears above it. The dismiss lambda resets the flag, and
        // the next recomposition removes the dialog.
        if (showPaymentFailedDialog) {
            PaymentFailedDialog {
                showPaymentFailedDialog = false
            }
        }
    }
}

/**
 * Builds the configuration on each call and presents the sheet for the given client secret. The
 * outcome arrives later through the callback registered in rememberPaymentSheet, not as a return
 * value.
 */
private fun presentPaymentSheet(
    paymentSheet: PaymentSheet,
    paymentIntentClientSecret: String
) {
    // Google Pay is offered in the production environment with a fixed country code and euro
    // currency, whatever the cart holds.
    val googlePayConfiguration = PaymentSheet.GooglePayConfiguration(
        environment = PaymentSheet.GooglePayConfiguration.Environment.Production,
        countryCode = "AT",
        currencyCode = "EUR"
    )

    // The builder argument is the merchant display name shown on the sheet.
    val configuration = PaymentSheet.Configuration.Builder("Sample-Pass")
        .googlePay(googlePayConfiguration)
        .build()

    paymentSheet.presentWithPaymentIntent(
        paymentIntentClientSecret = paymentIntentClientSecret,
        configuration = configuration
    )
}

/**
 * Stateless layout: everything shown comes from state, and every user action leaves through
 * onTriggerEvent. This is why the previews below can render it without a view model.
 */
@Composable
internal fun ShopCheckoutScreenContent(
    modifier: Modifier = Modifier,
    state: ShopCheckoutScreenDataState,
    listState: LazyListState = rememberLazyListState(),
    openWebScreen: (url: String, trackingScreen: TrackingScreen) -> Unit = { _, _ -> },
    onTriggerEvent: (event: ShopCheckoutScreenEvents) -> Unit = {}
) {
    ConstraintLayout(
        modifier = modifier.background(AlnoRioTheme.colorSystem.surface.secondary)
    ) {
        // paymentErrorInfo is attached to a composable only while an init error is present.
        val (listElement, cartOverlay, paymentErrorInfo, progressBar) = createRefs()

        // An empty Box used as an anchor. Because it is linked to both the top and the bottom of
        // the cart overlay, it is centred within the overlay's height. The form's bottom is tied
        // to it, so the lower end of the list runs behind the overlay, which is declared later and
        // drawn on top.
        Box(
            Modifier.constrainAs(progressBar) {
                top.linkTo(cartOverlay.top)
                bottom.linkTo(cartOverlay.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // The form gets positionAwareImePadding, so only the part of the keyboard that overlaps
        // the list pushes its content up. The shipping sections are skipped when the cart has no
        // physical products.
        CheckoutForm(
            modifier = Modifier
                .constrainAs(listElement) {
                    // fillToConstraints on both axes makes the list fill exactly the space between
                    // the parent's top and the anchor box, so it gets shorter when the overlay
                    // grows.
                    width = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    bottom.linkTo(progressBar.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
                .positionAwareImePadding(),
            state = state.checkoutFormData,
            listState = listState,
            contentPadding = PaddingValues(
                start = AlnoRioTheme.spacings.lg,
                top = AlnoRioTheme.spacings.lg,
                end = AlnoRioTheme.spacings.lg,
                bottom = 24.dp,
            ),
            skipShipping = !state.cartData.hasPhysicalProducts(),
            openWebScreen = openWebScreen,
            onTriggerEvent = onTriggerEvent,
        )
        val cartData = state.cartData
        // Recomputed only when cartData changes by equality, so form edits do not rebuild the
        // overlay data. cartData is read into a local first so that it can serve as the remember
        // key.
        val cartOverlayData = remember(cartData) { state.cartData.toCartOverlayData() }
        // Pinned to the bottom at full width. Its button action is built from onTriggerEvent.
        CartOverlay(
            modifier = Modifier.constrainAs(cartOverlay) {
                width = Dimension.fillToConstraints
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            data = cartOverlayData,
            type = CartOverlayType.CHECKOUT,
            buttonText = stringResource(id = R.string.general_button_next),
            onButtonClick = ShopCheckoutInitTransactionAction(onTriggerEvent)
        )

        // The snackbar and its effect exist only while an init error is set. Clearing the error
        // removes this branch from composition, so a later error starts the effect again.
        if (state.paymentInitError != null) {
            // Keyed on Unit, so the dismiss block runs once each time the error appears, not on
            // every recomposition.
            LaunchedEffect(Unit, block = ShopCheckoutPaymentInitFailedDismiss(onTriggerEvent))
            val context = LocalContext.current
            // Anchored just above the cart overlay. The TextConfig is turned into a string with
            // the current Context.
            PaymentInitFailedSnackbar(Modifier.constrainAs(paymentErrorInfo) {
                width = Dimension.fillToConstraints
                bottom.linkTo(cartOverlay.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, state.paymentInitError.resolve(context))
        }

        // Declared last, so while loading it is drawn above the form and the overlay.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

/**
 * Applies keyboard padding only for the part of the keyboard that overlaps this element. After
 * layout, the gap between the element's bottom and its parent's bottom is measured and consumed
 * from the bottom insets, so imePadding adds only the rest. Example: a parent 2000 px tall and an
 * element at y 0 with height 1800 px give a 200 px gap, so an 800 px keyboard adds 600 px of
 * padding.
 */
fun Modifier.positionAwareImePadding() = composed {
    // Starts at 0, so before the first layout the element pads for the full keyboard height.
    var imePaddingBottom by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    this@positionAwareImePadding
        .onGloballyPositioned {
            // Falls back to 0 when there are no parent coordinates. The y position is truncated by
            // toInt. Writing this state triggers a recomposition that uses the new consumed value.
            imePaddingBottom =
                it.parentCoordinates?.size?.let { parentSize ->
                    (parentSize.height - (it.positionInParent().y + it.size.height)).toInt()
                } ?: 0
        }
        .consumeWindowInsets(
            PaddingValues(
                bottom = with(density) { imePaddingBottom.toDp() }
            )
        )
        .imePadding()
}

/**
 * Inline error banner: a white card with a red border and a light red tint, showing an error icon
 * next to the message.
 */
@Composable
internal fun PaymentInitFailedSnackbar(modifier: Modifier, text: String) {
    // Clipping before padding rounds the outer edge, and the 10 dp padding leaves a margin around
    // the card.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .padding(10.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, errorRed)
    ) {
        // The red wash at 10 % alpha lies over the white card colour, giving a pale red background
        // behind the icon and text.
        Box(
            modifier = Modifier.background(errorRed.copy(alpha = 0.1f)),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_error),
                    contentDescription = stringResource(id = R.string.content_description_info_icon),
                    tint = errorRed
                )

                Spacer(modifier = Modifier.width(10.dp))

                // weight(1f) gives the text all the width left after the icon and spacer, so long
                // messages wrap instead of pushing the icon out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AlnoRioTheme.spacings.sm),
                        color = AlnoRioTheme.colorSystem.text.primary,
                        style = AlnoRioTheme.typography.body.base.regular,
                    )
                }
            }
        }
    }
}

/**
 * Maps a form field to its position in CheckoutForm's LazyColumn, or returns null if the field is
 * not in the list now. It counts one position per checkoutFormItem call and follows the same
 * branches on customer type, physical products and differentShippingAddress. Example: a private
 * customer with no physical products asking for termsConsent gets 3 + 4 = 7, then 11 after the
 * address block, and 12 after the final increment.
 */
internal fun ShopCheckoutScreenDataState.determineListIndex(
    targetItem: CheckoutFormFieldId
): Int? {
    // Number of list items before the personal fields
    val baseIndex = 3

    // Four personal fields for private customers and three for business customers, matching
    // checkoutFormItem8–11 and checkoutFormItem5–7.
    val personalFields = when (checkoutFormData.customerType) {
        CustomerType.PRIVATE -> {
            listOf(
                CheckoutFormFieldId.personSalutation,
                CheckoutFormFieldId.personFirstname,
                CheckoutFormFieldId.personLastname,
                CheckoutFormFieldId.personBirthday
            )
        }

        CustomerType.BUSINESS -> {
            listOf(
                CheckoutFormFieldId.companyName,
                CheckoutFormFieldId.companyVat,
                CheckoutFormFieldId.companyDepartment,
            )
        }
    }

    var index: Int

    // A personal field's position is its offset in the list above. For example, companyVat for a
    // business customer is 3 + 1 = 4.
    if (personalFields.contains(targetItem)) {
        return baseIndex + personalFields.indexOf(targetItem)
    }
    // Past the personal block, this is the position of the first common address item.
    index = baseIndex + personalFields.size

    when (targetItem) {
        CheckoutFormFieldId.commonAddressLine1 -> return index
        CheckoutFormFieldId.commonAddressLine2, CheckoutFormFieldId.commonAddressLine3 -> return index + 1
        CheckoutFormFieldId.commonZipCode -> return index + 2
        CheckoutFormFieldId.commonCity -> return index + 2
        CheckoutFormFieldId.commonCountry -> return index + 3
        else -> {}
    }
    // Skips the four common address items.
    index += 4

    // The business contact block begins with one item that holds no field (checkoutFormItem16).
    // That is why the offsets start at 1 and the block is seven positions long.
    if (checkoutFormData.customerType == CustomerType.BUSINESS) {
        when (targetItem) {
            CheckoutFormFieldId.companyContactSalutation -> return index + 1
            CheckoutFormFieldId.companyContactFirstname -> return index + 2
            CheckoutFormFieldId.companyContactLastname -> return index + 3
            CheckoutFormFieldId.companyContactPosition -> return index + 4
            CheckoutFormFieldId.companyContactEmail -> return index + 5
            CheckoutFormFieldId.companyContactPhone -> return index + 6
            else -> {}
        }
        index += 7
    }

    // Two items, checkoutFormItem24 and 25, come before the optional shipping address and hold
    // none of the fields matched here.
    if (cartData.hasPhysicalProducts()) {
        index += 2
        if (checkoutFormData.differentShippingAddress) {
            when (targetItem) {
                CheckoutFormFieldId.shippingSalutation -> return index + 1
                CheckoutFormFieldId.shippingFirstname -> return index + 2
                CheckoutFormFieldId.shippingLastname -> return index + 3
                CheckoutFormFieldId.shippingAddressLine1 -> return index + 4
                CheckoutFormFieldId.shippingAddressLine2 -> return index + 5
                CheckoutFormFieldId.shippingAddressLine3 -> return index + 5
                CheckoutFormFieldId.shippingZipCode -> return index + 6
                CheckoutFormFieldId.shippingCity -> return index + 6
                CheckoutFormFieldId.shippingCountry -> return index + 7
                else -> {}
            }
            index += 8
        }
    }

    // Steps past checkoutFormItem34, so the consent item is the one after it.
    index++
    if (targetItem == CheckoutFormFieldId.termsConsent) {
        return index
    }

    // Null for fields not shown in the current configuration, such as business contact fields for
    // a private customer or shipping fields when the cart has no physical products.
    return null
}

/**
 * Emits the form as LazyColumn items in a fixed order, and determineListIndex reproduces those
 * positions. The branches on customer type, skipShipping and differentShippingAddress decide which
 * sections appear. Every input is reported through onTriggerEvent.
 */
@Composable
internal fun CheckoutForm(
    modifier: Modifier = Modifier,
    state: CheckoutFormDataState,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    skipShipping: Boolean,
    openWebScreen: (url: String, trackingScreen: TrackingScreen) -> Unit = { _, _ -> },
    onTriggerEvent: (event: ShopCheckoutScreenEvents) -> Unit = {}
) {
    val context = LocalContext.current
    // Link style for the terms item: accent colour with underline.
    val textLinkAccent = TextLinkStyles(
        SpanStyle(
            color = AlnoRioTheme.colorSystem.text.accent,
            textDecoration = TextDecoration.Underline,
        )
    )
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding
    ) {
        checkoutFormItem1()
        checkoutFormItem2(onTriggerEvent, state)
        checkoutFormItem3(state)

        // Business customers get three company fields in place of the private customer's four
        // personal fields.
        if (state.customerType == CustomerType.BUSINESS) {
            checkoutFormItem5(state, onTriggerEvent)
            checkoutFormItem6(state, onTriggerEvent)
            checkoutFormItem7(state, onTriggerEvent)
        } else {
            checkoutFormItem8(state, onTriggerEvent)
            checkoutFormItem9(state, onTriggerEvent)
            checkoutFormItem10(state, onTriggerEvent)
            checkoutFormItem11(state, onTriggerEvent)
        }

        checkoutFormItem12(state, onTriggerEvent)
        checkoutFormItem13(state, onTriggerEvent)
        checkoutFormItem14(state, onTriggerEvent)
        checkoutFormItem15(state, onTriggerEvent)

        if (state.customerType == CustomerType.BUSINESS) {
            checkoutFormItem16()
            checkoutFormItem17(state, onTriggerEvent)
            checkoutFormItem18(state, onTriggerEvent)
            checkoutFormItem19(state, onTriggerEvent)
            checkoutFormItem20(state, onTriggerEvent)
            checkoutFormItem21(state, onTriggerEvent)
            checkoutFormItem22(state, onTriggerEvent)
        }

        // skipShipping is true when the cart has no physical products. In that case neither the
        // shipping toggle nor a separate shipping address is shown.
        if (!skipShipping) {
            checkoutFormItem24()
            checkoutFormItem25(onTriggerEvent, state)

            if (state.differentShippingAddress) {
                checkoutFormItem26()
                checkoutFormItem27(state, onTriggerEvent)
                checkoutFormItem28(state, onTriggerEvent)
                checkoutFormItem29(state, onTriggerEvent)
                checkoutFormItem30(state, onTriggerEvent)
                checkoutFormItem31(state, onTriggerEvent)
                checkoutFormItem32(state, onTriggerEvent)
                checkoutFormItem33(state, onTriggerEvent)
            }
        }

        checkoutFormItem34()
        checkoutFormItem35(state, onTriggerEvent, textLinkAccent, openWebScreen)
    }
}

/**
 * Opens an email app with recipients and subject filled in. ACTION_SENDTO with a mailto: URI
 * matches only apps that handle that scheme. The resolveActivity check makes the call do nothing
 * when no such app is found, instead of startActivity throwing ActivityNotFoundException.
 */
fun composeEmail(context: Context, addresses: Array<String>, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, addresses)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}

/**
 * Private customer with a separate shipping address, using the default Cart.Data() for the cart.
 */
@Preview
@Composable
private fun ShopCheckoutScreenContentPrivatePreview() {
    AlnoRioTheme {
        ShopCheckoutScreenContent(
            state = ShopCheckoutScreenDataState(
                progressBarState = ProgressBarState.Idle,
                checkoutFormData = CheckoutFormDataState(
                    customerType = CustomerType.PRIVATE,
                    differentShippingAddress = true,
                ),
                cartData = Cart.Data()
            )
        )
    }
}

/**
 * Private customer without a separate shipping address.
 */
@Preview
@Composable
private fun ShopCheckoutScreenContentPrivateSkipShippingPreview() {
    AlnoRioTheme {
        ShopCheckoutScreenContent(
            state = ShopCheckoutScreenDataState(
                progressBarState = ProgressBarState.Idle,
                checkoutFormData = CheckoutFormDataState(
                    customerType = CustomerType.PRIVATE,
                    differentShippingAddress = false,
                ),
                cartData = Cart.Data(),
            )
        )
    }
}

/**
 * Business customer, which adds the company and contact sections.
 */
@Preview
@Composable
private fun ShopCheckoutScreenContentCompanyPreview() {
    AlnoRioTheme {
        ShopCheckoutScreenContent(
            state = ShopCheckoutScreenDataState(
                progressBarState = ProgressBarState.Idle,
                checkoutFormData = CheckoutFormDataState(
                    customerType = CustomerType.BUSINESS,
                    differentShippingAddress = false,
                ),
                cartData = Cart.Data(),
            )
        )
    }
}

/**
 * Private customer with a separate shipping address.
 */
@Preview
@Composable
private fun ShopCheckoutScreenContentPrivateErrorPreview() {
    AlnoRioTheme {
        ShopCheckoutScreenContent(
            state = ShopCheckoutScreenDataState(
                progressBarState = ProgressBarState.Idle,
                checkoutFormData = CheckoutFormDataState(
                    customerType = CustomerType.PRIVATE,
                    differentShippingAddress = true,
                ),
                cartData = Cart.Data(),
            )
        )
    }
}

/**
 * Business customer with a separate shipping address.
 */
@Preview
@Composable
private fun ShopCheckoutScreenContentCompanyErrorPreview() {
    AlnoRioTheme {
        ShopCheckoutScreenContent(
            state = ShopCheckoutScreenDataState(
                progressBarState = ProgressBarState.Idle,
                checkoutFormData = CheckoutFormDataState(
                    customerType = CustomerType.BUSINESS,
                    differentShippingAddress = true,
                ),
                cartData = Cart.Data(),
            )
        )
    }
}

/**
 * Shows the payment-init error banner above the cart overlay, using raw text.
 */
@Preview
@Composable
private fun ShopCheckoutScreenPaymentInitFailedPreview() {
    AlnoRioTheme {
        ShopCheckoutScreenContent(
            state = ShopCheckoutScreenDataState(
                progressBarState = ProgressBarState.Idle,
                checkoutFormData = CheckoutFormDataState(
                    customerType = CustomerType.PRIVATE,
                    differentShippingAddress = true,
                ),
                cartData = Cart.Data(),
                paymentInitError = TextConfig.Raw("Beim Start der Zahlungsabwicklung ist ein Fehler aufgetreten. Bitte versuchen Sie es zu einem späteren Zeitpunkt noch einmal oder kontaktieren Sie uns unter"),
            )
        )
    }
}
