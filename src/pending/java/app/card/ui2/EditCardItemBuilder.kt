/*
 * Renders one item of a card-editing form inside a lazy list, choosing the form row from the index
 * the builder was created with. Index 0 and every index outside 1 to 3 each emit a horizontal row
 * of two weighted text fields, followed by a shared error block; 1 draws a country selector, 2 a
 * secondary value field with an option, and 3 a single input field. Field values and error pairs
 * are read from the screen state. Each change handler is built from onEvent and kept in the
 * composer's remembered slots, so it is rebuilt only when onEvent changes. Every branch ends with
 * a spacer sized from the theme spacings.
 */
package app.card.ui2

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import callbacks.StateContentLambda
import com.brainbehind.AlnoRio.R
import common.CommonComposables
import errors.EmptyError
import errors.RequiredError
import forms.FormFields
import io.ktor.http.a_2
import keyboard.KeyboardConfig
import kotlin.text.g_2
import lambda.ComposableLambdas
import layout.Arrangements
import layout.RowLayout
import layout.RowScopeImpl
import layout.Spacers
import app.content.CombinedMessage
import app.content.RawText
import app.content.ResourceText
import node.ComposeUpdaters
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.ComposerUtils
import selection.CountrySelection
import app.theme.ThemeKt
import ui.Alignment
import ui.ModifierCompanion
import ui.ModifierMaterializer
import validation.FormFieldErrorType

/**
 * Holds one state snapshot, the event sink and a fixed index; being a Function3 over
 * LazyItemScope, Composer and Int, it can be handed over wherever that content shape is expected,
 * and the item scope argument is never read.
 */
class EditCardItemBuilder(
    val state: EditCardDataScreenState,
    val onEvent: Function1<*, *>,
    val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Masking bSliderValue with 17 keeps only bits 1 and 16, and a result of 16 means bit 16 is
     * set and bit 1 is clear; for example 16 or 18 lets a skipping composer jump to the group end,
     * while 17 always recomposes.
     */
    override fun invoke(
        pagingOut: LazyItemScope,
        pCompStudioTemplate: Composer,
        bSliderValue: Int
    ) {
        val rowScope = RowScopeImpl.INSTANCE
        val top = Alignment.Top
        // Sentinel compared by identity against rememberedValue to detect a slot that has never
        // been written, which forces each handler to be created on first composition.
        val empty = ComposerKt.Empty
        val modifier = ModifierCompanion.INSTANCE
        if ((bSliderValue and 17) == 16 && (pCompStudioTemplate as ComposerImpl).isSkipping()) {
            (pCompStudioTemplate as ComposerImpl).skipToGroupEnd()
            return
        }

        // Only 0 to 3 have their own branch, so any other value, including a negative one, renders
        // the street number and address suffix row.
        when (index) {
            0 -> {
                val rowModifier = SizeKt.d(modifier, 1.0f)
                // Emits a row node that holds the zip code and city fields
                val measurePolicy = RowLayout.measurePolicy(Arrangements.Start, top, pCompStudioTemplate, 0)
                // The measure policy is obtained before the node is opened because it is written
                // into the node right after creation or reuse.
                val composer = pCompStudioTemplate as ComposerImpl
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(pCompStudioTemplate, rowModifier)
                val factory = ComposeUpdaters.Constructor
                // When inserting, this slot has no node yet, so one is built from the factory;
                // otherwise the existing node is reused and only refreshed by the updates below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Each updateNode pairs a value with its setter from ComposeUpdaters, applied to
                // the node opened above; the modifier is written last, after the key hash.
                ComposerUtils.updateNode(pCompStudioTemplate, measurePolicy, ComposeUpdaters.SetMeasurePolicy)
                ComposerUtils.updateNode(pCompStudioTemplate, localMap, ComposeUpdaters.SetCompositionLocalMap)
                val setKeyHash = ComposeUpdaters.SetCompositeKeyHash
                // The key hash is written on insertion or whenever the remembered value no longer
                // matches the current compound key hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUtils.updateNode(pCompStudioTemplate, materialized, ComposeUpdaters.SetModifier)
                // With weights 1.0 and 2.2, the zip code field gets 1/3.2, about 31 percent of the
                // width left after the spacer, and the city field about 69 percent.
                val zipCodeModifier = rowScope.weight(modifier, 1.0f, true)
                val zipCode = state.zipCode
                // Each error is a pair: first carries a type used for the combined-message check
                // below, and second is the message text shown under the row.
                val re = state.zipCodeError
                val zipCodeHasError = re != null
                composer.startReplaceGroup(-1178728867)
                val zipCodeChanged = composer.changed(onEvent)
                var zipCodeChange = composer.rememberedValue()
                // A new handler is made when onEvent differs from the last composition or the slot
                // is still empty; the integer passed alongside onEvent differs per field, 7 here
                // and 8 for the city.
                if (zipCodeChanged || zipCodeChange === empty) {
                    zipCodeChange = a_2(7, onEvent)
                    composer.updateRememberedValue(zipCodeChange)
                }
                val onZipCodeChange = zipCodeChange as Function1<*, *>
                composer.end(false)
                // Only the boolean error flag reaches the field; the message itself is drawn after
                // the row closes.
                FormFields.SearchTextField(
                    zipCode, onZipCodeChange, zipCodeModifier, false, false, null, EditCardLabels.zipCodeLabel,
                    null, null, null, null, null, null, zipCodeHasError,
                    null, null, null, true, 0, 0, null, null, null, pCompStudioTemplate, 1572864, 12582912, 0, 8249272
                )
                composer.startReplaceGroup(940878894)
                val spacingsLocal = ThemeKt.LocalSpacings
                val spacings = composer.consume(spacingsLocal)
                composer.end(false)
                // Horizontal gap between the two fields, taken from fieldSpacing.
                Spacers.Spacer(pCompStudioTemplate, SizeKt.r(modifier, spacings.fieldSpacing))
                val cityModifier = rowScope.weight(modifier, 2.2f, true)
                // The city field gets these keyboard options, while the zip code field passes null
                // in the same position.
                val keyboardOptions = KeyboardConfig(2, null, 0, 0, 126)
                // Despite its name, zip holds the city error pair, not a zip code value.
                val zip = state.cityError
                val cityHasError = zip != null
                composer.startReplaceGroup(-1178706278)
                val cityChanged = composer.changed(onEvent)
                var cityChange = composer.rememberedValue()
                if (cityChanged || cityChange === empty) {
                    cityChange = a_2(8, onEvent)
                    composer.updateRememberedValue(cityChange)
                }
                val onCityChange = cityChange as Function1<*, *>
                composer.end(false)
                val cityLabel = EditCardLabels.cityLabel
                FormFields.SearchTextField(
                    state.city, onCityChange, cityModifier, false, false, null, cityLabel,
                    null, null, null, null, null, null, cityHasError,
                    null, keyboardOptions, null, true, 0, 0, null, null, null, pCompStudioTemplate, 1572864, 12779520, 0, 8216504
                )
                // Closes the row node opened by startReusableNode, so the error block and bottom
                // spacer become siblings placed after the row rather than inside it.
                composer.end(true)
                // The conditional error block sits in its own replace group so the slot layout
                // stays consistent whether or not any error is present.
                composer.startReplaceGroup(1604254199)
                if (re != null || zip != null) {
                    composer.startReplaceGroup(940878894)
                    val errorSpacings = composer.consume(spacingsLocal)
                    composer.end(false)
                    val errorModifier = g_2.w(modifier, errorSpacings.errorSpacing, pCompStudioTemplate, modifier, 1.0f)
                    // For a zip error alone, its message is used as is. When both errors exist and
                    // both types are Required or Empty, one combined resource message replaces
                    // them. Otherwise each message gets a field-name prefix, for example a
                    // placeholder label, ": " and the message. A city error alone falls to the
                    // else branch.
                    val textConfig = if (re != null) {
                        if (zip == null) {
                            listOf(re.second)
                        } else {
                            val errorListRail = listOf<FormFieldErrorType>(RequiredError.INSTANCE, EmptyError.INSTANCE)
                            // Both fields missing: a single combined message
                            if (errorListRail.contains(re.first.type) && errorListRail.contains(zip.first.type)) {
                                listOf(ResourceText(R.string.edit_card_error_zip_code_city))
                            } else {
                                listOf(
                                    CombinedMessage(
                                        ResourceText(R.string.edit_card_placeholder_zip_code),
                                        RawText(": "),
                                        re.second
                                    ),
                                    CombinedMessage(
                                        ResourceText(R.string.edit_card_placeholder_city),
                                        RawText(": "),
                                        zip.second
                                    )
                                )
                            }
                        }
                    } else {
                        // The outer check guarantees zip is non-null here, so this yields null
                        // only when its message is null.
                        zip?.second?.let { listOf(it) }
                    }
                    // The fallback applies only when the chosen branch gave null, which only the
                    // city-only path can do, and it then keeps whichever messages are non-null.
                    CommonComposables.ErrorMessages(
                        errorModifier,
                        textConfig ?: listOfNotNull(re?.second, zip?.second),
                        pCompStudioTemplate,
                        6
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(940878894)
                val bottomSpacings = composer.consume(spacingsLocal)
                composer.end(false)
                // Vertical spacer below the row and any error text, so consecutive items keep
                // fieldSpacing between them.
                Spacers.Spacer(pCompStudioTemplate, SizeKt.f(modifier, bottomSpacings.fieldSpacing))
            }
            1 -> {
                val fieldModifier = SizeKt.d(modifier, 1.0f)
                // This branch resolves its label through stringResource, while the text-field
                // branches take theirs from EditCardLabels.
                val label = CommonComposables.stringResource(pCompStudioTemplate, R.string.edit_card_placeholder_country)
                val country = state.country
                val composer = pCompStudioTemplate as ComposerImpl
                composer.startReplaceGroup(1604278576)
                val countryChanged = composer.changed(onEvent)
                var countryChange = composer.rememberedValue()
                // Same remember check as the other fields; 9 is the integer paired with onEvent
                // for the country handler.
                if (countryChanged || countryChange === empty) {
                    countryChange = a_2(9, onEvent)
                    composer.updateRememberedValue(countryChange)
                }
                val onCountryChange = countryChange as Function1<*, *>
                composer.end(false)
                // The selected country comes straight from state, and changes flow back only
                // through onCountryChange into onEvent.
                CountrySelection.CountrySelector(fieldModifier, label, country, null, onCountryChange, composer, 3078)
                composer.startReplaceGroup(940878894)
                val spacings = composer.consume(ThemeKt.LocalSpacings)
                composer.end(false)
                Spacers.Spacer(composer, SizeKt.f(modifier, spacings.fieldSpacing))
            }
            2 -> {
                val fieldModifier = SizeKt.d(modifier, 1.0f)
                val value = state.secondaryValue
                val composer = pCompStudioTemplate as ComposerImpl
                composer.startReplaceGroup(1604293968)
                val valueChanged = composer.changed(onEvent)
                var valueChange = composer.rememberedValue()
                // The value handler uses 10 with onEvent, and the option handler below uses 11;
                // each is recreated only when onEvent changes or its slot is empty.
                if (valueChanged || valueChange === empty) {
                    valueChange = a_2(10, onEvent)
                    composer.updateRememberedValue(valueChange)
                }
                val onValueChange = valueChange as Function1<*, *>
                val optionChanged = g_2.D(composer, false, 1604302076, onEvent)
                var optionChange = composer.rememberedValue()
                if (optionChanged || optionChange === empty) {
                    optionChange = a_2(11, onEvent)
                    composer.updateRememberedValue(optionChange)
                }
                val onOptionChange = optionChange as Function1<*, *>
                composer.end(false)
                // The field receives both the current value and state.secondaryOption, and each of
                // them reports edits through its own handler.
                SecondaryFieldKt.SecondaryField(fieldModifier, value, state.secondaryOption, onValueChange, onOptionChange, composer, 6)
                composer.startReplaceGroup(940878894)
                val spacings = composer.consume(ThemeKt.LocalSpacings)
                composer.end(false)
                // Unlike the other branches, this one ends with sectionSpacing, so the gap after
                // it can differ from the gap between fields.
                Spacers.Spacer(composer, SizeKt.f(modifier, spacings.sectionSpacing))
            }
            3 -> {
                val fieldModifier = SizeKt.d(modifier, 1.0f)
                val inputValue = state.inputValue
                val keyboardOptions = KeyboardConfig(2, null, 0, 0, 126)
                val inputError = state.inputError
                val inputHasError = inputError != null
                val composer = pCompStudioTemplate as ComposerImpl
                composer.startReplaceGroup(1604128827)
                // The leading content is built only while inputError is present and captures the
                // whole state; with no error it is null and the field shows nothing in that slot.
                val leadingIcon = if (inputError != null) {
                    ComposableLambdas.create(-1558696815, StateContentLambda(state, 20), composer)
                } else null
                composer.end(false)
                composer.startReplaceGroup(1604109899)
                val inputChanged = composer.changed(onEvent)
                var inputChange = composer.rememberedValue()
                if (inputChanged || inputChange === empty) {
                    // 13 is the integer paired with onEvent for this field's handler.
                    inputChange = a_2(13, onEvent)
                    composer.updateRememberedValue(inputChange)
                }
                val onInputChange = inputChange as Function1<*, *>
                composer.end(false)
                // This field shows no error text below it; the error appears only through the
                // boolean flag and the leading content built above.
                FormFields.SearchTextField(
                    inputValue, onInputChange, fieldModifier, false, false, null, EditCardLabels.inputLabel,
                    null, null, null, null, null, leadingIcon, inputHasError, null,
                    keyboardOptions, null, true, 0, 0, null, null, null, composer, 1573248, 12779520, 0, 8212408
                )
                composer.startReplaceGroup(940878894)
                val spacings = composer.consume(ThemeKt.LocalSpacings)
                composer.end(false)
                Spacers.Spacer(composer, SizeKt.f(modifier, spacings.fieldSpacing))
            }
            else -> {
                // Mirrors branch 0 with the street number and address suffix fields and their own
                // group keys, including the same node setup and error block.
                val rowModifier = SizeKt.d(modifier, 1.0f)
                // Emits a row node that holds the street number and address suffix fields
                val measurePolicy = RowLayout.measurePolicy(Arrangements.Start, top, pCompStudioTemplate, 0)
                val composer = pCompStudioTemplate as ComposerImpl
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(pCompStudioTemplate, rowModifier)
                val factory = ComposeUpdaters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.updateNode(pCompStudioTemplate, measurePolicy, ComposeUpdaters.SetMeasurePolicy)
                ComposerUtils.updateNode(pCompStudioTemplate, localMap, ComposeUpdaters.SetCompositionLocalMap)
                val setKeyHash = ComposeUpdaters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    g_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUtils.updateNode(pCompStudioTemplate, materialized, ComposeUpdaters.SetModifier)
                // Both fields here use weight 1.0, so each takes half of the width left after the
                // spacer.
                val streetNumberModifier = rowScope.weight(modifier, 1.0f, true)
                val streetNumber = state.streetNumber
                val re2 = state.streetNumberError
                val streetNumberHasError = re2 != null
                composer.startReplaceGroup(-1178792926)
                val streetNumberChanged = composer.changed(onEvent)
                var streetNumberChange = composer.rememberedValue()
                if (streetNumberChanged || streetNumberChange === empty) {
                    streetNumberChange = a_2(14, onEvent)
                    composer.updateRememberedValue(streetNumberChange)
                }
                val onStreetNumberChange = streetNumberChange as Function1<*, *>
                composer.end(false)
                FormFields.SearchTextField(
                    streetNumber, onStreetNumberChange, streetNumberModifier, false, false, null, EditCardLabels.streetNumberLabel,
                    null, null, null, null, null, null, streetNumberHasError,
                    null, null, null, true, 0, 0, null, null, null, pCompStudioTemplate, 1572864, 12582912, 0, 8249272
                )
                composer.startReplaceGroup(940878894)
                val spacingsLocal = ThemeKt.LocalSpacings
                val spacings = composer.consume(spacingsLocal)
                composer.end(false)
                Spacers.Spacer(pCompStudioTemplate, SizeKt.r(modifier, spacings.fieldSpacing))
                val suffixModifier = rowScope.weight(modifier, 1.0f, true)
                // suffix holds the address suffix error pair; the field value is read separately
                // from state.addressSuffix.
                val suffix = state.addressSuffixError
                val suffixHasError = suffix != null
                composer.startReplaceGroup(-1178769662)
                val suffixChanged = composer.changed(onEvent)
                var suffixChange = composer.rememberedValue()
                if (suffixChanged || suffixChange === empty) {
                    // 15 is the integer paired with onEvent here, and 14 is used for the street
                    // number handler above.
                    suffixChange = a_2(15, onEvent)
                    composer.updateRememberedValue(suffixChange)
                }
                val onSuffixChange = suffixChange as Function1<*, *>
                composer.end(false)
                val suffixLabel = EditCardLabels.addressSuffixLabel
                FormFields.SearchTextField(
                    state.addressSuffix, onSuffixChange, suffixModifier, false, false, null, suffixLabel,
                    null, null, null, null, null, null, suffixHasError,
                    null, null, null, true, 0, 0, null, null, null, pCompStudioTemplate, 1572864, 12582912, 0, 8249272
                )
                // Ends the row node, so the errors below are laid out under both fields instead of
                // inside the row.
                composer.end(true)
                composer.startReplaceGroup(1604186896)
                if (re2 != null || suffix != null) {
                    composer.startReplaceGroup(940878894)
                    val errorSpacings = composer.consume(spacingsLocal)
                    composer.end(false)
                    val errorModifier = g_2.w(modifier, errorSpacings.errorSpacing, pCompStudioTemplate, modifier, 1.0f)
                    // Unlike the zip code and city case, there is no single combined message here:
                    // when both errors exist, each one is prefixed with its field name.
                    val textConfig = if (re2 != null) {
                        if (suffix == null) {
                            listOf(re2.second)
                        } else {
                            listOf(
                                CombinedMessage(
                                    ResourceText(R.string.edit_card_placeholder_street_number),
                                    RawText(": "),
                                    re2.second
                                ),
                                CombinedMessage(
                                    ResourceText(R.string.edit_card_placeholder_adress_suffix),
                                    RawText(": "),
                                    suffix.second
                                )
                            )
                        }
                    } else {
                        // Reached only with a suffix error and no street number error; it gives
                        // null only if that message is null.
                        suffix?.second?.let { listOf(it) }
                    }
                    // Falls back to the non-null messages of both pairs when textConfig is null,
                    // as in branch 0.
                    CommonComposables.ErrorMessages(
                        errorModifier,
                        textConfig ?: listOfNotNull(re2?.second, suffix?.second),
                        pCompStudioTemplate,
                        6
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(940878894)
                val bottomSpacings = composer.consume(spacingsLocal)
                composer.end(false)
                // Bottom spacer using fieldSpacing, matching the other row branch so the items
                // stay evenly spaced.
                Spacers.Spacer(pCompStudioTemplate, SizeKt.f(modifier, bottomSpacings.fieldSpacing))
            }
        }
    }
}
