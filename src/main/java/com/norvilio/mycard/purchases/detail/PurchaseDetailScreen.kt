/*
 * Renders the detail view of one purchase in Jetpack Compose and picks its layout from the
 * purchase's subtype. PurchaseDetailScreen collects the view model's state and side-effect flows
 * and owns the snackbar host. It passes state down to PurchaseDetailScreenContent, which builds a
 * lazy list for a Legacy or a Stripe purchase. User actions travel back up as
 * PurchaseDetailScreenEvents through onEvent to model::onTriggerEvent. The model answers with side
 * effects that show an error snackbar or open a receipt or voucher URL outside the app, while a
 * long press on a card number copies it and reports back through a callback chain to the
 * screen-level snackbar.
 */
package com.norvilio.mycard.purchases.detail

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.card.datasource.domain.CompanyAddress
import com.norvilio.card.datasource.domain.LegacyPurchaseCheckoutItem
import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.card.datasource.domain.PurchaseCheckoutItem
import com.norvilio.core.ProgressBarState
import com.norvilio.countrypicker.data.CountryNames
import com.norvilio.countrypicker.data.Iso31661alpha2
import com.norvilio.mycard.R
import com.norvilio.mycard.purchases.utils.convertToDisplayString
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.components.SecondaryButtonSmall
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue
import java.text.NumberFormat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Stateful entry point: the model defaults to a Hilt-scoped instance, and onBackClicked is wired
 * only to the toolbar's back button.
 */
@Composable
fun PurchaseDetailScreen(
    model: PurchaseDetailViewModel = hiltViewModel(),
    onBackClicked: () -> Unit
) {
    // Remembered so one host survives recomposition; both the side-effect handler and the copy
    // callback post to this same instance, which the Scaffold's snackbarHost displays.
    val snackbarHostState = remember { SnackbarHostState() }
    val localContext = LocalContext.current
    // Scope bound to this composition, so snackbar coroutines launched from click callbacks are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Lifecycle-aware collection: new states are collected only while the lifecycle is at least
    // STARTED, and each one recomposes the content below.
    val state by model.state.collectAsStateWithLifecycle()
    // The side-effect flow is wrapped with onEach and remembered per model instance, so the
    // wrapper is rebuilt only if the model changes; collecting it as state exists solely to drive
    // the handler, and the collected value is never read. Collection follows the lifecycle, so
    // effects are handled only while the screen is started.
    remember(model) { model.sideEffect.onEach { effect ->
        when (effect) {
            is PurchseDetailScreenSideEffect.ShowErrorSnackbar ->
                snackbarHostState.showSnackbar(
                    message = effect.textConfig.resolve(localContext),
                    style = SnackbarStyle.Error,
                    iconRes = com.norvilio.auth.R.drawable.ic_tab_info
                )
            is PurchseDetailScreenSideEffect.DownloadPurchseReceipt -> {
                // The receipt is not downloaded in-app; its URL is handed to whichever activity
                // handles ACTION_VIEW for it, typically a browser.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                localContext.startActivity(browserIntent)
            }
            is PurchseDetailScreenSideEffect.DownloadVoucher -> {
                // Handled the same way as the receipt; the URL comes from the model's effect,
                // which resolves it from the voucher id sent by the item view.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                localContext.startActivity(browserIntent)
            }
        }
    } }.collectAsStateWithLifecycle(initialValue = null)
    // systemBarsPadding keeps the whole scaffold clear of the status and navigation bars; the
    // inner paddingValues then offset the content below the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.purchase_details_navbar_title),
                onBackButtonClicked = onBackClicked
            )
        },
        snackbarHost = { AlnoRioSnackbar(snackbarHostState = snackbarHostState) }
    ) { paddingValues ->
        PurchaseDetailScreenContent(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = state,
            onEvent = model::onTriggerEvent,
            onCardNumberCopied = {
                coroutineScope.launch {
                    // Launched in the composition scope because the long-press callback that
                    // triggers it is a plain lambda rather than a coroutine.
                    showCopiedCardNumberSnackbar(
                        snackbarHostState = snackbarHostState,
                        context = localContext
                    )
                }
            }
        )
    }
}

/**
 * Stateless body of the screen: it receives state and callbacks instead of the model, so the
 * preview can render it, and the defaults make onEvent and onCardNumberCopied no-ops.
 */
@Composable
private fun PurchaseDetailScreenContent(
    modifier: Modifier = Modifier,
    state: PurchaseDetailScreenState,
    onEvent: (PurchaseDetailScreenEvents) -> Unit = {},
    onCardNumberCopied: () -> Unit = {}
) {
    // A Box rather than a Column, so the progress indicator drawn after the list overlaps it
    // instead of being laid out beside it.
    Box(
        modifier = modifier.background(AlnoRioTheme.colorSystem.surface.primary),
        contentAlignment = Alignment.TopStart
    ) {
        // contentPadding insets the list items from the edges while still letting them scroll
        // under the padding area; spacedBy puts sm spacing between every pair of items, spacer
        // items included.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(AlnoRioTheme.spacings.lg),
            verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm)
        ) {
            // With no purchase in state (null), the list gets no items, so only the background and
            // possibly the loading indicator show.
            state.purchase?.let { purchase ->
                when (purchase) {
                    is Purchase.Legacy -> {
                        // Legacy layout: header, then total, then one card per purchased item, in
                        // that order on screen.
                        item { purchaseDetailsLegacyHeader(state = state) }
                        item { purchaseDetailsLegacyTotal(state = state) }
                        // No key is given, so items are identified by position; this is enough for
                        // a list that is only replaced as a whole when state changes.
                        items(purchase.items) { card ->
                            LegacyCheckoutItemView(
                                modifier = Modifier.fillMaxWidth(),
                                item = card,
                                onCardNumberCopied = onCardNumberCopied
                            )
                        }
                    }

                    is Purchase.Stripe -> {
                        // Stripe layout: header, details, addresses and items, separated by
                        // dedicated spacer items; the order of these item calls is the on-screen
                        // order.
                        item { stripeHeader(state = state) }
                        item { stripeSpacerOne() }
                        item {
                            // DetailsBlock receives onEvent so that its receipt button can send
                            // DownloadReceipt straight to the model.
                            DetailsBlock(
                                modifier = Modifier.fillMaxWidth(),
                                stripe = purchase,
                                onEvent = onEvent
                            )
                        }
                        item { stripeSpacerTwo() }
                        item { AddressBlock(modifier = Modifier.fillMaxWidth(), stripe = purchase) }
                        item { stripeSpacerThree() }
                        // Each item's download callback is turned into a DownloadVoucher event
                        // carrying that item's id, and the model answers with a DownloadVoucher
                        // side effect containing a URL.
                        items(purchase.items) { card ->
                            CheckoutItemView(
                                modifier = Modifier.fillMaxWidth(),
                                item = card,
                                onCardNumberCopied = onCardNumberCopied,
                                onDownloadVoucher = { id -> onEvent(PurchaseDetailScreenEvents.DownloadVoucher(id)) }
                            )
                        }
                    }
                }

            }
        }

        // Drawn last inside the Box, so it sits on top of the list; any state other than Loading
        // hides it.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }

    }
}

/**
 * Card for one legacy item: a card-number row whose number can be copied by long press, then an
 * uppercase child or adult label.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun LegacyCheckoutItemView(
    modifier: Modifier, item: LegacyPurchaseCheckoutItem, onCardNumberCopied: () -> Unit
) {
    val clipboardManager = LocalClipboardManager.current
    val hapticFeedback = LocalHapticFeedback.current
    // A null card number is rendered as empty text, and that same string is what a long press
    // copies.
    val itemCardNr = item.cardNumber?.toString() ?: ""

    Column(
        modifier = modifier
            .background(
                AlnoRioTheme.colorSystem.surface.accentBlueE,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(AlnoRioTheme.spacings.md),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.xs),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.purchase_details_label_card_nr),
                color = AlnoRioTheme.colorSystem.text.accent,
                style = AlnoRioTheme.typography.body.base.medium
            )
            // A long press gives haptic feedback, puts the number on the clipboard, then calls
            // onCardNumberCopied so the screen shows its snackbar; onClick is an empty lambda, so
            // a normal tap only shows the bounded 100 dp ripple.
            Text(
                text = itemCardNr,
                modifier = Modifier.combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true, radius = 100.dp, color = noeBlue
                    ),
                    onLongClick = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        clipboardManager.setText(AnnotatedString(itemCardNr))
                        onCardNumberCopied()
                    },
                    onClick = {}),
                color = AlnoRioTheme.colorSystem.text.accent,
                style = AlnoRioTheme.typography.body.base.regular
            )
        }
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
        // isChildCard is nullable, and only true selects the child label, so both null and false
        // show the adult label; the resolved text is uppercased with the current locale's casing
        // rules.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                if (item.isChildCard == true) {
                    R.string.purchase_details_legacy_item_label_child
                } else {
                    R.string.purchase_details_legacy_item_label_adult
                }
            ).toUpperCase(Locale.current),
            color = AlnoRioTheme.colorSystem.text.accent,
            style = AlnoRioTheme.typography.body.sm.regular
        )
    }
}

/**
 * Card for one Stripe checkout item, with two layouts: voucher items show the title and a download
 * button, and all other items show a copyable card number followed by the title.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun CheckoutItemView(
    modifier: Modifier,
    item: PurchaseCheckoutItem,
    onCardNumberCopied: () -> Unit,
    onDownloadVoucher: (String) -> Unit
) {
    val clipboardManager = LocalClipboardManager.current
    val hapticFeedback = LocalHapticFeedback.current
    // As in the legacy view, a null card number becomes empty text; in the voucher branch this
    // value is never displayed.
    val itemCardNr = item.cardNumber?.toString() ?: ""

    Column(
        modifier = modifier
            .background(
                AlnoRioTheme.colorSystem.surface.accentBlueE,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(AlnoRioTheme.spacings.md),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Voucher branch: the card-number label is followed by the item title instead of a number,
        // and there is no copy gesture.
        if (item.isVoucher) {
            Text(
                text = stringResource(R.string.purchase_details_label_card_nr),
                color = AlnoRioTheme.colorSystem.text.accent,
                style = AlnoRioTheme.typography.body.base.medium
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = item.title,
                color = AlnoRioTheme.colorSystem.text.accent,
                style = AlnoRioTheme.typography.body.sm.regular
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.md))
            // Passes the item's id up; PurchaseDetailScreenContent wraps it in a DownloadVoucher
            // event.
            PrimaryButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.purchase_details_button_download_voucher),
                onClick = { onDownloadVoucher(item.id) }
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.xs),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.purchase_details_label_card_nr),
                    color = AlnoRioTheme.colorSystem.text.accent,
                    style = AlnoRioTheme.typography.body.base.medium
                )
                // Same long-press behaviour as the legacy card: haptic feedback, clipboard copy,
                // then the copied-number callback.
                Text(
                    text = itemCardNr,
                    modifier = Modifier.combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = true, radius = 100.dp, color = noeBlue
                        ),
                        onLongClick = {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            clipboardManager.setText(AnnotatedString(itemCardNr))
                            onCardNumberCopied()
                        },
                        onClick = {}),
                    color = AlnoRioTheme.colorSystem.text.accent,
                    style = AlnoRioTheme.typography.body.base.regular
                )
            }
            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            // The title sits below the number row, separated by sm spacing, and spans the full
            // width of the card.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = item.title,
                color = AlnoRioTheme.colorSystem.text.accent,
                style = AlnoRioTheme.typography.body.sm.regular
            )
        }
    }
}

/**
 * Summary of a Stripe purchase: total amount on its own row, payment type and status side by side,
 * then the receipt button.
 */
@Composable
private fun DetailsBlock(
    modifier: Modifier,
    stripe: Purchase.Stripe,
    onEvent: (PurchaseDetailScreenEvents) -> Unit
) {
    // Uses the default locale and is remembered, so it is created once per composition rather than
    // on every recomposition. Fraction digits are fixed at two, so 12.5 becomes "12.50" in an
    // English locale or "12,50" in a German one, and grouping separators appear in large values,
    // e.g. 1234.5 as "1,234.50".
    val format = remember {
        NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
            verticalAlignment = Alignment.Top
        ) {
            // The euro sign and a space are prepended literally whatever the locale, so a total of
            // 1234.5 shows as "€ 1,234.50" in an English locale.
            PurchaseDetailsItemBlock(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.purchase_details_label_total_amount),
                value = "€ ${format.format(stripe.totalAmount)}"
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
            verticalAlignment = Alignment.Top
        ) {

            // Both blocks carry weight 1f, so the row is split into two equal halves after the sm
            // gap between them.
            PurchaseDetailsItemBlock(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.purchase_details_label_payment_type),
                value = stripe.paymentMethod.convertToDisplayString()
            )
            PurchaseDetailsItemBlock(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.purchase_details_label_purchase_status),
                value = stripe.status.convertToDisplayString()
            )
        }
        // Enabled only when the purchase has at least one invoice; with an empty list the button
        // is disabled, so DownloadReceipt is never sent for such a purchase.
        SecondaryButtonSmall(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.purchase_details_button_title),
            onClick = { onEvent(PurchaseDetailScreenEvents.DownloadReceipt) },
            enabled = stripe.invoices.isNotEmpty()
        )
    }
}

/**
 * Shows a label in medium weight above its value in regular weight; both fill the width the
 * caller's modifier gives the block.
 */
@Composable
private fun PurchaseDetailsItemBlock(
    modifier: Modifier = Modifier, label: String, value: String
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.medium
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = value,
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
    }
}

/**
 * Stacks shipping, then billing, then company data, with lg spacing between the blocks.
 */
@Composable
private fun AddressBlock(modifier: Modifier, stripe: Purchase.Stripe) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        ShippingAddressBlock(modifier = Modifier.fillMaxWidth(), stripe = stripe)
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        BillingAddressBlock(modifier = Modifier.fillMaxWidth(), stripe = stripe)
        // The company block and the spacer before it appear only when the billing address has a
        // non-null company.
        stripe.billingAddress.company?.let { address ->
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            CompanyAddressBlock(modifier = Modifier.fillMaxWidth(), address = address)
        }
    }
}

/**
 * Shows the shipping address as a heading, the full name, the street line, postal code and city on
 * one line, and the localized country name.
 */
@Composable
private fun ShippingAddressBlock(modifier: Modifier, stripe: Purchase.Stripe) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.purchase_details_label_delivery_address),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        // First and last name are joined by a single space.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "${stripe.shippingAddress.firstName} ${stripe.shippingAddress.lastName}",
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stripe.shippingAddress.addressLine,
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "${stripe.shippingAddress.postalCode} ${stripe.shippingAddress.city}",
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
        // The country code is wrapped as an ISO 3166-1 alpha-2 value, and CountryNames maps it to
        // a string resource id, which stringResource then turns into the name in the device
        // language.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(CountryNames.getCountryNameByCode(Iso31661alpha2(stripe.shippingAddress.countryCode))),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
    }
}

/**
 * Billing address in the same five-line layout as the shipping block, read from
 * stripe.billingAddress.
 */
@Composable
private fun BillingAddressBlock(modifier: Modifier, stripe: Purchase.Stripe) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.purchase_details_label_shipping_address),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "${stripe.billingAddress.firstName} ${stripe.billingAddress.lastName}",
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stripe.billingAddress.addressLine,
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "${stripe.billingAddress.postalCode} ${stripe.billingAddress.city}",
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
        // Same code-to-resource lookup as the shipping block, applied to the billing country code.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(CountryNames.getCountryNameByCode(Iso31661alpha2(stripe.billingAddress.countryCode))),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
    }
}

/**
 * Company details taken from the billing address: a heading, the company name, and a VAT id line
 * only when one is present.
 */
@Composable
private fun CompanyAddressBlock(modifier: Modifier, address: CompanyAddress) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.purchase_details_label_company_data),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = address.name,
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
        // A null VAT id leaves out that line entirely rather than showing an empty row.
        address.vatId?.let { vatId ->
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = vatId,
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular
            )
        }
    }
}


/**
 * Design-time preview of the stateless content, so no view model or Hilt setup is needed.
 */
@Preview(showBackground = true)
@Composable
private fun PurchaseDetailScreenPreview() {
    AlnoRioTheme {
        // The state is built only from ProgressBarState.Idle, so no loading indicator is drawn,
        // and the other fields keep whatever defaults the state class gives them.
        PurchaseDetailScreenContent(Modifier.fillMaxSize(), PurchaseDetailScreenState(ProgressBarState.Idle))
    }
}
