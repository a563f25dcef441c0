/*
 * Builds the Jetpack Compose UI for a purchase details screen. PurchaseDetailsScreen collects the
 * view model's state and its one-shot message events, shows each event as a snackbar, and passes
 * the state to PurchaseDetailsCard. That card fills a lazy list through purchaseListItems, draws a
 * loading indicator over it while loading, and opens a bottom sheet with PurchaseDetailsContent
 * for the selected purchase. Selection lives in the view model: choosing a purchase calls
 * selectPurchase, and closing the sheet sends null. The item sections copy a card number to the
 * clipboard on long press, while the address, company and summary sections only display data.
 */
package app.purchase.detail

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import components.PrimaryButton
import components.SecondaryButton
import com.norvilio.countrypicker.data.CountryNames
import designsystem.AppTheme
import formatting.paymentTypeLabel
import formatting.purchaseStatusLabel
import java.text.NumberFormat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loading.LoadingIndicator
import loadstate.Loading
import app.card.model.CompanyAddress
import model.LegacyItem
import model.Purchase
import model.PurchaseItem
import theme.LocalSpacing
import theme.RippleColor

/**
 * Stacks the delivery and shipping address sections, then the company section only when the
 * shipping address carries a company.
 */
@Composable
fun PurchaseDetailsContent(modifier: Modifier, purchase: Purchase) {
	Column(modifier = modifier) {
		DeliveryAddressSection(Modifier.fillMaxWidth(), purchase)
		Spacer(Modifier.height(LocalSpacing.current.lg))
		ShippingAddressSection(Modifier.fillMaxWidth(), purchase)
		// The spacer sits inside the let so that no trailing gap is left when there is no company.
		purchase.shippingAddress.company?.let {
			Spacer(Modifier.height(LocalSpacing.current.lg))
			CompanyDataSection(Modifier.fillMaxWidth(), it)
		}
	}
}

/**
 * Shows a heading and four lines taken from the shipping address: the full name, the street, the
 * postal code with the city, and the localized country name.
 */
@Composable
fun ShippingAddressSection(modifier: Modifier, purchase: Purchase) {
	Column(modifier = modifier) {
		Text(
            stringResource(R.string.purchase_details_label_shipping_address), Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.headlines.h4.regular
        )
		Spacer(Modifier.height(AppTheme.spacing.sm))
		// The run block lets the address fields be read without a prefix; each value goes into its
		// own full-width Text.
		purchase.shippingAddress.run {
            Text(
                text = "$firstName $lastName", modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
            )
            Text(
                text = street, modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
            )
            Text(
                text = "$postalCode $city", modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
            )
            // The country code is first mapped to a string resource id and then resolved into the
            // current locale's country name.
            Text(
                stringResource(CountryNames.nameResourceFor(countryCode)), modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
            )
        }
	}
}

/**
 * Picks one of two layouts from isVoucher. A voucher shows a label, its name and a download
 * button. A card shows a row with the card number, which can be long-pressed to copy it, followed
 * by its name.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VoucherOrCardSection(
	modifier: Modifier, item: PurchaseItem, onCardNumberCopied: () -> Unit, onDownloadVoucher: (PurchaseItem) -> Unit,
) {
	val clipboard = LocalClipboardManager.current
	val haptic = LocalHapticFeedback.current
	Column(
        modifier = modifier
            .background(AppTheme.colorScheme.backgrounds.card, RoundedCornerShape(8))
            .padding(AppTheme.spacing.md)
    ) {
		if (item.isVoucher) {
			Text(
                stringResource(R.string.purchase_details_label_voucher), color = AppTheme.colorScheme.textColors.primary,
                style = AppTheme.typography.body.base.bold
            )
			Spacer(Modifier.height(AppTheme.spacing.xs))
			Text(
                item.name,
                Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.primary,
                style = AppTheme.typography.body.small.regular
            )
			Spacer(Modifier.height(AppTheme.spacing.md))
			// The button appears only while voucherDownloaded is false. A click passes the same
			// item back to the caller. This composable does not hide the button by itself, so it
			// disappears only once the caller supplies an item marked as downloaded.
			if (!item.voucherDownloaded) SecondaryButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.purchase_details_button_download_voucher),
                onClick = { onDownloadVoucher(item) }
            )
		} else {
			Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs)
            ) {
				Text(
                    stringResource(R.string.purchase_details_label_card_nr), color = AppTheme.colorScheme.textColors.primary,
                    style = AppTheme.typography.body.base.bold
                )
				// The interaction source is remembered so that the ripple's press state survives
				// recomposition. combinedClickable requires an onClick, so a tap does nothing
				// except show the ripple. If cardNumber is null, an empty string is both shown and
				// copied.
				val interactionSource = remember { MutableInteractionSource() }
				// Long press copies the card number to the clipboard
				Text(
                    item.cardNumber?.toString() ?: "",
                    Modifier.combinedClickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, radius = 100.dp, color = RippleColor),
                        onLongClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            clipboard.setText(AnnotatedString(item.cardNumber?.toString() ?: ""))
                            onCardNumberCopied()
                        },
                        onClick = {},
                    ),
                    color = AppTheme.colorScheme.textColors.primary,
                    style = AppTheme.typography.body.base.regular
                )
			}
			Spacer(Modifier.height(AppTheme.spacing.sm))
			Text(
                item.name,
                Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.primary,
                style = AppTheme.typography.body.small.regular
            )
		}
	}
}

/**
 * Shows a heading and the company name, plus the addition line only when it is non-null.
 */
@Composable
fun CompanyDataSection(modifier: Modifier, company: CompanyAddress) {
	Column(modifier) {
		Text(
            stringResource(R.string.purchase_details_label_company_data), Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.headlines.h4.regular
        )
		Spacer(Modifier.height(AppTheme.spacing.sm))
		Text(
            company.name, Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
        )
		company.addition?.let {
            Text(
                it, Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
            )
        }
	}
}

/**
 * Shows the total amount, an optional row with payment type and status, and an action button,
 * spaced evenly in a column.
 */
@Composable
fun PurchaseSummarySection(modifier: Modifier, purchase: Purchase, onButtonClick: (Purchase) -> Unit) {
	Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.sm)) {
		Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.sm)
        ) {
			// The formatter is created once and reused on every recomposition. It uses the default
			// locale and always shows exactly two decimals. For example, 12.5 becomes "12.50" in
			// an English locale and "12,50" in a German one, and the code then adds the euro
			// prefix.
			val format = remember {
				NumberFormat.getInstance().apply { maximumFractionDigits = 2; minimumFractionDigits = 2 }
			}
			// The weight makes the single cell take the full width of the row.
			LabeledValueRow(
                Modifier.weight(1f), stringResource(R.string.purchase_details_label_total_amount),
                "\u20ac " + format.format(purchase.totalAmount)
            )
		}
		// When paymentTypeLabel returns null, the whole row is skipped, so the purchase status is
		// hidden together with the payment type.
		paymentTypeLabel(purchase.paymentType)?.let { paymentType ->
			Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.sm)
            ) {
				LabeledValueRow(
                    Modifier.weight(1f), stringResource(R.string.purchase_details_label_payment_type), paymentType
                )
				LabeledValueRow(
                    Modifier.weight(1f), stringResource(R.string.purchase_details_label_purchase_status),
                    purchaseStatusLabel(purchase)
                )
			}
		}
		// The third argument is true only when the purchase has at least one item. The click
		// passes the whole purchase to onButtonClick.
		PrimaryButton(
            Modifier.fillMaxWidth(), stringResource(R.string.purchase_details_button_title),
            purchase.items.isNotEmpty(), onClick = { onButtonClick(purchase) }
        )
	}
}

/**
 * Shows a legacy item as a card: a row with the card number, which copies on long press just like
 * the card branch of VoucherOrCardSection, followed by an adult or child label.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LegacyItemSection(modifier: Modifier, item: LegacyItem, onCardNumberCopied: () -> Unit) {
	val clipboard = LocalClipboardManager.current
	val haptic = LocalHapticFeedback.current
	Column(
        modifier = modifier
            .background(AppTheme.colorScheme.backgrounds.card, RoundedCornerShape(8))
            .padding(AppTheme.spacing.md)
    ) {
		Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs)
        ) {
			Text(
                stringResource(R.string.purchase_details_label_card_nr), color = AppTheme.colorScheme.textColors.primary,
                style = AppTheme.typography.body.base.bold
            )
			val interactionSource = remember { MutableInteractionSource() }
			// Long press copies the card number to the clipboard
			Text(
                item.cardNumber?.toString() ?: "",
                Modifier.combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, radius = 100.dp, color = RippleColor),
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        clipboard.setText(AnnotatedString(item.cardNumber?.toString() ?: ""))
                        onCardNumberCopied()
                    },
                    onClick = {},
                ),
                color = AppTheme.colorScheme.textColors.primary,
                style = AppTheme.typography.body.base.regular
            )
		}
		Spacer(Modifier.height(AppTheme.spacing.sm))
		// isChild is nullable, and only true selects the child label, so both false and null show
		// adult. The chosen text is uppercased using the current locale.
		Text(
            stringResource(if (item.isChild == true) R.string.purchase_details_legacy_item_label_child else R.string.purchase_details_legacy_item_label_adult)
					.toUpperCase(Locale.current), Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.textColors.primary, style = AppTheme.typography.body.small.regular
        )
	}
}

/**
 * Connects the view model to the UI. Its state drives PurchaseDetailsCard, its events become
 * snackbars, and the receipt download runs in a coroutine scope tied to this composable.
 */
@Composable
fun PurchaseDetailsScreen(viewModel: PurchaseReceiptViewModel = hiltViewModel(), onBackClicked: () -> Unit) {
	val context = LocalContext.current
	val snackbarHostState = remember { SnackbarHostState() }
	val scope = rememberCoroutineScope()
	// Collection is lifecycle-aware, so state updates stop while the screen's lifecycle is below
	// its active state.
	val state = viewModel.state.collectAsStateWithLifecycle()
	// Each event is a string resource id. The lambda is rebuilt only when the context changes, and
	// it resolves the id into text for the snackbar.
	val onEvent: suspend (Int) -> Unit = remember(context) {
		{ messageRes -> snackbarHostState.showSnackbar(context.getString(messageRes)) }
	}
	// Wrapping the lambda lets the collector below, which is created once per view model, always
	// call the newest version without being rebuilt.
	val currentOnEvent = rememberUpdatedState(onEvent)
	// The events flow is collected only for its onEach side effect, and the resulting state value
	// is ignored. Because showSnackbar suspends until the snackbar is dismissed, later events wait
	// their turn.
	remember(viewModel) { viewModel.events.onEach { currentOnEvent.value(it) } }.collectAsStateWithLifecycle(initialValue = null)
	Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = { PurchaseDetailsTopBar(onBackClicked) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
		PurchaseDetailsCard(modifier = Modifier.padding(padding),
			purchase = state.value,
			onPurchaseSelected = { viewModel.selectPurchase(it) },
			onAction = { scope.launch { viewModel.downloadPurchaseReceipt(context) } })
	}
}

/**
 * Shows the list of purchases, a loading overlay and a bottom sheet for the selected purchase.
 * Both callbacks default to no-ops, so the card can be used without wiring them up.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurchaseDetailsCard(
	modifier: Modifier,
	purchase: PurchaseCheckoutItem,
	onPurchaseSelected: (Purchase?) -> Unit = {},
	onAction: () -> Unit = {},
) {
	Box(
        modifier = modifier.background(AppTheme.colorScheme.backgrounds.screen),
    ) {
		LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(AppTheme.spacing.lg),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.sm),
        ) {
			purchaseListItems(purchase, onAction, onPurchaseSelected)
		}
		// The indicator is declared after the list, so the Box draws it on top of the list.
		if (purchase.loadState is Loading) {
			LoadingIndicator()
		}
		// The sheet is shown only while selectedPurchase is non-null. Dismissing it sends null,
		// and the sheet closes only when the caller clears the selection in response.
		purchase.selectedPurchase?.let { selected ->
			val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
			ModalBottomSheet(
                onDismissRequest = { onPurchaseSelected(null) },
                sheetState = sheetState,
                containerColor = AppTheme.colorScheme.backgrounds.screen,
                scrimColor = Color(0x66000000),
                dragHandle = { BottomSheetDefaults.DragHandle() },
            ) {
				PurchaseDetailsContent(Modifier.padding(AppTheme.spacing.lg), selected)
			}
		}
	}
}

/**
 * Shows a bold label above a regular-weight value, both full width and in the same text color.
 */
@Composable
fun LabeledValueRow(modifier: Modifier, label: String, value: String) {
	Column(modifier = modifier) {
		Text(
            label, Modifier.fillMaxWidth(), color = AppTheme.colorScheme.textColors.black,
            style = AppTheme.typography.body.base.bold
        )
		Text(
            value, Modifier.fillMaxWidth(), color = AppTheme.colorScheme.textColors.black,
            style = AppTheme.typography.body.base.regular
        )
	}
}

/**
 * Mirrors ShippingAddressSection, but reads from deliveryAddress and shows its own heading.
 */
@Composable
fun DeliveryAddressSection(modifier: Modifier, purchase: Purchase) {
	Column(modifier) {
		Text(
            stringResource(R.string.purchase_details_label_delivery_address),
            Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.textColors.black,
            style = AppTheme.typography.headlines.h4.regular
        )
		Spacer(Modifier.height(AppTheme.spacing.sm))
		purchase.deliveryAddress.run {
			Text(
                "$firstName $lastName", Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
            )
			Text(
                street, Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
            )
			Text(
                "$postalCode $city", Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black, style = AppTheme.typography.body.base.regular
            )
			// Same mapping as in the shipping section: the country code becomes a resource id,
			// which becomes the localized country name.
			Text(
                stringResource(CountryNames.nameResourceFor(countryCode)),
                Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.textColors.black,
                style = AppTheme.typography.body.base.regular
            )
		}
	}
}
