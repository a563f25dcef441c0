/*
 * Draws one of many small Compose UI pieces from a single two-argument function object. invoke
 * gets the composer and a changed-flags integer, switches on kind, and casts payload and extra to
 * whatever that branch needs: form elements, view models, activities, mutable states or callbacks.
 * Every branch opens with the same skip test and otherwise calls shared components. Callbacks
 * built inside a branch are remembered in replace groups, so they are rebuilt only when the value
 * they wrap changes. Three branches (7, 23 and the contact details) emit their own layout node by
 * hand, opened with startReusableNode and closed with end(true). Callers must pair each kind with
 * payload and extra of the types that branch casts to, because no branch checks them first.
 */
package account.ui

import actions.ActionLambda
import android.content.Context
import builders.ContextActionLambda
import builders.PathBuilder
import buttons.ButtonContents
import callbacks.CallbackLambda
import checkboxes.CheckboxRows
import com.brainbehind.AlnoRio.R
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.ui.PrimaryButton
import common.CommonComponents
import common.CommonIcons
import composables.ComposableLambda
import composables.ComposableLambdas
import contact.ContactInfo
import control.Controller
import controls.CheckboxColors
import controls.Checkboxes
import controls.ControlDefaults
import cvc.CvcFunctionReference
import cvc.CvcInteractor
import cvc.CvcState
import cvc.CvcViewModel
import cvc.SemanticsBlock
import dialogs.DialogActionLambda
import dialogs.DialogContents
import embedded.ButtonComponents
import embedded.ButtonState
import embedded.RowStyleType
import extras.ExtraIcons
import fields.FieldComponents
import fields.FieldController
import fields.FieldSpec
import flows.StateCallback
import flows.StateFlows
import form.FormActivityLambda
import form.FormScreens
import form.FormState
import formrefs.FormActivityReference
import forms.FormFields
import formsection.SectionState
import googlepay.GooglePayState
import graphics.Colors
import graphics.GraphicsHelpers
import graphics.SolidColor
import input.InputActionLambda
import input.InputChangeLambda
import input.InputState
import input.InputViewModel
import interactor.FormInteractor
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.StateFlow
import labels.FieldLabels
import lambdas.TopBarLambda
import lambdas.ViewActionReference
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.LayoutModifiers
import layout.Spacers
import link.LinkEffect
import link.LinkScreens
import app.linkstate.LinkState
import links.LinkType
import manage.ManageEffect
import manage.ManageState
import mandate.MandateButton
import mandate.MandateState
import material.ColorScheme
import material.ColorSchemeLocals
import material.Icons
import material.Scaffolds
import material.Texts
import material.Typography
import material.TypographyLocals
import navigation.NavigationDestination
import navigation.NavigationItem
import navigators.Navigators
import node.NodeOps
import primarystate.PrimaryButtonStateFlow
import resources.ComposeResources
import routing.Routes
import rowstyles.CompleteRowStyle
import rowstyles.CustomRowStyle
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import runtime.RuntimeHelpers
import runtime.State
import runtime.ValueState
import saveoption.SaveOptionElement
import scopes.ContentScope
import screencontent.ScreenContentLambda
import screens.ScreenComponents
import selection.SelectionState
import semantics.SemanticsModifiers
import sheet.SheetViewModel
import sheetcontent.SheetContent
import sheetrefs.SheetFunctionReference
import stripetheme.StripeThemes
import stripetheme.TextTokens
import terms.TermsElement
import text.TextAlign
import theme.ThemeLocals
import theme.ThemeShapes
import theme.ThemeTypography
import theme.ThemeValues
import theming.Theming
import toggles.ToggleLambda
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.VectorDefaults
import vectorpaths.PathStarts
import visibility.ButtonVisibility
import wallets.WalletLauncher
import widgets.ContactWidgets
import widgets.TextUnits
import widgets.WalletButtons

/**
 * Composable content block taking (composer, changed flags); [kind] selects which piece of UI is emitted,
 * [payload] and [extra] carry that block's captured values.
 */
class ComposeContentLambda(val kind: Int, val payload: Any?, val extra: Any?) : Function2<Any?, Any?, Unit> {
    /**
     * p1 must be a Composer and p2 a Number. Most branches also cast p1 to ComposerImpl, so
     * another Composer implementation fails there. Any kind outside 0 to 28, including negative
     * values, falls into the else branch, which expects a FieldSpec payload and a MutableState
     * extra. A payload or extra of the wrong type fails with ClassCastException at the cast inside
     * the branch, not earlier.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Every modifier chain built in invoke starts from this root value.
        val base = Modifier.ROOT
        // rememberedValue returns this sentinel for a slot that has never been written. Every
        // remember block below compares against it with === to detect the first composition at
        // that position.
        val empty = ComposerDefaults.EMPTY
        val second = extra
        val first = payload
        when (kind) {
            0 -> {
                // The low two bits of p2 decide whether the branch may skip. For p2 = 2 or p2 = 6,
                // p2 and 3 is 2, so the body is skipped whenever the composer also reports
                // isSkipping. For p2 = 0, 1 or 3 the test is false and the body always runs. The
                // same test opens every branch and every private method below.
                val composer = p1 as Composer
                // Nothing changed and the composer may skip: jump past this group.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    // Skipping keeps what this group emitted on the last pass instead of
                    // re-running the body, so the previous checkbox stays on screen.
                    composer.skipToGroupEnd()
                } else {
                    // checked is read from the CheckboxElement in payload on each pass, so the
                    // checkbox shows whatever value the element holds at that moment.
                    val checked = (first as CheckboxElement).checked
                    val composerImpl = composer as ComposerImpl
                    // Remember pattern used throughout this class: open a replace group with a
                    // fixed key, ask whether the wrapped value changed, and read the slot. If the
                    // value changed or the slot is still EMPTY, build a new wrapper and store it;
                    // otherwise reuse the stored one. Then close the group with end(false). The
                    // result is that onCheckedChange stays the same instance across recompositions
                    // while onChange is unchanged.
                    composerImpl.startReplaceGroup(-334332125)
                    val onChange = second as ((Any?) -> Unit)?
                    val changed = composerImpl.changed(onChange)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = CallbackLambda(4, onChange)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The cast is unchecked. Whatever CallbackLambda produces is used directly as
                    // the checkbox's one-argument callback.
                    val onCheckedChange = remembered as (Any?) -> Unit
                    composerImpl.end(false)
                    // CallbackLambda.copy below starts from these default colors and fills three
                    // of its color arguments with the theme's primary color.
                    val defaultColors = ControlDefaults.checkboxColors(composerImpl)
                    // The theme is read three times, each read in its own replace group with the
                    // same key. All three reads consume the same LOCAL_THEME at the same point, so
                    // colors, colors1 and colors2 hold the same primary value.
                    composerImpl.startReplaceGroup(1836625366)
                    val themeLocal = ThemeLocals.LOCAL_THEME
                    val theme = composerImpl.consume(themeLocal) as ThemeValues
                    composerImpl.end(false)
                    val colors = theme.colors
                    composerImpl.startReplaceGroup(1836625366)
                    val theme1 = composerImpl.consume(themeLocal) as ThemeValues
                    composerImpl.end(false)
                    val colors1 = theme1.colors
                    composerImpl.startReplaceGroup(1836625366)
                    val theme2 = composerImpl.consume(themeLocal) as ThemeValues
                    composerImpl.end(false)
                    val colors2 = theme2.colors
                    // Arguments are passed positionally. Here null and false stand in the slots
                    // after the callback, and the trailing integers go to the checkbox as passed.
                    Checkboxes.checkbox(checked, onCheckedChange, null, false,
                        CheckboxColors.copy(defaultColors, colors.primary, 0L, colors1.primary, colors2.primary, 0L, 0L, 3707),
                        null, composerImpl, 0, 44)
                }
            }
            1 -> {
                // Branch 1 forwards a state value to the lambda in payload. Reading State.value
                // during composition makes this block depend on that state, so a new value
                // recomposes it.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The state's value must be a Number, whatever its concrete type. For example,
                    // a State holding the Int 3 is passed on as 3.0f.
                    val value = ((second as State<*>).value as Number).toFloat()
                    // A changed-flags value of 0 gives the callee no change information, so the
                    // callee compares its own arguments itself.
                    val changedFlags = 0
                    (first as ComposableLambda).invoke(value, composer, changedFlags)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 2 builds a text button whose click handler wraps the Controller from
                    // payload together with the MutableState from extra.
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-596276333)
                    val controller = first as Controller?
                    val changed = composerImpl.changedInstance(controller)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = DialogActionLambda(controller, second as MutableState<*>?, 3)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.end(false)
                    // The button label comes from DialogContents.BUTTON_LABEL; onClick is the
                    // remembered handler.
                    ControlDefaults.textButton(onClick, null, false, null, null, null, null, null, null,
                        DialogContents.BUTTON_LABEL, composerImpl, 805306368, 510)
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 3 draws an icon: the ImageVector comes from payload and the
                    // content-description string from extra. A null in either is passed through to
                    // Icons.icon unchanged.
                    Icons.icon(first as ImageVector?, second as String?, null, 0L, composer, 0, 12)
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, 4f, 1)
                    // Editing is enabled only while the SectionState in payload is not processing.
                    // For example, isProcessing = true gives enabled = false.
                    val enabled = !(first as SectionState).isProcessing
                    // The FieldController comes from extra and may be null; the padded modifier
                    // built above is passed in the fourth position.
                    FieldComponents.textField(second as FieldController?, enabled, 7, paddedModifier, null, 0, 0, null,
                        false, false, composer, 3456, 1008)
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val taggedModifier = androidx.compose.ui.platform.a_2.a(base, "wallet_screen_dialog_button_tag")
                    // The dialog's content lambda is remembered under a fixed key and wraps the
                    // Context from extra. The click handler is the function in payload, which may
                    // be null.
                    val content = ComposableLambdas.remember(-1375463685, ScreenContentLambda(second as Context?, 6), composer)
                    CommonComponents.dialogButton(first as (() -> Unit)?, taggedModifier, false, null, null, null, content,
                        composer, 805306416, 508)
                }
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 6 reads the CvcState from the MutableState in extra three times, for
                    // cvc, test mode and field state. Each read happens in composition, so any
                    // change to the state recomposes this block.
                    val cvcState = second as MutableState<*>
                    val cvc = (cvcState.value as CvcState).cvc
                    val isTestMode = (cvcState.value as CvcState).isTestMode
                    val fieldState = (cvcState.value as CvcState).fieldState
                    // The view model is reached through the CvcRecollectionActivity in payload and
                    // may be null after the cast.
                    val viewModel = (first as CvcRecollectionActivity).v.value as CvcViewModel?
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-32761376)
                    // The view-action callback is a bound reference to
                    // CvcViewModel.handleViewAction, keyed on the view model's identity. A new
                    // view-model instance yields a new reference; the same instance keeps the
                    // stored one. The descriptor string names the method by its JVM signature.
                    val changed = composerImpl.changedInstance(viewModel)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ViewActionReference(1, viewModel, CvcViewModel::class.java, "handleViewAction",
                            "handleViewAction(Lcom/stripe/android/paymentsheet/paymentdatacollection/cvcrecollection/CvcRecollectionViewAction;)V",
                            0, 29)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val handleViewAction = remembered as KFunction<*>
                    composerImpl.end(false)
                    // The KFunction is cast to a one-argument function because that is the shape
                    // cvcRecollectionScreen takes for view actions.
                    ScreenComponents.cvcRecollectionScreen(cvc, isTestMode, fieldState, handleViewAction as (Any?) -> Unit,
                        composerImpl, 0)
                }
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val backgroundModifier = androidx.compose.foundation.a_2.b(base,
                        StripeThemes.colors(composer).component.color(), GraphicsHelpers.RECTANGLE)
                    val tokens = TextTokens.INSTANCE
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, StripeThemes.contentPadding())
                    // The column lays out its children from the top with start alignment. The
                    // measure policy is computed before the node is opened, because it is written
                    // into the node just after.
                    val measurePolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    // The key hash and composition locals are captured before startReusableNode,
                    // and the modifier is materialized against the current composer. All three are
                    // then written into the node once it exists.
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                    val factory = NodeOps.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    // While inserting, a new node is built from the factory. On later passes the
                    // existing node is reused, and the set calls below update only what differs.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.set(composer, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                    RuntimeHelpers.set(composer, locals, NodeOps.SET_LOCALS)
                    val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
                    // The composite key hash is written only when the node is new or the hash
                    // stored in the slot differs from compoundKeyHash. An unchanged hash therefore
                    // causes no write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeOps.SET_MODIFIER)
                    // The header comes first and the CVC element second inside the column, so the
                    // header appears above the input.
                    ScreenComponents.cvcHeader(composer, 0)
                    val cvcState = second as MutableState<*>
                    val cvc = (cvcState.value as CvcState).cvc
                    val isEnabled = (cvcState.value as CvcState).isEnabled
                    val fieldState = (cvcState.value as CvcState).fieldState
                    composerImpl.startReplaceGroup(575389069)
                    // The CvcInteractor in payload may be null; the onCvcChanged reference below
                    // is keyed on its identity.
                    val interactor = first as CvcInteractor?
                    val changed = composerImpl.changedInstance(interactor)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        // The bound reference targets onCvcChanged, which takes a String, so the
                        // element's one-argument callback receives the new CVC text.
                        remembered = CvcFunctionReference(1, interactor, CvcInteractor::class.java, "onCvcChanged",
                            "onCvcChanged(Ljava/lang/String;)V", 0, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onCvcChanged = remembered as KFunction<*>
                    composerImpl.end(false)
                    ScreenComponents.cvcElement(cvc, isEnabled, fieldState, onCvcChanged as (Any?) -> Unit, composer, 0)
                    // end(true) closes the node opened by startReusableNode. Every node opened
                    // this way must be closed with end(true) before the branch returns, or the
                    // composer's groups fall out of balance.
                    composerImpl.end(true)
                }
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 8 wraps the content lambda in extra in a material theme. The color
                    // scheme comes from payload, while typography and shapes are fixed to the
                    // defaults.
                    val typography = ThemeTypography.DEFAULT
                    val shapes = ThemeShapes.DEFAULT
                    val content = second as ComposableLambda?
                    Theming.materialTheme(first as ColorScheme?, typography, shapes, content, composer, 438, 0)
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 9 and 10 draw the same row-style preview and differ only in the
                    // payload style class and the RowStyleType passed with it: Complete here,
                    // Custom below.
                    val styleType = RowStyleType.Complete
                    ComposeResources.rowStylePreview(first as CompleteRowStyle?, styleType, null, second as ContentScope?, composer, 48)
                }
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val styleType = RowStyleType.Custom
                    ComposeResources.rowStylePreview(first as CustomRowStyle?, styleType, null, second as ContentScope?, composer, 48)
                }
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 11 collects state in two stages. First the host's contentFlow gives
                    // the current SheetContent; then that content's button-state flow is collected
                    // to get the ButtonState.
                    val viewModel = first as SheetViewModel
                    val contentState = Theming.collectAsState(viewModel.host.contentFlow, composer, 0)
                    val content = contentState.value as SheetContent
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1096668689)
                    // The button-state flow is remembered keyed on content by equality, so
                    // buttonStateFlow() is called again only when the content changes. For
                    // example, when the content switches from one screen to another, the new
                    // content's flow replaces the stored one and collectAsState follows it from
                    // then on.
                    val changed = composerImpl.changed(content)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = (contentState.value as SheetContent).buttonStateFlow()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val buttonStateFlow = remembered as StateFlow<*>
                    composerImpl.end(false)
                    val buttonState = Theming.collectAsState(buttonStateFlow, composerImpl, 0).value as ButtonState
                    val processing = viewModel.host.isProcessing()
                    // The MutableState in extra holds a Boolean that disables the button when
                    // true. For example, a value of false gives enabled = true.
                    val enabled = !((second as MutableState<*>).value as Boolean)
                    composerImpl.startReplaceGroup(-1096658472)
                    val changedViewModel = composerImpl.changedInstance(viewModel)
                    var reference = composerImpl.rememberedValue()
                    if (changedViewModel || reference === empty) {
                        // The click reference is bound to the view model and keyed on its
                        // identity. The integer passed to SheetFunctionReference is its own
                        // selector and is kept as is.
                        reference = SheetFunctionReference(viewModel, 19)
                        composerImpl.updateRememberedValue(reference)
                    }
                    val onClick = reference as KFunction<*>
                    composerImpl.end(false)
                    ButtonComponents.primaryButton(0.0f, 0, buttonState, composerImpl, onClick as () -> Unit, processing, enabled)
                }
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The PrimaryButtonStateFlow in payload is collected into a state and handed
                    // to primaryButtonContent, together with a value taken from the PrimaryButton
                    // in extra.
                    ButtonContents.primaryButtonContent(StateFlows.collectState(first as PrimaryButtonStateFlow?, composer),
                        (second as PrimaryButton).x, composer, 0)
                }
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A non-null Int in payload is turned into a color with GraphicsHelpers.color.
                    // A null payload leaves the text color as Colors.UNSPECIFIED.
                    val colorValue = first as Int?
                    val color = if (colorValue != null) GraphicsHelpers.color(colorValue) else Colors.UNSPECIFIED
                    // The caption style comes from the theme and is passed to Texts.text as its
                    // style argument.
                    val style = StripeThemes.textStyle(TextTokens.CAPTION, composer)
                    val padding = 4f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(base, padding, padding, padding, 5)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(470565740)
                    // This slot has no key, only the EMPTY check. The semantics block is therefore
                    // created once for this position and kept for as long as the group stays in
                    // composition.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = SemanticsBlock(10)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val semanticsBlock = remembered as (Any?) -> Unit
                    composerImpl.end(false)
                    val semanticModifier = SemanticsModifiers.semantics(paddedModifier, false, semanticsBlock)
                    val textAlign = TextAlign(3)
                    // The text string is the extra value and may be null. The semantic modifier,
                    // color, alignment and caption style built above all go into this call.
                    Texts.text(second as String?, semanticModifier, color, 0L, null, null, null, 0L, null, textAlign, 0L, 0,
                        false, 0, 0, null, style, composerImpl, 0, 0, 65016)
                }
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 14 passes the two strings from payload and extra to infoText; every
                    // other argument is left null or false.
                    CommonComponents.infoText(first as String?, second as String?, null, null, null, false, false, null, null,
                        null, null, null, composer, 0, 0, 4092)
                }
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    // Branch 15 reads the InputState from extra five times, for value, label,
                    // field, enabled and error. Each read happens in composition, so a change to
                    // the state recomposes the field.
                    val inputState = second as State<*>
                    val value = (inputState.value as InputState).value
                    val label = (inputState.value as InputState).label
                    val field = (inputState.value as InputState).field
                    val isEnabled = (inputState.value as InputState).isEnabled
                    val isError = (inputState.value as InputState).isError
                    val composerImpl = composer as ComposerImpl
                    // Five callbacks follow, each in its own replace group and each keyed on the
                    // InputViewModel's identity. The slots are matched by position and group key,
                    // so reordering these blocks would hand stored callbacks to the wrong
                    // parameters on the next pass.
                    composerImpl.startReplaceGroup(-519204580)
                    val viewModel = first as InputViewModel?
                    val changed = composerImpl.changedInstance(viewModel)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = InputChangeLambda(viewModel, 3)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as (Any?) -> Unit
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(-519199047)
                    val changed1 = composerImpl.changedInstance(viewModel)
                    var remembered1 = composerImpl.rememberedValue()
                    if (changed1 || remembered1 === empty) {
                        remembered1 = InputChangeLambda(viewModel, 4)
                        composerImpl.updateRememberedValue(remembered1)
                    }
                    val onFocusChange = remembered1 as (Any?) -> Unit
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(-519188020)
                    val changed2 = composerImpl.changedInstance(viewModel)
                    var remembered2 = composerImpl.rememberedValue()
                    if (changed2 || remembered2 === empty) {
                        remembered2 = InputChangeLambda(viewModel, 5)
                        composerImpl.updateRememberedValue(remembered2)
                    }
                    val onSelectionChange = remembered2 as (Any?) -> Unit
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(-519183286)
                    val changed3 = composerImpl.changedInstance(viewModel)
                    var remembered3 = composerImpl.rememberedValue()
                    if (changed3 || remembered3 === empty) {
                        remembered3 = InputActionLambda(viewModel, 4)
                        composerImpl.updateRememberedValue(remembered3)
                    }
                    val onDone = remembered3 as () -> Unit
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(-519178444)
                    val changed4 = composerImpl.changedInstance(viewModel)
                    var remembered4 = composerImpl.rememberedValue()
                    if (changed4 || remembered4 === empty) {
                        remembered4 = InputActionLambda(viewModel, 5)
                        composerImpl.updateRememberedValue(remembered4)
                    }
                    val onClear = remembered4 as () -> Unit
                    composerImpl.end(false)
                    // The fill-width modifier, the five state fields and the five remembered
                    // callbacks are passed in this positional order. enabled and error come last,
                    // before the composer.
                    FormFields.inputField(fillModifier, value, label, field, onValueChange, onFocusChange, onSelectionChange,
                        onDone, onClear, isEnabled, isError, composerImpl, 6, 0)
                }
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 16 draws the wallet button only while the GooglePayState reports
                    // VISIBLE. Any other visibility value emits nothing in this branch.
                    val payState = second as MutableState<*>
                    if ((payState.value as GooglePayState).visibility == ButtonVisibility.VISIBLE) {
                        val heightModifier = androidx.compose.foundation.layout.c_2.f(base, 56f)
                        val enabled = (payState.value as GooglePayState).enabled
                        // enabled is read from the same state. The WalletLauncher in payload may
                        // be null after the cast.
                        WalletButtons.walletButton(heightModifier, first as WalletLauncher?, enabled, composer, 6)
                    }
                }
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 17 derives two checkbox callbacks from the single onChange in extra,
                    // one for the primary checkbox and one for the secondary one. Each is stored
                    // in its own slot.
                    val mandate = first as MandateState
                    val enabled = mandate.enabled
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(936334579)
                    val onChange = second as ((Any?) -> Unit)?
                    val changed = composerImpl.changed(onChange)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = CallbackLambda(15, onChange)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onCheckedChange = remembered as (Any?) -> Unit
                    val changedAgain = kotlin.text.g_2.D(composerImpl, false, 936345376, onChange)
                    var rememberedSecond = composerImpl.rememberedValue()
                    // The second callback is rebuilt when changedAgain reports a change or the
                    // slot is still EMPTY. Otherwise the stored CallbackLambda is reused.
                    if (changedAgain || rememberedSecond === empty) {
                        rememberedSecond = CallbackLambda(16, onChange)
                        composerImpl.updateRememberedValue(rememberedSecond)
                    }
                    val onSecondaryCheckedChange = rememberedSecond as (Any?) -> Unit
                    composerImpl.end(false)
                    // Titles, description and both checked values come from the MandateState.
                    // enabled applies to the whole row.
                    CheckboxRows.checkboxRow(enabled, mandate.title, mandate.description, null, mandate.checked,
                        onCheckedChange, mandate.secondaryTitle, mandate.secondaryChecked, onSecondaryCheckedChange, null,
                        null, composerImpl, 3072, 0, 1536)
                }
            }
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 18 builds two actions from the same onAction, both keyed on it by
                    // equality. The first is handed to the button's buttonState, and the second
                    // becomes the click handler.
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1288162062)
                    val onAction = second as ((Any?) -> Unit)?
                    val changed = composerImpl.changed(onAction)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ActionLambda(5, onAction)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onStateClick = remembered as () -> Unit
                    composerImpl.end(false)
                    val button = first as MandateButton
                    // buttonState is computed from the MandateButton in payload on each pass, with
                    // the remembered first action passed in.
                    val buttonState = button.buttonState(onStateClick)
                    // Enablement is the inverse of isDisabled. For example, a disabled button
                    // gives enabled = false while processing still comes from the button.
                    val enabled = !button.isDisabled()
                    composerImpl.startReplaceGroup(-1288154080)
                    val changedAgain = composerImpl.changed(onAction)
                    var rememberedSecond = composerImpl.rememberedValue()
                    if (changedAgain || rememberedSecond === empty) {
                        rememberedSecond = ActionLambda(6, onAction)
                        composerImpl.updateRememberedValue(rememberedSecond)
                    }
                    val onClick = rememberedSecond as () -> Unit
                    composerImpl.end(false)
                    ButtonComponents.primaryButton(0.0f, 0, buttonState, composerImpl, onClick, button.processing, enabled)
                }
            }
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val item = first as NavigationItem
                    // The label text is loaded from the item's string resource on each pass.
                    val label = ComposeResources.stringResource(composer, item.labelRes)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(522185632)
                    // The label takes the theme's primary color only when a destination exists and
                    // its route matches the item's route. A null destination or a non-matching
                    // route gives black. The color scheme is read inside this replace group.
                    val destination = second as NavigationDestination?
                    val color = if (destination != null && Routes.matches(destination, item.route))
                        (composerImpl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME) as ColorScheme).primary()
                    else
                        Colors.BLACK
                    composerImpl.end(false)
                    // The label is drawn at 10 sp with the color picked above.
                    Texts.text(label, null, color, TextUnits.sp(10), null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, null, composerImpl, 3072, 3072, 122866)
                }
            }
            20 -> contactDetails(p1, p2)
            21 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 21 pulls the form interactor and event reporter from the FormActivity
                    // in payload. It then builds three callbacks, each keyed on the activity's
                    // identity.
                    val activity = first as FormActivity
                    val formInteractor = activity.formInteractor
                    val eventReporter = activity.eventReporter
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1926885308)
                    val changed = composerImpl.changedInstance(activity)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = FormActivityReference(activity, 3)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val primaryAction = remembered as KFunction<*>
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(1926895494)
                    val changed1 = composerImpl.changedInstance(activity)
                    var remembered1 = composerImpl.rememberedValue()
                    if (changed1 || remembered1 === empty) {
                        remembered1 = FormActivityReference(activity, 4)
                        composerImpl.updateRememberedValue(remembered1)
                    }
                    val secondaryAction = remembered1 as KFunction<*>
                    composerImpl.end(false)
                    // The FormState may be null. It is read from the MutableState in extra during
                    // composition, so a change to it recomposes the form.
                    val formState = (second as MutableState<*>).value as FormState?
                    composerImpl.startReplaceGroup(1926887292)
                    val changed2 = composerImpl.changedInstance(activity)
                    var remembered2 = composerImpl.rememberedValue()
                    if (changed2 || remembered2 === empty) {
                        remembered2 = FormActivityLambda(activity, 3)
                        composerImpl.updateRememberedValue(remembered2)
                    }
                    val dismissAction = remembered2 as () -> Unit
                    composerImpl.end(false)
                    // The callbacks are passed positionally as dismiss, secondary and primary,
                    // with the form state between them. Swapping them would rewire the screen's
                    // actions.
                    FormScreens.formScreen(formInteractor, eventReporter, dismissAction, secondaryAction as () -> Unit,
                        formState, primaryAction as () -> Unit, composerImpl, 0)
                }
            }
            22 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 22 reads isProcessing from the FormInteractor in payload and passes
                    // it, with the click function from extra, to formButton.
                    val isProcessing = (first as FormInteractor).isProcessing
                    FormScreens.formButton(0, composer, second as (() -> Unit)?, isProcessing)
                }
            }
            23 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 23 remembers a Boolean state with no key, starting at false. It is
                    // created once and kept across recompositions for as long as this group stays
                    // in composition.
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-583858742)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = RuntimeHelpers.mutableStateOf(false)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val closedState = remembered as MutableState<*>
                    composerImpl.end(false)
                    // The box, the manage content and the effect are emitted only while
                    // closedState is false. Once it becomes true, this branch emits nothing on the
                    // next pass.
                    if (!(closedState.value as Boolean)) {
                        // The padding modifier starts from Modifier.ROOT directly rather than from
                        // base; both hold the same root value.
                        val paddedModifier = androidx.compose.foundation.layout.a_2.o(Modifier.ROOT, 0.0f, 0.0f, 0.0f, 20f, 7)
                        val measurePolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false)
                        val keyHash = composerImpl.compoundKeyHash
                        val locals = composerImpl.currentCompositionLocalMap()
                        val materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier)
                        val factory = NodeOps.CONSTRUCTOR
                        composerImpl.startReusableNode()
                        // Node setup follows the same steps as branch 7: create or reuse the node,
                        // then write the measure policy, locals, key hash (only if it differs or
                        // the node is new) and the modifier.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        RuntimeHelpers.set(composerImpl, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                        RuntimeHelpers.set(composerImpl, locals, NodeOps.SET_LOCALS)
                        val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            kotlin.text.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        RuntimeHelpers.set(composerImpl, materialized, NodeOps.SET_MODIFIER)
                        val activity = first as ManageActivity
                        val manageViewModel = activity.j()
                        // The ManageState is read from the MutableState in extra during
                        // composition, so a new state value recomposes this block.
                        val manageState = second as MutableState<*>
                        activity.h(manageViewModel, manageState.value as ManageState?, composerImpl, 0)
                        // end(true) closes the box node before the effect is set up, so the
                        // effect's groups sit outside that node.
                        composerImpl.end(true)
                        val value = manageState.value as ManageState?
                        composerImpl.startReplaceGroup(-583849292)
                        val changed = composerImpl.changedInstance(activity)
                        var effect = composerImpl.rememberedValue()
                        if (changed || effect === empty) {
                            // ManageEffect is given the activity and closedState, and is keyed on
                            // the activity's identity.
                            effect = ManageEffect(activity, closedState, null)
                            composerImpl.updateRememberedValue(effect)
                        }
                        val block = effect as Function2<Any?, Any?, Any?>
                        composerImpl.end(false)
                        // The effect is started with the current ManageState value as its key,
                        // read again just after the node closed.
                        Effects.launchedEffect(composerImpl, value, block)
                    }
                }
            }
            24 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 24 repeats branch 0 for a SaveOptionElement: it reads checked from
                    // the element, remembers a callback wrapping onChange, and colors the checkbox
                    // from the theme's primary.
                    val checked = (first as SaveOptionElement).checked
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-738711001)
                    val onChange = second as ((Any?) -> Unit)?
                    val changed = composerImpl.changed(onChange)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = io.ktor.http.a_2(12, onChange)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onCheckedChange = remembered as (Any?) -> Unit
                    composerImpl.end(false)
                    val defaultColors = ControlDefaults.checkboxColors(composerImpl)
                    composerImpl.startReplaceGroup(1836625366)
                    val themeLocal = ThemeLocals.LOCAL_THEME
                    val theme = composerImpl.consume(themeLocal) as ThemeValues
                    composerImpl.end(false)
                    val colors = theme.colors
                    composerImpl.startReplaceGroup(1836625366)
                    val theme1 = composerImpl.consume(themeLocal) as ThemeValues
                    composerImpl.end(false)
                    val colors1 = theme1.colors
                    composerImpl.startReplaceGroup(1836625366)
                    val theme2 = composerImpl.consume(themeLocal) as ThemeValues
                    composerImpl.end(false)
                    val colors2 = theme2.colors
                    Checkboxes.checkbox(checked, onCheckedChange, null, false,
                        CheckboxColors.copy(defaultColors, colors.primary, 0L, colors1.primary, colors2.primary, 0L, 0L, 3707),
                        null, composerImpl, 0, 44)
                }
            }
            25 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 25 does the same for a TermsElement but reads the theme twice. It
                    // builds its colors with checkboxColorsOf from two primary values instead of
                    // copying the defaults.
                    val checked = (first as TermsElement).checked
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-457627407)
                    val onChange = second as ((Any?) -> Unit)?
                    val changed = composerImpl.changed(onChange)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = io.ktor.http.a_2(22, onChange)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onCheckedChange = remembered as (Any?) -> Unit
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(1836625366)
                    val themeLocal = ThemeLocals.LOCAL_THEME
                    val theme = composerImpl.consume(themeLocal) as ThemeValues
                    composerImpl.end(false)
                    val colors = theme.colors
                    composerImpl.startReplaceGroup(1836625366)
                    val theme1 = composerImpl.consume(themeLocal) as ThemeValues
                    composerImpl.end(false)
                    val colors1 = theme1.colors
                    Checkboxes.checkbox(checked, onCheckedChange, null, false,
                        ControlDefaults.checkboxColorsOf(colors.primary, colors1.primary, composerImpl), null, composerImpl, 0, 44)
                }
            }
            26 -> linkContent(p1, p2)
            27 -> scaffoldContent(p1, p2)
            28 -> statusIndicator(p1, p2)
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The else branch builds a field label. extra holds a string resource id as a
                    // Number, and optional fields wrap that text in the optional-label format.
                    val optional = (first as FieldSpec).optional
                    val labelState = second as MutableState<*>
                    val label: String
                    // The two arms use different replace-group keys. When optional flips, the
                    // slots of one arm are replaced rather than reused by the other.
                    if (optional) {
                        val args = arrayOfNulls<Any>(1)
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1043709840)
                        // The resolved label is the format's only argument. For example, an
                        // optional field with a label resource for a name field gives
                        // stripe_form_label_optional formatted with that name text.
                        args[0] = ComposeResources.stringResource(composerImpl, (labelState.value as Number).toInt())
                        label = ComposeResources.formattedStringResource(R.string.stripe_form_label_optional, args, composerImpl)
                        composerImpl.end(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1043505705)
                        label = ComposeResources.stringResource(composerImpl, (labelState.value as Number).toInt())
                        composerImpl.end(false)
                    }
                    FieldLabels.label(label, null, composer, 0, 2)
                }
            }
        }
    }

    /**
     * Builds the link flow screen from the LinkState in payload and the LinkActivity in extra. It
     * remembers a back callback, a navigator built from it and an effect block, then draws
     * linkScreen with the state and navigator.
     */
    private fun linkContent(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(2139285044)
            // The back callback wraps the LinkState and is keyed on its identity.
            // Navigators.remember receives it so the navigator is built around that callback.
            val linkState = payload as LinkState?
            val changed = composerImpl.changedInstance(linkState)
            var remembered = composerImpl.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (changed || remembered === empty) {
                remembered = StateCallback(linkState, 10)
                composerImpl.updateRememberedValue(remembered)
            }
            val onBack = remembered as (Any?) -> Unit
            composerImpl.end(false)
            val navigator = Navigators.remember(onBack, composerImpl, 1)
            val unit = Unit
            composerImpl.startReplaceGroup(2139287495)
            // Boolean.or evaluates both sides, so every changedInstance call runs on each pass.
            // Each call records its argument in the slot table; a short-circuiting || would skip
            // recording once an earlier key had changed.
            val stateChanged = composerImpl.changedInstance(linkState) or composerImpl.changedInstance(navigator)
            val activity = extra as LinkActivity?
            val anyChanged = stateChanged or composerImpl.changedInstance(activity)
            var effect = composerImpl.rememberedValue()
            // The LinkEffect block is rebuilt when any of the state, navigator or activity
            // instances differ from the last pass.
            if (anyChanged || effect === empty) {
                effect = LinkEffect(linkState, navigator, activity, null)
                composerImpl.updateRememberedValue(effect)
            }
            val block = effect as Function2<Any?, Any?, Any?>
            composerImpl.end(false)
            // Unit is passed as the effect key, a value that never changes between passes.
            Effects.launchedEffect(composerImpl, unit, block)
            LinkScreens.linkScreen(linkState, navigator, composerImpl, 64)
        }
    }

    /**
     * Draws a contact card from the ContactInfo in payload: a title, name and street, postal code
     * and city, then one clickable row each for phone, email and website when present. The Context
     * in extra backs the row click handlers. The whole card sits in one column node closed with
     * end(true) at the end.
     */
    private fun contactDetails(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier.ROOT
            val columnModifier = androidx.compose.foundation.layout.a_2.k(LayoutModifiers.fillMaxWidth(base), 20f)
            val measurePolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = NodeOps.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.set(composer, measurePolicy, NodeOps.SET_MEASURE_POLICY)
            RuntimeHelpers.set(composer, locals, NodeOps.SET_LOCALS)
            val setKeyHash = NodeOps.SET_COMPOSITE_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                kotlin.text.g_2.z(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, materialized, NodeOps.SET_MODIFIER)
            // The title comes from a string resource and uses the body style from the current
            // typography.
            val title = ComposeResources.stringResource(composer, R.string.offline_detail_label_contact)
            val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
            Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((composer as ComposerImpl).consume(typographyLocal) as Typography).body, composer, 0, 0, 65534)
            // The same 15f gap goes into all three spacers, before the address, after it, and
            // after the contact rows.
            val gap = 15f
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(base, gap))
            val contact = payload as ContactInfo
            ContactWidgets.labeledText(contact.name, contact.street, composer, 0)
            // The postal code is turned into text with toString. For example, 1010 becomes "1010"
            // and sits beside the city.
            ContactWidgets.labeledText(contact.postalCode.toString(), contact.city, composer, 0)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(base, gap))
            // Each optional row sits in a replace group that is opened even when the field is
            // null. The groups that follow therefore keep the same positions whether or not
            // earlier rows are shown.
            composerImpl.startReplaceGroup(-434200039)
            val empty = ComposerDefaults.EMPTY
            val context = extra as Context?
            val phone = contact.phone
            // A null phone skips only the row; its group is still opened and closed around this
            // check.
            if (phone != null) {
                // The icon vector is built once and cached.
                var phoneIcon = CommonIcons.phoneIcon
                // The cache lives in a static field on CommonIcons, shared by every instance. The
                // first pass that finds it null builds the vector and stores it, and later passes
                // reuse it.
                if (phoneIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val emptyPath = VectorDefaults.EMPTY_PATH
                    val fill = SolidColor(Colors.BLACK)
                    val path = PathStarts.startAt(6.62f, 10.79f)
                    path.curveToRelative(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f)
                    path.lineToRelative(2.2f, -2.2f)
                    path.curveToRelative(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f)
                    path.curveToRelative(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.verticalLineTo(20.0f)
                    path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.curveToRelative(-9.39f, 0.0f, -17.0f, -7.61f, -17.0f, -17.0f)
                    path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.horizontalLineToRelative(3.5f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.curveToRelative(0.0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f)
                    path.curveToRelative(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f)
                    path.lineToRelative(-2.2f, 2.2f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    phoneIcon = builder.build()
                    CommonIcons.phoneIcon = phoneIcon
                }
                val phoneType = LinkType.PHONE
                composerImpl.startReplaceGroup(507450100)
                // The click handler wraps the Context and is keyed on its identity. The phone,
                // email and website rows each build their own handler with a different selector,
                // so they stay separate.
                val changed = composerImpl.changedInstance(context)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = ContextActionLambda(context, 7)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as (Any?) -> Unit
                composerImpl.end(false)
                // The row gets the icon, the link type, a content-description resource and the
                // phone text to show. The click handler is passed alongside them.
                ContactWidgets.contactRow(phoneIcon, phoneType, R.string.content_description_phone, phone, onClick, composer, 48)
            }
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-434174568)
            val email = contact.email
            if (email != null) {
                // The email icon is cached the same way as the phone icon, but in a static field
                // on ButtonContents. It is built only when that field is still null.
                var emailIcon = ButtonContents.emailIcon
                if (emailIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val emptyPath = VectorDefaults.EMPTY_PATH
                    val fill = SolidColor(Colors.BLACK)
                    val path = PathBuilder(5)
                    path.moveTo(20.0f, 4.0f)
                    path.lineTo(4.0f, 4.0f)
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.lineTo(2.0f, 18.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(22.0f, 6.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(20.0f, 8.0f)
                    path.lineToRelative(-8.0f, 5.0f)
                    path.lineToRelative(-8.0f, -5.0f)
                    path.lineTo(4.0f, 6.0f)
                    path.lineToRelative(8.0f, 5.0f)
                    path.lineToRelative(8.0f, -5.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    emailIcon = builder.build()
                    ButtonContents.emailIcon = emailIcon
                }
                val emailType = LinkType.EMAIL
                composerImpl.startReplaceGroup(507475571)
                val changed = composerImpl.changedInstance(context)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = ContextActionLambda(context, 8)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as (Any?) -> Unit
                composerImpl.end(false)
                ContactWidgets.contactRow(emailIcon, emailType, R.string.content_description_email, email, onClick, composer, 48)
            }
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-434156000)
            val website = contact.website
            if (website != null) {
                // The website icon is cached in ExtraIcons.openInNewIcon and built only when that
                // field is still null.
                var openIcon = ExtraIcons.openInNewIcon
                if (openIcon == null) {
                    val builder = ImageVectorBuilder("Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val emptyPath = VectorDefaults.EMPTY_PATH
                    val fill = SolidColor(Colors.BLACK)
                    val path = PathBuilder(5)
                    path.moveTo(19.0f, 19.0f)
                    path.horizontalLineTo(5.0f)
                    path.verticalLineTo(5.0f)
                    path.horizontalLineToRelative(7.0f)
                    path.verticalLineTo(3.0f)
                    path.horizontalLineTo(5.0f)
                    path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.verticalLineToRelative(-7.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(7.0f)
                    path.close()
                    path.moveTo(14.0f, 3.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(3.59f)
                    path.lineToRelative(-9.83f, 9.83f)
                    path.lineToRelative(1.41f, 1.41f)
                    path.lineTo(19.0f, 6.41f)
                    path.verticalLineTo(10.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineTo(3.0f)
                    path.horizontalLineToRelative(-7.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    openIcon = builder.build()
                    ExtraIcons.openInNewIcon = openIcon
                }
                val websiteType = LinkType.WEBSITE
                composerImpl.startReplaceGroup(507494387)
                val changed = composerImpl.changedInstance(context)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = ContextActionLambda(context, 9)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as (Any?) -> Unit
                composerImpl.end(false)
                ContactWidgets.contactRow(openIcon, websiteType, R.string.content_description_website, website, onClick, composer, 48)
            }
            composerImpl.end(false)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(base, gap))
            // end(true) closes the column node opened near the top of this method; all three row
            // groups must have been closed before it.
            composerImpl.end(true)
        }
    }

    /**
     * Draws a tri-state style select-all checkbox from the SelectionState in payload. The checkbox
     * is checked when every item is selected, and the count of selected items feeds the fourth
     * argument.
     */
    private fun statusIndicator(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val selection = payload as SelectionState
            val size = selection.items.size
            val selectedCount = selection.selectedCount
            // For example, 3 items with 3 selected gives allSelected = true and anySelected =
            // true. 3 items with 1 selected gives false and true. An empty list with 0 selected
            // gives allSelected = true and anySelected = false, because 0 equals 0.
            val allSelected = size == selectedCount
            val anySelected = selectedCount > 0
            val defaultColors = ControlDefaults.checkboxColors(composer)
            // The theme is read six times, and each read yields the same colors. The copy below
            // takes the primary color for three of its arguments and the outline color for three
            // others.
            val colors = ScreenComponents.theme(composer).colors
            val colors1 = ScreenComponents.theme(composer).colors
            val colors2 = ScreenComponents.theme(composer).colors
            val colors3 = ScreenComponents.theme(composer).colors
            val colors4 = ScreenComponents.theme(composer).colors
            val colors5 = ScreenComponents.theme(composer).colors
            val checkboxColors = CheckboxColors.copy(defaultColors, colors.primary, colors3.outline, colors1.primary,
                colors2.primary, colors4.outline, colors5.outline, 2155)
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(1512745055)
            // The toggle callback in extra is wrapped in a ToggleLambda and remembered keyed on
            // the callback by equality.
            val onToggle = extra as ((Any?) -> Unit)?
            val changed = composerImpl.changed(onToggle)
            var remembered = composerImpl.rememberedValue()
            if (changed || remembered === ComposerDefaults.EMPTY) {
                remembered = ToggleLambda(5, onToggle)
                composerImpl.updateRememberedValue(remembered)
            }
            val onCheckedChange = remembered as (Any?) -> Unit
            composerImpl.end(false)
            // anySelected goes in the fourth position, the slot where the other checkbox branches
            // pass false.
            Checkboxes.checkbox(allSelected, onCheckedChange, null, anySelected, checkboxColors, null, composerImpl, 0, 36)
        }
    }

    /**
     * Draws a scaffold with a top bar and a body. The top bar wraps the close function in payload,
     * and the body wraps the ValueState in extra. Both lambdas are remembered under fixed keys
     * through ComposableLambdas.remember, so the same lambda objects are kept while this group
     * stays in composition.
     */
    private fun scaffoldContent(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            Scaffolds.scaffold(androidx.compose.foundation.layout.c_2.c, null,
                ComposableLambdas.remember(942388396, TopBarLambda(24, payload as (() -> Unit)?), composer),
                null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                ComposableLambdas.remember(-1092902061, ScreenContentLambda(extra as ValueState?, 20), composer),
                composer, 390, 12582912, 131066)
        }
    }
}
