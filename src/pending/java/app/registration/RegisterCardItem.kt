/*
 * Emits one entry of a lazily composed card registration form, with the index given at
 * construction choosing which part is emitted. The parts are the primary input, the details
 * section, the salutation dropdown, first name, last name, title, street, a row with street number
 * and address suffix, and a row with zip code and city; any index other than 0 to 7, negative ones
 * included, takes the last branch. Each branch reads its current value and error from the shared
 * RegisterCardScreenState. It routes edits through a FieldChangeCallback that wraps onChange with
 * a per-field integer, and in every branch the object is cached and reused through the composer.
 * Every branch first tests the changed bits and may call P() and emit nothing. Otherwise it ends
 * by passing a modifier sized from the theme spacing to E.d_2.b, and the two row branches also
 * merge their two fields' errors into one list below the row.
 */
package app.registration

import E.K0_2
import E.O0_2
import Sd.C2_2
import androidx.compose.foundation.lazy.LazyItemScope
import com.brainbehind.AlnoRio.R
import components.Dropdowns
import model.Salutation
import theme.Spacing
import theme.ThemeLocals
import uitext.CombinedText
import uitext.PlainText
import app.content.ResourceText
import uitext.UiText

/**
 * One lazy-list item of the card registration form; [index] selects which part of the form is emitted.
 */
class RegisterCardItem(
    @JvmField val index: Int,
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val state: RegisterCardScreenState,
) : Function3<LazyItemScope, Y.m_2, Int, Unit> {

    /**
     * Because index is fixed at construction and only tested by the when below, one instance
     * renders the same branch on every call; the when has no shared code after it, so each branch
     * must finish its own gaps and error block.
     */
    override fun invoke(scope: LazyItemScope, composer: Y.m_2, changed: Int) {
        // rowScope is read only in the two row branches, where rowScope.a(modifier, x, true)
        // builds each field's modifier. The second argument is 1.0f for street number, address
        // suffix and zip code, and 2.2f for city.
        val rowScope = O0_2.a
        // verticalAlignment is used only to build the measure policy for the two rows, together
        // with E.m_2.a.
        val verticalAlignment = k0.b_2.j
        // empty is compared by identity with the value returned by impl.L(). When they are the
        // same object, a fresh FieldChangeCallback is always built, so the first pass through any
        // callback site creates one.
        val empty = Y.l.a
        val onChange = this.onChange
        val state = this.state
        // Every derived modifier in this method starts from this same base value rather than from
        // a previously derived one, so a field's modifier and the gap modifier below it are built
        // independently.
        val modifier = k0.o_2.c
        // Branches in order: 0 primary input, 1 details, 2 salutation, 3 first name, 4 last name,
        // 5 title, 6 street, 7 street number with address suffix, and everything else zip code
        // with city.
        when (index) {
            0 -> {
                // The mask 0x11 keeps bits 0 and 4 of changed. Only when the result is exactly 16
                // and C() returns true does the branch call P() and skip everything else. For
                // example, changed = 0x10 gives 16 and may skip; changed = 0x11 gives 17 and
                // always renders.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    // c_2.d(modifier, 1.0f) is the same call used for every full-row field and for
                    // both error blocks.
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val text = state.primaryInput
                    val impl = composer as Y.q_2
                    // Each V(...) with its own integer is closed by a q(false) once the cached
                    // callback is settled. Adding or removing a block without keeping this V and
                    // q(false) pairing changes the nesting that every later call in the branch
                    // sees.
                    impl.V(2036743024)
                    // The callback is rebuilt when f(onChange) returns true or when the stored
                    // value is still the empty sentinel; otherwise the object from L() is passed
                    // on as is, so the section keeps receiving the same function object.
                    val onChangeChanged = impl.f(onChange)
                    var callback = impl.L()
                    if (onChangeChanged || callback === empty) {
                        // Each field's callback has a distinct first argument: 2 here, 5
                        // salutation, 6 first name, 7 last name, 9 title, 10 street, 11 street
                        // number, 12 address suffix, 13 zip code, 14 city. A new field needs its
                        // own number matched to its slot.
                        callback = FieldChangeCallback(2, onChange)
                        // f0 receives the new callback right after it is built, so the next pass
                        // can read it back through L() instead of constructing another.
                        impl.f0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = callback as (Any?) -> Unit
                    impl.q(false)
                    // The primary input section gets the cached callback rather than onChange
                    // itself, and the trailing 6 is passed unchanged as in the other section
                    // calls.
                    RegisterCardSections.PrimaryInputSection(fieldModifier, text, function, impl, 6)
                    impl.V(940878894)
                    // Spacing is looked up from LocalSpacing inside its own V/q(false) pair on
                    // each pass; this branch is the only one that uses spacing.large for its
                    // bottom gap.
                    val spacing = impl.k(ThemeLocals.LocalSpacing) as Spacing
                    impl.q(false)
                    E.d_2.b(impl, androidx.compose.foundation.layout.c_2.f(modifier, spacing.large))
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    // The details section gets the whole state and the raw onChange, so no
                    // FieldChangeCallback is created or cached in this branch and no V/q(false)
                    // pair surrounds the call.
                    RegisterCardSections.DetailsSection(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), state, onChange, composer, 6
                    )
                    val impl = composer as Y.q_2
                    impl.V(940878894)
                    val spacing = impl.k(ThemeLocals.LocalSpacing) as Spacing
                    impl.q(false)
                    // The gap after the details section uses spacing.medium, like every later
                    // branch's final gap.
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing.medium))
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // The dropdown label comes from the salutation placeholder string resource,
                    // resolved through the composer on each pass.
                    val label = B0.c_2.Y(composer, R.string.register_card_placeholder_salutation)
                    val selected = state.salutation
                    // The dropdown options are built from all Salutation.entries through C2_2.e0
                    // on every pass, while the selected value comes from state.salutation.
                    val options = C2_2.e0(Salutation.entries)
                    // SalutationLabel.INSTANCE is handed to the dropdown as its fifth argument,
                    // between the options and the change callback.
                    val toLabel = SalutationLabel.INSTANCE
                    val impl = composer as Y.q_2
                    impl.V(2036432901)
                    val onChangeChanged = impl.f(onChange)
                    var callback = impl.L()
                    if (onChangeChanged || callback === empty) {
                        callback = FieldChangeCallback(5, onChange)
                        impl.f0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = callback as (Any?) -> Unit
                    impl.q(false)
                    Dropdowns.Dropdown(fieldModifier, label, selected, options, toLabel, function, impl, 6)
                    impl.V(940878894)
                    val spacing = impl.k(ThemeLocals.LocalSpacing) as Spacing
                    impl.q(false)
                    E.d_2.b(impl, androidx.compose.foundation.layout.c_2.f(modifier, spacing.medium))
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val value = state.firstName
                    // L.e0_2(2, null, 0, 0, 126) is built for first name, last name, street and
                    // city only; title, street number, address suffix and zip code pass null in
                    // that argument slot instead.
                    val keyboardOptions = L.e0_2(2, null, 0, 0, 126)
                    val error = state.firstNameError
                    // isError depends only on whether firstNameError is non-null, not on what the
                    // error contains.
                    val isError = error != null
                    val impl = composer as Y.q_2
                    impl.V(2036464037)
                    // Supporting content is built only when an error exists. FieldErrorContent
                    // gets the whole state and a tag (1 first name, 2 last name, 3 title, 4
                    // street); with no error, null is passed and the text field shows none.
                    val supportingText = if (error == null) null else g0.m_2.c(-1262814611, FieldErrorContent(state, 1), impl)
                    impl.q(false)
                    impl.V(2036444456)
                    val onChangeChanged = impl.f(onChange)
                    var callback = impl.L()
                    if (onChangeChanged || callback === empty) {
                        callback = FieldChangeCallback(6, onChange)
                        impl.f0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = callback as (Any?) -> Unit
                    impl.q(false)
                    // In this n4.a_2.h call the value, callback and full-width modifier come
                    // first, the label seventh, supporting text thirteenth, the error flag
                    // fourteenth and keyboard options sixteenth. The trailing integers differ
                    // between calls with and without keyboard options and between full-width and
                    // row fields, so a new call should copy them from one with the same argument
                    // shape.
                    n4.a_2.h(
                        value, function, fieldModifier, false, false, null, RegisterCardLabels.firstNameLabel, null, null, null, null, null,
                        supportingText, isError, null, keyboardOptions, null, true, 0, 0, null, null, null, impl, 1573248, 12779520, 0, 8212408
                    )
                    impl.V(940878894)
                    val spacing = impl.k(ThemeLocals.LocalSpacing) as Spacing
                    impl.q(false)
                    E.d_2.b(impl, androidx.compose.foundation.layout.c_2.f(modifier, spacing.medium))
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val value = state.lastName
                    val keyboardOptions = L.e0_2(2, null, 0, 0, 126)
                    val error = state.lastNameError
                    val isError = error != null
                    val impl = composer as Y.q_2
                    impl.V(2036496371)
                    // The condition is written the other way round from the first-name branch but
                    // gives the same result: content with tag 2 only when lastNameError is
                    // non-null.
                    val supportingText = if (error != null) g0.m_2.c(-768941465, FieldErrorContent(state, 2), impl) else null
                    impl.q(false)
                    impl.V(2036477511)
                    val onChangeChanged = impl.f(onChange)
                    var callback = impl.L()
                    if (onChangeChanged || callback === empty) {
                        callback = FieldChangeCallback(7, onChange)
                        impl.f0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = callback as (Any?) -> Unit
                    impl.q(false)
                    n4.a_2.h(
                        value, function, fieldModifier, false, false, null, RegisterCardLabels.lastNameLabel, null, null, null, null, null,
                        supportingText, isError, null, keyboardOptions, null, true, 0, 0, null, null, null, impl, 1573248, 12779520, 0, 8212408
                    )
                    impl.V(940878894)
                    val spacing = impl.k(ThemeLocals.LocalSpacing) as Spacing
                    impl.q(false)
                    E.d_2.b(impl, androidx.compose.foundation.layout.c_2.f(modifier, spacing.medium))
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // The title field passes no keyboard options, which is why its trailing
                    // integers (12582912, 8245176) differ from the first-name, last-name and
                    // street calls.
                    val value = state.title
                    val error = state.titleError
                    val isError = error != null
                    val impl = composer as Y.q_2
                    impl.V(2036548165)
                    // FieldErrorContent tag 3 belongs to the title; its callback below uses 9.
                    val supportingText = if (error != null) g0.m_2.c(1596169540, FieldErrorContent(state, 3), impl) else null
                    impl.q(false)
                    impl.V(2036532412)
                    val onChangeChanged = impl.f(onChange)
                    var callback = impl.L()
                    if (onChangeChanged || callback === empty) {
                        callback = FieldChangeCallback(9, onChange)
                        impl.f0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = callback as (Any?) -> Unit
                    impl.q(false)
                    n4.a_2.h(
                        value, function, fieldModifier, false, false, null, RegisterCardLabels.titleLabel, null, null, null, null, null,
                        supportingText, isError, null, null, null, true, 0, 0, null, null, null, impl, 1573248, 12582912, 0, 8245176
                    )
                    impl.V(940878894)
                    val spacing = impl.k(ThemeLocals.LocalSpacing) as Spacing
                    impl.q(false)
                    E.d_2.b(impl, androidx.compose.foundation.layout.c_2.f(modifier, spacing.medium))
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val value = state.street
                    val keyboardOptions = L.e0_2(2, null, 0, 0, 126)
                    val error = state.streetError
                    val isError = error != null
                    val impl = composer as Y.q_2
                    impl.V(2036584475)
                    // The street error content uses tag 4, the last FieldErrorContent tag; the
                    // street number and later fields show their errors in a separate block
                    // instead.
                    val supportingText = if (error != null) g0.m_2.c(1452005029, FieldErrorContent(state, 4), impl) else null
                    impl.q(false)
                    impl.V(2036565419)
                    val onChangeChanged = impl.f(onChange)
                    var callback = impl.L()
                    if (onChangeChanged || callback === empty) {
                        callback = FieldChangeCallback(10, onChange)
                        impl.f0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = callback as (Any?) -> Unit
                    impl.q(false)
                    n4.a_2.h(
                        value, function, fieldModifier, false, false, null, RegisterCardLabels.streetLabel, null, null, null, null, null,
                        supportingText, isError, null, keyboardOptions, null, true, 0, 0, null, null, null, impl, 1573248, 12779520, 0, 8212408
                    )
                    impl.V(940878894)
                    val spacing = impl.k(ThemeLocals.LocalSpacing) as Spacing
                    impl.q(false)
                    E.d_2.b(impl, androidx.compose.foundation.layout.c_2.f(modifier, spacing.medium))
                }
            }
            7 -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    // Row holding street number and address suffix side by side
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // The row's measure policy is built from E.m_2.a and the class-level
                    // verticalAlignment before the composer calls that open the row.
                    val measurePolicy = K0_2.b(E.m_2.a, verticalAlignment, composer, 0)
                    val impl = composer as Y.q_2
                    // compositeKey is read before Z() and later compared with L(); g_2.z runs only
                    // when O is true or the stored value differs from it.
                    val compositeKey = impl.P
                    val localMap = impl.m()
                    val materialized = k0.a_2.d(composer, rowModifier)
                    val factory = J0.k.b
                    impl.Z()
                    // When O is true the factory is passed to l(); otherwise i0() is called, so
                    // exactly one of the two runs on each pass.
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    // The measure policy, local map and materialized modifier are passed to K in
                    // this order with J0.k.g, J0.k.f and J0.k.d; the composite-key step sits
                    // between the second and third, and the else branch repeats the same sequence.
                    Y.d_2.K(composer, measurePolicy, J0.k.g)
                    Y.d_2.K(composer, localMap, J0.k.f)
                    val setCompositeKeyHash = J0.k.j
                    if (impl.O || impl.L() != compositeKey) {
                        kotlin.text.g_2.z(compositeKey, impl, compositeKey, setCompositeKeyHash)
                    }
                    Y.d_2.K(composer, materialized, J0.k.d)
                    // Street number and address suffix get identical row modifiers, 1.0f each.
                    val streetNumberModifier = rowScope.a(modifier, 1.0f, true)
                    val streetNumber = state.streetNumber
                    val streetNumberError = state.streetNumberError
                    val isStreetNumberError = streetNumberError != null
                    impl.V(92367874)
                    val onChangeChanged = impl.f(onChange)
                    var callback = impl.L()
                    if (onChangeChanged || callback === empty) {
                        // Neither row field gets supporting text (null in the thirteenth slot);
                        // their error messages appear in the block emitted after the row.
                        callback = FieldChangeCallback(11, onChange)
                        impl.f0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = callback as (Any?) -> Unit
                    impl.q(false)
                    // Row fields pass composer rather than impl and use a first trailing integer
                    // of 1572864 instead of the 1573248 used by the full-width fields.
                    n4.a_2.h(
                        streetNumber, function, streetNumberModifier, false, false, null, RegisterCardLabels.streetNumberLabel, null, null, null, null, null,
                        null, isStreetNumberError, null, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8249272
                    )
                    impl.V(940878894)
                    val spacingLocal = ThemeLocals.LocalSpacing
                    val spacing = impl.k(spacingLocal) as Spacing
                    impl.q(false)
                    // The gap between the two fields is built with c_2.r and spacing.medium,
                    // unlike the bottom gaps, which use c_2.f.
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, spacing.medium))
                    val addressSuffixModifier = rowScope.a(modifier, 1.0f, true)
                    val addressSuffixError = state.addressSuffixError
                    val isAddressSuffixError = addressSuffixError != null
                    impl.V(92391266)
                    val onChangeChanged1 = impl.f(onChange)
                    var callback1 = impl.L()
                    if (onChangeChanged1 || callback1 === empty) {
                        callback1 = FieldChangeCallback(12, onChange)
                        impl.f0(callback1)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function1 = callback1 as (Any?) -> Unit
                    impl.q(false)
                    val addressSuffixLabel = RegisterCardLabels.addressSuffixLabel
                    n4.a_2.h(
                        state.addressSuffix, function1, addressSuffixModifier, false, false, null, addressSuffixLabel, null, null, null, null, null,
                        null, isAddressSuffixError, null, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8249272
                    )
                    // This q(true) is the only one in the branch and follows the Z() above; both
                    // fields must stay between them to be placed in the row.
                    impl.q(true)
                    impl.V(940878894)
                    val rowSpacing = impl.k(spacingLocal) as Spacing
                    impl.q(false)
                    // A small gap separates the row from the error block, and a medium one follows
                    // at the end.
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, rowSpacing.small))
                    // The V(2036644595) here is closed by the q(false) after the if, whether or
                    // not the error block is emitted.
                    impl.V(2036644595)
                    if (streetNumberError != null || addressSuffixError != null) {
                        val errorsModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        // Worked cases: street number error only gives its second; both errors
                        // give two CombinedText items, each placeholder name followed by ": " and
                        // the message; address suffix error only gives its message, or null when
                        // that message is null.
                        val list: List<Any?>?
                        if (streetNumberError != null || addressSuffixError != null) {
                            if (streetNumberError != null) {
                                if (addressSuffixError == null) {
                                    // listOf keeps a null second as a one-item list containing
                                    // null, so the listOfNotNull fallback below is not used in
                                    // this case.
                                    list = listOf(streetNumberError.second)
                                } else {
                                    // Both fields failed: prefix each error with its field name
                                    list = listOf(
                                        CombinedText(
                                            ResourceText(R.string.register_card_placeholder_street_number),
                                            PlainText(": "), streetNumberError.second as UiText?
                                        ),
                                        CombinedText(
                                            ResourceText(R.string.register_card_placeholder_adress_suffix),
                                            PlainText(": "), addressSuffixError.second as UiText?
                                        )
                                    )
                                }
                            } else if (addressSuffixError != null) {
                                // Only the address suffix path checks second for null before
                                // building the list; a null second makes list null and moves the
                                // choice to the fallback.
                                val second = addressSuffixError.second as UiText?
                                if (second != null) {
                                    list = listOf(second)
                                } else {
                                    list = null
                                }
                            } else {
                                list = null
                            }
                        } else {
                            list = null
                        }
                        // B0.c_2.d gets the full-width modifier and either the chosen list or,
                        // when that is null, listOfNotNull of both seconds. For example, a suffix
                        // error with a null message yields an empty list.
                        B0.c_2.d(
                            errorsModifier,
                            list
                                ?: listOfNotNull(
                                    if (streetNumberError != null) streetNumberError.second as UiText? else null,
                                    if (addressSuffixError != null) addressSuffixError.second as UiText? else null
                                ),
                            composer, 6
                        )
                    }
                    impl.q(false)
                    impl.V(940878894)
                    val bottomSpacing = impl.k(spacingLocal) as Spacing
                    impl.q(false)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, bottomSpacing.medium))
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    // Row holding zip code and city side by side
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // The zip code and city row is set up with the same composer sequence as the
                    // street number row, in the same order.
                    val measurePolicy = K0_2.b(E.m_2.a, verticalAlignment, composer, 0)
                    val impl = composer as Y.q_2
                    val compositeKey = impl.P
                    val localMap = impl.m()
                    val materialized = k0.a_2.d(composer, rowModifier)
                    val factory = J0.k.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    Y.d_2.K(composer, measurePolicy, J0.k.g)
                    Y.d_2.K(composer, localMap, J0.k.f)
                    val setCompositeKeyHash = J0.k.j
                    if (impl.O || impl.L() != compositeKey) {
                        kotlin.text.g_2.z(compositeKey, impl, compositeKey, setCompositeKeyHash)
                    }
                    Y.d_2.K(composer, materialized, J0.k.d)
                    // The zip code modifier uses 1.0f and the city modifier below uses 2.2f.
                    val zipCodeModifier = rowScope.a(modifier, 1.0f, true)
                    val zipCode = state.zipCode
                    val zipCodeError = state.zipCodeError
                    val isZipCodeError = zipCodeError != null
                    impl.V(92429117)
                    val onChangeChanged = impl.f(onChange)
                    var callback = impl.L()
                    if (onChangeChanged || callback === empty) {
                        // Zip code uses callback tag 13 and, like the street number, passes no
                        // keyboard options.
                        callback = FieldChangeCallback(13, onChange)
                        impl.f0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = callback as (Any?) -> Unit
                    impl.q(false)
                    n4.a_2.h(
                        zipCode, function, zipCodeModifier, false, false, null, RegisterCardLabels.zipCodeLabel, null, null, null, null, null,
                        null, isZipCodeError, null, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8249272
                    )
                    impl.V(940878894)
                    val spacingLocal = ThemeLocals.LocalSpacing
                    val spacing = impl.k(spacingLocal) as Spacing
                    impl.q(false)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, spacing.medium))
                    // The 2.2f here against zip code's 1.0f is the only unequal pair of values in
                    // either row.
                    val cityModifier = rowScope.a(modifier, 2.2f, true)
                    // City is the only row field given keyboard options, which is why its trailing
                    // integers (12779520, 8216504) differ from the zip code's.
                    val keyboardOptions = L.e0_2(2, null, 0, 0, 126)
                    val cityError = state.cityError
                    val isCityError = cityError != null
                    impl.V(92451834)
                    val onChangeChanged1 = impl.f(onChange)
                    var callback1 = impl.L()
                    if (onChangeChanged1 || callback1 === empty) {
                        callback1 = FieldChangeCallback(14, onChange)
                        impl.f0(callback1)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function1 = callback1 as (Any?) -> Unit
                    impl.q(false)
                    val cityLabel = RegisterCardLabels.cityLabel
                    n4.a_2.h(
                        state.city, function1, cityModifier, false, false, null, cityLabel, null, null, null, null, null,
                        null, isCityError, null, keyboardOptions, null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 0, 8216504
                    )
                    // This q(true) closes the row opened by Z() above; both fields must stay
                    // between them.
                    impl.q(true)
                    impl.V(940878894)
                    val rowSpacing = impl.k(spacingLocal) as Spacing
                    impl.q(false)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, rowSpacing.small))
                    // The V(2036709082) is closed by the q(false) after the if, even when neither
                    // error exists.
                    impl.V(2036709082)
                    if (zipCodeError != null || cityError != null) {
                        val errorsModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val list: List<Any?>?
                        if (zipCodeError != null || cityError != null) {
                            if (zipCodeError != null) {
                                if (cityError == null) {
                                    // As in the street row, a zip code error with a null second
                                    // yields a one-item list holding null rather than triggering
                                    // the fallback.
                                    list = listOf(zipCodeError.second)
                                } else {
                                    // When both errors come from these rules, a single combined message is shown
                                    val combinedRules = listOf<v3.d_2>(w3.f_2.a, w3.a_2.a)
                                    // The && means the city's first is cast and checked only after
                                    // the zip code's b matches. If both match, one combined
                                    // zip-code-and-city message replaces the two; if either does
                                    // not, two prefixed messages are shown.
                                    if (combinedRules.contains((zipCodeError.first as v3.a_2).b)
                                        && combinedRules.contains((cityError.first as v3.a_2).b)
                                    ) {
                                        list = listOf(ResourceText(R.string.register_card_error_zip_code_city))
                                    } else {
                                        list = listOf(
                                            CombinedText(
                                                ResourceText(R.string.register_card_placeholder_zip_code),
                                                PlainText(": "), zipCodeError.second as UiText?
                                            ),
                                            CombinedText(
                                                ResourceText(R.string.register_card_placeholder_city),
                                                PlainText(": "), cityError.second as UiText?
                                            )
                                        )
                                    }
                                }
                            } else if (cityError != null) {
                                val second = cityError.second as UiText?
                                if (second != null) {
                                    list = listOf(second)
                                } else {
                                    list = null
                                }
                            } else {
                                list = null
                            }
                        } else {
                            list = null
                        }
                        // As in the street row, a null list falls back to listOfNotNull of both
                        // seconds, so a lone city error with a null message produces an empty
                        // list.
                        B0.c_2.d(
                            errorsModifier,
                            list
                                ?: listOfNotNull(
                                    if (zipCodeError != null) zipCodeError.second as UiText? else null,
                                    if (cityError != null) cityError.second as UiText? else null
                                ),
                            composer, 6
                        )
                    }
                    impl.q(false)
                    impl.V(940878894)
                    val bottomSpacing = impl.k(spacingLocal) as Spacing
                    impl.q(false)
                    // The final medium gap is emitted whether or not an error block was shown, so
                    // the spacing after the zip code and city row stays fixed.
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, bottomSpacing.medium))
                }
            }
        }
    }
}
