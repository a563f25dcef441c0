/*
 * Builds the pre-login screen as a content lambda that writes straight into the composer: a
 * scrolling, inset-padded column holding a header image with a logo, a title, an accent divider, a
 * description, the email field, a Next button, a support row and an app version label. The
 * constructor values drive it. uiState supplies the email text and error, onInputChange is wrapped
 * into the field and button callbacks, onRegisterClick into the support-row click, and
 * showLargeHeader picks the header art and logo offset. Each layout node opened with startNode
 * must be closed by end(true), and each startReplaceGroup pairs with end(false), so adding or
 * removing a child means keeping these pairs balanced.
 */
package app.auth.event

import actions.ClearFocusAction
import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.brainbehind.AlnoRio.R
import com.google.android.gms.internal.measurement.q1_2
import components.Buttons
import components.ScopeLambdas
import composable.ComposableLambdas
import content.StateContent
import designsystem.Colors
import designsystem.Spacing
import designsystem.ThemeLocals
import designsystem.Typography
import draw.Clipping
import graphics.Shapes
import handlers.CallbackLambda
import image.Images
import java.util.WeakHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.g_2
import kotlinx.coroutines.CoroutineScope
import lambdas.StateEventLambda
import layout.Arrangement
import layout.BoxLayout
import layout.BoxScope
import layout.ColumnLayout
import layout.Insets
import layout.InsetsPadding
import layout.RowLayout
import layout.RowScopeInstance
import layout.Spacers
import layout.UnionInsets
import layout.WeightModifiers
import layout.WindowInsetsHolder
import material.Icons
import material.Texts
import node.NodeOps
import platform.CompositionLocals
import platform.FocusManager
import relocation.BringIntoViewRequester
import resources.Painters
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionScopeHolder
import runtime.Effects
import runtime.SlotDefaults
import runtime.Updaters
import scroll.Scrolling
import shape.CornerShapes
import strings.Strings
import style.TextAlign
import textfield.TextFields
import textinput.KeyboardActions
import textinput.KeyboardOptions
import app.text.styles.TextStyle
import theme.AppTheme
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier
import units.TextUnits

/**
 * invoke reads state only from these fields, composition locals and remembered slots, so changed
 * values reach the screen only through a new instance.
 */
class PreLoginScreenContent(
    val modifier: Modifier,
    val uiState: AuthScreenUiState,
    val onInputChange: Function1<Any?, Unit>,
    val onRegisterClick: Function2<Any?, Any?, Unit>,
    val showLargeHeader: Boolean
) : Function3<BoxScope, Composer, Int, Unit> {

    /**
     * Remembered values are read and written in a fixed order on every pass, so slot positions
     * must stay the same between compositions; reordering the remember blocks would hand each one
     * another's stored value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // When changed masked with 0x11 equals 16 and the composer allows skipping, nothing is
        // emitted and the previous output stays. Any other combination recomposes the full body,
        // for example 0x11 (masks to 0x11) or 0 (masks to 0).
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkipGroup()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val insetsCache: WeakHashMap<*, *> = WindowInsetsHolder.views
            val systemInsets = Insets.current(composer)
            val imeInsets = Insets.current(composer)
            // Merging the system-bar and IME insets makes the padding applied below keep the
            // column clear of both the system bars and an open keyboard.
            val insets = UnionInsets(systemInsets.systemBars, imeInsets.ime)
            // The scroll modifier wraps the already padded modifier. The scroll state comes from
            // rememberScrollState, so the scroll position survives recomposition.
            val scrollModifier = Scrolling.verticalScroll(InsetsPadding.windowInsetsPadding(modifier, insets), Scrolling.rememberScrollState(composer))
            val horizontal = Alignments.centerHorizontally
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, horizontal, composer, 48)
            val composerImpl = composer as ComposerImpl
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val currentCompositionLocalMap = composerImpl.currentLocalMap()
            val columnModifier = ComposedModifiers.materialize(composer, scrollModifier)
            val createNode = NodeOps.create
            // This node pattern repeats for the column, both header boxes and the support row. A
            // node is created only while inserting and reused otherwise, and then the measure
            // policy, composition locals and modifier are pushed into it.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updaters.updateNode(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.setLocalMap
            Updaters.updateNode(composer, currentCompositionLocalMap, setLocalMap)
            val setCompositeKeyHash = NodeOps.setKeyHash
            // The compound key hash is written only while inserting or when the remembered hash
            // differs, so an unchanged node skips this update on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                g_2.z(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Updaters.updateNode(composer, columnModifier, setModifier)

            // Header: background image with the logo on top
            val baseModifier = EmptyModifier.instance
            val topStart = Alignments.topStart
            // Children of this header box overlap. The background image and the logo box are both
            // aligned to topCenter, and the logo box is emitted second, so it is drawn over the
            // image.
            val boxMeasurePolicy = BoxLayout.boxMeasurePolicy(topStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentLocalMap()
            val boxModifier = ComposedModifiers.materialize(composer, baseModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            Updaters.updateNode(composer, boxMeasurePolicy, setMeasurePolicy)
            Updaters.updateNode(composer, boxLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                g_2.z(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            Updaters.updateNode(composer, boxModifier, setModifier)
            val boxScopeInstance = androidx.compose.foundation.layout.b_2.a
            val topCenter = Alignments.topCenter
            val backgroundModifier = boxScopeInstance.a(baseModifier, topCenter)
            // showLargeHeader chooses between ic_header_background_big and ic_header_background.
            // This image and the logo both pass an empty content description.
            Images.image(Painters.painterResource(if (showLargeHeader) R.drawable.ic_header_background_big else R.drawable.ic_header_background, composer, 0), "", backgroundModifier, null, null, 0.0f, null, composer, 48, 120)
            // The logo's top offset follows the header size: 110 when showLargeHeader is true, 30
            // otherwise.
            val offsetModifier = boxScopeInstance.a(androidx.compose.foundation.layout.a_2.o(baseModifier, 0.0f, if (showLargeHeader) 110f else 30f, 0.0f, 0.0f, 13), topCenter)
            val logoMeasurePolicy = BoxLayout.boxMeasurePolicy(topStart, false)
            val logoKeyHash = composerImpl.compoundKeyHash
            val logoLocalMap = composerImpl.currentLocalMap()
            val logoBoxModifier = ComposedModifiers.materialize(composer, offsetModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            Updaters.updateNode(composer, logoMeasurePolicy, setMeasurePolicy)
            Updaters.updateNode(composer, logoLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != logoKeyHash) {
                g_2.z(logoKeyHash, composerImpl, logoKeyHash, setCompositeKeyHash)
            }
            Updaters.updateNode(composer, logoBoxModifier, setModifier)
            val logoModifier = boxScopeInstance.a(androidx.compose.foundation.layout.c_2.f(baseModifier, 168f), topCenter)
            Images.image(Painters.painterResource(R.drawable.ic_header_noe_card_logo, composer, 0), "", logoModifier, null, null, 0.0f, null, composer, 48, 120)
            // Nodes close in reverse order of opening: the logo box first, then the header box
            // that contains it.
            composerImpl.end(true)
            composerImpl.end(true)

            val labelModifier = androidx.compose.foundation.layout.a_2.m(g_2.w(baseModifier, AppTheme.spacing(composer).xl, composer, baseModifier, 1.0f), AppTheme.spacing(composer).xl, 0.0f, 2)
            // The title and description are built the same way: a string resource, a theme style,
            // the primary text colour and TextAlign(3). They differ in the first spacing token (xl
            // for the title, lg for the description) and in style (headlines.large against
            // bodies.regular).
            val title = Strings.stringResource(composer, R.string.pre_login_label_title)
            val titleStyle = AppTheme.typography(composer).headlines.large
            val titleColors = AppTheme.colors(composer).text
            val titleAlign = TextAlign(3)
            Texts.text(title, labelModifier, titleColors.primary, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle.style, composer, 0, 0, 65016)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, AppTheme.spacing(composer).xs))
            // The divider is an empty Box whose only visible part is its background: the surface
            // accent colour in a rounded shape built from cornerSize 6.
            val dividerModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.f(baseModifier, 5f), 40f)
            val dividerColors = AppTheme.colors(composer).surface
            val cornerSize = 6f
            val dividerShape = CornerShapes.rounded(cornerSize)
            BoxLayout.box(androidx.compose.foundation.a_2.b(dividerModifier, dividerColors.accent, dividerShape), composer, 0)
            val descriptionModifier = androidx.compose.foundation.layout.a_2.m(g_2.w(baseModifier, AppTheme.spacing(composer).lg, composer, baseModifier, 1.0f), AppTheme.spacing(composer).xl, 0.0f, 2)
            val description = Strings.stringResource(composer, R.string.pre_login_label_description)
            val descriptionStyle = AppTheme.typography(composer).bodies.regular
            val descriptionColors = AppTheme.colors(composer).text
            val descriptionAlign = TextAlign(3)
            Texts.text(description, descriptionModifier, descriptionColors.primary, 0L, null, null, null, 0L, null, descriptionAlign, 0L, 0, false, 0, 0, null, descriptionStyle.style, composer, 0, 0, 65016)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, AppTheme.spacing(composer).md))

            // Input field, scrolled into view when focused
            composerImpl.startReplaceGroup(-1606180472)
            // On the first pass the slot holds SlotDefaults.empty, so a BringIntoViewRequester is
            // created and stored. Later passes cast the stored value back, so the same requester
            // stays attached to the field.
            var requesterValue = composerImpl.rememberedValue()
            val empty = SlotDefaults.empty
            if (requesterValue == empty) {
                requesterValue = BringIntoViewRequester()
                composerImpl.updateRememberedValue(requesterValue)
            }
            val requester = requesterValue as BringIntoViewRequester
            composerImpl.end(false)
            val scopeValue = composerImpl.rememberedValue()
            // The coroutine scope is created once, from a composition scope on
            // EmptyCoroutineContext, and stored. Later passes take the stored holder's
            // coroutineScope instead of creating another.
            val coroutineScope: CoroutineScope = ((if (scopeValue == empty) q1_2.e(Effects.createCompositionScope(EmptyCoroutineContext, composer), composerImpl) else scopeValue) as CompositionScopeHolder).coroutineScope
            val requesterModifier = androidx.compose.foundation.relocation.a_2.a(baseModifier, requester)
            composerImpl.startReplaceGroup(-1606171085)
            // The focus callback is rebuilt only when the scope instance differs from the last
            // pass or the slot is empty. Otherwise the stored callback is reused, which keeps the
            // modifier input stable.
            val scopeChanged = composerImpl.changedInstance(coroutineScope)
            var focusCallbackValue = composerImpl.rememberedValue()
            if (scopeChanged || focusCallbackValue == empty) {
                focusCallbackValue = ScopeLambdas(coroutineScope, 7)
                composerImpl.updateRememberedValue(focusCallbackValue)
            }
            val onFocusChanged = focusCallbackValue as Function1<Any?, Unit>
            composerImpl.end(false)
            // The modifier chain starts with the bring-into-view requester and then the
            // focus-change callback. The two layout helpers taking 1.0f and the md spacing come
            // after them.
            val fieldModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.focus.a_2.c(requesterModifier, onFocusChanged), 1.0f), AppTheme.spacing(composer).md, 0.0f, 2)
            val state = uiState
            val emailText = state.email
            val error = state.error
            // isResError and the error slot both come from uiState.error. With a non-null error
            // the field is flagged and gets a remembered StateContent composable built from state;
            // with null, both are off.
            val isResError = error != null
            val keyboardOptions = KeyboardOptions(0, null, 6, 7, 115)
            composerImpl.startReplaceGroup(-1606136660)
            val stateChanged = composerImpl.changedInstance(state)
            val inputHandler = onInputChange
            // onDone is rebuilt when the uiState instance or onInputChange changes.
            // changedInstance compares the state by identity, so a new state object with equal
            // contents still triggers a rebuild.
            val doneChanged = stateChanged or composerImpl.changed(inputHandler)
            var doneValue = composerImpl.rememberedValue()
            if (doneChanged || doneValue == empty) {
                doneValue = StateEventLambda(18, state, inputHandler)
                composerImpl.updateRememberedValue(doneValue)
            }
            val onDone = doneValue as Function1<Any?, Unit>
            composerImpl.end(false)
            val keyboardActions = KeyboardActions(onDone, null, 62)
            composerImpl.startReplaceGroup(-1606127963)
            val errorContent = if (error != null) ComposableLambdas.remember(-486871208, StateContent(state, 19), composer) else null
            val handlerChanged = g_2.D(composerImpl, false, -1606156444, inputHandler)
            var valueChangeValue = composerImpl.rememberedValue()
            if (handlerChanged || valueChangeValue == empty) {
                // This callback wraps only onInputChange, so it is rebuilt when that handler
                // changes and not when uiState does. The text shown in the field is always
                // uiState.email, so typed text appears only through a new uiState.
                valueChangeValue = io.ktor.http.a_2(6, inputHandler)
                composerImpl.updateRememberedValue(valueChangeValue)
            }
            val onValueChange = valueChangeValue as Function1<Any?, Unit>
            composerImpl.end(false)
            TextFields.outlinedField(emailText, onValueChange, fieldModifier, false, false, null, PreLoginLambdas.emailLabel, null, null, null, null, null, errorContent, isResError, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8146872)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, AppTheme.spacing(composer).md))

            // Next button
            val focusManager = composerImpl.consume(CompositionLocals.focusManager) as FocusManager
            val nextModifier = androidx.compose.foundation.layout.c_2.r(baseModifier, 176f)
            val nextLabel = Strings.stringResource(composer, R.string.pre_login_button_next)
            // The button is enabled only for a non-empty email. "" gives false, while a single
            // space has length 1 and enables it, since nothing is trimmed.
            val canContinue = state.email.length > 0
            composerImpl.startReplaceGroup(-1606106838)
            // The Next action is rebuilt when either the focus manager or onInputChange changes,
            // so it always holds the current instances of both.
            val nextChanged = composerImpl.changed(focusManager) or composerImpl.changed(inputHandler)
            var nextValue = composerImpl.rememberedValue()
            if (nextChanged || nextValue == empty) {
                nextValue = ClearFocusAction(focusManager, inputHandler, 1)
                composerImpl.updateRememberedValue(nextValue)
            }
            val onNextAction = nextValue as Function0<Unit>
            composerImpl.end(false)
            Buttons.primaryButton(nextModifier, nextLabel, canContinue, null, null, null, onNextAction, composer, 6, 56)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, AppTheme.spacing(composer).xl))
            Spacers.spacer(composer, WeightModifiers.fillRemaining(baseModifier))

            // Support row
            val supportShapeModifier = Clipping.clip(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), AppTheme.spacing(composer).md, 0.0f, 2), CornerShapes.rounded(4f))
            val supportColors = AppTheme.colors(composer).surface
            val rectangle = Shapes.rectangle
            val supportBackground = androidx.compose.foundation.a_2.b(supportShapeModifier, supportColors.container, rectangle)
            composerImpl.startReplaceGroup(-1606087029)
            val supportHandler = onRegisterClick
            val supportChanged = composerImpl.changed(supportHandler)
            var supportValue = composerImpl.rememberedValue()
            if (supportChanged || supportValue == empty) {
                // The click wraps onRegisterClick and is rebuilt only when that handler changes.
                // The same cornerSize of 6 used by the divider is passed again to the row modifier
                // after the click.
                supportValue = CallbackLambda(supportHandler, 3)
                composerImpl.updateRememberedValue(supportValue)
            }
            val onSupportClick = supportValue as Function0<Unit>
            composerImpl.end(false)
            val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.d_2.c(7, null, supportBackground, onSupportClick, false), cornerSize)
            // Children are spaced by the theme sm spacing and centred vertically. The label gets
            // weight 1 with fill, so the info icon stays at the start and the arrow icon is pushed
            // to the end.
            val rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(AppTheme.spacing(composer).sm), Alignments.centerVertically, composer, 48)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentLocalMap()
            val rowNodeModifier = ComposedModifiers.materialize(composer, rowModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            Updaters.updateNode(composer, rowMeasurePolicy, setMeasurePolicy)
            Updaters.updateNode(composer, rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                g_2.z(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            Updaters.updateNode(composer, rowNodeModifier, setModifier)
            val rowScope = RowScopeInstance.instance
            Icons.icon(Painters.painterResource(R.drawable.ic_tab_info, composer, 0), "", null, AppTheme.colors(composer).surface.iconTint, composer, 48, 4)
            val supportLabel = Strings.stringResource(composer, R.string.pre_login_button_support)
            val supportLabelModifier = androidx.compose.foundation.layout.a_2.o(rowScope.weight(baseModifier, 1.0f, true), 0.0f, 2f, 0.0f, 0.0f, 13)
            val supportStyle = AppTheme.typography(composer).bodies.medium
            Texts.text(supportLabel, supportLabelModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, supportStyle.style, composer, 0, 0, 65528)
            Icons.icon(Painters.painterResource(R.drawable.ic_arrow_right, composer, 0), "", null, AppTheme.colors(composer).surface.chevronTint, composer, 48, 4)
            composerImpl.end(true)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, AppTheme.spacing(composer).sm))

            // App version label
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            // The version string is computed on the first composition only and remembered, so the
            // package manager is not queried again on recomposition.
            composerImpl.startReplaceGroup(-1606042896)
            var versionValue = composerImpl.rememberedValue()
            if (versionValue == empty) {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val versionLabel = context.getString(R.string.settings_label_version)
                val pair = try {
                    // From API 28 the long version code is read; older releases use the int
                    // versionCode. Either way the code becomes the second element of the pair.
                    if (Build.VERSION.SDK_INT >= 28) {
                        packageInfo.versionName to packageInfo.longVersionCode
                    } else {
                        packageInfo.versionName to packageInfo.versionCode
                    }
                } catch (e: NullPointerException) {
                    "Unknown" to "0"
                }
                // The format is the label, a space, the version name, a space, and the code in
                // parentheses. For example, label "L", name "N" and code 5 give "L N (5)".
                versionValue = versionLabel + " " + pair.component1() + " (" + pair.component2() + ")"
                composerImpl.updateRememberedValue(versionValue)
            }
            val versionText = versionValue as String
            composerImpl.end(false)
            // Typography, colours and spacing are read directly from the ThemeLocals composition
            // locals here. Each read sits in its own replace group, closed right after it.
            composerImpl.startReplaceGroup(339115919)
            val typography = composerImpl.consume(ThemeLocals.typography) as Typography
            composerImpl.end(false)
            val smallStyle = typography.bodies.small
            val fontSize = TextUnits.sp(10)
            // The small body style is copied with the font size set to 10 sp.
            val versionStyle = TextStyle.copyOf(smallStyle.style, 0L, fontSize, null, null, 0L, null, 0, 0L, null, null, 16777213)
            composerImpl.startReplaceGroup(1836625366)
            val colors = composerImpl.consume(ThemeLocals.colors) as Colors
            composerImpl.end(false)
            Texts.text(versionText, null, colors.text.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 6, 0, 65530)
            composerImpl.startReplaceGroup(940878894)
            val spacing = composerImpl.consume(ThemeLocals.spacing) as Spacing
            composerImpl.end(false)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, spacing.md))
            // This closes the outer column node; every child node above must already be closed for
            // the tree to nest correctly.
            composerImpl.end(true)
        }
    }
}
