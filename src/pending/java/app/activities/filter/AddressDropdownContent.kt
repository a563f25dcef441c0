/*
 * Draws an address text field with a dropdown of place suggestions under it, as exposed-menu
 * content that receives a scope and a composer. The field shows the text half of the query pair
 * and writes edits back through a remembered StateSetter, while the keyboard done action goes to a
 * remembered FocusAction built on the form controller. The dropdown's open state is read from
 * expanded, it closes through a remembered StateFunction over menuVisible, and its rows come from
 * SuggestionListContent. Each remembered callback lives in its own replace group, so every start
 * call must stay paired with its end call in this order.
 */
package app.activities.filter

import app.bottomsheet.Dropdowns
import app.bottomsheet.ExposedScope
import app.events.ContentPadding
import app.filter.TripFilterOptions
import app.focus.FocusAction
import app.lambdas.StateFunction
import app.payment.FormController
import app.theme.ColorSystem
import app.theme.ThemeLocals
import app.ui.compose2.ComposableLambdaKt
import app.ui.compose2.ComposedModifiers
import app.ui.compose2.Composer
import app.ui.compose2.ComposerCompanion
import app.ui.compose2.ComposerImpl
import app.ui.compose2.ModifierCompanion
import app.ui.compose2.MutableState
import app.ui.compose2.State
import app.ui.graphics.Shapes
import app.ui.input.InputFields
import app.ui.platform.InspectorDefaults
import app.ui.text.KeyboardHandlers
import app.ui.text.KeyboardSettings
import app.ui.window.PopupSettings
import app.wallet.ui.StateSetter
import app.wallet.ui.SuggestionListContent
import com.google.android.libraries.places.api.net.PlacesClient

// --- Address TextField with autocomplete suggestions ---

class AddressDropdownContent(
    private val query: MutableState<Pair<Boolean, String>>,
    private val filterOptions: TripFilterOptions,
    private val helper: FormController,
    private val interactions: ContentPadding,
    private val expanded: State<Boolean>,
    private val menuVisible: MutableState<Boolean>,
    private val placesClient: PlacesClient,
    private val onSelect: (String) -> Unit,
) : (ExposedScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedScope, composer: Composer, changed: Int) {
        var dirty = changed
        // Only when changed says nothing yet about scope does it ask the composer, using
        // changedInstance when bit 8 is set; the answer adds 4 if scope changed, else 2.
        if ((changed and 6) == 0) {
            val scopeChanged = if ((changed and 8) == 0) {
                (composer as ComposerImpl).changed(scope)
            } else {
                (composer as ComposerImpl).changedInstance(scope)
            }
            dirty = changed or (if (scopeChanged) 4 else 2)
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping. Example:
        // changed 0 gives dirty 2, and 2 and 0x13 is 2, so the body runs; changed 18 keeps dirty
        // 18 and may skip.
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).getSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion
            val anchored = ExposedScope.anchor(
                scope,
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                "PrimaryEditable"
            )
            val fieldModifier = ComposedModifiers.composed(anchored, InspectorDefaults.none, AnchorModifierFactory.DEFAULT)
            val inputState = query.value.second
            val noSelection = filterOptions.selection == null
            val keyboardSettings = KeyboardSettings(0, null, 0, 7, 119)
            val impl = composer as ComposerImpl

            // Keyboard "done" action, remembered per focus controller
            impl.startReplaceGroup(2006398698)
            val focusController = helper
            val helperChanged = impl.changedInstance(focusController)
            var doneAction = impl.rememberedValue()
            val empty = ComposerCompanion.empty
            // Rebuilt when the form controller instance differs from the one seen last time or
            // nothing is stored yet, so the done action never holds an older controller.
            if (helperChanged || doneAction === empty) {
                doneAction = FocusAction(focusController, 1)
                impl.updateRememberedValue(doneAction)
            }
            val onDone = doneAction as (Any?) -> Unit
            impl.end(false)
            val keyboardHandlers = KeyboardHandlers(onDone, null, 62)

            // Value change handler, remembered per query state
            impl.startReplaceGroup(2006373031)
            val queryChanged = impl.changed(query)
            var valueChange = impl.rememberedValue()
            // Keyed with changed rather than changedInstance; a new StateSetter is made only when
            // the query state object itself changes.
            if (queryChanged || valueChange === empty) {
                valueChange = StateSetter(query, 18)
                impl.updateRememberedValue(valueChange)
            }
            val onValueChange = valueChange as (String) -> Unit
            impl.end(false)

            // The field displays only query.value.second; the Boolean half of the pair is not
            // shown and is left to the setter and to other readers of query.
            InputFields.textField(
                inputState, onValueChange, fieldModifier, false, false, null, AddressFieldSlots.label,
                null, null, null, null, null, null, noSelection, null,
                keyboardSettings, keyboardHandlers, true, 0, 0, interactions, null, null,
                impl, 1572864, 12779520, 6, 7102392
            )

            val menuModifier = ExposedScope.menuSize(
                scope,
                androidx.compose.foundation.layout.c_2.h(modifier, 0.0f, 200, 1)
            )
            // Theme colors are read inside their own replace group; the menu background uses
            // brand.background with a rectangle shape.
            impl.startReplaceGroup(1836625366)
            val colors = impl.consume(ThemeLocals.colorSystem) as ColorSystem
            impl.end(false)
            val brand = colors.brand
            val shape = Shapes.rectangle
            val backgroundModifier = androidx.compose.foundation.a_2.b(menuModifier, brand.background, shape)
            val isExpanded = expanded.value
            val popupSettings = PopupSettings(false, 14)

            // Dismiss handler, remembered once
            impl.startReplaceGroup(2006423010)
            var dismiss = impl.rememberedValue()
            // No key is checked, so the dismiss handler is created on first composition and reused
            // afterwards, even if a different menuVisible state is passed later.
            if (dismiss === empty) {
                dismiss = StateFunction(menuVisible, 28)
                impl.updateRememberedValue(dismiss)
            }
            val onDismiss = dismiss as () -> Unit
            impl.end(false)

            // Menu content is SuggestionListContent, given the same query state and form
            // controller the field uses, plus menuVisible, the Places client and onSelect, and
            // registered under a fixed lambda key.
            Dropdowns.menu(
                isExpanded, onDismiss, backgroundModifier, 0L, null, popupSettings, null, 0L, 0.0f, 0.0f, null,
                ComposableLambdaKt.rememberComposableLambda(
                    1930028832,
                    SuggestionListContent(menuVisible, placesClient, onSelect, query, helper),
                    impl
                ),
                impl, 196656, 48, 2008
            )
        }
    }
}
