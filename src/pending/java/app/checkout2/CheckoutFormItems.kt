/*
 * Renders one entry of a checkout form inside a lazy list. A caller builds an instance from the
 * current CheckoutFormDataState, an action callback and an index, then invokes it with the list
 * item's LazyItemScope, and invoke sends that index to exactly one private render method. Each
 * render method reads values and error fields from the shared state and reports every edit as a
 * CheckoutAction through onValueChange, so the instance holds no state of its own. The inputs are
 * controlled: what a field shows changes only when the caller recomposes with a new state built
 * from those actions. Most items end with a vertical spacer so that stacked items stay evenly
 * separated.
 */
package app.checkout2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import com.brainbehind.AlnoRio.R
import country.CountryDropdown
import datepicker.DateField
import dates.DateConstraint
import dropdown.DropdownField
import errors.ErrorMessages
import kotlinx.collections.immutable.toImmutableList
import api.model.Gender
import theme.noeCardColors
import theme.noeCardSpacings
import theme.noeCardTypography

/**
 * Content of a single checkout form item; [item] selects which field or row is shown.
 */
class CheckoutFormItems(
    private val state: CheckoutFormDataState,
    private val onValueChange: (CheckoutAction) -> Unit,
    private val item: Int
) {
    /**
     * Single-line input for the first address line. The error is read once into a local so that
     * the supporting-text choice and the isError flag below both use the same value.
     */
    @Composable
    private fun LazyItemScope.renderAddressLine1() {
        val error = state.addressLine1Error
        // When the error is non-null, the supporting slot gets a lambda that shows it as a
        // one-element list. When it is null, the slot is passed as null, so the field shows no
        // supporting text. Words capitalization asks the soft keyboard to start each word in upper
        // case. The other single fields in this class repeat this pattern with their own state
        // properties and actions.
        OutlinedTextField(
            value = state.addressLine1,
            onValueChange = { onValueChange(CheckoutAction.AddressLine1(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.addressLine1,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        // The md gap keeps this item apart from the next list item; nearly every other item ends
        // the same way.
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Shows house number and door side by side. Both have weight 1, so each takes half of the row
     * width left after the md spacer; for example, 300dp of free width gives 150dp to each field.
     */
    @Composable
    private fun LazyItemScope.renderHouseNumberRow() {
        // Both errors are read once. Their second component is the message text shown below the
        // row, while their mere presence marks the matching field as in error.
        val houseNumberError = state.houseNumberError
        val doorError = state.doorError
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            // These two fields set only isError and no supportingText. A failure therefore
            // outlines the field, and the message itself appears once under the whole row instead
            // of under each half.
            OutlinedTextField(
                value = state.houseNumber,
                onValueChange = { onValueChange(CheckoutAction.HouseNumber(it)) },
                modifier = Modifier.weight(1f),
                label = CheckoutFieldLabels.houseNumber,
                isError = houseNumberError != null,
                singleLine = true
            )
            Spacer(Modifier.width(noeCardSpacings.md))
            OutlinedTextField(
                value = state.door,
                onValueChange = { onValueChange(CheckoutAction.Door(it)) },
                modifier = Modifier.weight(1f),
                label = CheckoutFieldLabels.door,
                isError = doorError != null,
                singleLine = true
            )
        }
        // An xs gap separates the row from its message block; the md gap at the end separates the
        // whole item from the next.
        Spacer(Modifier.height(noeCardSpacings.xs))
        // The message block appears when either part has an error. combineHouseNumberErrors may
        // supply the list for the pair; when it returns null, the fallback lists each present
        // message with the house number first. For example, an error on the door alone gives a
        // one-element list holding the door message.
        if (houseNumberError != null || doorError != null) {
            ErrorMessages(
                Modifier.fillMaxWidth(1f),
                CheckoutFormDataState.combineHouseNumberErrors(houseNumberError, doorError)
                    ?: listOfNotNull(houseNumberError?.second, doorError?.second)
            )
        }
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Same layout as the house-number row, but the town field has weight 2.2 against 1 for the
     * postcode. The postcode therefore gets 1/3.2 of the free width: with 320dp free, it gets
     * about 100dp and the town about 220dp.
     */
    @Composable
    private fun LazyItemScope.renderPostcodeRow() {
        val postcodeError = state.postcodeError
        val townError = state.townError
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            OutlinedTextField(
                value = state.postcode,
                onValueChange = { onValueChange(CheckoutAction.Postcode(it)) },
                modifier = Modifier.weight(1f),
                label = CheckoutFieldLabels.postcode,
                isError = postcodeError != null,
                singleLine = true
            )
            Spacer(Modifier.width(noeCardSpacings.md))
            OutlinedTextField(
                value = state.town,
                onValueChange = { onValueChange(CheckoutAction.Town(it)) },
                modifier = Modifier.weight(2.2f),
                label = CheckoutFieldLabels.town,
                isError = townError != null,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                singleLine = true
            )
        }
        Spacer(Modifier.height(noeCardSpacings.xs))
        // Mirrors the house-number case through combinePostcodeErrors. When that call yields null,
        // the postcode message comes before the town message.
        if (postcodeError != null || townError != null) {
            ErrorMessages(
                Modifier.fillMaxWidth(1f),
                CheckoutFormDataState.combinePostcodeErrors(postcodeError, townError)
                    ?: listOfNotNull(postcodeError?.second, townError?.second)
            )
        }
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Country picker bound to state.country. countryError is always passed as null here, so this
     * dropdown is given no error from the state. A pick is sent back as CheckoutAction.Country.
     */
    @Composable
    private fun LazyItemScope.renderCountryDropdown() {
        CountryDropdown(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(R.string.checkout_placeholder_country),
            selectedCountry = state.country,
            countryError = null,
            onValueChange = { onValueChange(CheckoutAction.Country(it)) }
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Offers every Gender entry in declaration order as an immutable list.
     * CheckoutField.SALUTATION is passed to DropdownField along with the current selection, and a
     * pick is reported as CheckoutAction.Gender.
     */
    @Composable
    private fun LazyItemScope.renderSalutationDropdown() {
        DropdownField(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(R.string.checkout_placeholder_salutation),
            selection = state.salutation,
            items = Gender.entries.toImmutableList(),
            field = CheckoutField.SALUTATION,
            onValueChange = { onValueChange(CheckoutAction.Gender(it)) }
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Edits here go out as CheckoutAction.SearchString, not as a City action. The shown text and
     * the error come from shippingCityText and cityErrorShipping, which makes this item separate
     * from the city field at index 6 that uses city and cityError.
     */
    @Composable
    private fun LazyItemScope.renderShippingCityField() {
        val error = state.cityErrorShipping
        OutlinedTextField(
            value = state.shippingCityText,
            onValueChange = { onValueChange(CheckoutAction.SearchString(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.shippingCity,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    @Composable
    private fun LazyItemScope.renderCityField() {
        val error = state.cityError
        OutlinedTextField(
            value = state.city,
            onValueChange = { onValueChange(CheckoutAction.City(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.city,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    @Composable
    private fun LazyItemScope.renderStreetField() {
        val error = state.streetErrorText
        OutlinedTextField(
            value = state.streetText,
            onValueChange = { onValueChange(CheckoutAction.Street(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.street,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Bound to lastname and lastnameError. No capitalization is requested, while the firstname,
     * surname and delivery name fields ask for Words.
     */
    @Composable
    private fun LazyItemScope.renderLastnameField() {
        val error = state.lastnameError
        OutlinedTextField(
            value = state.lastname,
            onValueChange = { onValueChange(CheckoutAction.Lastname(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.lastname,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Reports edits as CheckoutAction.CompanyName. No trailing spacer follows, so the next item
     * sits directly below this field.
     */
    @Composable
    private fun LazyItemScope.renderCompanyNameField() {
        val error = state.companyNameError
        OutlinedTextField(
            value = state.companyName,
            onValueChange = { onValueChange(CheckoutAction.CompanyName(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.companyName,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            singleLine = true
        )
    }

    /**
     * A private-or-corporate choice driven by the single isCorporateCustomer flag, so exactly one
     * radio button is selected at any time: false selects the private option and true selects the
     * corporate one. An md gap sits both above and below the row.
     */
    @Composable
    private fun LazyItemScope.renderCustomerTypeSelection() {
        Spacer(Modifier.height(noeCardSpacings.md))
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Providing Dp.Unspecified as the minimum interactive size removes the touch-target
            // padding that Material3 would enforce. The radio button then sits tight against its
            // label and the row stays compact.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                RadioButton(
                    selected = !state.isCorporateCustomer,
                    onClick = { onValueChange(CheckoutAction.CorporateCustomer(false)) }
                )
            }
            Spacer(Modifier.width(noeCardSpacings.sm))
            // The label is clickable too and sends the same action as its radio button. indication
            // = null suppresses the ripple, and the remembered MutableInteractionSource keeps one
            // source across recompositions.
            Text(
                text = stringResource(R.string.checkout_label_private_customer),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onValueChange(CheckoutAction.CorporateCustomer(false)) },
                color = noeCardColors.text.primary,
                style = noeCardTypography.body.regular.style
            )
            // The xl gap separates the private option from the corporate one.
            Spacer(Modifier.width(noeCardSpacings.xl))
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                RadioButton(
                    selected = state.isCorporateCustomer,
                    onClick = { onValueChange(CheckoutAction.CorporateCustomer(true)) }
                )
            }
            Spacer(Modifier.width(noeCardSpacings.sm))
            Text(
                text = stringResource(R.string.checkout_label_corporate_customer),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onValueChange(CheckoutAction.CorporateCustomer(true)) },
                color = noeCardColors.text.primary,
                style = noeCardTypography.body.regular.style
            )
        }
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * A checkbox and its label switch whether a separate delivery address is used. No spacer
     * follows this row.
     */
    @Composable
    private fun LazyItemScope.renderDeliveryToggle() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                // onCheckedChange passes the new checked value straight through as
                // ToggleDeliveryAddress.
                Checkbox(
                    checked = state.hasDifferentDeliveryAddress,
                    onCheckedChange = { onValueChange(CheckoutAction.ToggleDeliveryAddress(it)) }
                )
            }
            Spacer(Modifier.width(noeCardSpacings.xs))
            // A tap on the label sends the negation of the current state value. When
            // hasDifferentDeliveryAddress is false, the action carries true, which is what a tap
            // on the checkbox itself would send.
            Text(
                text = stringResource(R.string.checkout_label_different_delivery_address),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onValueChange(CheckoutAction.ToggleDeliveryAddress(!state.hasDifferentDeliveryAddress)) },
                color = noeCardColors.text.primary,
                style = noeCardTypography.body.regular.style
            )
        }
    }

    /**
     * Same dropdown as the billing salutation, but bound to deliverySalutation,
     * CheckoutField.DELIVERY_SALUTATION and CheckoutAction.DeliverySalutation.
     */
    @Composable
    private fun LazyItemScope.renderDeliverySalutationDropdown() {
        DropdownField(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(R.string.checkout_placeholder_salutation),
            selection = state.deliverySalutation,
            items = Gender.entries.toImmutableList(),
            field = CheckoutField.DELIVERY_SALUTATION,
            onValueChange = { onValueChange(CheckoutAction.DeliverySalutation(it)) }
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Delivery first name follows the single-field pattern with Words capitalization. It reads
     * deliveryFirstname and deliveryFirstnameError and reports CheckoutAction.DeliveryFirstname.
     */
    @Composable
    private fun LazyItemScope.renderDeliveryFirstnameField() {
        val error = state.deliveryFirstnameError
        OutlinedTextField(
            value = state.deliveryFirstname,
            onValueChange = { onValueChange(CheckoutAction.DeliveryFirstname(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.deliveryFirstname,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Delivery last name asks for Words capitalization, unlike the billing lastname field at index
     * 8.
     */
    @Composable
    private fun LazyItemScope.renderDeliveryLastnameField() {
        val error = state.deliveryLastnameError
        OutlinedTextField(
            value = state.deliveryLastname,
            onValueChange = { onValueChange(CheckoutAction.DeliveryLastname(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.deliveryLastname,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Unlike the billing street field, the delivery street requests Words capitalization. Its
     * error comes from deliveryStreetError.
     */
    @Composable
    private fun LazyItemScope.renderDeliveryStreetField() {
        val error = state.deliveryStreetError
        OutlinedTextField(
            value = state.deliveryStreet,
            onValueChange = { onValueChange(CheckoutAction.DeliveryStreet(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.deliveryStreet,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Delivery copy of the house-number row: the same equal-width layout and the same
     * combineHouseNumberErrors fallback, fed from deliveryHouseNumberError and deliveryDoorError.
     */
    @Composable
    private fun LazyItemScope.renderDeliveryHouseNumberRow() {
        val houseNumberError = state.deliveryHouseNumberError
        val doorError = state.deliveryDoorError
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            OutlinedTextField(
                value = state.deliveryHouseNumber,
                onValueChange = { onValueChange(CheckoutAction.DeliveryHouseNumber(it)) },
                modifier = Modifier.weight(1f),
                label = CheckoutFieldLabels.deliveryHouseNumber,
                isError = houseNumberError != null,
                singleLine = true
            )
            Spacer(Modifier.width(noeCardSpacings.md))
            OutlinedTextField(
                value = state.deliveryDoor,
                onValueChange = { onValueChange(CheckoutAction.DeliveryDoor(it)) },
                modifier = Modifier.weight(1f),
                label = CheckoutFieldLabels.deliveryDoor,
                isError = doorError != null,
                singleLine = true
            )
        }
        Spacer(Modifier.height(noeCardSpacings.xs))
        if (houseNumberError != null || doorError != null) {
            ErrorMessages(
                Modifier.fillMaxWidth(1f),
                CheckoutFormDataState.combineHouseNumberErrors(houseNumberError, doorError)
                    ?: listOfNotNull(houseNumberError?.second, doorError?.second)
            )
        }
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Pairs the delivery postcode with deliveryCity instead of a town field, again weighted 1 to
     * 2.2. Messages are merged through combinePostcodeErrors, with the city message as the second
     * part.
     */
    @Composable
    private fun LazyItemScope.renderDeliveryPostcodeRow() {
        val postcodeError = state.deliveryPostcodeError
        val cityError = state.deliveryCityError
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            OutlinedTextField(
                value = state.deliveryPostcode,
                onValueChange = { onValueChange(CheckoutAction.DeliveryPostcode(it)) },
                modifier = Modifier.weight(1f),
                label = CheckoutFieldLabels.deliveryPostcode,
                isError = postcodeError != null,
                singleLine = true
            )
            Spacer(Modifier.width(noeCardSpacings.md))
            OutlinedTextField(
                value = state.deliveryCity,
                onValueChange = { onValueChange(CheckoutAction.DeliveryCity(it)) },
                modifier = Modifier.weight(2.2f),
                label = CheckoutFieldLabels.deliveryCity,
                isError = cityError != null,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                singleLine = true
            )
        }
        Spacer(Modifier.height(noeCardSpacings.xs))
        if (postcodeError != null || cityError != null) {
            ErrorMessages(
                Modifier.fillMaxWidth(1f),
                CheckoutFormDataState.combinePostcodeErrors(postcodeError, cityError)
                    ?: listOfNotNull(postcodeError?.second, cityError?.second)
            )
        }
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Like the billing dropdown, the delivery country passes countryError as null. No spacer
     * follows it.
     */
    @Composable
    private fun LazyItemScope.renderDeliveryCountryDropdown() {
        CountryDropdown(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(R.string.checkout_placeholder_country),
            selectedCountry = state.deliveryCountry,
            countryError = null,
            onValueChange = { onValueChange(CheckoutAction.DeliveryCountry(it)) }
        )
    }

    /**
     * Email uses the default keyboard options, so no capitalization or special keyboard type is
     * requested. Phone below does the same.
     */
    @Composable
    private fun LazyItemScope.renderEmailField() {
        val error = state.emailError
        OutlinedTextField(
            value = state.email,
            onValueChange = { onValueChange(CheckoutAction.Email(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.email,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    @Composable
    private fun LazyItemScope.renderPhoneField() {
        val error = state.phoneError
        OutlinedTextField(
            value = state.phone,
            onValueChange = { onValueChange(CheckoutAction.Phone(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.phone,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * The title field requests Words capitalization and reports CheckoutAction.Title, with
     * titleError as its message.
     */
    @Composable
    private fun LazyItemScope.renderTitleField() {
        val error = state.titleError
        OutlinedTextField(
            value = state.title,
            onValueChange = { onValueChange(CheckoutAction.Title(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.title,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * A third salutation dropdown with the same Gender entries, bound to customerSalutation and
     * CheckoutField.CUSTOMER_SALUTATION.
     */
    @Composable
    private fun LazyItemScope.renderCustomerSalutationDropdown() {
        DropdownField(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(R.string.checkout_placeholder_salutation),
            selection = state.customerSalutation,
            items = Gender.entries.toImmutableList(),
            field = CheckoutField.CUSTOMER_SALUTATION,
            onValueChange = { onValueChange(CheckoutAction.CustomerSalutation(it)) }
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * The supporting-text condition below puts the null case first, but the result matches the
     * other single fields: no slot when valid, and a one-element message list otherwise.
     */
    @Composable
    private fun LazyItemScope.renderFirstNameField() {
        val error = state.firstnameError
        OutlinedTextField(
            value = state.firstname,
            onValueChange = { onValueChange(CheckoutAction.Firstname(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.firstname,
            supportingText = if (error == null) null else {
                { ErrorMessages(Modifier, listOf(error)) }
            },
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * Surname reads surname and surnameError and reports CheckoutAction.Surname with Words
     * capitalization.
     */
    @Composable
    private fun LazyItemScope.renderSurnameField() {
        val error = state.surnameError
        OutlinedTextField(
            value = state.surname,
            onValueChange = { onValueChange(CheckoutAction.Surname(it)) },
            modifier = Modifier.fillMaxWidth(1f),
            label = CheckoutFieldLabels.surname,
            supportingText = if (error != null) {
                { ErrorMessages(Modifier, listOf(error)) }
            } else null,
            isError = error != null,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * The birthdate picker always receives DateConstraint(0) and a null error, so no birthdate
     * error from the state is shown here. The chosen date goes out as CheckoutAction.Birthdate.
     */
    @Composable
    private fun LazyItemScope.renderBirthdate() {
        DateField(
            modifier = Modifier.fillMaxWidth(1f),
            label = stringResource(R.string.checkout_placeholder_birthdate),
            date = state.birthdate,
            constraint = DateConstraint(0),
            error = null,
            onValueChange = { onValueChange(CheckoutAction.Birthdate(it)) },
        )
        Spacer(Modifier.height(noeCardSpacings.md))
    }

    /**
     * The operator form lets a caller call an instance directly with the item's LazyItemScope. The
     * chosen render method then runs as an extension on that scope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Indexes 0 through 24 each map to one render method. Any other value, including negative
        // numbers and values of 25 or more, falls through to the birthdate picker, so a new item
        // needs its own branch before else.
        when (item) {
            0 -> scope.renderAddressLine1()
            1 -> scope.renderHouseNumberRow()
            2 -> scope.renderPostcodeRow()
            3 -> scope.renderCountryDropdown()
            4 -> scope.renderSalutationDropdown()
            5 -> scope.renderShippingCityField()
            6 -> scope.renderCityField()
            7 -> scope.renderStreetField()
            8 -> scope.renderLastnameField()
            9 -> scope.renderCompanyNameField()
            10 -> scope.renderCustomerTypeSelection()
            11 -> scope.renderDeliveryToggle()
            12 -> scope.renderDeliverySalutationDropdown()
            13 -> scope.renderDeliveryFirstnameField()
            14 -> scope.renderDeliveryLastnameField()
            15 -> scope.renderDeliveryStreetField()
            16 -> scope.renderDeliveryHouseNumberRow()
            17 -> scope.renderDeliveryPostcodeRow()
            18 -> scope.renderDeliveryCountryDropdown()
            19 -> scope.renderEmailField()
            20 -> scope.renderPhoneField()
            21 -> scope.renderTitleField()
            22 -> scope.renderCustomerSalutationDropdown()
            23 -> scope.renderFirstNameField()
            24 -> scope.renderSurnameField()
            else -> scope.renderBirthdate()
        }
    }

}
