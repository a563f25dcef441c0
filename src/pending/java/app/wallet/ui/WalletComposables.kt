/*
 * Builds several composable screens from one Function3 object: the constructor sets variant, and
 * invoke runs the branch for that value. Each constructor stores its arguments in the untyped
 * slots first to fifth in a fixed order, and the matching branch of invoke casts them back. invoke
 * receives a scope or padding, the composer and an integer of change flags. It then either calls
 * P() or emits one of these: state-provider content, a card update form, a menu sheet, a pair of
 * buttons, place prediction rows, the list, details or settings screens, or the registration
 * consent rows. Click handlers are read back through the composer and rebuilt only when an input
 * they depend on is reported as changed.
 */
package app.wallet.ui

import E.B0_2
import E.j0_2
import Q.h3_2
import V.C3_2
import V.X0_2
import V.f2_2
import Y.b1_2
import android.content.Context
import callbacks.SelectPlaceAction
import callbacks.SheetAction
import callbacks.SubmitAction
import cardform.CardFormController
import cardsection.CardSection
import com.brainbehind.AlnoRio.R
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient
import components.CommonComponents
import confirm.ConfirmAction
import app.resolver.ScreenState
import errors.MissingStateException
import errortext.ErrorText
import focus.FocusedAction
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import labels.ButtonLabels
import links.NewsletterLinkListener
import list.ListScreen
import list.ListUiState
import list.ListViewModel
import menu.MenuAction
import methodrefs.SettingsFunction
import references.ViewModelFunction
import registration.CheckboxContent
import registration.RegisterCardState
import registration.ToggleAction
import resolver.TextResolver
import result.FailureCause
import result.FailureResult
import screens.DetailsScreen
import screens.DetailsUiState
import screens.HideAction
import screens.LegalLinkListener
import settings.SettingsScreen
import settings.SettingsUiState
import settings.SettingsViewModel
import slots.CallbackAction
import slots.SlotContent
import theme.AppTheme
import themeaccess.ThemeAccess
import updatecard.UpdateCardState
import viewmodels.DetailsViewModel
import wallet.Dialogs
import wallet.PaymentDetails

/**
 * Composable content lambdas; [variant] selects which content is emitted.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke: 0 to 7 each have their own branch, and every other value runs
     * the else branch (the registration rows), including the 8 set by the RegisterCardState
     * constructor.
     */
    @JvmField
    val variant: Int
    /**
     * The slots have no fixed meaning: what each holds depends on variant, and invoke casts them
     * back. A slot filled with the wrong type fails with ClassCastException only when that branch
     * runs, not at construction.
     */
    @JvmField
    val second: Any?
    @JvmField
    val first: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fifth: Any?

    constructor(
        listState: F.F_2,
        onBack: Function0<Unit>,
        onEvent: Function1<Any?, Unit>,
        viewModel: ListViewModel,
        uiState: b1_2
    ) {
        // Variant 5 layout: first is onBack, second the list state, third the view model, fourth
        // onEvent, and fifth the holder whose value is read as ListUiState.
        variant = 5
        second = listState
        first = onBack
        fourth = onEvent
        third = viewModel
        fifth = uiState
    }

    constructor(
        state: UpdateCardState,
        focusManager: p0.j_2,
        onConfirm: Function0<Unit>,
        onCancel: Function0<Unit>,
        controller: CardFormController
    ) {
        // Variant 1 layout: first onConfirm, second onCancel, third the UpdateCardState, fourth
        // the focus manager and fifth the CardFormController.
        variant = 1
        third = state
        fourth = focusManager
        first = onConfirm
        second = onCancel
        fifth = controller
    }

    constructor(
        linkStyle: S0.N_2,
        context: Context,
        onEvent: Function1<Any?, Unit>,
        onLinkClick: Function2<Any?, Any?, Unit>,
        state: RegisterCardState
    ) {
        // Variant 8 falls through to the else branch of invoke, which reads first as the state,
        // second as the link style, third as onLinkClick, fourth as onEvent and fifth as the
        // Context.
        variant = 8
        first = state
        fourth = onEvent
        second = linkStyle
        third = onLinkClick
        fifth = context
    }

    constructor(
        details: PaymentDetails,
        onDismiss: Function0<Unit>,
        onFirstOption: Function1<Any?, Unit>,
        onSecondOption: Function1<Any?, Unit>,
        onThirdOption: Function1<Any?, Unit>
    ) {
        // Variant 2 layout: the third option callback sits in third, while the first and second
        // option callbacks sit in fourth and fifth, so keep this mapping aligned with the reads in
        // branch 2.
        variant = 2
        second = details
        first = onDismiss
        fourth = onFirstOption
        fifth = onSecondOption
        third = onThirdOption
    }

    constructor(
        predictions: Y.d0_2,
        placesClient: PlacesClient,
        onPlaceSelected: Function1<Any?, Unit>,
        queryState: Y.d0_2,
        focusManager: p0.j_2
    ) {
        // Variant 4 layout: first holds the predictions state, second the PlacesClient, third the
        // query state, fourth onPlaceSelected and fifth the focus manager.
        variant = 4
        first = predictions
        second = placesClient
        fourth = onPlaceSelected
        third = queryState
        fifth = focusManager
    }

    /**
     * Every other constructor fixes its own variant, so variants 3, 6 and 7 can only come from
     * this one. The b1_2 argument is stored in fourth, the slot that branches 6 and 7 read their
     * UI state from.
     */
    constructor(first: Any?, second: Any?, third: Any?, state: b1_2, fifth: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        fourth = state
        this.fifth = fifth
    }

    constructor(
        stateProvider: Function0<Any?>,
        onFailure: Function1<Any?, Unit>,
        onContentEvent: Function1<Any?, Unit>,
        onPrimaryAction: Function0<Unit>,
        onSecondaryAction: Function0<Unit>
    ) {
        // Variant 0 layout: first is the state provider, second and third the primary and
        // secondary actions, fourth onFailure and fifth onContentEvent.
        variant = 0
        first = stateProvider
        fourth = onFailure
        fifth = onContentEvent
        second = onPrimaryAction
        third = onSecondaryAction
    }

    /**
     * p1 is the scope or padding, p2 the composer and p3 the change flags as a Number. Every
     * branch ends at the single return, so the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each cached value read back with L() below is compared with this value, and a match
        // forces the action to be built and stored with f0.
        val empty = Y.l.a
        // Each branch opens by testing the flags. Only when that test holds and the composer's C()
        // returns true does it call P() instead of building its content.
        when (variant) {
            0 -> {
                val scope = p1 as E.x_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // 0x11 keeps bits 0 and 4, so the result is 16 only when bit 4 is set and bit 0 is
                // clear. For example, changed 16 gives 16 and may take the P() path, while changed
                // 17 gives 17 and always builds the content.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // The provider is called on every invocation that builds content, so a state
                    // that turns null later is caught the next time.
                    val state = (first as Function0<Any?>).invoke() as ScreenState?
                    if (state == null) {
                        // A null state is not drawn. It becomes a FailureResult with cause
                        // MissingState and is handed to onFailure from fourth.
                        val exception = MissingStateException()
                        val cause = FailureCause.MissingState
                        val failure = FailureResult(exception, cause)
                        (fourth as Function1<Any?, Unit>).invoke(failure)
                    } else {
                        // Only the event callback and the two actions are passed on. onFailure is
                        // used only for the null case above.
                        MainContent.Content(
                            state,
                            fifth as Function1<Any?, Unit>,
                            second as Function0<Unit>,
                            third as Function0<Unit>,
                            composer,
                            0
                        )
                    }
                }
            }
            // Card update form: title, card fields, optional default label, optional error,
            // confirm button and cancel button, in that order.
            1 -> {
                val scope = p1 as E.D_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = k0.o_2.c
                    val titleModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, 32f, 7)
                    // The title is read from a string resource and drawn with the theme's title
                    // style and primaryText color.
                    val title = B0.c_2.Y(composer, R.string.stripe_link_update_card_title)
                    val titleStyle = ThemeAccess.typography(composer).title
                    h3_2.b(
                        title, titleModifier, ThemeAccess.colors(composer).primaryText, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                    val controller = fifth as CardFormController
                    // The card fields come from a slot that wraps the controller from fifth, so
                    // the form inputs are supplied by the CardFormController.
                    CardSection.Content(g0.m_2.c(998470953, SlotContent(controller, 3), composer), composer, 6)
                    val composerImpl = composer as Y.q_2
                    // Each V(key) in this method is closed by a matching q(false) before the next
                    // V. Keep the pair around any conditional or cached block you add.
                    composerImpl.V(-2147173242)
                    val state = third as UpdateCardState
                    // The default-card label appears only when isDefault is true. Otherwise the
                    // group is empty.
                    if (state.isDefault) {
                        val defaultModifier =
                            androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                        val defaultLabel = B0.c_2.Y(composerImpl, R.string.stripe_link_update_card_default_card)
                        val bodyStyle = ThemeAccess.typography(composerImpl).body
                        h3_2.b(
                            defaultLabel, defaultModifier, ThemeAccess.colors(composerImpl).secondaryText, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65528
                        )
                    }
                    composerImpl.q(false)
                    val error = state.error
                    // A null error leaves errorText null, and no ErrorText is emitted. A non-null
                    // error is mapped by ThemeAccess.errorText and resolved to text through
                    // TextResolver.
                    val errorText = if (error != null) {
                        ThemeAccess.errorText(error)
                    } else {
                        null
                    }
                    composerImpl.V(-2147162035)
                    if (errorText != null) {
                        val errorModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13
                        )
                        ErrorText.Content(TextResolver.resolve(errorText, composerImpl), errorModifier, null, composerImpl, 48, 4)
                    }
                    composerImpl.q(false)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 16f, 0.0f, 8f, 5)
                    val confirmLabel = B0.c_2.Y(composerImpl, R.string.stripe_link_update_card_confirm_cta)
                    val cardParams = state.cardParams
                    val processing = state.isProcessing
                    // The button state comes from two fields. With no cardParams it is Disabled
                    // whatever isProcessing is; with cardParams and isProcessing true it is
                    // Processing; with cardParams and isProcessing false it is Enabled.
                    val buttonState = if (cardParams != null) {
                        if (processing) ButtonState.Processing else ButtonState.Enabled
                    } else {
                        ButtonState.Disabled
                    }
                    composerImpl.V(-2147147651)
                    val focusManager = fourth as p0.j_2
                    val focusChanged = composerImpl.h(focusManager)
                    val onConfirm = first as Function0<Unit>
                    // The confirm handler depends on both the focus manager and onConfirm, so a
                    // change to either rebuilds it.
                    val invalid = focusChanged or composerImpl.f(onConfirm)
                    var remembered = composerImpl.L()
                    if (invalid || remembered == empty) {
                        // ConfirmAction pairs the focus manager with onConfirm. This cached
                        // handler is what the primary button receives, not onConfirm itself.
                        remembered = ConfirmAction(focusManager, onConfirm, 1)
                        composerImpl.f0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composerImpl.q(false)
                    PrimaryButtons.PrimaryButton(buttonModifier, confirmLabel, buttonState, onClick, null, null, composerImpl, 6, 48)
                    // The cancel button is enabled as !processing, so it is disabled while the
                    // card update is processing. Its click goes straight to onCancel from second.
                    CommonComponents.SecondaryButton(
                        null, !processing, B0.c_2.Y(composerImpl, R.string.stripe_cancel), second as Function0<Unit>,
                        composerImpl, 0, 1
                    )
                }
            }
            // Menu sheet for one PaymentDetails: four cached actions are built and passed to
            // WalletMenu.
            2 -> {
                val scope = p1 as E.D_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // The sheet modifier carries the tag "wallet_screen_menu_sheet_tag", so
                    // lookups by that tag find this sheet.
                    val sheetModifier = androidx.compose.ui.platform.a_2.a(k0.o_2.c, "wallet_screen_menu_sheet_tag")
                    val composerImpl = composer as Y.q_2
                    composerImpl.V(1401277510)
                    val onDismiss = first as Function0<Unit>
                    val dismissChanged = composerImpl.f(onDismiss)
                    val onFirstOption = fourth as Function1<Any?, Unit>
                    val firstChanged = dismissChanged or composerImpl.f(onFirstOption)
                    val details = second as PaymentDetails
                    val firstInvalid = firstChanged or composerImpl.h(details)
                    var firstRemembered = composerImpl.L()
                    // The first action is rebuilt when onDismiss, onFirstOption or details
                    // changes. MenuAction receives index 0 for this option.
                    if (firstInvalid || firstRemembered == empty) {
                        firstRemembered = MenuAction(onDismiss, onFirstOption, details, 0)
                        composerImpl.f0(firstRemembered)
                    }
                    val firstAction = firstRemembered as Function0<Unit>
                    composerImpl.q(false)
                    composerImpl.V(1401283586)
                    val dismissChangedAgain = composerImpl.f(onDismiss)
                    val onSecondOption = fifth as Function1<Any?, Unit>
                    val secondInvalid = dismissChangedAgain or composerImpl.f(onSecondOption) or composerImpl.h(details)
                    var secondRemembered = composerImpl.L()
                    if (secondInvalid || secondRemembered == empty) {
                        // Same pattern as the first action, with onSecondOption and index 1. Each
                        // option gets its own cache group keyed on the same details.
                        secondRemembered = MenuAction(onDismiss, onSecondOption, details, 1)
                        composerImpl.f0(secondRemembered)
                    }
                    val secondAction = secondRemembered as Function0<Unit>
                    composerImpl.q(false)
                    composerImpl.V(1401289486)
                    val dismissInvalid = composerImpl.f(onDismiss)
                    var dismissRemembered = composerImpl.L()
                    if (dismissInvalid || dismissRemembered == empty) {
                        // The dismiss action depends only on onDismiss and wraps it in
                        // CallbackAction with 24.
                        dismissRemembered = CallbackAction(24, onDismiss)
                        composerImpl.f0(dismissRemembered)
                    }
                    val dismissAction = dismissRemembered as Function0<Unit>
                    composerImpl.q(false)
                    composerImpl.V(1401293826)
                    val dismissChangedThird = composerImpl.f(onDismiss)
                    val onThirdOption = third as Function1<Any?, Unit>
                    val thirdInvalid = dismissChangedThird or composerImpl.f(onThirdOption) or composerImpl.h(details)
                    var thirdRemembered = composerImpl.L()
                    if (thirdInvalid || thirdRemembered == empty) {
                        // The third option callback comes from slot third and gets index 2.
                        thirdRemembered = MenuAction(onDismiss, onThirdOption, details, 2)
                        composerImpl.f0(thirdRemembered)
                    }
                    val thirdAction = thirdRemembered as Function0<Unit>
                    composerImpl.q(false)
                    // WalletMenu takes the actions in the order first, second, dismiss, third,
                    // which differs from the option indices 0, 1, 2. Keep this order when adding
                    // options.
                    CommonComponents.WalletMenu(
                        sheetModifier, second as PaymentDetails, firstAction, secondAction, dismissAction, thirdAction,
                        composerImpl, 6
                    )
                }
            }
            // Two buttons with fixed labels from ButtonLabels. The first uses the focus manager
            // and a toggle state, and the second also submits two more states.
            3 -> {
                val scope = p1 as j0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val composerImpl = composer as Y.q_2
                    composerImpl.V(95146638)
                    val focusManager = first as p0.j_2
                    val focusChanged = composerImpl.h(focusManager)
                    var firstRemembered = composerImpl.L()
                    val toggleState = fifth as Y.d0_2
                    // The first handler is rebuilt only when the focus manager changes. The toggle
                    // state from fifth is captured but not checked, so the first stored instance
                    // keeps it.
                    if (focusChanged || firstRemembered == empty) {
                        firstRemembered = FocusedAction(focusManager, toggleState, 5)
                        composerImpl.f0(firstRemembered)
                    }
                    val onFirstClick = firstRemembered as Function0<Unit>
                    composerImpl.q(false)
                    // The first button gets onFirstClick and ButtonLabels.firstLabel.
                    f2_2.j(
                        onFirstClick, null, false, null, null, null, null, null, null, ButtonLabels.firstLabel,
                        composerImpl, 805306368, 510
                    )
                    composerImpl.V(95163910)
                    // The second handler checks the submit callback and both states from third and
                    // fourth, plus the focus manager on the next line.
                    val inputsChanged = composerImpl.f(second as Function2<Any?, Any?, Unit>) or
                        composerImpl.f(third as Y.d0_2) or composerImpl.f(fourth as Y.d0_2)
                    val secondInvalid = composerImpl.h(focusManager) or inputsChanged
                    var secondRemembered = composerImpl.L()
                    if (secondInvalid || secondRemembered == empty) {
                        val manager = first as p0.j_2
                        val onSubmit = second as Function2<Any?, Any?, Unit>
                        val firstState = third as Y.d0_2
                        val secondState = fourth as Y.d0_2
                        // SubmitAction gets onSubmit, the focus manager, the toggle state and both
                        // input states, with 1 as its last argument.
                        secondRemembered = SubmitAction(onSubmit, manager, toggleState, firstState, secondState, 1)
                        composerImpl.f0(secondRemembered)
                    }
                    val onSecondClick = secondRemembered as Function0<Unit>
                    composerImpl.q(false)
                    // The second button gets onSecondClick and ButtonLabels.secondLabel.
                    f2_2.j(
                        onSecondClick, null, false, null, null, null, null, null, null, ButtonLabels.secondLabel,
                        composerImpl, 805306368, 510
                    )
                }
            }
            // One clickable row for each AutocompletePrediction in the predictions state.
            4 -> {
                val scope = p1 as E.D_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // The list is read from the state's value on each call. An empty list emits no
                    // rows, and a value that is not a List fails with ClassCastException.
                    for (prediction in (first as Y.d0_2).value as List<AutocompletePrediction>) {
                        // Each row's text comes from a slot built around that prediction.
                        val itemText = g0.m_2.c(87190054, SlotContent(prediction, 10), composer)
                        val composerImpl = composer as Y.q_2
                        // The same group key is opened for every row, and the cached handler is
                        // read back inside it for each prediction.
                        composerImpl.V(1619950250)
                        val client = second as PlacesClient
                        // The prediction itself is part of the check, so each row's handler is
                        // rebuilt for its own prediction rather than reusing another row's.
                        val clientChanged = composerImpl.h(client) or composerImpl.h(prediction)
                        val onPlaceSelected = fourth as Function1<Any?, Unit>
                        val selectedChanged = clientChanged or composerImpl.f(onPlaceSelected)
                        val queryState = third as Y.d0_2
                        val queryChanged = selectedChanged or composerImpl.f(queryState)
                        val focusManager = fifth as p0.j_2
                        val invalid = queryChanged or composerImpl.h(focusManager)
                        var remembered = composerImpl.L()
                        if (invalid || remembered == empty) {
                            val predictionsState = first as Y.d0_2
                            // SelectPlaceAction gets the client, this prediction, the selection
                            // callback, the query and predictions states and the focus manager. It
                            // is the row's only click handler.
                            remembered = SelectPlaceAction(
                                client, prediction, onPlaceSelected, queryState, focusManager, predictionsState
                            )
                            composerImpl.f0(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        composerImpl.q(false)
                        // The row is drawn from itemText and onClick.
                        V.f_2.b(itemText, onClick, null, null, null, false, null, null, null, composerImpl, 6)
                    }
                }
            }
            // List screen inside a padded container. The flag test uses the padding's bits, so
            // masks 6 and 0x13 replace the 0x11 used by branches without padding.
            5 -> {
                val padding = p1 as B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Adds the padding's own change flag when the caller did not supply it.
                val dirty = if ((6 and changed) == 0) {
                    changed or (if ((composer as Y.q_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                // 0x13 keeps bits 0, 1 and 4, and the test needs exactly 18 (bits 1 and 4). For
                // example, changed 0 with f(padding) true gives dirty 4 and always builds content,
                // while changed 18 keeps dirty 18 and may take the P() path.
                if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // The padding received in p1 is applied to the base modifier, and the list
                    // screen is drawn inside it.
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c,
                        padding
                    )
                    // The UI state is read from fifth's value on each call and cast to
                    // ListUiState.
                    val value = (fifth as b1_2).value as ListUiState
                    val composerImpl = composer as Y.q_2
                    composerImpl.V(1044825543)
                    val viewModel = third as ListViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.L()
                    if (viewModelChanged || remembered == empty) {
                        // ViewModelFunction wraps the view model with 23 and is rebuilt only when
                        // the view model changes. It is then cast first to KFunction and then to
                        // the event callback.
                        remembered = ViewModelFunction(viewModel, 23)
                        composerImpl.f0(remembered)
                    }
                    val function = remembered as KFunction<*>
                    composerImpl.q(false)
                    val onViewModelEvent = function as Function1<Any?, Unit>
                    val onBack = first as Function0<Unit>
                    val onEvent = fourth as Function1<Any?, Unit>
                    // The list screen gets the list state, onBack, onEvent and the view-model
                    // callback.
                    ListScreen.Content(modifier, value, second as F.F_2, onBack, onEvent, onViewModelEvent, composerImpl, 0, 0)
                }
            }
            // Details screen plus an optional dialog, with the same padding handling as branch 5.
            6 -> {
                val padding = p1 as B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Adds the padding's own change flag when the caller did not supply it.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Y.q_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                // Same 0x13 and 18 test as branch 5.
                if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c,
                        padding
                    )
                    // The details UI state comes from fourth, the slot filled by the general
                    // constructor's b1_2 argument.
                    val value = (fourth as b1_2).value as DetailsUiState
                    val composerImpl = composer as Y.q_2
                    composerImpl.V(-290004479)
                    val viewModel = third as DetailsViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.L()
                    if (viewModelChanged || remembered == empty) {
                        // Same wrapping as branch 5, with 27, keyed only on the view model.
                        remembered = ViewModelFunction(viewModel, 27)
                        composerImpl.f0(remembered)
                    }
                    val function = remembered as KFunction<*>
                    composerImpl.q(false)
                    val onViewModelEvent = function as Function1<Any?, Unit>
                    // The details screen gets first as its state and second as a two-argument
                    // callback, alongside the view-model callback.
                    DetailsScreen.Content(
                        modifier, value, first as F.F_2, second as Function2<Any?, Any?, Unit>, onViewModelEvent,
                        composerImpl, 0, 0
                    )
                    val dialogState = fifth as Y.d0_2
                    // The dialog is emitted only while the Boolean in fifth is true. A non-Boolean
                    // value fails the cast.
                    if (dialogState.value as Boolean) {
                        composerImpl.V(-290000405)
                        var rememberedHide = composerImpl.L()
                        // HideAction is built with dialogState on the first pass and then reused,
                        // since no input is checked for changes here.
                        if (rememberedHide == empty) {
                            rememberedHide = HideAction(dialogState, 0)
                            composerImpl.f0(rememberedHide)
                        }
                        val onHide = rememberedHide as Function0<Unit>
                        composerImpl.q(false)
                        // DismissibleDialog gets onHide as its only callback.
                        Dialogs.DismissibleDialog(onHide, composerImpl, 6, 0)
                    }
                }
            }
            // Settings screen with a view-model callback and a sheet action, with the same padding
            // handling as branch 5.
            7 -> {
                val padding = p1 as B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Adds the padding's own change flag when the caller did not supply it.
                val dirty = if ((6 and changed) == 0) {
                    changed or (if ((composer as Y.q_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c,
                        padding
                    )
                    // The settings UI state comes from fourth's value on each call.
                    val value = (fourth as b1_2).value as SettingsUiState
                    val composerImpl = composer as Y.q_2
                    composerImpl.V(-1863575477)
                    val viewModel = first as SettingsViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var remembered = composerImpl.L()
                    if (viewModelChanged || remembered == empty) {
                        // SettingsFunction wraps the view model with 21 and is rebuilt only when
                        // the view model changes.
                        remembered = SettingsFunction(viewModel, 21)
                        composerImpl.f0(remembered)
                    }
                    val function = remembered as KFunction<*>
                    composerImpl.q(false)
                    val onViewModelEvent = function as Function1<Any?, Unit>
                    composerImpl.V(-1863573872)
                    val scope = second as CoroutineScope
                    val scopeChanged = composerImpl.h(scope)
                    val context = third as Context
                    // The sheet action depends on the CoroutineScope and the Context. The sheet
                    // state in fifth is captured but not checked.
                    val invalid = scopeChanged or composerImpl.h(context)
                    var rememberedSheet = composerImpl.L()
                    if (invalid || rememberedSheet == empty) {
                        val sheetState = fifth as V.h3_2
                        // SheetAction gets the scope, sheet state and context, with 14 as its last
                        // argument.
                        rememberedSheet = SheetAction(scope, sheetState, context, 14)
                        composerImpl.f0(rememberedSheet)
                    }
                    val onSheetAction = rememberedSheet as Function0<Unit>
                    composerImpl.q(false)
                    // The settings screen gets the UI state, the view-model callback and the sheet
                    // action.
                    SettingsScreen.Content(modifier, value, onViewModelEvent, onSheetAction, composerImpl, 0, 0)
                }
            }
            else -> {
                // Registration consent content: a terms row with a checkbox and linked keywords,
                // an optional consent error, and an optional newsletter row.
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = k0.o_2.c
                    val arrangement = E.m_2.a
                    val alignment = k0.b_2.j
                    // The row's layout policy is built from the shared arrangement and alignment.
                    // The newsletter row later builds its own policy from the same pair.
                    val rowPolicy = E.K0_2.b(arrangement, alignment, composer, 0)
                    val composerImpl = composer as Y.q_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val rowModifier = k0.a_2.d(composer, modifier)
                    val nodeConstructor = J0.k.b
                    // Each row is built in the same fixed sequence: Z(), then l(nodeConstructor)
                    // or i0() depending on O, then policy, locals, key hash and modifier. It is
                    // closed by q(true). The newsletter row repeats the sequence exactly.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = J0.k.g
                    Y.d_2.K(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = J0.k.f
                    Y.d_2.K(composer, localMap, setLocalMap)
                    val setKeyHash = J0.k.j
                    // The key hash is written only when O is true or the value read back with L()
                    // differs from keyHash.
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        kotlin.text.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = J0.k.d
                    Y.d_2.K(composer, rowModifier, setModifier)
                    val minimumSize = X0_2.a
                    // providedSize takes NaN in f1.e_2, and the checkbox content below is placed
                    // under it.
                    val providedSize = minimumSize.a(f1.e_2(Float.NaN))
                    val state = first as RegisterCardState
                    val onEvent = fourth as Function1<Any?, Unit>
                    // CheckboxContent with 2 renders the terms checkbox from the state and sends
                    // its events to onEvent.
                    Y.d_2.a(providedSize, g0.m_2.c(772093615, CheckboxContent(2, onEvent, state), composer), composer, 56)
                    // An element sized by the theme's itemGap separates the checkbox from the
                    // terms text.
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, AppTheme.spacing(composer).itemGap))
                    // The full terms sentence and its two keywords are read from string resources.
                    // The keywords are matched inside the sentence to create the links.
                    val termsText = B0.c_2.Y(composer, R.string.register_card_label_agb)
                    val termsKeyword = B0.c_2.Y(composer, R.string.register_card_label_agb_buzzword)
                    val privacyKeyword = B0.c_2.Y(composer, R.string.register_card_label_privacy_buzzword)
                    composerImpl.V(92567146)
                    val rememberedSource = composerImpl.L()
                    // The interaction source is created only when the cached value equals empty.
                    // Otherwise the stored one is reused.
                    val interactionSource =
                        (if (rememberedSource == empty) x0.G_2.d(composerImpl) else rememberedSource) as D.k
                    // The terms click handler is rebuilt when onEvent or the state changes.
                    val termsInvalid = kotlin.text.g_2.D(composerImpl, false, 92571109, onEvent) or composerImpl.h(state)
                    var rememberedTermsClick = composerImpl.L()
                    if (termsInvalid || rememberedTermsClick == empty) {
                        // ToggleAction with 0 is the terms toggle. The newsletter row uses 1 with
                        // the same onEvent and state.
                        rememberedTermsClick = ToggleAction(0, onEvent, state)
                        composerImpl.f0(rememberedTermsClick)
                    }
                    val onTermsClick = rememberedTermsClick as Function0<Unit>
                    composerImpl.q(false)
                    // Clicking anywhere on the terms text runs onTermsClick, which is built from
                    // the cached interaction source.
                    val termsModifier =
                        androidx.compose.foundation.d_2.b(modifier, interactionSource, null, false, null, onTermsClick, 28)
                    // The keyword list puts the privacy keyword first and the terms keyword
                    // second.
                    val keywords = listOf(privacyKeyword, termsKeyword)
                    composerImpl.V(92584756)
                    val termsKeywordChanged = composerImpl.f(termsKeyword)
                    val onLinkClick = third as Function2<Any?, Any?, Unit>
                    val linksInvalid =
                        termsKeywordChanged or composerImpl.f(onLinkClick) or composerImpl.f(privacyKeyword)
                    var rememberedLinks = composerImpl.L()
                    if (linksInvalid || rememberedLinks == empty) {
                        // The link listener is rebuilt when either keyword or onLinkClick changes,
                        // so a locale change that alters the keyword strings gets a fresh
                        // listener.
                        rememberedLinks = LegalLinkListener(termsKeyword, onLinkClick, privacyKeyword, 2)
                        composerImpl.f0(rememberedLinks)
                    }
                    val legalLinks = rememberedLinks as S0.o_2
                    composerImpl.q(false)
                    val linkStyle = second as S0.N_2
                    // R combines the sentence, both keywords, the link style from second and the
                    // listener into the annotated text.
                    val termsAnnotated = B0.c_2.R(termsText, keywords, linkStyle, legalLinks)
                    val termsStyle = AppTheme.typography(composer).body.regular
                    C3_2.c(
                        termsAnnotated, termsModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, termsStyle.textStyle, composer, 0, 0, 131064
                    )
                    // q(true) closes the terms row opened by Z() above.
                    composerImpl.q(true)
                    composerImpl.V(2036837841)
                    // The consent error is shown full width only when consentError is non-null. It
                    // is passed to B0.c_2.e as a one-element array.
                    if (state.consentError != null) {
                        B0.c_2.e(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                            arrayOf(state.consentError),
                            composer,
                            6
                        )
                    }
                    composerImpl.q(false)
                    // An element sized by sectionGap follows the consent block whether or not the
                    // newsletter row appears.
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).sectionGap))
                    // The newsletter row needs both newsletterAvailable and showsNewsletter() to
                    // be true. If either is false, the content ends after the section gap.
                    if (state.newsletterAvailable && state.showsNewsletter()) {
                        val newsletterPolicy = E.K0_2.b(arrangement, alignment, composer, 0)
                        val newsletterKeyHash = composerImpl.P
                        val newsletterLocalMap = composerImpl.m()
                        val newsletterRowModifier = k0.a_2.d(composer, modifier)
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(nodeConstructor)
                        } else {
                            composerImpl.i0()
                        }
                        Y.d_2.K(composer, newsletterPolicy, setMeasurePolicy)
                        Y.d_2.K(composer, newsletterLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.L() != newsletterKeyHash) {
                            kotlin.text.g_2.z(newsletterKeyHash, composerImpl, newsletterKeyHash, setKeyHash)
                        }
                        Y.d_2.K(composer, newsletterRowModifier, setModifier)
                        // CheckboxContent with 3 renders the newsletter checkbox, sharing onEvent
                        // and the state with the terms checkbox.
                        Y.d_2.a(
                            minimumSize.a(f1.e_2(Float.NaN)),
                            g0.m_2.c(130797057, CheckboxContent(3, onEvent, state), composer),
                            composer,
                            56
                        )
                        E.d_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, AppTheme.spacing(composer).itemGap))
                        val newsletterText = B0.c_2.Y(composer, R.string.register_card_label_newsletter)
                        val newsletterKeyword = B0.c_2.Y(composer, R.string.register_card_label_newsletter_buzzword)
                        composerImpl.V(92654186)
                        val rememberedNewsletterSource = composerImpl.L()
                        val newsletterSource = (if (rememberedNewsletterSource == empty) {
                            x0.G_2.d(composerImpl)
                        } else {
                            rememberedNewsletterSource
                        }) as D.k
                        val newsletterInvalid =
                            kotlin.text.g_2.D(composerImpl, false, 92658429, onEvent) or composerImpl.h(state)
                        var rememberedNewsletterClick = composerImpl.L()
                        if (newsletterInvalid || rememberedNewsletterClick == empty) {
                            // ToggleAction with 1 toggles the newsletter choice. Its handler is
                            // rebuilt when onEvent or the state changes.
                            rememberedNewsletterClick = ToggleAction(1, onEvent, state)
                            composerImpl.f0(rememberedNewsletterClick)
                        }
                        val onNewsletterClick = rememberedNewsletterClick as Function0<Unit>
                        composerImpl.q(false)
                        val newsletterModifier = androidx.compose.foundation.d_2.b(
                            modifier, newsletterSource, null, false, null, onNewsletterClick, 28
                        )
                        composerImpl.V(92672920)
                        val context = fifth as Context
                        val newsletterLinkInvalid = composerImpl.h(context) or composerImpl.f(newsletterKeyword)
                        var rememberedNewsletterLink = composerImpl.L()
                        if (newsletterLinkInvalid || rememberedNewsletterLink == empty) {
                            // The newsletter link listener depends on the Context and the keyword,
                            // not on onLinkClick, so newsletter links are handled apart from the
                            // legal links.
                            rememberedNewsletterLink = NewsletterLinkListener(context, newsletterKeyword, 5)
                            composerImpl.f0(rememberedNewsletterLink)
                        }
                        val newsletterLink = rememberedNewsletterLink as S0.o_2
                        composerImpl.q(false)
                        // Q takes a single keyword, unlike the list passed to R for the terms
                        // text.
                        val newsletterAnnotated = B0.c_2.Q(newsletterText, newsletterKeyword, linkStyle, newsletterLink)
                        val newsletterStyle = AppTheme.typography(composer).body.regular
                        C3_2.c(
                            newsletterAnnotated, newsletterModifier, AppTheme.colors(composer).text.primary, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, newsletterStyle.textStyle,
                            composer, 0, 0, 131064
                        )
                        // q(true) closes the newsletter row.
                        composerImpl.q(true)
                        // A second sectionGap element follows the newsletter row, only when that
                        // row is shown.
                        E.d_2.b(
                            composer,
                            androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).sectionGap)
                        )
                    }
                }
            }
        }
        return Unit
    }
}
