/*
 * Extension functions on LazyListScope, each adding one row of the checkout list. Each takes the
 * form state to show and, where the row can edit something, the callback that sends events back to
 * the view model. None of them checks the customer type or the shipping switch, so which rows
 * appear is up to whoever calls them. Headlines and spacers come from the shared helper here, so
 * every section uses the same type style and gaps.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLinkStyles
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.shop.R
import com.norvilio.ui_core.theme.AlnoRioTheme

/*
 * The rows of CheckoutForm, one lazy item each, in the order determineListIndex counts them.
 */

@Composable
private fun CheckoutFormHeadline(text: String) {
    // A full-width headline in the h3 headline style, followed by a medium spacer that gives the
    // section's first field a fixed gap.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        color = AlnoRioTheme.colorSystem.text.primary,
        style = AlnoRioTheme.typography.headlines.graebenbach.h3,
    )
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
}

// Billing address
internal fun LazyListScope.checkoutFormItem1() =
    item { CheckoutFormHeadline(stringResource(R.string.checkout_label_title)) }

/**
 * Takes the callback before the state, unlike most rows here; the result of
 * CheckoutFormCustomerTypeItem is invoked with this item scope.
 */
internal fun LazyListScope.checkoutFormItem2(
    onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
    state: CheckoutFormDataState,
) = item { CheckoutFormCustomerTypeItem(onTriggerEvent, state)(this) }

/**
 * The e-mail row gets only the state and no callback, so nothing in this row can send a change.
 */
internal fun LazyListScope.checkoutFormItem3(state: CheckoutFormDataState) =
    item { with(EmailItem(state)) { Content() } }

// Business
internal fun LazyListScope.checkoutFormItem5(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item(content = CompanyNameItem(state, onTriggerEvent))

/**
 * As with the company name row, the VAT row's object is passed to item as its content itself, not
 * called inside a lambda.
 */
internal fun LazyListScope.checkoutFormItem6(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item(content = VatIdItem(state, onTriggerEvent))

internal fun LazyListScope.checkoutFormItem7(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item(content = CompanyDivisionItem(state, onTriggerEvent))

// Private
internal fun LazyListScope.checkoutFormItem8(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item(content = SalutationItem.person(state, onTriggerEvent))

/**
 * FirstnameItem is called inside the item lambda, so its result is created anew whenever the item
 * recomposes.
 */
internal fun LazyListScope.checkoutFormItem9(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { FirstnameItem(state, onTriggerEvent)(this) }

internal fun LazyListScope.checkoutFormItem10(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { LastnameItem(state, onTriggerEvent)(this) }

/**
 * Birthdate row; the view model stores the chosen date without clearing any error for it.
 */
internal fun LazyListScope.checkoutFormItem11(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { BirthdateItem(state, onTriggerEvent)(this) }

// Address
internal fun LazyListScope.checkoutFormItem12(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(ShopCheckoutAddressLine1Item(state, onTriggerEvent)) { Content() } }

internal fun LazyListScope.checkoutFormItem13(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(ShopCheckoutAddressLine2And3Row(state, onTriggerEvent)) { Content() } }

internal fun LazyListScope.checkoutFormItem14(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { ZipcodeCityFields(state, onTriggerEvent)(this) }

/**
 * Billing country picker. The same CountryPickerItem serves the shipping country, where its
 * shipping member is called instead of invoke.
 */
internal fun LazyListScope.checkoutFormItem15(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { CountryPickerItem(state, onTriggerEvent).invoke(this) }

// Contact person (business)
internal fun LazyListScope.checkoutFormItem16() =
    item { CheckoutFormHeadline(stringResource(R.string.checkout_label_contact_person)) }

internal fun LazyListScope.checkoutFormItem17(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { SalutationItem(state, onTriggerEvent).invoke(this) }

/**
 * The contact rows invoke their result without passing the item scope, whereas the person rows
 * pass this.
 */
internal fun LazyListScope.checkoutFormItem18(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { FirstnameContactItem(state, onTriggerEvent)() }

internal fun LazyListScope.checkoutFormItem19(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { LastnameContactItem(state, onTriggerEvent)() }

internal fun LazyListScope.checkoutFormItem20(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { PositionContactItem(state, onTriggerEvent)() }

internal fun LazyListScope.checkoutFormItem21(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { EmailContactItem(state, onTriggerEvent)() }

/**
 * with adds the item object as an extra receiver next to the item's LazyItemScope, so its Content
 * call can use both receivers.
 */
internal fun LazyListScope.checkoutFormItem22(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(TelephoneContactItem(state, onTriggerEvent)) { Content() } }

// Shipping
internal fun LazyListScope.checkoutFormItem24() =
    item { Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md)) }

/**
 * Shipping switch row. While it is off, the view model copies the billing fields into the shipping
 * part of the request.
 */
internal fun LazyListScope.checkoutFormItem25(
    onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
    state: CheckoutFormDataState,
) = item { with(DifferentShippingItem(onTriggerEvent, state)) { Content() } }

/**
 * Delivery section title: a large spacer above, then the shared headline with its medium spacer
 * below, all inside one list item.
 */
internal fun LazyListScope.checkoutFormItem26() =
    item {
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        CheckoutFormHeadline(stringResource(R.string.checkout_label_delivery_address))
    }

internal fun LazyListScope.checkoutFormItem27(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(ShopCheckoutSalutationItem(state, onTriggerEvent)) { invoke() } }

internal fun LazyListScope.checkoutFormItem28(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(ShopCheckoutFirstnameItem(state, onTriggerEvent)) { invoke() } }

internal fun LazyListScope.checkoutFormItem29(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(ShopCheckoutLastnameItem(state, onTriggerEvent)) { invoke() } }

/**
 * The delivery street row reuses ShopCheckoutAddressLine1Item, the class of the billing street
 * row, but calls invoke instead of Content.
 */
internal fun LazyListScope.checkoutFormItem30(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(ShopCheckoutAddressLine1Item(state, onTriggerEvent)) { invoke() } }

internal fun LazyListScope.checkoutFormItem31(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(ShippingAddressLines(state, onTriggerEvent)) { Content() } }

internal fun LazyListScope.checkoutFormItem32(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(ShippingZipCityFields(state, onTriggerEvent)) { Content() } }

internal fun LazyListScope.checkoutFormItem33(state: CheckoutFormDataState, onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit) =
    item { with(CountryPickerItem(state, onTriggerEvent)) { shipping() } }

// Consents
internal fun LazyListScope.checkoutFormItem34() =
    item {
        // Required-field note in small regular body text, followed by a large gap.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.checkout_label_required_field),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.sm.regular,
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }

/**
 * Unlike every other row, it opens no item here; the terms entries come entirely from
 * CheckoutTermsItemContent, which also gets the link style and the callback that opens a web page
 * with its tracking screen.
 */
internal fun LazyListScope.checkoutFormItem35(
    state: CheckoutFormDataState,
    onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
    textLinkStyle: TextLinkStyles,
    openWebScreen: (url: String, trackingScreen: TrackingScreen) -> Unit,
) = CheckoutTermsItemContent(state, onTriggerEvent, textLinkStyle, openWebScreen)
