/*
 * Serves as the body of many small composable lambdas. Each instance holds one captured object and
 * a case number, and invoke dispatches on that number to render the object's piece of UI through
 * the given composer. Most cases run a shared skip check on the changed flags, render, and return
 * Unit. Cases 22 and 23 instead return a resolved String and never read the flags. The captured
 * object must be the type its case casts to, and cases that emit nodes or remember values must
 * keep their composer start and end calls balanced and in the same order on every pass.
 */
package app.ui.compose

import B0.StringResources
import B8.TextConfig
import Ba.StepCount
import C9.ContentLambda
import Dd.ThemeColors
import Dd.ThemeLocals
import Dd.ThemeTypography
import E.Arrangements
import E.BoxFactory
import E.RowFactory
import E.Spacers
import E9.ShareCardScreenState
import Ed.SwitchLambda
import F9.SendInviteScreenState
import Ge.RenderableItem
import I9.BottomBarRoute
import J0.NodeUpdaters
import Ma.AppTypography
import Ma.ColorSystem
import Ma.ThemeKt
import O5.AppTheme
import Q.IconComponent
import Q.TextComponent
import Re.ActionButtonBar
import Re.InitialLoader
import Re.LoadingFlag
import S0.TextStyle
import Sd.BankAccount2
import Sd.CardBrand
import Sd.UiUtils
import Se.ComposeUiHelpers
import Se.SheetComposables
import V.CardComponent
import V.TextLabel
import Vc.ActionEvent
import W2.StateCollector
import Y.Composer
import Y.ComposerCompanion
import Y.ComposerImpl
import Y.ComposerUtils
import Y.CoroutineScopeHolder
import Y.CoroutineScopeWrapper
import a.CloseIcon
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.brainbehind.AlnoRio.R
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.norvilio.app.ui.MainActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import g0.ComposableLambdas
import java.util.Arrays
import k0.Alignments
import k0.ComposedModifiers
import k0.ModifierCompanion
import app.manage.ManageViewModel
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import m2.StoreArgument
import app.auth.viewmodel.LoginDataState
import paymentsheet.ui.PaymentSheetComposables
import app.otp.OtpDataState
import app.addcard.AddCardDataState
import r0.ColorUtils
import r0.Shapes
import app.auth.event.PreLoginDataState
import app.card.ui2.EditCardDataScreenState
import rf.DefaultPadding
import app.otp2.PriceHolder
import address.CardNumberIcons
import app.bookdetail.TransitionUi
import uf.FieldError
import uf.StringArgs
import app.address.ui.AddressResultListener
import app.address.ui.FormViewState
import app.payment.CardNumberInput
import zg.AccountComposables
import zg.CardBrandIcon

/**
 * Holds the object a case needs and the case number that selects it. The pair is fixed at
 * construction, and a mismatched type shows up only as a ClassCastException when invoke runs that
 * case.
 */
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
/**
 * composerObj must be a ComposerImpl, since every case casts to it. changedFlags must be a Number
 * for every case except 22 and 23, which never read it. Any index outside 0 to 23, negatives
 * included, falls through to the last branch and is treated as the address sheet case.
 */
override fun invoke(composerObj: Any?, changedFlags: Any?): Any? {
        // Sentinel that rememberedValue returns when a slot has nothing stored yet. Case 15 and
        // the last branch compare against it by identity to detect the first pass.
        val emptySlot = ComposerCompanion.Empty
        // Always null. Case 23 takes it as the text when a field error has no format arguments,
        // which makes the plain string lookup run.
        val resolved: Any? = null
        // Starting point for the modifier chains built in several cases.
        val pageModifier = ModifierCompanion.instance
        when (caseIndex) {
            0 -> {
                val composer = composerObj as Composer
                // Shared skip check: the body runs unless the low two bits of the flags equal 2
                // and the composer reports it may skip. With flags 6, 6 and 3 is 2, so a skipping
                // composer jumps to the group end. With flags 0 or 1, the result is not 2, so the
                // body always runs.
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // Shows a one-entry message list built from the input's error text. Cases 1,
                    // 2, 14, 16 and 18 to 21 follow the same shape, each taking the TextConfig
                    // from a different captured state.
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>((this.captured as CardNumberInput).errorText), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            1 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>((this.captured as ShareCardScreenState).progressBarState), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            2 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>((this.captured as SendInviteScreenState).emailError), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            3 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    CardBrandIcon.Loader(this.captured as InitialLoader, composer, 0)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            4 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // Draws the close vector tinted with the color read from the captured text
                    // style, with "Close" as its description.
                    CardComponent.VectorIcon(CloseIcon.vector(), "Close", null, (this.captured as TextStyle).color(), composer, 48, 4)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            5 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    AccountComposables.AccountRow(0, composer, (this.captured as BankAccount2).details, null)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            6 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // The event is turned into display text first, because that conversion itself
                    // needs the composer.
                    val text = PaymentSheetComposables.toDisplayText(this.captured as ActionEvent, composer)
                    val composerImpl = composer as ComposerImpl
                    // Each theme lookup sits in its own replaceable group that is closed right
                    // after consume. This keeps the group sequence identical on every pass.
                    composerImpl.startReplaceableGroup(-1418551394)
                    val themeTypography = composerImpl.consume(ThemeLocals.LocalTypography) as ThemeTypography
                    composerImpl.end(false)
                    val typography = themeTypography.body
                    composerImpl.startReplaceableGroup(-443512897)
                    val themeColors = composerImpl.consume(ThemeLocals.LocalColors) as ThemeColors
                    composerImpl.end(false)
                    // Uses body typography and the primary text color from the Dd theme locals.
                    // Case 10 does the same through the Ma theme locals.
                    TextComponent.Text(text, null, themeColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 65530)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            7 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // Loads the CVC icon of the captured brand as a painter and draws it with no
                    // description.
                    CardNumberIcons.Image(CardBrandIcon.painterResource((this.captured as CardBrand).getCvcIcon(), composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            8 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // The modifier built here is handed to the captured item, which draws its own
                    // content with it.
                    val modifier = androidx.compose.foundation.layout.a_2.o(pageModifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                    (this.captured as RenderableItem).Content(composer, modifier)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            9 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // When the flag is false this branch emits nothing, so the bar is absent from
                    // the tree rather than drawn and hidden.
                    if ((this.captured as LoadingFlag).visible) ActionButtonBar.Render(composer, 0)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            10 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // getFullText is given no character style, so the prediction's full text is
                    // taken as plain characters.
                    val text = (this.captured as AutocompletePrediction).getFullText(null).toString()
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(339115919)
                    val typography = composerImpl.consume(ThemeKt.LocalTypography) as AppTypography
                    composerImpl.end(false)
                    val typographyStyle = typography.body.base
                    composerImpl.startReplaceableGroup(1836625366)
                    val colors = composerImpl.consume(ThemeKt.LocalColors) as ColorSystem
                    composerImpl.end(false)
                    TextLabel.Text(text, null, colors.text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typographyStyle.textStyle, composer, 0, 0, 65530)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            11 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-519597676)
                    val stepCount = this.captured as StepCount
                    // PETTY resolves to a localized label, ONE, TWO and THREE map to the literal
                    // digits, and any other value throws NoWhenBranchMatchedException. The lookup
                    // sits between the group start above and the end below, so the string read has
                    // its own group.
                    val text = if (stepCount == StepCount.PETTY) StringResources.string(composerImpl, R.string.activities_trip_filter_steps_label_petty)
                    else when (stepCount) {
                        StepCount.ONE -> "1"
                        StepCount.TWO -> "2"
                        StepCount.THREE -> "3"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    composerImpl.end(false)
                    TextLabel.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            12 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val activity = this.captured as MainActivity
                    // Both the config flow and the intent flow are collected as state, so a new
                    // emission from either recomposes this case and the content under it.
                    val repo = activity.appConfigRepo
                    val state = ComposerUtils.collectState(repo.configFlow, composer)
                    val intent = ComposerUtils.collectState(activity.intentFlow, composer)
                    // The themed content is a remembered case-10 ContentLambda that closes over
                    // the activity and both collected states.
                    ThemeKt.ProvideTheme(false, ComposableLambdas.rememberLambda(2032214798, ContentLambda(activity, state, intent, 10), composer), composer, 48)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            13 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val modifier = androidx.compose.foundation.layout.c_2.n(pageModifier, 24.0f)
                    val route = this.captured as BottomBarRoute
                    // The route's icon resource supplies the painter, and its title string doubles
                    // as the icon's content description.
                    IconComponent.Icon(CardBrandIcon.painterResource(route.icon, composer, 0), StringResources.string(composer, route.title), modifier, 0L, composer, 384, 8)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            14 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>(this.captured as TextConfig), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            15 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // Padding is read before the remember group opens, so it sits outside the
                    // groups below.
                    val padding = DefaultPadding.contentPadding()
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-2084003485)
                    val viewModel = this.captured as ManageViewModel
                    // The view model's flow is created once and reused. observeState runs again
                    // only when a different view model arrives, or on the first pass when the slot
                    // still holds the empty sentinel.
                    val viewModelChanged = composerImpl.changedValue(viewModel)
                    var remembered = composerImpl.rememberedValue()
                    if (viewModelChanged || remembered === emptySlot) {
                        remembered = viewModel.observeState()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val stateFlow = remembered as StateFlow<*>
                    composerImpl.end(false)
                    // Reads the flow's current value as a nullable ActionEvent; each new emission
                    // recomposes this case.
                    val event = StateCollector.collect(stateFlow, composerImpl, 0).value as ActionEvent?
                    composerImpl.startReplaceableGroup(-2083999530)
                    val modifierCompanion = ModifierCompanion.instance
                    // The group opened just before wraps this if. That group exists whether or not
                    // an event is shown, so the slots after it line up on every pass.
                    if (event != null) {
                        ComposeUiHelpers.MessageText(
                            PaymentSheetComposables.toDisplayText(event, composerImpl),
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 0.0f, 0.0f, 16.0f, 7), padding),
                            composerImpl, 0, 0,
                        )
                    }
                    composerImpl.end(false)
                    val modifier = androidx.compose.animation.b_2.a(modifierCompanion, null, 3)
                    // Children of the box are aligned to the top start.
                    val policy = BoxFactory.measurePolicy(Alignments.topStart, false)
                    // Emits the box layout node inline
                    val keyHash = composerImpl.compoundKeyHash
                    // The local map and the materialized modifier are taken before the node
                    // starts, so they can be applied to it below.
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, modifier)
                    val factory = NodeUpdaters.nodeFactory
                    // On the first pass a new node is created from the factory. On later passes
                    // the existing node is reused, and only the updates below are applied.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applyUpdate(composerImpl, policy, NodeUpdaters.setMeasurePolicy)
                    ComposerUtils.applyUpdate(composerImpl, localMap, NodeUpdaters.setCompositionLocals)
                    val setKeyHash = NodeUpdaters.setCompositeKeyHash
                    // The composite key hash is written only on insert or when the stored value
                    // differs from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.applyUpdate(composerImpl, materialized, NodeUpdaters.setModifier)
                    // Whatever the view model renders becomes a child of this box, between the
                    // node start and end(true).
                    viewModel.renderContent(composerImpl)
                    // end(true) closes the node group opened by startReusableNode. Without it the
                    // composer's groups would be left unbalanced.
                    composerImpl.end(true)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            16 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>((this.captured as LoginDataState).error), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            17 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val base = androidx.compose.foundation.layout.c_2.d(pageModifier, 1f)
                    // The brand main color at alpha 0.1 and a rectangle shape are passed into the
                    // next layer of the modifier chain.
                    val background = androidx.compose.foundation.a_2.b(base, ColorUtils.withAlpha(0.1f, AppTheme.colors(composer).brand.main), Shapes.rectangle)
                    val spaced = androidx.compose.foundation.layout.a_2.k(background, AppTheme.spacing(composer).medium)
                    val alignment = Alignments.verticalCenter
                    // Row children are placed from the start edge and centered vertically.
                    val rowPolicy = RowFactory.measurePolicy(Arrangements.start, alignment, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    // Emits the row layout node inline
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, spaced)
                    val factory = NodeUpdaters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applyUpdate(composer, rowPolicy, NodeUpdaters.setMeasurePolicy)
                    ComposerUtils.applyUpdate(composer, localMap, NodeUpdaters.setCompositionLocals)
                    val setKeyHash = NodeUpdaters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerUtils.applyUpdate(composer, materialized, NodeUpdaters.setModifier)
                    // The info icon is tinted with the same brand main color used above and has an
                    // empty description.
                    CardComponent.PainterIcon(CardBrandIcon.painterResource(R.drawable.ic_tab_info, composer, 0), "", null, AppTheme.colors(composer).brand.main, composer, 48, 4)
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.c_2.r(pageModifier, AppTheme.spacing(composer).small))
                    // The message needs a Context to resolve, and that Context is read from the
                    // composition at this point rather than captured.
                    val ctx = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val text = (this.captured as OtpDataState).message.resolve(ctx)
                    val color = AppTheme.colors(composer).text
                    val typographyStyle = AppTheme.typography(composer).body.base
                    TextLabel.Text(text, null, color.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typographyStyle.textStyle, composer, 0, 0, 65530)
                    // Closes the row node. The icon, spacer and text above become its children in
                    // that order.
                    composerImpl.end(true)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            18 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>((this.captured as AddCardDataState).error), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            19 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>((this.captured as PreLoginDataState).error), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            20 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>((this.captured as EditCardDataScreenState).error), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            21 -> {
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    StringResources.Messages(androidx.compose.foundation.layout.c_2.d(pageModifier, 1f), arrayOf<TextConfig>((this.captured as PriceHolder).error), composer, 6)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
            22 -> {
                // Returns a String rather than Unit and never checks the skip flags, so it always
                // does its work when called.
                val composer = composerObj as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-67320510)
                // copyOf with length 1 keeps only the first argument, or pads one null slot if the
                // list is empty. With values ["x", "y"], the format gets ["x"].
                val text = StringResources.formatString(
                    R.string.stripe_bacs_confirm_mandate_label,
                    Arrays.copyOf((this.captured as StringArgs).args.values as Array<Any?>, 1),
                    composerImpl,
                )
                // A null result from formatString becomes an empty string, so callers always
                // receive a non-null String.
                val result = text ?: ""
                composerImpl.end(false)
                return result
            }
            23 -> {
                val composer = composerObj as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1785165957)
                // Two nested groups open here and close in reverse order below.
                val fieldError = this.captured as FieldError
                composerImpl.startReplaceableGroup(-956550707)
                val args = fieldError.args
                val resId = fieldError.messageResId
                // With args, the message is formatted with a copy of all of them. Without args,
                // the text stays null.
                val text = if (args != null) {
                    StringResources.formatString(resId, Arrays.copyOf(args, args.size), composerImpl)
                } else resolved
                composerImpl.end(false)
                // A null text, whether from missing args or from formatString, falls back to the
                // unformatted string for the same resource id.
                val result = text ?: StringResources.string(composerImpl, resId)
                composerImpl.end(false)
                return result
            }
            else -> {
                // Casts the captured object to AddressElementActivity, wires the sheet's store,
                // back handling and result callback, then hands rendering to the activity.
                val composer = composerObj as Composer
                if ((changedFlags as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val composerImpl = composer as ComposerImpl
                    // The coroutine scope is created only while the slot is empty, so the same
                    // scope is reused across recompositions of this case.
                    val scopeHolder = composerImpl.rememberedValue()
                        .let { if (it === emptySlot) q1_2.e(CoroutineScopeHolder.createScope(EmptyCoroutineContext, composerImpl), composerImpl) else it }
                    val scope = (scopeHolder as CoroutineScopeWrapper).scope
                    // The store is remembered with no arguments and then written onto the object
                    // AddressElementActivity.f returns for this activity. That object therefore
                    // holds the same store that activity.e receives below.
                    val store = UiUtils.rememberNavigator(arrayOf<StoreArgument>(), composerImpl)
                    val activity = this.captured as AddressElementActivity
                    AddressElementActivity.f(activity).c.a = store
                    val nav = TransitionUi.rememberSheetState(null, composerImpl, 3)
                    composerImpl.startReplaceableGroup(-897730999)
                    // The back callback is rebuilt only on the first pass or when the activity
                    // changes; otherwise the stored AddressResultListener is reused.
                    val changed = composerImpl.changed(activity)
                    val backCallback = composerImpl.rememberedValue()
                        .let { if (changed || it === emptySlot) AddressResultListener(activity, 4).also { composerImpl.updateRememberedValue(it) } else it }
                    composerImpl.end(false)
                    // The stored value is cast back to a no-argument function for the back
                    // handler.
                    @Suppress("UNCHECKED_CAST")
                    SheetComposables.BackHandler(0, 1, composerImpl, backCallback as Function0<Unit>, false)
                    // The listener comes from the form state current at this pass. Its onResult is
                    // overwritten on every pass with the remembered callback.
                    val listenerUi = (activity.v.value as FormViewState).resultListener
                    composerImpl.startReplaceableGroup(-897727473)
                    // Uses or rather than ||, so all three changed calls run on every pass. The
                    // sequence of composer calls therefore stays the same whichever value changed.
                    val changed2 = composerImpl.changed(scope) or composerImpl.changed(nav) or composerImpl.changed(activity)
                    val callback = composerImpl.rememberedValue()
                        .let { if (changed2 || it === emptySlot) SwitchLambda(scope, false, nav, activity, 20).also { composerImpl.updateRememberedValue(it) } else it }
                    composerImpl.end(false)
                    @Suppress("UNCHECKED_CAST")
                    listenerUi.onResult = callback as Function1<Any?, Unit>
                    // Hands the sheet state and the store to the activity's own content. This runs
                    // last, after the back handler and result callback are in place.
                    activity.e(nav, store, composerImpl, 8)
                } else (composer as ComposerImpl).skipToGroupEnd()
                return Unit
            }
        }
    }
}
