/*
 * Renders one of seventeen Compose screen bodies from a single `Function2` object: an
 * account-deletion dialog with an OTP field and an optional card preview, an app-rating dialog,
 * and smaller pieces such as toolbars, top bars, form fields, radio buttons, checkboxes, a padded
 * column wrapper, a date-picker confirm button, the app root, a manage screen and an address
 * bottom sheet. The constructors only store the variant number and three untyped slots, which
 * never change afterwards. Each call to `invoke` picks one branch by the variant and casts the
 * slots to the types that branch needs. Every branch first runs the same skip test and otherwise
 * emits its UI. Callbacks handed to child composables are cached in the composer's slot table and
 * rebuilt only when one of their inputs changes. Every `startReplaceGroup` or `startReusableNode`
 * is closed by a matching `end` call inside the same branch, so a branch must not return early
 * between the two.
 */
package account.ui

import actions.InvokeLambda
import addressui.AddressContentLambda
import android.content.Context
import android.content.Intent
import border.BorderStrokes
import app.layout.chain.BuyCardViewModel
import buycard.ViewModelActionLambda
import buycardui.BuyCardTopBar
import cards.MyCardsState
import com.brainbehind.AlnoRio.R
import com.norvilio.app.ui.MainActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import components.Components
import components.FormCallbacks
import composable.ComposableLambda
import composable.ComposableLambdas
import connectivity.ConnectionStatus
import app.theme.ColorSystem
import designsystem.ThemeLocals
import draw.ClipModifiers
import fields.FieldStyle
import filter.CheckedChangeLambda
import flowstate.FlowStates
import focus.FocusManager
import focus.FocusRequester
import forms.FormController
import forms.OtpCallback
import forms.OtpColors
import app.voucher.BuyGiftViewModel
import gift.GiftState
import gift.SelectLambda
import giftui.GiftTopBar
import graphics.ColorConstants
import graphics.Shapes
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.StateFlow
import layout.Arrangements
import layout.ColumnMeasure
import layout.ColumnScopeInstance
import layout.PaddingValues
import layout.RowMeasure
import layout.RowScopeInstance
import layout.Spacers
import layout.VerticalArrangement
import manage.ActivityLambda
import manage.ManageComponent
import manage.ManageInteractor
import material.Checkboxes
import app.bottomsheet.DatePickerState
import material.Material
import material.RadioButtons
import material.Texts
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.ModifierCompanion
import navigation.NavigationController
import node.NodeSetters
import otpelement.OtpElementUi
import otpstate.OtpState
import palette.PaletteTheme
import pickers.PickerLambda
import platform.CompositionLocals
import platform.SoftwareKeyboard
import rating.RateActionLambda
import rating.RatingChangeLambda
import app.cart.RenewCardViewModel
import renewui.RenewTopBar
import resources.StringResources
import routing.DeepLink
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.IntState
import runtime.StateHolder
import runtime.Updaters
import runtime.ValueState
import screens.AppScreens
import screens.CardScreens
import selection.SelectionSet
import shape.RoundedCorners
import sheet.SheetState
import sheets.BottomSheets
import singletons.DialogButtonSingletons
import stripeui.ManageScreenState
import stripeui.ManageScreenUi
import stripeui.TextFieldUi
import text.TextAlignment
import theme.AppTheme
import toggle.ToggleContent
import verification.OtpFields
import verification.VerificationFormState
import verify.VerificationState
import app.checkout.VoucherDesign
import voucher.VoucherOption
import widgets.Widgets

/**
 * Composable lambda for several screen bodies. [variant] selects the body;
 * [primary], [secondary] and [tertiary] hold the values that the body reads.
 */
class ScreenContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Keeps the slots in their natural order and takes the variant last, then forwards everything
     * to the private constructor; any variant number may be passed here, including ones that
     * select the final branch.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, variant: Int) :
        this(variant, primary, secondary, tertiary)

    /**
     * The third parameter is typed `Function`, which sets this overload apart from the previous
     * one. Its order is primary, tertiary, secondary, so a caller that swaps the last two values
     * gets a `ClassCastException` later, when the selected branch casts them.
     */
    constructor(primary: Any?, tertiary: Any?, secondary: Function<*>, variant: Int) :
        this(variant, primary, secondary, tertiary)

    /**
     * Hard-wires variant 3, whose branch casts secondary to `Function1`, primary to `Function0`
     * and tertiary to `StateHolder`; the parameter types here already match those casts.
     */
    constructor(secondary: Function1<*, *>, primary: Function0<*>, tertiary: StateHolder) :
        this(3, primary, secondary, tertiary)

    /**
     * The first argument is the active `Composer` and the second carries the caller's change bits
     * as a `Number`. No type is checked until the chosen branch casts the fields, so a value of
     * the wrong type in a slot fails only when that variant is composed. The method returns `Unit`
     * in every case.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Variants 0 to 16 each have a branch. Any other number, negative ones included, falls to
        // the last branch, which casts secondary to `AddressElementActivity` and renders the
        // address bottom sheet.
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // This is the standard skip test, repeated in every branch. Only the low two
                // change bits are examined: with changed = 6, `6 and 3` gives 2, and if the
                // composer is also skipping, the previous output is kept and nothing inside the
                // branch runs. With changed = 7 the masked value is 3, so the body always
                // recomposes.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    // The chain is clipped to an 8.0F rounded shape before the background colour
                    // is added in the next steps. Because of that order, the rectangle shape
                    // passed with the background still ends up inside the rounded clip.
                    val dialogModifier = ClipModifiers.clip(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F),
                            AppTheme.spacing(composer).extraLarge, 0.0F, 2
                        ),
                        RoundedCorners.rounded(8.0F)
                    )
                    val background = AppTheme.colors(composer).background
                    val rectangle = Shapes.rectangle
                    val backgroundModifier = androidx.compose.foundation.a_2.b(dialogModifier, background.primary, rectangle)
                    // The column stacks the title, the divider, the texts, the OTP field, the
                    // optional card and the button row from the top, with children aligned to the
                    // start edge.
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val impl = composer as ComposerImpl
                    // Emits the dialog's column layout node.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, backgroundModifier)
                    val factory = NodeSetters.factory
                    // Opens the column node. It is closed by the last `impl.end(true)` of this
                    // branch, and everything emitted in between becomes a child of the column.
                    // When the composer is inserting, a fresh node is created from the factory;
                    // otherwise the existing node is reused.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // The measure policy, the composition locals, the key hash and the modifier
                    // are all written right after the node is opened and before any child is
                    // emitted. The children then measure under the new policy.
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = NodeSetters.setCompositionLocals
                    Updaters.set(composer, localMap, setCompositionLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    // The key-hash setter runs only on first insertion or when the remembered hash
                    // differs from the current compound key. This avoids a redundant write on
                    // every recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.z(keyHash, impl, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updaters.set(composer, materialized, setModifier)
                    val titleModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F),
                            AppTheme.colors(composer).background.secondary, rectangle
                        ),
                        AppTheme.spacing(composer).large, AppTheme.spacing(composer).medium
                    )
                    val title = StringResources.stringResource(
                        composer,
                        R.string.account_settings_delete_account_dialog_label_title
                    )
                    val headline = AppTheme.typography(composer).headlines.medium
                    val titleColors = AppTheme.colors(composer).text
                    val titleAlign = TextAlignment(3)
                    // The title uses the bold weight of the medium headline style on the secondary
                    // background. Each body text below uses the regular weight of a body style.
                    Texts.text(
                        title, titleModifier, titleColors.primary, 0L, null, null, null, 0L, null, titleAlign, 0L, 0,
                        false, 0, 0, null, headline.bold, composer, 0, 0, 65016
                    )
                    // A 1.5F divider in the border palette's divider colour separates the title
                    // from the body text.
                    Material.divider(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), 1.5F,
                        AppTheme.colors(composer).border.divider, composer, 54, 0
                    )
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).large)
                    )
                    val questionModifier = androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion, AppTheme.spacing(composer).large, 0.0F, 2
                    )
                    val question = StringResources.stringResource(
                        composer,
                        R.string.account_settings_delete_account_dialog_label_delete_question
                    )
                    val questionStyle = AppTheme.typography(composer).body.base
                    val questionColors = AppTheme.colors(composer).text
                    val questionAlign = TextAlignment(3)
                    Texts.text(
                        question, questionModifier, questionColors.primary, 0L, null, null, null, 0L, null,
                        questionAlign, 0L, 0, false, 0, 0, null, questionStyle.regular, composer, 0, 0, 65016
                    )
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).medium)
                    )
                    val otpHintModifier = androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion, AppTheme.spacing(composer).large, 0.0F, 2
                    )
                    val otpHint = StringResources.stringResource(
                        composer,
                        R.string.account_settings_delete_account_dialog_label_otp_hint
                    )
                    val otpHintStyle = AppTheme.typography(composer).body.base
                    val otpHintColors = AppTheme.colors(composer).text
                    val otpHintAlign = TextAlignment(3)
                    Texts.text(
                        otpHint, otpHintModifier, otpHintColors.primary, 0L, null, null, null, 0L, null, otpHintAlign,
                        0L, 0, false, 0, 0, null, otpHintStyle.regular, composer, 0, 0, 65016
                    )
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).medium)
                    )
                    // Both values come from composition locals and are keys for the OTP callback
                    // below. If the keyboard controller or the focus manager instance changes, a
                    // new callback is built that captures the new one.
                    val keyboard = impl.consume(CompositionLocals.keyboardController) as SoftwareKeyboard
                    val focusManager = impl.consume(CompositionLocals.focusManager) as FocusManager
                    val otpModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F)
                    // In this variant primary must be `AccountSettingsScreenState`, secondary the
                    // event handler `Function1` and tertiary a `Context`.
                    val state = primary as AccountSettingsScreenState
                    val otp = state.otp
                    // The replace group wraps only the remembered OTP callback and is closed by
                    // the `impl.end(false)` just below. This gives the cached slot a stable place
                    // in the slot table.
                    impl.startReplaceGroup(-821237410)
                    val onEvent = secondary as Function1<*, *>
                    // The non-short-circuit `or` makes all three `changed` checks run on every
                    // recomposition. Each check reads and advances its own slot, so with `||` a
                    // true first result would skip the later reads and shift every slot after it.
                    val otpInputsChanged = impl.changed(onEvent) or impl.changed(keyboard) or
                        impl.changedInstance(focusManager)
                    var onOtpChange = impl.rememberedValue()
                    val empty = ComposerCompanion.Empty
                    // The callback is rebuilt when any input changed or when the slot still holds
                    // the `Empty` marker, which is the case on first composition. Otherwise the
                    // same instance is reused, so `otpField` receives an identical lambda and can
                    // skip its own work.
                    if (otpInputsChanged || onOtpChange === empty) {
                        onOtpChange = ValueChangeLambda(onEvent, keyboard, focusManager, 1)
                        impl.updateRememberedValue(onOtpChange)
                    }
                    val onOtpChangeFunction = onOtpChange as Function1<*, *>
                    impl.end(false)
                    OtpFields.otpField(otpModifier, otp, onOtpChangeFunction, composer, 6)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).medium)
                    )
                    val cardHintModifier = androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion, AppTheme.spacing(composer).large, 0.0F, 2
                    )
                    val cardHint = StringResources.stringResource(
                        composer,
                        R.string.account_settings_delete_account_dialog_label_card_hint
                    )
                    val cardHintStyle = AppTheme.typography(composer).body.small
                    val cardHintColors = AppTheme.colors(composer).text
                    val cardHintAlign = TextAlignment(3)
                    Texts.text(
                        cardHint, cardHintModifier, cardHintColors.primary, 0L, null, null, null, 0L, null,
                        cardHintAlign, 0L, 0, false, 0, 0, null, cardHintStyle.regular, composer, 0, 0, 65016
                    )
                    // The optional card is wrapped in its own replace group, so the presence or
                    // absence of a selected card does not move the slots of the button row that
                    // follows.
                    impl.startReplaceGroup(-821211232)
                    // A card preview appears only when `selectedCard` is non-null. When it is
                    // null, only the group markers are emitted.
                    if (state.selectedCard != null) {
                        Spacers.spacer(
                            composer,
                            androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).large)
                        )
                        // The same radius value is used for the clip and for the card's shape, so
                        // the clipped outline and the drawn card outline line up.
                        val cornerRadius = 6.0F
                        val cardModifier = androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.a_2.m(
                                ClipModifiers.clip(modifierCompanion, RoundedCorners.rounded(cornerRadius)),
                                AppTheme.spacing(composer).large, 0.0F, 2
                            ),
                            1.0F
                        )
                        // The 1.0F border and the content colour both use the background palette's
                        // info colour, while the container is transparent. Only the outline and
                        // the contents are tinted.
                        val cardBorder = BorderStrokes.borderStroke(1.0F, AppTheme.colors(composer).background.info)
                        val cardColors = Material.cardColors(
                            ColorConstants.transparent, AppTheme.colors(composer).background.info, composer, 6, 12
                        )
                        // The card body is a remembered composable lambda holding the screen state
                        // and the `Context` from tertiary. The fixed key ties it to this call site
                        // across recompositions.
                        Material.card(
                            cardModifier, RoundedCorners.rounded(cornerRadius), cardColors, null, cardBorder,
                            ComposableLambdas.remember(-1789205054, CardContentLambda(state, tertiary as Context, 2), composer),
                            composer, 196608, 8
                        )
                    }
                    impl.end(false)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).medium)
                    )
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.m(
                            modifierCompanion, AppTheme.spacing(composer).large, 0.0F, 2
                        ),
                        1.0F
                    )
                    // A horizontal row inside the column holds the two action buttons. It goes
                    // through the same open, set and close sequence as the outer column.
                    val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 6)
                    // Emits the button row's layout node.
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocalMap = impl.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, rowPolicy, setMeasurePolicy)
                    Updaters.set(composer, rowLocalMap, setCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        kotlin.text.g_2.z(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
                    }
                    Updaters.set(composer, rowMaterialized, setModifier)
                    val rowScope = RowScopeInstance.INSTANCE
                    // Both buttons get a weight of 1.0F with fill set to true, so after the 6.0F
                    // spacer between them they split the remaining row width equally.
                    val deleteModifier = rowScope.weight(modifierCompanion, 1.0F, true)
                    val deleteLabel = StringResources.stringResource(
                        composer,
                        R.string.account_settings_delete_account_dialog_button_delete
                    )
                    val borderColors = AppTheme.colors(composer).border
                    impl.startReplaceGroup(316089830)
                    // The delete callback depends only on the event handler. A new one is built
                    // when that handler changes or on first composition.
                    val deleteChanged = impl.changed(onEvent)
                    var onDelete = impl.rememberedValue()
                    if (deleteChanged || onDelete === empty) {
                        onDelete = ActionLambda(4, onEvent)
                        impl.updateRememberedValue(onDelete)
                    }
                    val onDeleteFunction = onDelete as Function0<*>
                    impl.end(false)
                    // Delete is drawn as an outlined button with the error border colour. Cancel,
                    // which follows, is a filled button.
                    Components.outlinedButton(
                        deleteModifier, deleteLabel, false, null, null, null, borderColors.error, onDeleteFunction,
                        composer, 0, 60
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.r(modifierCompanion, 6.0F))
                    val cancelModifier = rowScope.weight(modifierCompanion, 1.0F, true)
                    val cancelLabel = StringResources.stringResource(
                        composer,
                        R.string.account_settings_delete_account_dialog_button_cancel
                    )
                    impl.startReplaceGroup(316104794)
                    val cancelChanged = impl.changed(onEvent)
                    var onCancel = impl.rememberedValue()
                    if (cancelChanged || onCancel === empty) {
                        onCancel = ActionLambda(5, onEvent)
                        impl.updateRememberedValue(onCancel)
                    }
                    val onCancelFunction = onCancel as Function0<*>
                    impl.end(false)
                    Components.filledButton(
                        cancelModifier, cancelLabel, false, null, null, null, onCancelFunction, composer, 0, 60
                    )
                    // Closes the button row node. This must happen before the trailing spacer so
                    // that the spacer becomes a child of the column and not of the row.
                    impl.end(true)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).large)
                    )
                    // Closes the outer column node opened at the start of this branch. All of this
                    // variant's UI sits inside it.
                    impl.end(true)
                }
            }
            // The rating dialog reuses the same dialog frame, header, divider and column setup as
            // the deletion dialog. Primary must be an `IntState`, secondary a dismiss `Function0`
            // and tertiary a `Context`.
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val dialogModifier = ClipModifiers.clip(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F),
                            AppTheme.spacing(composer).extraLarge, 0.0F, 2
                        ),
                        RoundedCorners.rounded(8.0F)
                    )
                    val background = AppTheme.colors(composer).background
                    val rectangle = Shapes.rectangle
                    val backgroundModifier = androidx.compose.foundation.a_2.b(dialogModifier, background.primary, rectangle)
                    val top = Arrangements.top
                    val start = Alignments.start
                    // The `top` and `start` values are kept in locals because the inner button
                    // column below builds its own measure policy from the same pair.
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(top, start, composer, 0)
                    val impl = composer as ComposerImpl
                    // Emits the dialog's column layout node.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, backgroundModifier)
                    val factory = NodeSetters.factory
                    // Opens the dialog's column node, which is closed by the final
                    // `impl.end(true)` of this branch.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = NodeSetters.setCompositionLocals
                    Updaters.set(composer, localMap, setCompositionLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.z(keyHash, impl, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updaters.set(composer, materialized, setModifier)
                    val headerModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F),
                            AppTheme.colors(composer).background.secondary, rectangle
                        ),
                        AppTheme.spacing(composer).large, AppTheme.spacing(composer).medium
                    )
                    val header = StringResources.stringResource(composer, R.string.app_rating_label_header)
                    val headline = AppTheme.typography(composer).headlines.medium
                    val headerColors = AppTheme.colors(composer).text
                    val headerAlign = TextAlignment(3)
                    Texts.text(
                        header, headerModifier, headerColors.primary, 0L, null, null, null, 0L, null, headerAlign, 0L,
                        0, false, 0, 0, null, headline.bold, composer, 0, 0, 65016
                    )
                    Material.divider(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), 1.5F,
                        AppTheme.colors(composer).border.divider, composer, 54, 0
                    )
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).large)
                    )
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion, AppTheme.spacing(composer).large, 0.0F, 2
                    )
                    val description = StringResources.stringResource(composer, R.string.app_rating_label_description)
                    val descriptionStyle = AppTheme.typography(composer).body.base
                    val descriptionColors = AppTheme.colors(composer).text
                    val descriptionAlign = TextAlignment(3)
                    Texts.text(
                        description, descriptionModifier, descriptionColors.primary, 0L, null, null, null, 0L, null,
                        descriptionAlign, 0L, 0, false, 0, 0, null, descriptionStyle.regular, composer, 0, 0, 65016
                    )
                    val ratingModifier = androidx.compose.foundation.layout.a_2.m(
                        kotlin.text.g_2.w(
                            modifierCompanion, AppTheme.spacing(composer).medium, composer, modifierCompanion, 1.0F
                        ),
                        AppTheme.spacing(composer).large, 0.0F, 2
                    )
                    // The current rating is read from the `IntState` during composition. Because
                    // of this read, a change to the state schedules this body to recompose.
                    val ratingState = primary as IntState
                    val rating = ratingState.getIntValue()
                    impl.startReplaceGroup(1575250353)
                    var onRatingChange = impl.rememberedValue()
                    val empty = ComposerCompanion.Empty
                    // The rating callback is built only when the slot is empty; no input is
                    // checked as a key. The `IntState` captured on first composition is therefore
                    // kept for as long as this slot lives.
                    if (onRatingChange === empty) {
                        onRatingChange = RatingChangeLambda(ratingState, 0)
                        impl.updateRememberedValue(onRatingChange)
                    }
                    val onRatingChangeFunction = onRatingChange as Function1<*, *>
                    impl.end(false)
                    // The rating bar receives the current value together with the cached callback,
                    // which writes the new rating back into the state.
                    Widgets.ratingBar(ratingModifier, rating, onRatingChangeFunction, composer, 384)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).medium)
                    )
                    val buttonsModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.m(
                            modifierCompanion, AppTheme.spacing(composer).large, 0.0F, 2
                        ),
                        1.0F
                    )
                    // The Rate and Later buttons sit in a nested column that uses the same top and
                    // start policy as the outer one.
                    val buttonsPolicy = ColumnMeasure.columnMeasurePolicy(top, start, composer, 0)
                    // Emits the button column's layout node.
                    val buttonsKeyHash = impl.compoundKeyHash
                    val buttonsLocalMap = impl.currentCompositionLocalMap()
                    val buttonsMaterialized = ComposedModifiers.materialize(composer, buttonsModifier)
                    // Opens the nested button column, which is closed by the `impl.end(true)`
                    // placed just before the trailing spacer.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, buttonsPolicy, setMeasurePolicy)
                    Updaters.set(composer, buttonsLocalMap, setCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != buttonsKeyHash) {
                        kotlin.text.g_2.z(buttonsKeyHash, impl, buttonsKeyHash, setCompositeKeyHash)
                    }
                    Updaters.set(composer, buttonsMaterialized, setModifier)
                    val context = tertiary as Context
                    // The app-info value is derived from the `Context` during composition and is
                    // one of the keys for the rate callback.
                    val appInfo = Widgets.appInfo(context, composer)
                    val rateModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F)
                    val rateLabel = StringResources.stringResource(composer, R.string.app_rating_button_rate)
                    impl.startReplaceGroup(1642852295)
                    // The constant 3 and the fixed string compare equal on every pass, so after
                    // the first composition they never cause a rebuild on their own. They still
                    // take up slots, and the `or` keeps every one of those reads running.
                    val rateInputsChanged = impl.changed(3) or impl.changedInstance(context) or
                        impl.changed("contact@mail.example") or impl.changed(appInfo)
                    val onDismiss = secondary as Function0<*>
                    val rateChanged = rateInputsChanged or impl.changed(onDismiss)
                    var onRate = impl.rememberedValue()
                    if (rateChanged || onRate === empty) {
                        // The rate callback captures the rating state as well, but only the
                        // context, the app info, the dismiss handler and the constants are checked
                        // as keys. A change of rating alone reuses the cached instance.
                        onRate = RateActionLambda(0, context, appInfo, onDismiss, ratingState)
                        impl.updateRememberedValue(onRate)
                    }
                    val onRateFunction = onRate as Function0<*>
                    impl.end(false)
                    Components.filledButton(
                        rateModifier, rateLabel, false, null, null, null, onRateFunction, composer, 6, 60
                    )
                    val laterModifier = kotlin.text.g_2.w(
                        modifierCompanion, AppTheme.spacing(composer).small, composer, modifierCompanion, 1.0F
                    )
                    val laterLabel = StringResources.stringResource(composer, R.string.app_rating_button_later)
                    impl.startReplaceGroup(1642907104)
                    val laterChanged = impl.changed(onDismiss)
                    var onLater = impl.rememberedValue()
                    if (laterChanged || onLater === empty) {
                        // The Later callback wraps the dismiss handler alone and is rebuilt only
                        // when that handler changes.
                        onLater = InvokeLambda(6, onDismiss)
                        impl.updateRememberedValue(onLater)
                    }
                    val onLaterFunction = onLater as Function0<*>
                    impl.end(false)
                    // The outlined Later button passes `0L` in an extra colour position that the
                    // delete dialog's outlined button does not have, along with a different
                    // trailing flags value. The two calls match different parameter lists.
                    Components.outlinedButton(
                        laterModifier, laterLabel, false, null, null, null, 0L, onLaterFunction, composer, 6, 124
                    )
                    // Closes the nested button column before the final spacer, so that the spacer
                    // is placed in the outer dialog column.
                    impl.end(true)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, AppTheme.spacing(composer).large)
                    )
                    // Closes the rating dialog's outer column node.
                    impl.end(true)
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The toolbar's count comes from the size of the card list in `MyCardsState`,
                    // read through the `ValueState` in tertiary. Reading `.value` here makes the
                    // toolbar recompose when the card list state changes.
                    val size = ((tertiary as ValueState).value as MyCardsState).cards.size
                    val onClose = secondary as Function0<*>
                    // Primary and secondary are both `Function0` handlers; the second is named
                    // `onClose` and is passed after the first.
                    CardScreens.cardsToolbar(size, primary as Function0<*>, onClose, composer, 0)
                }
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The toggle's current value may be null, because the `StateHolder` value is
                    // cast to a nullable Boolean. Secondary is the change handler and primary a
                    // no-argument action.
                    ToggleContent.toggleRow(
                        (tertiary as StateHolder).value as Boolean?,
                        secondary as Function1<*, *>,
                        primary as Function0<*>,
                        composer,
                        0
                    )
                }
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // In this variant tertiary must be a `FieldStyle`, which supplies both the
                    // input settings and the message shown with the field. The text itself comes
                    // from primary and may be null.
                    val fieldStyle = tertiary as FieldStyle
                    val input = fieldStyle.input
                    val onValueChange = secondary as Function1<*, *>
                    // The third argument is always `true` here. It is not driven by any state.
                    TextFieldUi.textField(
                        primary as String?, input, true, onValueChange, fieldStyle.message, null, composer, 384, 32
                    )
                }
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The form is enabled exactly when the verification state is not loading, so
                    // it is disabled for as long as a request is in progress.
                    val verificationState = primary as VerificationState
                    Components.verificationForm(
                        !verificationState.isLoading,
                        secondary as FormController,
                        verificationState,
                        tertiary as FocusRequester,
                        composer,
                        3072
                    )
                }
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // As with the verification form, the OTP element is enabled only while the
                    // `OtpState` in primary is not loading.
                    val enabled = !(primary as OtpState).isLoading
                    val otpModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.ui.platform.a_2.a(ModifierCompanion.INSTANCE, "verification_otp_tag"),
                        0.0F, 10.0F, 1
                    )
                    // The palette's primary colour is read twice and passed twice to `OtpColors`,
                    // once in the fourth position and once in the third after border and text.
                    val primaryColor = PaletteTheme.colors(composer).primary
                    val borderColor = PaletteTheme.colors(composer).border
                    val textColor = PaletteTheme.colors(composer).text
                    val focusedColor = PaletteTheme.colors(composer).primary
                    val otpColors = OtpColors(borderColor, textColor, focusedColor, primaryColor)
                    // Secondary must be an `OtpCallback` and tertiary a `FocusRequester`. The
                    // requester lets other code move focus into the OTP element.
                    OtpElementUi.otpElement(
                        enabled, secondary as OtpCallback, otpModifier, null, null, 0.0F, 8, " ", otpColors,
                        tertiary as FocusRequester, composer, 14156224, 56
                    )
                }
            }
            7 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val formState = primary as VerificationFormState
                    val valid = formState.isValid()
                    Widgets.verificationContent(
                        formState, secondary as FormController, tertiary as FormCallbacks, valid, null, composer, 512
                    )
                }
            }
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A general column wrapper: primary supplies the `PaddingValues`, secondary
                    // the vertical arrangement and tertiary the content lambda.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                        ModifierCompanion.INSTANCE, primary as PaddingValues
                    )
                    val start = Alignments.start
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(
                        secondary as VerticalArrangement, start, composer, 0
                    )
                    val impl = composer as ComposerImpl
                    // Emits a column layout node around the given content.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, paddedModifier)
                    val factory = NodeSetters.factory
                    // Opens the column node. The content lambda is invoked inside it with the
                    // column scope, so everything the lambda emits becomes a child of this column
                    // before `impl.end(true)` closes it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.z(keyHash, impl, keyHash, setCompositeKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    val columnScope = ColumnScopeInstance.INSTANCE
                    (tertiary as ComposableLambda).invoke(columnScope, composer, 6)
                    impl.end(true)
                }
            }
            9 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1842936074)
                    val datePickerState = primary as DatePickerState
                    // The confirm callback is keyed on the picker state, the selection handler and
                    // the dismiss handler. A change to any of the three, or an empty slot, builds
                    // a new one.
                    val stateChanged = impl.changed(datePickerState)
                    val onDateSelected = secondary as Function1<*, *>
                    val selectionChanged = stateChanged or impl.changed(onDateSelected)
                    val onDismiss = tertiary as Function0<*>
                    val confirmChanged = selectionChanged or impl.changed(onDismiss)
                    var onConfirm = impl.rememberedValue()
                    if (confirmChanged || onConfirm === ComposerCompanion.Empty) {
                        // The new callback captures the picker state together with both handlers,
                        // and the button triggers it when pressed.
                        onConfirm = PickerLambda(datePickerState, onDismiss, onDateSelected, 5)
                        impl.updateRememberedValue(onConfirm)
                    }
                    val onConfirmFunction = onConfirm as Function0<*>
                    impl.end(false)
                    // The label comes from the shared `DialogButtonSingletons.content` lambda, so
                    // the button text does not depend on any of this variant's slots.
                    Material.textButton(
                        onConfirmFunction, null, false, null, null, null, null, null, null,
                        DialogButtonSingletons.content, impl, 805306368, 510
                    )
                }
            }
            10 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val mainActivity = primary as MainActivity
                    val connectionManager = mainActivity.connectionManager
                    // The connection status and the deep link are read from their state holders
                    // during composition, so a change to either recomposes the app content.
                    val connectionStatus = connectionManager.connectionState.value as ConnectionStatus
                    val deepLink = (secondary as StateHolder).value as DeepLink
                    val permissionManager = mainActivity.permissionManager
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(866490074)
                    // The permission check is stored as a bound method reference and rebuilt only
                    // when the permission manager instance changes. Otherwise each recomposition
                    // would build a new reference object.
                    val managerChanged = impl.changedInstance(permissionManager)
                    var checkPermission = impl.rememberedValue()
                    if (managerChanged || checkPermission === ComposerCompanion.Empty) {
                        checkPermission = permissionManager::checkPermission
                        impl.updateRememberedValue(checkPermission)
                    }
                    val checkPermissionFunction = checkPermission as KFunction<*>
                    impl.end(false)
                    // The reference is passed as a one-argument function. The pending `Intent`
                    // from tertiary may be null.
                    AppScreens.appContent(
                        null, connectionStatus, deepLink, checkPermissionFunction as Function1<*, *>,
                        (tertiary as StateHolder).value as Intent?, impl, 512
                    )
                }
            }
            11 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1612675341)
                    val viewModel = secondary as BuyCardViewModel
                    // The click callback is keyed on the identity of the view model and on the
                    // action handler. The secondary value must be this variant's own view model
                    // type, or the cast throws.
                    val viewModelChanged = impl.changedInstance(viewModel)
                    val onAction = tertiary as Function0<*>
                    val actionChanged = viewModelChanged or impl.changed(onAction)
                    var onClick = impl.rememberedValue()
                    if (actionChanged || onClick === ComposerCompanion.Empty) {
                        onClick = ViewModelActionLambda(0, viewModel, onAction)
                        impl.updateRememberedValue(onClick)
                    }
                    val onClickFunction = onClick as Function0<*>
                    impl.end(false)
                    // Primary is the first handler given to the top bar; the cached combined
                    // callback is passed next.
                    BuyCardTopBar.topBar(null, primary as Function0<*>, onClickFunction, impl, 0)
                }
            }
            12 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1044811981)
                    val viewModel = secondary as BuyGiftViewModel
                    // The same caching pattern as the previous top bar, here with the gift view
                    // model from secondary and selector 1.
                    val viewModelChanged = impl.changedInstance(viewModel)
                    val onAction = tertiary as Function0<*>
                    val actionChanged = viewModelChanged or impl.changed(onAction)
                    var onClick = impl.rememberedValue()
                    if (actionChanged || onClick === ComposerCompanion.Empty) {
                        onClick = ViewModelActionLambda(1, viewModel, onAction)
                        impl.updateRememberedValue(onClick)
                    }
                    val onClickFunction = onClick as Function0<*>
                    impl.end(false)
                    GiftTopBar.topBar(null, primary as Function0<*>, onClickFunction, impl, 0)
                }
            }
            // One radio option for a voucher design: primary is the `GiftState`, secondary the
            // selection handler and tertiary the design this button stands for.
            13 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val selectedDesign = (primary as GiftState).selectedDesign
                    val design = tertiary as VoucherDesign
                    // The button shows as selected when the state's selected design equals this
                    // design under `==`. A null selected design selects none of the options.
                    val selected = selectedDesign == design
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1081108219)
                    val onSelect = secondary as Function1<*, *>
                    // The callback is rebuilt when the handler or the design changes. The `or`
                    // keeps both slot reads running on every pass.
                    val selectChanged = impl.changed(onSelect) or impl.changed(design)
                    var onClick = impl.rememberedValue()
                    if (selectChanged || onClick === ComposerCompanion.Empty) {
                        onClick = SelectLambda(onSelect, design, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    val onClickFunction = onClick as Function0<*>
                    impl.end(false)
                    // The colour system is read twice in two separate groups with the same key.
                    // Both reads see the same composition local, so both colour arguments below
                    // get the same accent colour.
                    impl.startReplaceGroup(1836625366)
                    val localColors = ThemeLocals.colors
                    val colorSystem = impl.consume(localColors) as ColorSystem
                    impl.end(false)
                    val background = colorSystem.background
                    impl.startReplaceGroup(1836625366)
                    val colorSystemAgain = impl.consume(localColors) as ColorSystem
                    impl.end(false)
                    val backgroundAgain = colorSystemAgain.background
                    RadioButtons.radioButton(
                        selected, onClickFunction, null, false,
                        Material.radioButtonColors(background.accent, backgroundAgain.accent, impl), null, impl, 0
                    )
                }
            }
            14 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-2084020663)
                    // The interactor's screen-state flow is obtained once per interactor and
                    // cached. The collector below then sees the same `StateFlow` object on each
                    // pass and does not restart.
                    val interactor = primary as ManageInteractor
                    val interactorChanged = impl.changed(interactor)
                    var stateFlow = impl.rememberedValue()
                    val empty = ComposerCompanion.Empty
                    if (interactorChanged || stateFlow === empty) {
                        stateFlow = interactor.screenState()
                        impl.updateRememberedValue(stateFlow)
                    }
                    val flow = stateFlow as StateFlow<*>
                    impl.end(false)
                    // `collectAsState` turns the flow into composition state. Its current value,
                    // cast to `ManageScreenState`, is read here, so each new emission recomposes
                    // this body.
                    val screenState = FlowStates.collectAsState(flow, impl, 0).value as ManageScreenState
                    // Whether the screen is enabled comes from the component's configuration in
                    // secondary and is read on every composition.
                    val enabled = (secondary as ManageComponent).configuration.isEnabled()
                    impl.startReplaceGroup(-2084010790)
                    val activity = tertiary as ManageActivity
                    val activityChanged = impl.changedInstance(activity)
                    var onBack = impl.rememberedValue()
                    // The back callback wraps the activity from tertiary and is rebuilt only when
                    // that activity instance changes.
                    if (activityChanged || onBack === empty) {
                        onBack = ActivityLambda(activity, 3)
                        impl.updateRememberedValue(onBack)
                    }
                    val onBackFunction = onBack as Function0<*>
                    impl.end(false)
                    ManageScreenUi.manageScreen(0.0F, 384, screenState, impl, onBackFunction, enabled, true)
                }
            }
            15 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1001767247)
                    // Same top-bar pattern with the renew-card view model; it differs from the
                    // buy-card and gift bars only in the view model type and the selector value.
                    val viewModel = secondary as RenewCardViewModel
                    val viewModelChanged = impl.changedInstance(viewModel)
                    val onAction = tertiary as Function0<*>
                    val actionChanged = viewModelChanged or impl.changed(onAction)
                    var onClick = impl.rememberedValue()
                    if (actionChanged || onClick === ComposerCompanion.Empty) {
                        onClick = ViewModelActionLambda(19, viewModel, onAction)
                        impl.updateRememberedValue(onClick)
                    }
                    val onClickFunction = onClick as Function0<*>
                    impl.end(false)
                    RenewTopBar.topBar(null, primary as Function0<*>, onClickFunction, impl, 0)
                }
            }
            16 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val selection = primary as SelectionSet<Any?>
                    val option = secondary as VoucherOption
                    // The checkbox is checked when the selection set contains this option. A
                    // toggle changes the box only after the handler updates the set.
                    val contains = selection.contains(option)
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1836625366)
                    val localColors = ThemeLocals.colors
                    val colorSystem = impl.consume(localColors) as ColorSystem
                    impl.end(false)
                    val background = colorSystem.background
                    impl.startReplaceGroup(1836625366)
                    val colorSystemAgain = impl.consume(localColors) as ColorSystem
                    impl.end(false)
                    val backgroundAgain = colorSystemAgain.background
                    // As in the radio variant, both colour arguments come from the same accent
                    // value, read in two identical groups.
                    val checkboxColors = Material.checkboxColors(background.accent, backgroundAgain.accent, composer)
                    impl.startReplaceGroup(-1964555921)
                    val onToggle = tertiary as Function2<*, *, *>
                    // The change callback is keyed on the handler and on the identity of the
                    // option. It captures both, so the handler receives the option along with the
                    // new checked value.
                    val toggleChanged = impl.changed(onToggle) or impl.changedInstance(option)
                    var onCheckedChange = impl.rememberedValue()
                    if (toggleChanged || onCheckedChange === ComposerCompanion.Empty) {
                        onCheckedChange = CheckedChangeLambda(0, onToggle, option)
                        impl.updateRememberedValue(onCheckedChange)
                    }
                    val onCheckedChangeFunction = onCheckedChange as Function1<*, *>
                    impl.end(false)
                    Checkboxes.checkbox(contains, onCheckedChangeFunction, null, false, checkboxColors, null, impl, 0, 44)
                }
            }
            else -> {
                // Every variant number not matched above reaches this branch. It renders the
                // address bottom sheet from a `SheetState` in primary, an activity in secondary
                // and a `NavigationController` in tertiary.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = secondary as AddressElementActivity
                    val navigator = AddressElementActivity.f(activity).c
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(582905322)
                    // The dismiss callback is a bound reference to the navigator's `dismiss`, and
                    // it is rebuilt only when the navigator instance changes. The new value is
                    // stored before it is assigned locally; both hold the same object.
                    val navigatorChanged = impl.changedInstance(navigator)
                    var onDismiss = impl.rememberedValue()
                    if (navigatorChanged || onDismiss === ComposerCompanion.Empty) {
                        val dismiss: () -> Unit = navigator::dismiss
                        impl.updateRememberedValue(dismiss)
                        onDismiss = dismiss
                    }
                    val onDismissFunction = onDismiss as Function0<*>
                    impl.end(false)
                    // The sheet content is a remembered composable lambda holding the navigation
                    // controller and the activity. The fixed key ties it to this call site.
                    val content = ComposableLambdas.remember(
                        -1774571606, AddressContentLambda(tertiary as NavigationController, activity, 1), impl
                    )
                    // The sheet receives its state, the cached dismiss callback and the remembered
                    // content; the dismiss callback is wired through the navigator.
                    BottomSheets.bottomSheet(primary as SheetState, null, onDismissFunction, content, impl, 3080)
                }
            }
        }
        // Every branch ends here, including the skipped ones, so the caller always gets `Unit`
        // back.
        return Unit
    }
}
