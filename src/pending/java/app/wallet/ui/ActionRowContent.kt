/*
 * Implements a two-argument composable callback whose body depends on which constructor built it:
 * kind 0 emits a layout node holding an AppButton tagged "PrimaryButtonTag", kind 1 builds a
 * TopBar from a title slot and an actions slot, and kind 2 builds a places search field with three
 * cached handlers. Each constructor fills the same six untyped fields with different meanings, so
 * invoke casts them back according to kind. A field must therefore be read with the cast that
 * matches the constructor that set it, or the cast throws. Every branch takes the composer as p1
 * and an integer flag as p2, and returns Unit.
 */
package app.wallet.ui

import actions.ActionsLambda
import buttons.AppButtons
import header.HeaderState
import keyboard.KeyboardLambda
import places.PlacesSearchField
import places.PlacesSearchState
import places.PlacesSearchViewModel
import query.QueryLambda
import search.SearchLambda
import sheet.SheetUiState
import theme.AppColors
import theme.AppShapes
import theme.AppTheme
import title.TitleLambda
import toolbar.TopBars
import z.K0_2

/** Composable content for a primary button, a top bar or a places search field, chosen by [kind]. */
class ActionRowContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 from the button constructor, 1 from the top-bar constructor,
     * 2 from the search-field constructor, which is handled by the else branch.
     */
    @JvmField val kind: Int
    /**
     * Holds a k0.r_2 for kind 0, a PlacesSearchViewModel for kind 2 and a K0_2 for kind 1.
     */
    @JvmField val subject: Any?
    @JvmField val action: () -> Unit
    /**
     * Holds a ButtonState for kind 0, a p0.j_2 for kind 2 and a HeaderState for kind 1.
     */
    @JvmField val state: Any?
    @JvmField val detail: Any?
    @JvmField val label: Any?
    @JvmField val value: Any?

    constructor(subject: k0.r_2, action: () -> Unit, state: ButtonState, detail: Int?, label: String?, value: Int?) {
        // detail, label and value may all be null here; invoke reads detail as the leading id,
        // value as the trailing id and label as the button text.
        kind = 0
        this.subject = subject
        this.action = action
        this.state = state
        this.detail = detail
        this.label = label
        this.value = value
    }

    constructor(action: () -> Unit, subject: PlacesSearchViewModel, state: p0.j_2, detail: () -> Unit, value: Y.d0_2<*>, label: Y.b1_2<*>) {
        // This second constructor sets kind 2, not 1, so its objects run the else branch of
        // invoke. value holds the query state, label the state whose PlacesSearchState supplies
        // the error, and detail the onDone callback.
        kind = 2
        this.action = action
        this.subject = subject
        this.state = state
        this.detail = detail
        this.value = value
        this.label = label
    }

    constructor(subject: K0_2, state: HeaderState, action: () -> Unit, detail: SheetUiState, value: () -> Unit, label: () -> Unit) {
        // value and label are the first and second extra actions handed to ActionsLambda, and
        // detail is the sheet state.
        kind = 1
        this.subject = subject
        this.state = state
        this.action = action
        this.detail = detail
        this.value = value
        this.label = label
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // In every branch, when the low two bits of p2 equal 2 and C() on the composer returns
        // true, only P() runs and nothing else is emitted.
        when (kind) {
            0 -> {
                val composer = p1 as Y.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // The node's setup runs in a fixed order: the measure policy, the local map
                    // and the materialized subject are passed to Y.d_2.K in that sequence, and the
                    // branch ends with q(true) after the button.
                    val measurePolicy = E.t_2.e(k0.b_2.a, false)
                    val composerImpl = composer as Y.q_2
                    val hash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = k0.a_2.d(composer, subject as k0.r_2)
                    val factory = J0.k.b
                    // Z() starts the node, and then l(factory) is called when O is true and i0()
                    // otherwise.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    Y.d_2.K(composer, measurePolicy, J0.k.g)
                    Y.d_2.K(composer, localMap, J0.k.f)
                    val setHash = J0.k.j
                    // The hash read from P before the node started is written only when O is true
                    // or L() no longer returns that same hash.
                    if (composerImpl.O || composerImpl.L() != hash) {
                        kotlin.text.g_2.z(hash, composerImpl, hash, setHash)
                    }
                    Y.d_2.K(composer, materialized, J0.k.d)
                    // The modifier chains a height of AppTheme.buttonHeight, a call with factor
                    // 1.0f and the test tag "PrimaryButtonTag".
                    val buttonModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.f(k0.o_2.c, AppTheme.buttonHeight), 1.0f
                        ),
                        "PrimaryButtonTag"
                    )
                    val buttonState = state as ButtonState
                    // Only ButtonState.Enabled turns enabled on; every other state passes false.
                    val enabled = buttonState == ButtonState.Enabled
                    val zero = 0f
                    // All five values passed to Q.V_2.b are zero.
                    val elevation = Q.V_2.b(zero, zero, zero, zero, zero, composer, 28086, 0)
                    composerImpl.V(-1165442303)
                    val shapes = composerImpl.k(AppTheme.LocalShapes) as AppShapes
                    composerImpl.q(false)
                    val shape = AppShapes.buttonShape
                    composerImpl.V(-443512897)
                    // Colors are read twice from AppTheme.LocalColors, each inside its own
                    // V(-443512897) and q(false) pair; the first read supplies primary as the
                    // first color and the second read supplies its primary as the third argument.
                    val localColors = AppTheme.LocalColors
                    val colors = composerImpl.k(localColors) as AppColors
                    composerImpl.q(false)
                    val primary = colors.primary
                    composerImpl.V(-443512897)
                    val disabledColors = composerImpl.k(localColors) as AppColors
                    composerImpl.q(false)
                    val buttonColors = Q.V_2.a(primary, 0L, disabledColors.primary, composer, 0, 10)
                    val trailing = value as Int?
                    val leading = detail as Int?
                    val text = label as String?
                    val buttonContent = g0.m_2.c(-1131378722, PrimaryButtonContent(buttonState, leading, text, trailing), composer)
                    AppButtons.AppButton(action, buttonModifier, enabled, null, elevation, shape, null, buttonColors, null, buttonContent, composer, 805306416, 328)
                    composerImpl.q(true)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Y.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val onClick = action
                    val header = state as HeaderState
                    // The title slot gets the header and the constructor's action through
                    // TitleLambda; the actions slot, built in the call below, gets the header, the
                    // sheet state and both extra actions through ActionsLambda.
                    val title = g0.m_2.c(-430365911, TitleLambda(22, header, onClick), composer)
                    val sheetState = detail as SheetUiState
                    val firstAction = value as () -> Unit
                    val secondAction = label as () -> Unit
                    // subject goes in as the fourth argument, and the third argument is null.
                    TopBars.TopBar(
                        title,
                        g0.m_2.c(1449160712, ActionsLambda(3, header, sheetState, firstAction, secondAction), composer),
                        null,
                        subject as K0_2,
                        composer,
                        54,
                        4
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as Y.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val queryState = value as Y.d0_2<*>
                    // The query is read from the state's current value on every call, so the field
                    // receives whatever that state holds at that moment.
                    val query = queryState.value as String?
                    val composerImpl = composer as Y.q_2
                    composerImpl.V(-1503902807)
                    val viewModel = subject as PlacesSearchViewModel
                    // The query handler is rebuilt only when h(viewModel) reports a change or L()
                    // returns the Y.l.a marker. Otherwise the handler stored earlier by f0 is
                    // reused, and it keeps the viewModel and queryState it was built with.
                    val viewModelChanged = composerImpl.h(viewModel)
                    var queryHandler = composerImpl.L()
                    val empty = Y.l.a
                    if (viewModelChanged || queryHandler === empty) {
                        queryHandler = QueryLambda(21, viewModel, queryState)
                        composerImpl.f0(queryHandler)
                    }
                    val onValueChange = queryHandler as Function1<*, *>
                    composerImpl.q(false)
                    // The error shown is taken from the current PlacesSearchState held in label.
                    val error = ((label as Y.b1_2<*>).value as PlacesSearchState).error
                    composerImpl.V(-1503895842)
                    val focusManager = state as p0.j_2
                    // The keyboard handler depends on three inputs: h checks the p0.j_2 and the
                    // view model, and f checks onDone. Using or instead of || makes every check
                    // run even after one of them reports a change.
                    val focusOrModelChanged = composerImpl.h(focusManager) or composerImpl.h(viewModel)
                    val onDone = detail as () -> Unit
                    val keyboardInputsChanged = focusOrModelChanged or composerImpl.f(onDone)
                    var keyboardHandler = composerImpl.L()
                    if (keyboardInputsChanged || keyboardHandler === empty) {
                        val handler = KeyboardLambda(focusManager, viewModel, onDone, queryState, 9)
                        composerImpl.f0(handler)
                        keyboardHandler = handler
                    }
                    val onKeyboardAction = keyboardHandler as Function1<*, *>
                    composerImpl.q(false)
                    val keyboardActions = L.d0_2(onKeyboardAction, null, 62)
                    composerImpl.V(-1503888505)
                    // The search handler repeats the same three checks in its own group, so it is
                    // rebuilt on exactly the same inputs as the keyboard handler.
                    val searchInputsChanged = composerImpl.h(focusManager) or composerImpl.h(viewModel) or composerImpl.f(onDone)
                    var searchHandler = composerImpl.L()
                    if (searchInputsChanged || searchHandler === empty) {
                        val handler = SearchLambda(8, focusManager, viewModel, onDone, queryState)
                        composerImpl.f0(handler)
                        searchHandler = handler
                    }
                    val onSearch = searchHandler as () -> Unit
                    composerImpl.q(false)
                    // action is the second argument; the query, onValueChange, error,
                    // keyboardActions and onSearch follow it in that order.
                    PlacesSearchField.SearchField(fill, action, query, onValueChange, error, keyboardActions, onSearch, composerImpl, 6)
                }
                return Unit
            }
        }
    }
}
