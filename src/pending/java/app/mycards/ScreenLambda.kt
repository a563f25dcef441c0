/*
 * Renders one of eleven Compose content blocks: the integer kind picks the block, and the three
 * untyped constructor values are that block's inputs. Every branch casts p2 to the composer, and
 * most cast p3 to the changed-bits number that decides whether the block may skip. Each branch
 * casts first, second and third to the types it expects, so pairing a kind with the wrong values
 * fails with ClassCastException only when that block renders. Callback objects built from the
 * constructor values are kept on the composer and rebuilt only when their inputs report a change
 * or nothing is stored yet. Layout nodes are opened and closed in strictly nested pairs.
 */
package app.mycards

import E.B0_2
import E.D0_2
import E.K0_2
import E.N0_2
import K0.q0_2
import Q.g1_2
import Q.h3_2
import Q.i3_2
import Q.j3_2
import Q.o2_2
import V.C3_2
import V.X0_2
import Y.b1_2
import address.AddressScreenModel
import addressactions.AddressAction
import addressform.AddressField
import androidx.compose.foundation.layout.FillElement
import cardlambdas.CardActionLambda
import cardlambdas.CardContentLambda
import cards.CardDetails
import clicks.ClickLambda
import com.brainbehind.AlnoRio.R
import components.ItemList
import components.PrimaryButton
import components.SecondaryButton
import components.SignUpFormFields
import components.StateToggleLambda
import designsystem.AppTheme
import details.DetailsContent
import details.DetailsState
import details.DetailsViewModel
import dismisslambdas.DismissAction
import errortext.ErrorTextLambda
import eventlambdas.ConstraintMeasureLambda
import eventlambdas.ConstraintSemanticsLambda
import eventlambdas.ConstraintUpdateLambda
import eventlambdas.EventLambda
import forms.FormFocus
import grantaccess.GrantAccessState
import handlers.EventHandlerRef
import keyboard.KeyboardActionLambda
import listing.ListingState
import listinglambdas.ListContentLambda
import login.ForgotPasswordLink
import login.LoginComposables
import login.LoginState
import login.PasswordVisibilityToggle
import org.joda.time.LocalDate
import org.joda.time.base.AbstractPartial
import org.joda.time.format.DateTimeFormat
import overview.OverviewContent
import overview.OverviewState
import overview.OverviewViewModel
import references.ViewModelRef
import renewal.RenewCardState
import settings.SettingsContent
import settings.SettingsState
import settings.SettingsViewModel
import sheetlambdas.SheetAction
import signup.SignUpFormState
import signup.SignUpViewModel
import theme.Spacing
import theme.ThemeLocals
import kotlin.reflect.KFunction

/**
 * Compose content lambdas shared by several screens; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the address checkbox block with kind fixed at 10. The argument order is swapped on
     * purpose: enabledState goes to second and checkedState to third, which is exactly how
     * renderInputAddress reads them back, so keep both sides in step if either changes.
     */
    constructor(model: AddressScreenModel, checkedState: Y.d0_2, enabledState: Y.d0_2) : this(model, enabledState, checkedState, 10)

    /**
     * Branches on kind. Any value outside 0 to 10, negatives included, falls into the else branch
     * and renders the settings content. p1 is read only by kinds 3, 6, 8 and the else branch,
     * which cast it to a row scope or to padding values.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Marker compared with every value read back from the composer below. A read equal to it
        // means nothing has been stored yet, and that alone triggers creation for callbacks that
        // have no inputs to compare.
        val empty = Y.l.a
        when (kind) {
            0 -> {
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // 0x11 is 17, so the test keeps two bits and needs the result to be exactly 16.
                // For example, changed = 16 gives 16 and asks q.C() before taking the P() path,
                // while changed = 17 gives 17 and always renders.
                if ((0x11 and changed) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // Authentication sheet block: first is a Triple of card and two flags, second
                    // the MyCardsViewModel, and third the state object handed to both sheet
                    // callbacks.
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(k0.o_2.c, 1.0f)
                    val q = composer as Y.q_2
                    q.V(940878894)
                    val localSpacing = ThemeLocals.LocalSpacing
                    // The spacing local is read inside its own V/q(false) pair, and the same
                    // pattern is repeated at 93 to 95 for the bottom value. Each read therefore
                    // stays bracketed the same way.
                    val spacing = q.k(localSpacing) as Spacing
                    q.q(false)
                    val padded = androidx.compose.foundation.layout.a_2.m(fillWidth, spacing.large, 0.0f, 2)
                    q.V(940878894)
                    val bottomSpacing = q.k(localSpacing) as Spacing
                    q.q(false)
                    val sheetModifier = androidx.compose.foundation.layout.a_2.o(padded, 0.0f, 0.0f, 0.0f, bottomSpacing.large, 7)
                    // first must be a Triple whose parts are CardDetails, Boolean and Boolean, in
                    // that order. Any other shape throws here, after the modifier work above has
                    // already run.
                    val triple = first as Triple<*, *, *>
                    val card = triple.first as CardDetails
                    val firstOption = triple.second as Boolean
                    val secondOption = triple.third as Boolean
                    q.V(1236786680)
                    val viewModel = second as MyCardsViewModel
                    // `or` evaluates both q.h calls on every pass, unlike `||`, so the call
                    // sequence does not depend on whether the view model reported a change.
                    val inputsChanged = q.h(viewModel) or q.h(triple)
                    var confirm = q.L()
                    val sheetState = third as Y.d0_2
                    // The confirm action is rebuilt when either the view model or the triple
                    // reports a change, or when nothing is stored yet. The new SheetAction
                    // captures all three inputs.
                    if (inputsChanged || confirm == empty) {
                        confirm = SheetAction(viewModel, triple, sheetState, 1)
                        q.f0(confirm)
                    }
                    val onConfirm = confirm as () -> Unit
                    // The dismiss action has no input check. It is created only when the read
                    // equals empty, so it keeps the sheetState it captured first, even if third
                    // later holds a different state object.
                    var dismiss = Sf.b_2.e(1236792337, q, false)
                    if (dismiss == empty) {
                        dismiss = DismissAction(sheetState, 10)
                        q.f0(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    // Closes the V(1236786680) section opened before the two callbacks, so both
                    // stored callbacks stay inside one bracket.
                    q.q(false)
                    // The six inputs built above reach the sheet in this order: modifier, card,
                    // both flags, confirm, then dismiss.
                    MyCardsSheets.showAuthSheet(sheetModifier, card, firstOption, secondOption, onConfirm, onDismiss, q, 196672)
                }
            }
            1 -> {
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 0. Only changed values whose masked bits equal 16 can
                // take the P() path.
                if ((0x11 and changed) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // Grant-access screen: first is the outer modifier, second a GrantAccessState
                    // supplying client and account names, and third the Function1 that receives
                    // the grant event.
                    val surfaceColors = AppTheme.colors(composer).surface
                    val rectangle = r0.M_2.a
                    val background = androidx.compose.foundation.a_2.b(first as k0.r_2, surfaceColors.background, rectangle)
                    val topInsets = E.c_2.e(composer)
                    val bottomInsets = E.c_2.e(composer)
                    val topInset = topInsets.c
                    val bottomInset = bottomInsets.e
                    val columnModifier = t3.a_2.i(E.X0_2.a(background, E.K_2(topInset, bottomInset)), t3.a_2.g(composer))
                    val centerHorizontally = k0.b_2.n
                    val columnPolicy = E.A_2.a(E.m_2.c, centerHorizontally, composer, 48)
                    val q = composer as Y.q_2
                    val columnHash = q.P
                    val columnLocals = q.m()
                    val columnMaterialized = k0.a_2.d(composer, columnModifier)
                    val factory = J0.k.b
                    // Start the layout node, creating it while inserting or reusing it otherwise.
                    q.Z()
                    if (q.O) {
                        q.l(factory)
                    } else {
                        q.i0()
                    }
                    val setPolicy = J0.k.g
                    Y.d_2.K(composer, columnPolicy, setPolicy)
                    val setLocals = J0.k.f
                    Y.d_2.K(composer, columnLocals, setLocals)
                    val setHash = J0.k.j
                    // The hash is written when a node is being inserted, or when the value read
                    // back differs from columnHash. Otherwise the existing node keeps the hash it
                    // already has.
                    if (q.O || q.L() != columnHash) {
                        kotlin.text.g_2.z(columnHash, q, columnHash, setHash)
                    }
                    val setModifier = J0.k.d
                    Y.d_2.K(composer, columnMaterialized, setModifier)
                    val modifier = k0.o_2.c
                    val topStart = k0.b_2.a
                    // A box with the same alignment input is opened here for the header, with a
                    // second box nested inside for the logo at 182 to 198.
                    val headerPolicy = E.t_2.e(topStart, false)
                    val headerHash = q.P
                    val headerLocals = q.m()
                    val headerMaterialized = k0.a_2.d(composer, modifier)
                    q.Z()
                    if (q.O) {
                        q.l(factory)
                    } else {
                        q.i0()
                    }
                    Y.d_2.K(composer, headerPolicy, setPolicy)
                    Y.d_2.K(composer, headerLocals, setLocals)
                    if (q.O || q.L() != headerHash) {
                        kotlin.text.g_2.z(headerHash, q, headerHash, setHash)
                    }
                    Y.d_2.K(composer, headerMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val topCenter = k0.b_2.b
                    val backgroundModifier = boxScope.a(modifier, topCenter)
                    // Both header images pass an empty string as their description. Each image is
                    // placed inside the box scope with the same topCenter alignment.
                    sf.c_2.b(zg.d_2.R(R.drawable.ic_header_background, composer, 0), "", backgroundModifier,
                            null, null, 0.0f, null, composer, 48, 120)
                    // The logo box gets a 30f value plus a mask of 13 before the box alignment is
                    // applied. The logo inside it at 199 is sized with 168f.
                    val logoBoxModifier = boxScope.a(androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 30f, 0.0f, 0.0f, 13), topCenter)
                    val logoBoxPolicy = E.t_2.e(topStart, false)
                    val logoBoxHash = q.P
                    val logoBoxLocals = q.m()
                    val logoBoxMaterialized = k0.a_2.d(composer, logoBoxModifier)
                    q.Z()
                    if (q.O) {
                        q.l(factory)
                    } else {
                        q.i0()
                    }
                    Y.d_2.K(composer, logoBoxPolicy, setPolicy)
                    Y.d_2.K(composer, logoBoxLocals, setLocals)
                    if (q.O || q.L() != logoBoxHash) {
                        kotlin.text.g_2.z(logoBoxHash, q, logoBoxHash, setHash)
                    }
                    Y.d_2.K(composer, logoBoxMaterialized, setModifier)
                    val logoModifier = boxScope.a(androidx.compose.foundation.layout.c_2.f(modifier, 168f), topCenter)
                    sf.c_2.b(zg.d_2.R(R.drawable.ic_header_noe_card_logo, composer, 0), "", logoModifier,
                            null, null, 0.0f, null, composer, 48, 120)
                    // These two q(true) calls pair with the logo box and header box openings,
                    // innermost first. Swapping this order with later children would move the
                    // title into the header box.
                    q.q(true)
                    q.q(true)
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).giant, composer,
                            modifier, 1.0f), AppTheme.spacing(composer).huge, 0.0f, 2)
                    val title = B0.c_2.Y(composer, R.string.grant_access_label_title)
                    val titleStyle = AppTheme.typography(composer).heading.title
                    val titleColors = AppTheme.colors(composer).text
                    val titleAlign = d1.i_2(3)
                    C3_2.b(title, titleModifier, titleColors.primary, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle.style, composer, 0,
                            0, 65016)
                    // Spacer sized by the extraSmall spacing, separating the title from the short
                    // divider below.
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).extraSmall))
                    // The divider is drawn as a plain layout element: a 5f by 40f area painted
                    // with the surface divider colour and a shape made from 6.
                    val dividerModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.f(modifier,
                            5f), 40f)
                    val dividerColors = AppTheme.colors(composer).surface
                    val dividerShape = K.g_2.a(6)
                    E.t_2.a(androidx.compose.foundation.a_2.b(dividerModifier, dividerColors.divider, dividerShape), composer, 0)
                    // Adds the extraLarge spacing and returns the raw message template resource.
                    // The template is formatted with clientName and accountName at 225.
                    val messageTemplate = kotlin.text.g_2.s(modifier, AppTheme.spacing(composer).extraLarge, composer,
                            R.string.grant_access_label_message, composer)
                    val formatArgs = arrayOfNulls<Any>(2)
                    val grantState = second as GrantAccessState
                    formatArgs[0] = grantState.clientName
                    val accountName = grantState.accountName
                    formatArgs[1] = accountName
                    // Formats the template with exactly two arguments, clientName first and
                    // accountName second. The template must therefore take two placeholders in
                    // that order.
                    val message = Sf.b_2.m(formatArgs, 2, messageTemplate, "format(...)")
                    val messageModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0f), AppTheme.spacing(composer).huge, 0.0f, 2)
                    // The annotated-message construction runs inside its own V/q(false) bracket,
                    // closed at 238.
                    q.V(-1962795428)
                    val builder = S0.d_2()
                    // The bold highlight covers the first occurrence of accountName in the
                    // formatted message. For example, message "Hello, Ann" with accountName "Ann"
                    // gives start 7 and end 10. If accountName is empty, indexOf returns 0 and the
                    // range is 0 to 0. If it is absent, indexOf returns -1 and the range becomes
                    // -1 to length - 1.
                    val highlightStart = message.indexOf(accountName)
                    builder.e(message)
                    val highlightStyles = AppTheme.typography(composer).body.medium
                    val highlightColors = AppTheme.colors(composer).text
                    // Only the bold weight and the highlight colour are supplied; every other
                    // argument is a default or zero. The mask 16777214 is passed as is.
                    val highlightStyle = S0.Q_2.a(highlightStyles.bold, highlightColors.highlight, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
                    // The end is computed from the same accountName used for the search, so the
                    // range always spans its full length.
                    val highlightEnd = accountName.length + highlightStart
                    builder.c(highlightStyle.a, highlightStart, highlightEnd)
                    // Builds the annotated string. Its highlight follows the range computed above.
                    val annotatedMessage = builder.j()
                    q.q(false)
                    val messageStyles = AppTheme.typography(composer).body.medium
                    val messageColors = AppTheme.colors(composer).text
                    val messageAlign = d1.i_2(3)
                    // Shows the annotated message rather than the plain string, so the highlight
                    // from builder.c is what appears.
                    C3_2.c(annotatedMessage, messageModifier, messageColors.primary, 0L, null, null, null, 0L, null, messageAlign, 0L, 0, false, 0, 0, null, null,
                            messageStyles.regular, composer, 0, 0, 130552)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).large))
                    val buttonModifier = androidx.compose.foundation.layout.c_2.r(modifier, 176f)
                    val buttonText = B0.c_2.Y(composer, R.string.grant_access_button_grant)
                    // The grant button is enabled only when accountName has at least one
                    // character. An empty name disables it even though the message still renders.
                    val buttonEnabled = accountName.length > 0
                    q.V(-1962765267)
                    val onEvent = third as Function1<*, *>
                    val eventChanged = q.f(onEvent)
                    var grantClick = q.L()
                    // The grant click is rebuilt when onEvent reports a change or nothing is
                    // stored. CardActionLambda receives selector 16 together with the event sink.
                    if (eventChanged || grantClick == empty) {
                        grantClick = CardActionLambda(16, onEvent)
                        q.f0(grantClick)
                    }
                    val onGrant = grantClick as () -> Unit
                    q.q(false)
                    PrimaryButton(buttonModifier, buttonText, buttonEnabled, null, null, null, onGrant, composer, 6, 56)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).huge))
                    // Closes the column opened at the start of this branch, after the trailing
                    // spacer sized by the huge spacing.
                    q.q(true)
                }
            }
            2 -> {
                val composer = p2 as Y.m_2
                val focus = third as FormFocus
                // Passes the three constructor values straight to SignUpFormFields. This branch
                // has no skip test, so it renders on every invocation.
                SignUpFormFields(first as SignUpFormState, second as SignUpViewModel, focus, composer, 8)
            }
            3 -> {
                val row = p1 as N0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // When the low two bits (6) are clear, changed first gets 4 or 2 depending on
                // q.f(row), and the result is masked with 0x13 (19). For example, changed = 0 with
                // q.f(row) false gives 2, and 2 & 19 = 2, so it renders. changed = 16 with
                // q.f(row) false gives 18, which matches and asks q.C().
                if (((if ((6 and changed) == 0) changed or (if ((composer as Y.q_2).f(row)) 4 else 2) else changed) and 0x13) == 18
                        && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // iconModifier starts as the plain modifier and is replaced at 303 only when a
                    // date exists.
                    var iconModifier: k0.r_2 = k0.o_2.c
                    val labelModifier = androidx.compose.foundation.layout.a_2.o(iconModifier, 0.0f, 0.0f, 8f, 0.0f, 11)
                    // first may be null. A null date selects the fallback text from second and
                    // also decides the icon and click handling below.
                    val date: AbstractPartial? = first as LocalDate?
                    val label = if (date != null) {
                        // Joda's medium date style is locale dependent, so the label text varies
                        // with the device locale.
                        date.toString(DateTimeFormat.mediumDate())
                    } else {
                        // Without a date, second supplies the label. The same second string is
                        // always the icon's description at 308.
                        second as String
                    }
                    val localTypography = j3_2.b
                    val labelStyle = ((composer as Y.q_2).k(localTypography) as i3_2).i
                    val baseColor = r0.u_2.b
                    // The label colour is the base colour at 0.4f. The icon tint at 307 uses the
                    // same value, so both share one look.
                    h3_2.b(label, labelModifier, r0.u_2.b(0.4f, baseColor), 0L, null, null, null, 0L, null, d1.i_2(3), 0L, 2, false,
                            1, 0, null, labelStyle, composer, 432, 3120, 54776)
                    // The spacer takes iconModifier before the reassignment at 303, so it never
                    // receives the clear click.
                    E.d_2.b(composer, row.a(iconModifier, 1.0f, true))
                    val q = composer as Y.q_2
                    q.V(405859054)
                    // The click is attached only when a date is shown. Its inner V(405860836)
                    // section is opened and closed only on that path, and the outer V(405859054)
                    // at 291 is always closed at 305.
                    if (date != null) {
                        q.V(405860836)
                        val onEvent = third as Function1<*, *>
                        val eventChanged = q.f(onEvent)
                        var clearClick = q.L()
                        if (eventChanged || clearClick == empty) {
                            // The clear action is rebuilt when onEvent changes. CardActionLambda
                            // gets selector 26.
                            clearClick = CardActionLambda(26, onEvent)
                            q.f0(clearClick)
                        }
                        val onClear = clearClick as () -> Unit
                        q.q(false)
                        iconModifier = androidx.compose.foundation.d_2.c(7, null, iconModifier, onClear, false)
                    }
                    q.q(false)
                    // The date state picks between two icon sources. Both are tinted alike and
                    // share the description from second.
                    val icon = if (date != null) a.a_2.J() else n4.a_2.A()
                    val iconTint = r0.u_2.b(0.4f, baseColor)
                    g1_2.b(icon, second as String, iconModifier, iconTint, composer, 3072, 0)
                }
            }
            4 -> {
                val composer = p2 as Y.m_2
                val padding = 10f
                // The same 10f value is passed for all four padding arguments.
                val contentPadding = D0_2(padding, padding, padding, padding)
                val arrangement = E.m_2.f
                val q = composer as Y.q_2
                q.V(2093835253)
                val listingState = second as ListingState
                val listingChanged = q.h(listingState)
                val onEvent = third as Function1<*, *>
                // The content lambda depends on both the listing state and onEvent, and both
                // checks run on every pass because `or` does not short-circuit.
                val inputsChanged = listingChanged or q.f(onEvent)
                var content = q.L()
                if (inputsChanged || content == empty) {
                    // ListContentLambda receives selector 28 with both inputs, so the list items
                    // always see the current state.
                    content = ListContentLambda(28, listingState, onEvent)
                    q.f0(content)
                }
                val listContent = content as Function1<*, *>
                q.q(false)
                // first supplies the list modifier, and listContent is the only item source given
                // to ItemList.
                ItemList(first as k0.r_2, null, contentPadding, false, arrangement, null, null, false, listContent, q, 24960, 234)
            }
            5 -> {
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Same two-bit skip test as kinds 0 and 1.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // Login screen: first is the outer modifier, second the LoginState, and third
                    // the event sink shared by every control below. The header layout matches kind
                    // 1 but uses different spacing and text.
                    val columnModifier = t3.a_2.i(E.d_2.g(first as k0.r_2), t3.a_2.g(composer))
                    val centerHorizontally = k0.b_2.n
                    val columnPolicy = E.A_2.a(E.m_2.c, centerHorizontally, composer, 48)
                    val q = composer as Y.q_2
                    val columnHash = q.P
                    val columnLocals = q.m()
                    val columnMaterialized = k0.a_2.d(composer, columnModifier)
                    val factory = J0.k.b
                    // Start the layout node, creating it while inserting or reusing it otherwise.
                    q.Z()
                    if (q.O) {
                        q.l(factory)
                    } else {
                        q.i0()
                    }
                    val setPolicy = J0.k.g
                    Y.d_2.K(composer, columnPolicy, setPolicy)
                    val setLocals = J0.k.f
                    Y.d_2.K(composer, columnLocals, setLocals)
                    val setHash = J0.k.j
                    if (q.O || q.L() != columnHash) {
                        kotlin.text.g_2.z(columnHash, q, columnHash, setHash)
                    }
                    val setModifier = J0.k.d
                    Y.d_2.K(composer, columnMaterialized, setModifier)
                    val modifier = k0.o_2.c
                    val topStart = k0.b_2.a
                    val headerPolicy = E.t_2.e(topStart, false)
                    val headerHash = q.P
                    val headerLocals = q.m()
                    val headerMaterialized = k0.a_2.d(composer, modifier)
                    q.Z()
                    if (q.O) {
                        q.l(factory)
                    } else {
                        q.i0()
                    }
                    Y.d_2.K(composer, headerPolicy, setPolicy)
                    Y.d_2.K(composer, headerLocals, setLocals)
                    if (q.O || q.L() != headerHash) {
                        kotlin.text.g_2.z(headerHash, q, headerHash, setHash)
                    }
                    Y.d_2.K(composer, headerMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val topCenter = k0.b_2.b
                    val backgroundModifier = boxScope.a(modifier, topCenter)
                    sf.c_2.b(zg.d_2.R(R.drawable.ic_header_background, composer, 0), "", backgroundModifier,
                            null, null, 0.0f, null, composer, 48, 120)
                    val logoBoxModifier = boxScope.a(androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 30f, 0.0f, 0.0f, 13), topCenter)
                    val logoBoxPolicy = E.t_2.e(topStart, false)
                    val logoBoxHash = q.P
                    val logoBoxLocals = q.m()
                    val logoBoxMaterialized = k0.a_2.d(composer, logoBoxModifier)
                    q.Z()
                    if (q.O) {
                        q.l(factory)
                    } else {
                        q.i0()
                    }
                    Y.d_2.K(composer, logoBoxPolicy, setPolicy)
                    Y.d_2.K(composer, logoBoxLocals, setLocals)
                    if (q.O || q.L() != logoBoxHash) {
                        kotlin.text.g_2.z(logoBoxHash, q, logoBoxHash, setHash)
                    }
                    Y.d_2.K(composer, logoBoxMaterialized, setModifier)
                    val logoModifier = boxScope.a(androidx.compose.foundation.layout.c_2.f(modifier, 168f), topCenter)
                    sf.c_2.b(zg.d_2.R(R.drawable.ic_header_noe_card_logo, composer, 0), "", logoModifier,
                            null, null, 0.0f, null, composer, 48, 120)
                    q.q(true)
                    q.q(true)
                    // The title starts after the huge spacing here, while the grant screen uses
                    // giant. The other spacing uses large.
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).huge, composer,
                            modifier, 1.0f), AppTheme.spacing(composer).large, 0.0f, 2)
                    val title = B0.c_2.Y(composer, R.string.login_label_welcome_back)
                    val titleStyle = AppTheme.typography(composer).heading.title
                    val titleColors = AppTheme.colors(composer).text
                    val titleAlign = d1.i_2(3)
                    C3_2.b(title, titleModifier, titleColors.primary, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle.style, composer, 0,
                            0, 65016)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).extraSmall))
                    val dividerModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.f(modifier,
                            5f), 40f)
                    val dividerColors = AppTheme.colors(composer).surface
                    val dividerShape = K.g_2.a(6)
                    E.t_2.a(androidx.compose.foundation.a_2.b(dividerModifier, dividerColors.divider, dividerShape), composer, 0)
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.m(kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).extraLarge,
                            composer, modifier, 1.0f), AppTheme.spacing(composer).large, 0.0f, 2)
                    val description = B0.c_2.Y(composer, R.string.login_label_description)
                    val descriptionStyles = AppTheme.typography(composer).body.medium
                    val descriptionColors = AppTheme.colors(composer).text
                    val descriptionAlign = d1.i_2(3)
                    C3_2.b(description, descriptionModifier, descriptionColors.primary, 0L, null, null, null, 0L, null, descriptionAlign, 0L, 0, false, 0, 0, null, descriptionStyles.regular, composer,
                            0, 0, 65016)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).large))
                    q.V(-276632477)
                    // The password-visibility flag is created once with false and never rebuilt.
                    // It therefore survives later passes independently of loginState changes.
                    var visibilityValue = q.L()
                    if (visibilityValue == empty) {
                        visibilityValue = Y.d_2.C(false)
                        q.f0(visibilityValue)
                    }
                    val passwordVisible = visibilityValue as Y.d0_2
                    q.q(false)
                    val loginState = second as LoginState
                    // The trailing toggle receives both the visibility flag and the login state,
                    // so it can both read and flip visibility.
                    val trailingIcon = g0.m_2.c(-2123351248, PasswordVisibilityToggle(passwordVisible, loginState), composer)
                    val fieldModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0f), AppTheme.spacing(composer).large, 0.0f, 2)
                    val password = loginState.password
                    val passwordError = loginState.passwordError
                    // isError and supportingText follow the same null check on passwordError, so
                    // the error flag and the error text always appear together.
                    val isError = passwordError != null
                    val keyboardOptions = L.e0_2(0, null, 7, 7, 115)
                    q.V(-276586114)
                    val loginChanged = q.h(loginState)
                    val onEvent = third as Function1<*, *>
                    val inputsChanged = loginChanged or q.f(onEvent)
                    var keyboardAction = q.L()
                    if (inputsChanged || keyboardAction == empty) {
                        // The keyboard action is rebuilt when loginState or onEvent changes.
                        // KeyboardActionLambda gets selector 13.
                        keyboardAction = KeyboardActionLambda(13, loginState, onEvent)
                        q.f0(keyboardAction)
                    }
                    val onKeyboardAction = keyboardAction as Function1<*, *>
                    q.q(false)
                    val keyboardActions = L.d0_2(onKeyboardAction, null, 62)
                    q.V(-276578191)
                    // The error-text content is created only while passwordError is non-null.
                    // Otherwise null is passed and no supporting text is shown.
                    val supportingText = if (passwordError != null) g0.m_2.c(-1720060258, ErrorTextLambda(loginState, 16), composer) else null
                    q.q(false)
                    // A true visibility flag selects Y0.L_2.c. False creates a fresh Y0.u_2 on
                    // every pass.
                    val transformation: Y0.M_2 = if (passwordVisible.value as Boolean) Y0.L_2.c else Y0.u_2()
                    q.V(-276604262)
                    val changeChanged = q.f(onEvent)
                    var valueChange = q.L()
                    if (changeChanged || valueChange == empty) {
                        // The value-change handler depends only on onEvent. It is rebuilt when
                        // onEvent changes or nothing is stored.
                        valueChange = io.ktor.http.a_2(2, onEvent)
                        q.f0(valueChange)
                    }
                    val onValueChange = valueChange as Function1<*, *>
                    q.q(false)
                    // The password field takes its text, error state, trailing toggle and keyboard
                    // handling from the values built above. The long trailing integers are passed
                    // as they are.
                    n4.a_2.h(password, onValueChange, fieldModifier, false, false, null, LoginComposables.passwordLabel, null, null, trailingIcon, null, null, supportingText, isError,
                            transformation, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, composer, 806879232, 12582912, 0, 8129976)
                    val linkModifier = androidx.compose.foundation.layout.a_2.m(kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).small,
                            composer, modifier, 1.0f), AppTheme.spacing(composer).large, 0.0f, 2)
                    q.V(-276555655)
                    val linkChanged = q.f(onEvent)
                    var linkClick = q.L()
                    if (linkChanged || linkClick == empty) {
                        // Each of the three buttons gets its own ClickLambda with a distinct
                        // selector: 16 for the link, 17 for login and 18 for the code button. The
                        // selector alone tells them apart.
                        linkClick = ClickLambda(16, onEvent)
                        q.f0(linkClick)
                    }
                    val onLinkClick = linkClick as () -> Unit
                    q.q(false)
                    ForgotPasswordLink(0, composer, linkModifier, onLinkClick)
                    val loginText = kotlin.text.g_2.s(modifier, AppTheme.spacing(composer).large, composer,
                            R.string.login_button_login, composer)
                    // Login is enabled only when the password has at least one character. For
                    // example, "" disables it and "a" enables it.
                    val loginEnabled = loginState.password.length > 0
                    q.V(-276543695)
                    val loginChangedClick = q.f(onEvent)
                    var loginClick = q.L()
                    if (loginChangedClick || loginClick == empty) {
                        loginClick = ClickLambda(17, onEvent)
                        q.f0(loginClick)
                    }
                    val onLogin = loginClick as () -> Unit
                    q.q(false)
                    // The plain modifier is passed here, so the login button takes no extra size
                    // from this call.
                    PrimaryButton(modifier, loginText, loginEnabled, null, null, null, onLogin, composer, 6, 56)
                    n4.a_2.b(0, 0, composer,
                            androidx.compose.foundation.layout.a_2.m(kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).large, composer, modifier,
                            1.0f), AppTheme.spacing(composer).large, 0.0f, 2))
                    val otpModifier = androidx.compose.foundation.layout.a_2.m(kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).large,
                            composer, modifier, 1.0f), AppTheme.spacing(composer).large, 0.0f, 2)
                    // Subtitle above the code button, styled with the small heading subtitle.
                    val otpDescription = B0.c_2.Y(composer, R.string.login_label_otp_description)
                    val otpStyles = AppTheme.typography(composer).heading.subtitle
                    val otpColors = AppTheme.colors(composer).text
                    val otpAlign = d1.i_2(3)
                    C3_2.b(otpDescription, otpModifier, otpColors.primary, 0L, null, null, null, 0L, null, otpAlign, 0L, 0, false, 0, 0, null, otpStyles.small, composer,
                            0, 0, 65016)
                    val otpText = kotlin.text.g_2.s(modifier, AppTheme.spacing(composer).large, composer,
                            R.string.login_button_otp_code, composer)
                    q.V(-276511995)
                    val otpChanged = q.f(onEvent)
                    var otpClick = q.L()
                    if (otpChanged || otpClick == empty) {
                        otpClick = ClickLambda(18, onEvent)
                        q.f0(otpClick)
                    }
                    val onOtp = otpClick as () -> Unit
                    q.q(false)
                    // The code button gets no modifier and false as its third argument, unlike the
                    // login button, which gets loginEnabled there.
                    SecondaryButton(null, otpText, false, null, null, null, onOtp, composer, 0, 61)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).huge))
                    // Closes the column opened at the start of this branch.
                    q.q(true)
                }
            }
            6 -> {
                val paddingValues = p1 as B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Same two-step test as kind 3, applied to the padding values. For example,
                // changed = 0 with q.f(paddingValues) true gives 4, and 4 & 19 = 4, so it renders.
                if (((if ((changed and 6) == 0) changed or (if ((composer as Y.q_2).f(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                        && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // The content is sized from the layout-scope value and shifted by
                    // paddingValues, so callers pass the scaffold padding as p1.
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c,
                            paddingValues)
                    // third holds the state; its value is read on every render and cast to
                    // OverviewState.
                    val state = (third as b1_2).value as OverviewState
                    val q = composer as Y.q_2
                    q.V(-319651868)
                    val viewModel = second as OverviewViewModel
                    val viewModelChanged = q.h(viewModel)
                    var reference = q.L()
                    // The handler reference is rebuilt only when the view model reports a change.
                    // ViewModelRef gets selector 20.
                    if (viewModelChanged || reference == empty) {
                        reference = ViewModelRef(viewModel, 20)
                        q.f0(reference)
                    }
                    val function = reference as KFunction<*>
                    q.q(false)
                    // The reference is a KFunction that is also callable with one argument, so it
                    // is cast to Function1 for OverviewContent.
                    val onEvent = function as Function1<*, *>
                    // first is cast to a no-argument function and forwarded as OverviewContent's
                    // third argument.
                    OverviewContent(modifier, state, first as () -> Unit, onEvent, q, 0)
                }
            }
            7 -> {
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Same two-bit skip test as the other content-only kinds.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // Three-text layout: first, second and third are all Strings, measured through
                    // the measurer and constraint objects created below.
                    val fillSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val q = composer as Y.q_2
                    q.V(940878894)
                    val spacing = q.k(ThemeLocals.LocalSpacing) as Spacing
                    q.q(false)
                    val padded = androidx.compose.foundation.layout.a_2.k(fillSize, spacing.medium)
                    // V(-1003410150) is closed by the q(false) at the end of this branch. The
                    // V(212064437) just after it is closed right away.
                    q.V(-1003410150)
                    q.V(212064437)
                    q.q(false)
                    val density = q.k(q0_2.f) as f1.b_2
                    var measurerValue = q.L()
                    if (measurerValue == empty) {
                        // The measurer is built only when nothing is stored, using the density
                        // read on that first pass. Later density changes do not replace it.
                        measurerValue = l1.p_2(density)
                        q.f0(measurerValue)
                    }
                    val measurer = measurerValue as l1.p_2
                    var layoutScopeValue = q.L()
                    if (layoutScopeValue == empty) {
                        layoutScopeValue = l1.j_2()
                        q.f0(layoutScopeValue)
                    }
                    val layoutScope = layoutScopeValue as l1.j_2
                    var remeasureValue = q.L()
                    if (remeasureValue == empty) {
                        // The remeasure flag starts as false and is shared by the measure policy
                        // and the helper-update callback.
                        remeasureValue = Y.d_2.C(false)
                        q.f0(remeasureValue)
                    }
                    val remeasureRequested = remeasureValue as Y.d0_2
                    var constraintSetValue = q.L()
                    if (constraintSetValue == empty) {
                        // The constraint set is built from layoutScope. Both are created once and
                        // shared by the policy, the update callback and the content.
                        constraintSetValue = l1.l(layoutScope)
                        q.f0(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as l1.l
                    var contentTrackerValue = q.L()
                    if (contentTrackerValue == empty) {
                        val unit = Unit
                        Y.d_2.D()
                        // The content tracker starts with Unit and is shared between the measure
                        // policy and the content lambda.
                        contentTrackerValue = Y.d_2.B(unit, Y.e0_2.b)
                        q.f0(contentTrackerValue)
                    }
                    val contentTracker = contentTrackerValue as Y.d0_2
                    // The measure policy is rebuilt when the measurer reports a change or q.d(257)
                    // returns true. It captures the tracker, measurer, constraint set and
                    // remeasure flag.
                    val policyChanged = q.h(measurer) or q.d(257)
                    var policyValue = q.L()
                    if (policyChanged || policyValue == empty) {
                        val policy = ConstraintMeasureLambda(contentTracker, measurer, constraintSet, remeasureRequested, 5)
                        q.f0(policy)
                        policyValue = policy
                    }
                    val measurePolicy = policyValue as H0.M_2
                    var helpersChangedValue = q.L()
                    if (helpersChangedValue == empty) {
                        // The helper-update callback is created only once and captures the
                        // remeasure flag and the constraint set.
                        helpersChangedValue = ConstraintUpdateLambda(remeasureRequested, constraintSet, 5)
                        q.f0(helpersChangedValue)
                    }
                    val onHelpersChanged = helpersChangedValue as () -> Unit
                    val measurerChanged = q.h(measurer)
                    var semanticsValue = q.L()
                    if (measurerChanged || semanticsValue == empty) {
                        // The semantics callback depends only on the measurer and is rebuilt with
                        // it.
                        semanticsValue = ConstraintSemanticsLambda(measurer, 5)
                        q.f0(semanticsValue)
                    }
                    val layoutModifier = Q0.n_2.a(padded, false, semanticsValue as Function1<*, *>)
                    // The texts are cast in the order third, first, second but reach o2_2 as
                    // first, second, third.
                    val thirdText = third as String
                    val firstText = first as String
                    val secondText = second as String
                    // The content lambda gets the tracker, layout scope, update callback and the
                    // three texts. The layout gets the modified padding, that content and the
                    // measure policy.
                    H0.f0_2.a(layoutModifier, g0.m_2.c(1200550679, o2_2(contentTracker, layoutScope, onHelpersChanged, firstText, secondText, thirdText, 1), q), measurePolicy, q,
                            48)
                    q.q(false)
                }
            }
            8 -> {
                val paddingValues = p1 as B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Same two-step test as kind 6.
                if (((if ((changed and 6) == 0) changed or (if ((composer as Y.q_2).f(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                        && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c,
                            paddingValues)
                    // Details screen: the state comes from third's value, and first is cast to
                    // F.F_2 for DetailsContent.
                    val state = (third as b1_2).value as DetailsState
                    val q = composer as Y.q_2
                    q.V(-1021947137)
                    val viewModel = second as DetailsViewModel
                    val viewModelChanged = q.h(viewModel)
                    var reference = q.L()
                    if (viewModelChanged || reference == empty) {
                        // The handler reference is rebuilt when the view model changes.
                        // EventHandlerRef gets selector 9 here.
                        reference = EventHandlerRef(viewModel, 9)
                        q.f0(reference)
                    }
                    val function = reference as KFunction<*>
                    q.q(false)
                    val onEvent = function as Function1<*, *>
                    DetailsContent(modifier, state, first as F.F_2, onEvent, q, 0, 0)
                }
            }
            9 -> {
                renderRenewCard(p1, p2, p3)
            }
            10 -> {
                renderInputAddress(p1, p2, p3)
            }
            else -> {
                val paddingValues = p1 as B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // Settings is the fallback for every unmatched kind, and it uses the same padding
                // test as kinds 6 and 8.
                if (((if ((changed and 6) == 0) changed or (if ((composer as Y.q_2).f(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                        && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c,
                            paddingValues)
                    val state = (third as b1_2).value as SettingsState
                    val q = composer as Y.q_2
                    q.V(-2130542554)
                    val viewModel = second as SettingsViewModel
                    val viewModelChanged = q.h(viewModel)
                    var reference = q.L()
                    if (viewModelChanged || reference == empty) {
                        // Same EventHandlerRef type as kind 8, but with selector 28 and the
                        // settings view model.
                        reference = EventHandlerRef(viewModel, 28)
                        q.f0(reference)
                    }
                    val function = reference as KFunction<*>
                    q.q(false)
                    val onEvent = function as Function1<*, *>
                    // first is cast to a two-argument function and forwarded to SettingsContent.
                    SettingsContent(modifier, state, first as Function2<*, *, *>, onEvent, q, 0, 0)
                }
            }
        }
    }

    /**
     * Renew-card row: first is a RenewCardState, second the event sink, and third the state
     * flipped by the overlay. The row holds the card content and the renew-all text, followed by a
     * box with the additional-card button.
     */
    private fun renderRenewCard(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val centerVertically = k0.b_2.k
            val modifier = k0.o_2.c
            // The row node opened below is closed by the q(true) at 756, after the renew-all text.
            val rowPolicy = K0_2.b(E.m_2.a, centerVertically, composer, 48)
            val q = composer as Y.q_2
            val rowHash = q.P
            val rowLocals = q.m()
            val rowMaterialized = k0.a_2.d(composer, modifier)
            val factory = J0.k.b
            // Start the layout node, creating it while inserting or reusing it otherwise.
            q.Z()
            if (q.O) {
                q.l(factory)
            } else {
                q.i0()
            }
            val setPolicy = J0.k.g
            Y.d_2.K(composer, rowPolicy, setPolicy)
            val setLocals = J0.k.f
            Y.d_2.K(composer, rowLocals, setLocals)
            val setHash = J0.k.j
            if (q.O || q.L() != rowHash) {
                kotlin.text.g_2.z(rowHash, q, rowHash, setHash)
            }
            val setModifier = J0.k.d
            Y.d_2.K(composer, rowMaterialized, setModifier)
            // The provided value wraps a NaN argument and applies only to the card content emitted
            // inside the Y.d_2.a call.
            val providedSize = X0_2.a.a(f1.e_2(Float.NaN))
            val renewState = first as RenewCardState
            val onEvent = second as Function1<*, *>
            // CardContentLambda receives selector 28 with the renew state and the event sink.
            Y.d_2.a(providedSize,
                    g0.m_2.c(1358696584, CardContentLambda(28, renewState, onEvent), composer), composer, 56)
            E.d_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, AppTheme.spacing(composer).extraSmall))
            q.V(1536405838)
            val interactionValue = q.L()
            val interactionSource = (if (interactionValue == empty) x0.G_2.d(q) else interactionValue) as D.k
            q.q(false)
            // The renew-all text is clickable only when renewableCardCount is above zero. Zero or
            // a negative count disables it.
            val hasRenewableCards = renewState.renewableCardCount > 0
            q.V(1536413090)
            val renewAllChanged = q.f(onEvent)
            var renewAllClick = q.L()
            if (renewAllChanged || renewAllClick == empty) {
                // EventLambda with selector 11 serves renew-all; selector 12 at 780 serves the
                // additional-card button.
                renewAllClick = EventLambda(11, onEvent)
                q.f0(renewAllClick)
            }
            val onRenewAll = renewAllClick as () -> Unit
            q.q(false)
            val renewAllModifier = androidx.compose.foundation.d_2.b(modifier, interactionSource, null, hasRenewableCards, null, onRenewAll, 24)
            val renewAllText = B0.c_2.Y(composer, R.string.renew_card_label_renew_all)
            val renewAllStyles = AppTheme.typography(composer).body.medium
            val renewAllColor: Long
            // The colour repeats the count test from 730, so a disabled click always pairs with
            // the disabled text colour. Each path has its own V/q(false) bracket.
            if (renewState.renewableCardCount > 0) {
                q.V(1536430060)
                val textColors = AppTheme.colors(composer).text
                q.q(false)
                renewAllColor = textColors.primary
            } else {
                q.V(1536431437)
                val textColors = AppTheme.colors(composer).text
                q.q(false)
                renewAllColor = textColors.disabled
            }
            C3_2.b(renewAllText, renewAllModifier, renewAllColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, renewAllStyles.regular, composer, 0, 0, 65528)
            // Closes the row opened at 704. The spacer and box after it sit outside the row.
            q.q(true)
            E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).small))
            val boxPolicy = E.t_2.e(k0.b_2.a, false)
            val boxHash = q.P
            val boxLocals = q.m()
            val boxMaterialized = k0.a_2.d(composer, modifier)
            q.Z()
            if (q.O) {
                q.l(factory)
            } else {
                q.i0()
            }
            Y.d_2.K(composer, boxPolicy, setPolicy)
            Y.d_2.K(composer, boxLocals, setLocals)
            if (q.O || q.L() != boxHash) {
                kotlin.text.g_2.z(boxHash, q, boxHash, setHash)
            }
            Y.d_2.K(composer, boxMaterialized, setModifier)
            val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val additionalCardText = B0.c_2.Y(composer, R.string.renew_card_button_renew_additional_card)
            q.V(1536448398)
            val additionalChanged = q.f(onEvent)
            var additionalClick = q.L()
            if (additionalChanged || additionalClick == empty) {
                additionalClick = EventLambda(12, onEvent)
                q.f0(additionalClick)
            }
            val onAdditionalCard = additionalClick as () -> Unit
            q.q(false)
            // canRenewAdditionalCard drives both the button's third argument and the overlay check
            // below.
            SecondaryButton(buttonModifier, additionalCardText, renewState.canRenewAdditionalCard, null, null, null, onAdditionalCard, composer, 6, 56)
            q.V(1536454166)
            // The overlay's V(1536466192) section exists only on this path. The outer
            // V(1536454166) is closed at 801 on both paths, so that call must stay outside the if.
            if (!renewState.canRenewAdditionalCard) {
                // Transparent overlay that catches clicks on the button while it is not available.
                val overlayModifier = T.a_2.n0(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier,
                        1.0f), 42f), K.g_2.a(30))
                q.V(1536466192)
                var overlayClick = q.L()
                if (overlayClick == empty) {
                    // The toggle captures third when it is first created and is never rebuilt. A
                    // later change of the object in third is not seen by the stored click.
                    overlayClick = StateToggleLambda(third as Y.d0_2, 1)
                    q.f0(overlayClick)
                }
                val onOverlayClick = overlayClick as () -> Unit
                q.q(false)
                // The overlay is a clickable empty element drawn after the button, with a height
                // of 42f and a shape made from 30.
                E.t_2.a(androidx.compose.foundation.d_2.c(7, null, overlayModifier, onOverlayClick, false), composer, 0)
            }
            q.q(false)
            // Closes the box opened at 762 that holds the button and the optional overlay.
            q.q(true)
            E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).medium))
        }
    }

    /**
     * Address checkbox block: first is the AddressScreenModel, second the enabled state, and third
     * the checked state, matching the secondary constructor.
     */
    private fun renderInputAddress(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val model = first as AddressScreenModel
            // A null owner, address or formatted value anywhere in the chain means nothing is
            // emitted at all, not even the field.
            val formattedAddress = model.state.owner?.address?.formatted
            if (formattedAddress != null) {
                val modifier = androidx.compose.foundation.layout.a_2.m(k0.o_2.c, 0.0f, 4f, 1)
                val checkedState: b1_2 = third as Y.d0_2
                // Both flags are read from their states on every render, so the field shows their
                // current values.
                val checked = checkedState.value as Boolean
                val enabled = (second as Y.d0_2).value as Boolean
                val q = composer as Y.q_2
                q.V(1192659360)
                // The change handler is rebuilt when the model or the checked state reports a
                // change. AddressAction gets selector 2 with both inputs.
                val inputsChanged = q.h(model) or q.f(checkedState)
                var checkedChange = q.L()
                if (inputsChanged || checkedChange == empty) {
                    checkedChange = AddressAction(2, model, checkedState)
                    q.f0(checkedChange)
                }
                val onCheckedChange = checkedChange as Function1<*, *>
                q.q(false)
                // The formatted address is the label, and checked and enabled come from the two
                // states read above.
                AddressField(modifier, null, checked, formattedAddress, enabled, onCheckedChange, q, 6, 2)
            }
        }
    }
}
