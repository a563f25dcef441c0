/*
 * Draws, through one Function3 call, the body of whichever screen part the kind field picks. The
 * parts are a button content row, card, register and purchase sheets, a full-screen box with a
 * notice and a loading overlay, a text field decoration, a saved payment method row, profile,
 * registration, checkout, settings, form, payment and summary bodies, OTP and add-card pages, and
 * dropdown options. The fields first to fourth carry each body's inputs and are cast to the types
 * that body needs, so every caller must pair a kind with values of matching types. Each body takes
 * a scope in p1, the composer in p2 and an Int change mask in p3. It may skip its work after a
 * mask test; otherwise it builds layout nodes and makes a new callback only when its inputs
 * changed or no earlier one exists.
 */
package app.wallet.ui

import actions.ConfirmAction
import addcard.AddCardLabels
import addcard.AddCardState
import alerts.AlertDialogs
import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.LocalContext
import buttons.Buttons
import buttonstyle.ButtonColors
import buttonstyle.ButtonStyles
import buttonstyle.ButtonThemeLocals
import buttonstyle.ButtonTypography
import callbacks.NoOpCallback
import cardform.CardForm
import cardregistration.RegistrationEventHandler
import cardregistration.RegistrationState
import cardregistration.RegistrationViewModel
import cards.Card
import carddetails.CardDetailsScreen
import carddetails.CardDetailsState
import carddetails.CardDetailsViewModel
import cardsrefs.MyCardsEventReference
import checkout.CheckboxContent
import checkout.CheckoutState
import app.checkout2.LegalLinkHandler
import app.checkout2.ShowSheetAction
import clicks.EventClick
import com.brainbehind.AlnoRio.R
import com.norvilio.auth.domain.TokenInfo
import app.elements.AmountLabel
import app.elements.UiUtils
import confirmations.AddPurchaseAction
import designsystem.Spacing
import designsystem.ThemeLocals
import dialogs.InfoDialogs
import domain.DialogNotice
import domain.LoadingStatus
import domain.Notice
import domain.NoticeQueue
import domain.ScreenMode
import domain.ScreenModes
import domain.ScreenStatus
import domain.ToastNotice
import domain.UiMessage
import formactions.ContentLambda
import formactions.SubmitCodeAction
import handlers.ProfileEventReference
import inputs.Inputs
import lambdas.ContentBlock
import lambdas.SemanticsBlock
import loading.LoadingIndicators
import menu.MenuItemText
import menuactions.SelectOptionAction
import mycards.MyCardsContent
import mycards.MyCardsScreen
import mycards.MyCardsState
import mycards.MyCardsViewModel
import navigation.NavigateAction
import otp.OtpState
import outlines.ComposerOutlines
import payment.PaymentScreen
import payment.PaymentState
import payment.PaymentViewModel
import paymentmethods.SavedPaymentMethod
import paymentrow.RowClickAction
import paymentrow.RowDisplayData
import paymentui.PaymentComponents
import profile.OpenLinkListener
import profile.ProfileScreen
import profile.ProfileState
import profile.ProfileViewModel
import profile.ToggleAction
import references.CardDetailsEventReference
import registration.EventReference
import registration.RegisterCardState
import registrationform.FormScreen
import registrationform.FormState
import registrationform.FormViewModel
import scrolling.ScrollModifiers
import app.layout.chain.SettingsScreen
import settings.SettingsState
import settings.SettingsViewModel
import sheetcontent.SheetContents
import sheets.CardSheetData
import sheets.PurchaseSheetData
import summary.SummaryScreen
import summary.SummaryState
import summary.SummaryViewModel
import theme.AppTheme

/** Composable bodies of several screens; [kind] selects the body that [invoke] runs. */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind-0 button body and reorders the arguments. state goes to first, leadingIcon to
     * second, trailingIcon to third and text to fourth. Branch 0 reads them in that layout: second
     * is drawn before the label and third after it.
     */
    constructor(state: ButtonState, leadingIcon: Int?, text: String, trailingIcon: Int?) :
        this(0, state, leadingIcon, trailingIcon, text)

    /**
     * Builds a kind-3 text field decoration. leadingContent lands in first, placeholder in second,
     * style in third and the current value in fourth. Branch 3 shows the placeholder, styled from
     * third, only while fourth is empty.
     */
    constructor(leadingContent: Function2<*, *, *>?, value: String, placeholder: String, style: S0.Q_2) :
        this(3, leadingContent, placeholder, style, value)

    /**
     * Dispatches on kind. Kinds 0 to 7 and 10 are drawn inline, and 8, 9 and 11 to 18 pass the
     * same three arguments to private helpers. Every other value, whether 19, larger or negative,
     * reaches the settings body in else. Every path returns Unit. A field or argument of the wrong
     * type throws ClassCastException at its cast, before anything is drawn for that part.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val centerVertically = k0.b_2.k
        val root = k0.o_2.c
        // emptySlot is compared by identity (===) with results of impl.L(). A match means no
        // earlier value is present, so the code makes a new one and passes it to impl.f0; any
        // other result is cast and reused.
        val emptySlot = Y.l.a
        when (kind) {
            0 -> {
                val buttonScope = p1 as E.N0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // The body is skipped only when changed masked with 0x11 leaves exactly 16 and
                // (composer as Y.q_2).C() returns true; in that case only P() runs. Example:
                // changed = 16 gives 16 and still needs C(); changed = 17 gives 17, so the body
                // runs whatever C() returns.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // first picks one of three displays. Processing draws a progress indicator,
                    // Completed draws one image, and any other ButtonState draws the icon, label
                    // and icon row.
                    when (first as ButtonState) {
                        ButtonState.Processing -> {
                            val impl = composer as Y.q_2
                            // Each impl.V(key) in this branch is matched by a later impl.q(false),
                            // and they nest. The outer V opened here is closed at the end of the
                            // case, so edits must keep every V and q pair balanced and in the same
                            // order.
                            impl.V(-1641885718)
                            // The indicator area is a 20f square from c_2.n on root; the Completed
                            // image uses 24f.
                            val size = c_2.n(root, 20f)
                            impl.V(-607149378)
                            // The semantics block is created once as SemanticsBlock(20) when
                            // impl.L() yields emptySlot, and is passed to impl.f0. Later runs
                            // reuse it because no input of this block is compared.
                            var semantics = impl.L()
                            if (semantics === emptySlot) {
                                semantics = SemanticsBlock(20)
                                impl.f0(semantics)
                            }
                            val semanticsBlock = semantics as Function1<Any?, Unit>
                            impl.q(false)
                            // Q0.n_2.a joins the sized modifier with the semantics block; the
                            // Completed case uses the same call with block 21.
                            val modifier = Q0.n_2.a(size, false, semanticsBlock)
                            impl.V(-443512897)
                            val localColors = ButtonThemeLocals.localColors
                            val colors = impl.k(localColors) as ButtonColors
                            impl.q(false)
                            // The track color is colors.primary passed with 0.1f through r0.u_2.b,
                            // from a read of ButtonThemeLocals.localColors made inside its own V
                            // and q pair.
                            val trackColor = r0.u_2.b(0.1f, colors.primary)
                            val defaultColors = ButtonStyles.defaultColors
                            // The colors local is read a second time inside an identical V and q
                            // pair. The indicator's own color comes from ButtonStyles.contentColor
                            // of this second read, while the track uses the first.
                            impl.V(-443512897)
                            val currentColors = impl.k(localColors) as ButtonColors
                            impl.q(false)
                            // The Ints 4, 3072 and 0 are passed unchanged. impl comes before the
                            // modifier in this callee's order, unlike the other draw calls here.
                            LoadingIndicators.progressIndicator(
                                4,
                                3072,
                                0,
                                ButtonStyles.contentColor(currentColors),
                                trackColor,
                                impl,
                                modifier,
                            )
                            // Closes the V opened when the Processing case began.
                            impl.q(false)
                        }

                        // Mirrors Processing with a 24f image instead of an indicator,
                        // SemanticsBlock(21) instead of 20, and one colors read instead of two.
                        ButtonState.Completed -> {
                            val impl = composer as Y.q_2
                            impl.V(-607138334)
                            // zg.d_2.R loads the drawable through impl and turns it into the
                            // painter drawn at the end of this case.
                            val painter = zg.d_2.R(R.drawable.stripe_link_complete, impl, 0)
                            val size = c_2.n(root, 24f)
                            impl.V(-607130058)
                            var semantics = impl.L()
                            if (semantics === emptySlot) {
                                semantics = SemanticsBlock(21)
                                impl.f0(semantics)
                            }
                            val semanticsBlock = semantics as Function1<Any?, Unit>
                            impl.q(false)
                            val modifier = Q0.n_2.a(size, false, semanticsBlock)
                            val defaultColors = ButtonStyles.defaultColors
                            impl.V(-443512897)
                            val colors = impl.k(ButtonThemeLocals.localColors) as ButtonColors
                            impl.q(false)
                            // Draws the painter with null as the second argument, the semantic
                            // modifier and the content color from this case's colors read.
                            Q.g1_2.a(painter, null, modifier, ButtonStyles.contentColor(colors), impl, 48, 0)
                            impl.q(false)
                        }

                        else -> {
                            // The default row fills the width, with children centered on the cross
                            // axis by centerVertically. It holds the icon from second, a weighted
                            // label from fourth and the icon from third.
                            val impl = composer as Y.q_2
                            impl.V(-607122495)
                            val fillWidth = c_2.d(root, 1.0f)
                            // The row policy is built from E.m_2.a and centerVertically; 48 is
                            // passed as is.
                            val rowPolicy = E.K0_2.b(E.m_2.a, centerVertically, impl, 48)
                            // Begins the node sequence that every layout in this class repeats. It
                            // reads impl.P and impl.m(), derives the materialized modifier, then
                            // calls impl.Z() and impl.l(factory) or impl.i0(). Next it passes
                            // policy, locals and modifier to Y.d_2.K with the J0.k setters.
                            // Reordering these steps would pass values before the node step.
                            val hash = impl.P
                            val locals = impl.m()
                            val materialized = k0.a_2.d(impl, fillWidth)
                            val factory = J0.k.b
                            impl.Z()
                            // impl.O picks the branch: true calls impl.l(factory) and false calls
                            // impl.i0(). The same test guards the hash step below.
                            if (impl.O) {
                                impl.l(factory)
                            } else {
                                impl.i0()
                            }
                            Y.d_2.K(impl, rowPolicy, J0.k.g)
                            Y.d_2.K(impl, locals, J0.k.f)
                            val setHash = J0.k.j
                            // The hash goes through kotlin.text.g_2.z only when impl.O is true or
                            // impl.L() differs from it. An unchanged hash on a later pass is not
                            // set again.
                            if (impl.O || impl.L() != hash) {
                                kotlin.text.g_2.z(hash, impl, hash, setHash)
                            }
                            Y.d_2.K(impl, materialized, J0.k.d)
                            val rowScope = E.O0_2.a
                            // The leading icon comes from second as an Int?, so PriceHolder.icon
                            // also receives null when the constructor was given no leadingIcon.
                            PriceHolder.icon(second as Int?, impl, 0)
                            // The label gets weight 1.0f with fill true, so it takes the width the
                            // two icons leave.
                            val weighted = rowScope.a(root, 1.0f, true)
                            val defaultColors = ButtonStyles.defaultColors
                            impl.V(-443512897)
                            val colors = impl.k(ButtonThemeLocals.localColors) as ButtonColors
                            impl.q(false)
                            val contentColor = ButtonStyles.contentColor(colors)
                            // The text color is the content color passed through r0.u_2.b with the
                            // float read from Q.o0_2.a, so the label follows that local.
                            val textColor = r0.u_2.b((impl.k(Q.o0_2.a) as Number).toFloat(), contentColor)
                            // The text is given d1.i_2(3); every other aligned text in this class
                            // passes the same value.
                            val textAlign = d1.i_2(3)
                            impl.V(-1418551394)
                            val typography = impl.k(ButtonThemeLocals.localTypography) as ButtonTypography
                            impl.q(false)
                            val labelStyle = typography.label
                            // fourth is cast to non-null String, so the button constructor's text
                            // is always shown. The style is typography.label from
                            // ButtonThemeLocals.localTypography, read inside its own V and q pair.
                            Q.h3_2.b(
                                fourth as String, weighted, textColor, 0L, null, null, null, 0L, null, textAlign,
                                0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 65016,
                            )
                            PriceHolder.icon(third as Int?, impl, 0)
                            // q(true) closes the row node started with impl.Z(), and the q(false)
                            // after it closes this case's V. A new child must be added before
                            // these two lines.
                            impl.q(true)
                            impl.q(false)
                        }
                    }
                }
                return Unit
            }

            // Kind 1 draws the card details sheet. first is a Context, second a
            // CardDetailsViewModel, third the Card and fourth a Y.b1_2 whose value is
            // CardDetailsState.
            1 -> {
                val sheetScope = p1 as E.D_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val fillWidth = c_2.d(root, 1.0f)
                    val impl = composer as Y.q_2
                    // Spacing is read three times from ThemeLocals.localSpacing, each read inside
                    // its own V(940878894) and q pair. The result is medium side padding from
                    // a_2.m, then a_2.o adds extraSmall at the top and medium at the bottom. Kinds
                    // 12 and 17 repeat this setup but pass no top inset.
                    impl.V(940878894)
                    val localSpacing = ThemeLocals.localSpacing
                    val spacing = impl.k(localSpacing) as Spacing
                    impl.q(false)
                    val padded = a_2.m(fillWidth, spacing.medium, 0.0f, 2)
                    impl.V(940878894)
                    val bottomSpacing = impl.k(localSpacing) as Spacing
                    impl.q(false)
                    val bottom = bottomSpacing.medium
                    impl.V(940878894)
                    val topSpacing = impl.k(localSpacing) as Spacing
                    impl.q(false)
                    val modifier = a_2.o(padded, 0.0f, topSpacing.extraSmall, 0.0f, bottom, 5)
                    val stateHolder = fourth as Y.b1_2
                    // Status and error are read from stateHolder.value in two separate reads. The
                    // error is resolved with the Context in first, and the safe call leaves
                    // errorText null when there is no error.
                    val status = (stateHolder.value as CardDetailsState).status
                    val error = (stateHolder.value as CardDetailsState).error
                    val errorText = error?.resolve(first as Context)
                    impl.V(1236725580)
                    val viewModel = second as CardDetailsViewModel
                    // The event reference is rebuilt only when impl.h(viewModel) reports a change
                    // or no earlier one exists. A new view model instance gets a fresh
                    // CardDetailsEventReference, while passes with the same instance reuse the
                    // stored one.
                    val changedViewModel = impl.h(viewModel)
                    var reference = impl.L()
                    if (changedViewModel || reference === emptySlot) {
                        reference = CardDetailsEventReference(viewModel, 6)
                        impl.f0(reference)
                    }
                    val onEvent = reference as Function1<Any?, Unit>
                    impl.q(false)
                    // third is cast to non-null Card; status, errorText, the padded modifier and
                    // onEvent are passed with it.
                    CardDetailsScreen.cardDetailsSheet(third as Card, status, errorText, modifier, onEvent, impl, 0)
                }
                return Unit
            }

            // Kind 2 wraps the content in first, a Function2 called with the composer and 0, in a
            // full-size box painted with the color scheme background. It then draws the first
            // queued notice and a loading indicator over the content. second is the NoticeQueue,
            // third the ScreenStatus and fourth the dismiss callback that dialog and toast share.
            2 -> {
                val padding = p1 as E.B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val fillMax = c_2.c
                    val localColorScheme = Q.i0_2.a
                    val impl = composer as Y.q_2
                    // The background color is b() of the Q.g0_2 read from Q.i0_2.a, and the shape
                    // argument is r0.M_2.a.
                    val background = androidx.compose.foundation.a_2.b(
                        fillMax,
                        (impl.k(localColorScheme) as Q.g0_2).b(),
                        r0.M_2.a,
                    )
                    // The box children are aligned with k0.b_2.a and false, so the content, notice
                    // and indicator are stacked in the same box.
                    val boxPolicy = E.t_2.e(k0.b_2.a, false)
                    val hash = impl.P
                    val locals = impl.m()
                    val materialized = k0.a_2.d(composer, background)
                    val factory = J0.k.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    Y.d_2.K(composer, boxPolicy, J0.k.g)
                    Y.d_2.K(composer, locals, J0.k.f)
                    val setHash = J0.k.j
                    if (impl.O || impl.L() != hash) {
                        kotlin.text.g_2.z(hash, impl, hash, setHash)
                    }
                    Y.d_2.K(composer, materialized, J0.k.d)
                    (first as Function2<Any?, Any?, Unit>).invoke(composer, 0)
                    impl.V(-1780182322)
                    val queue = second as NoticeQueue
                    // Only notices[0] is drawn; the other queued notices are not drawn in this
                    // pass. An empty queue skips the whole block, and a null first element leaves
                    // notice null, so nothing is drawn.
                    if (!queue.notices.isEmpty()) {
                        val notices = queue.notices
                        val notice = (if (notices.isEmpty()) null else notices[0]) as Notice?
                        if (notice != null) {
                            // A DialogNotice becomes an info dialog at 0.9f of the width, with its
                            // title, message and the shared onDismiss.
                            val isDialog = notice is DialogNotice
                            val onDismiss = fourth as Function0<Unit>
                            if (isDialog) {
                                impl.V(-761879072)
                                val dialogModifier = c_2.d(root, 0.9f)
                                val dialog = notice as DialogNotice
                                InfoDialogs.infoDialog(dialogModifier, dialog.title, dialog.message, onDismiss, composer, 6)
                                impl.q(false)
                            } else if (notice is ToastNotice) {
                                // A ToastNotice has three parts chosen in turn: the title, the
                                // message and the icon, each inside its own V and q pair.
                                impl.V(-761865812)
                                val toastModifier = c_2.d(root, 0.9f)
                                impl.V(-761862807)
                                val toast = notice as ToastNotice
                                val titleRes = toast.titleRes
                                // A title resource is used only when titleRes is non-null and
                                // above 0; otherwise the plain title is shown. Example: titleRes =
                                // null gives (null ?: 0) = 0, which fails > 0, so toast.title is
                                // used; titleRes = 0 also falls back. The !! cannot throw, because
                                // the test has already excluded null.
                                val title: String?
                                if ((titleRes ?: 0) > 0) {
                                    // Null titleArgs become an empty array, and copyOf hands
                                    // B0.c_2.X a new array rather than the one built here.
                                    val titleArgs = (toast.titleArgs as Collection<String>?)?.toTypedArray()
                                        ?: arrayOf<String>()
                                    title = B0.c_2.X(titleRes!!, titleArgs.copyOf(), composer)
                                } else {
                                    title = toast.title
                                }
                                impl.q(false)
                                impl.V(-761850167)
                                val messageRes = toast.messageRes
                                // The message follows the same rule as the title. A positive
                                // messageRes is formatted with messageArgs, or with an empty array
                                // when they are null; otherwise toast.message is used.
                                val message: String?
                                if ((messageRes ?: 0) > 0) {
                                    val messageArgs = (toast.messageArgs as Collection<String>?)?.toTypedArray()
                                        ?: arrayOf<String>()
                                    message = B0.c_2.X(messageRes!!, messageArgs.copyOf(), composer)
                                } else {
                                    message = toast.message
                                }
                                impl.q(false)
                                impl.V(-761836018)
                                val iconRes = toast.iconRes
                                // A painter is loaded whenever iconRes is non-null. There is no >
                                // 0 test here, unlike the title and message.
                                val icon = if (iconRes != null) {
                                    zg.d_2.R(iconRes, composer, 0)
                                } else {
                                    null
                                }
                                impl.q(false)
                                // Both options come from the notice, and the shared onDismiss is
                                // passed as well.
                                Toasts.toast(
                                    toastModifier,
                                    title,
                                    message,
                                    icon,
                                    toast.primaryOption,
                                    toast.secondaryOption,
                                    onDismiss,
                                    composer,
                                    6,
                                    0,
                                )
                                impl.q(false)
                            } else {
                                // A notice that is neither a DialogNotice nor a ToastNotice gets
                                // an empty V and q pair and draws nothing.
                                impl.V(-2141652400)
                                impl.q(false)
                            }
                        }
                    }
                    // Closes the V opened before the notice step, on every path, including an
                    // empty queue.
                    impl.q(false)
                    impl.V(-1780118395)
                    // Only a LoadingStatus in third shows the full-screen loading indicator; null
                    // and other statuses show none. It is emitted last, after the content and any
                    // notice.
                    if ((third as ScreenStatus?) is LoadingStatus) {
                        LoadingIndicators.fullScreenLoading(composer, 0)
                    }
                    impl.q(false)
                    // Closes the box node; all three layers must be emitted before this line.
                    impl.q(true)
                }
                return Unit
            }

            // Kind 3 decorates a text field. p1 is the inner text field passed in by the caller,
            // which this body draws inside its own row and box.
            3 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Unit>
                val composer = p2 as Y.m_2
                var changed = (p3 as Number).toInt()
                // When changed has neither bit of mask 6 set, one is filled in: 4 if
                // impl.h(innerTextField) reports a change, otherwise 2. Example: changed = 16 with
                // no change gives 18.
                if ((6 and changed) == 0) {
                    changed = changed or if ((composer as Y.q_2).h(innerTextField)) 4 else 2
                }
                // This body is skipped only when changed masked with 0x13 equals 18 and C()
                // returns true. Example: 18 may skip, while 20, which has the change bit 4, always
                // draws.
                if ((changed and 0x13) == 18 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // The outer row fills the width and centers its children on the cross axis.
                    val fillWidth = c_2.d(root, 1.0f)
                    val rowPolicy = E.K0_2.b(E.m_2.a, centerVertically, composer, 48)
                    val impl = composer as Y.q_2
                    val hash = impl.P
                    val locals = impl.m()
                    val materialized = k0.a_2.d(composer, fillWidth)
                    val factory = J0.k.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    val setPolicy = J0.k.g
                    Y.d_2.K(composer, rowPolicy, setPolicy)
                    val setLocals = J0.k.f
                    Y.d_2.K(composer, locals, setLocals)
                    val setHash = J0.k.j
                    if (impl.O || impl.L() != hash) {
                        kotlin.text.g_2.z(hash, impl, hash, setHash)
                    }
                    val setModifier = J0.k.d
                    Y.d_2.K(composer, materialized, setModifier)
                    val rowScope = E.O0_2.a
                    impl.V(472522107)
                    // The leading content is optional. When it is null the call is skipped, but
                    // the V and q pair is still emitted, so the group layout stays the same.
                    val leadingContent = first as Function2<Any?, Any?, Unit>?
                    if (leadingContent != null) {
                        leadingContent.invoke(composer, 0)
                    }
                    impl.q(false)
                    // The field area gets a 4f start inset through a_2.o with mask 14, plus weight
                    // 1.0f, so it fills what the leading content leaves.
                    val weighted = rowScope.a(a_2.o(root, 4f, 0.0f, 0.0f, 0.0f, 14), 1.0f, true)
                    // The inner box aligns with k0.b_2.d, and the placeholder and the inner field
                    // are drawn in it.
                    val boxPolicy = E.t_2.e(k0.b_2.d, false)
                    val boxHash = impl.P
                    val boxLocals = impl.m()
                    val boxModifier = k0.a_2.d(composer, weighted)
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    Y.d_2.K(composer, boxPolicy, setPolicy)
                    Y.d_2.K(composer, boxLocals, setLocals)
                    if (impl.O || impl.L() != boxHash) {
                        kotlin.text.g_2.z(boxHash, impl, boxHash, setHash)
                    }
                    Y.d_2.K(composer, boxModifier, setModifier)
                    impl.V(-564298743)
                    // The placeholder is shown only while the value in fourth is empty. Example:
                    // "" has length 0, so the placeholder shows; "4" hides it.
                    if ((fourth as String).length == 0) {
                        val style = third as S0.Q_2
                        // The placeholder style copies third and takes its b() color through
                        // r0.u_2.b with 0.5f; 16777214 is passed as is.
                        val placeholderStyle = S0.Q_2.a(
                            style,
                            r0.u_2.b(0.5f, style.b()),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            16777214,
                        )
                        // Draws the placeholder text from second in placeholderStyle.
                        V.C3_2.b(
                            second as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, placeholderStyle, composer, 0, 3072, 57342,
                        )
                    }
                    impl.q(false)
                    // The inner field is drawn after the placeholder in the same box. It receives
                    // changed masked with 0xe, so 18 passes on 2.
                    innerTextField.invoke(composer, changed and 0xe)
                    // The first q(true) closes the inner box and the second closes the row.
                    impl.q(true)
                    impl.q(true)
                }
                return Unit
            }

            // Kind 4 draws one saved payment method row. first is the RowDisplayData, second a
            // Function0, third the selection callback and fourth the SavedPaymentMethod.
            4 -> {
                val rowButtonScope = p1 as E.N0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val impl = composer as Y.q_2
                    impl.V(-2113840316)
                    val onSelect = third as Function1<Any?, Unit>
                    // The click handler is rebuilt when impl.f(onSelect) or impl.h(paymentMethod)
                    // reports a change, or when none exists. RowClickAction binds both, so a click
                    // reports this row's own method.
                    val changedSelect = impl.f(onSelect)
                    val paymentMethod = fourth as SavedPaymentMethod
                    val changedAny = changedSelect or impl.h(paymentMethod)
                    var onClick = impl.L()
                    if (changedAny || onClick === emptySlot) {
                        onClick = RowClickAction(onSelect, paymentMethod, 1)
                        impl.f0(onClick)
                    }
                    val clickAction = onClick as Function0<Unit>
                    impl.q(false)
                    // Passes false first, then the display data, second's callback and the bound
                    // click.
                    PaymentComponents.savedPaymentMethodRow(
                        false,
                        first as RowDisplayData,
                        second as Function0<Unit>,
                        clickAction,
                        impl,
                        0,
                    )
                }
                return Unit
            }

            // Kind 5 draws the profile body. first and second are callbacks passed through, third
            // is the ProfileViewModel and fourth holds the ProfileState.
            5 -> {
                val padding = p1 as E.B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // As in kind 3, unset bits of mask 6 are filled with 4 or 2, but here
                // impl.f(padding) decides which; dirty then feeds the same 0x13 == 18 skip test.
                val dirty = if ((6 and changed) == 0) {
                    changed or if ((composer as Y.q_2).f(padding)) 4 else 2
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // a_2.j applies the scaffold padding to the full-size modifier c_2.c; kinds 6,
                    // 10 and the settings body do the same.
                    val modifier = a_2.j(c_2.c, padding)
                    // Reads the current state from fourth on every pass, so a new value shows
                    // whenever this body runs again.
                    val state = (fourth as Y.b1_2).value as ProfileState
                    val impl = composer as Y.q_2
                    impl.V(1612688103)
                    val viewModel = third as ProfileViewModel
                    val changedViewModel = impl.h(viewModel)
                    var reference = impl.L()
                    if (changedViewModel || reference === emptySlot) {
                        // ProfileEventReference(viewModel, 22) is made only when the view model
                        // changes or no earlier one exists.
                        reference = ProfileEventReference(viewModel, 22)
                        impl.f0(reference)
                    }
                    val onEvent = reference as Function1<Any?, Unit>
                    impl.q(false)
                    ProfileScreen.profileContent(
                        modifier,
                        state,
                        first as Function0<Unit>,
                        second as Function1<Any?, Unit>,
                        onEvent,
                        impl,
                        0,
                        0,
                    )
                }
                return Unit
            }

            // Kind 6 draws the registration body in a full-size padded column. It shows the card
            // form while the mode is editing and the result when the mode is finished. first is a
            // ScreenMode, second the RegistrationViewModel, third an onFinished callback and
            // fourth holds the RegistrationState.
            6 -> {
                val padding = p1 as E.B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or if ((composer as Y.q_2).f(padding)) 4 else 2
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val fillMax = c_2.c
                    val modifier = a_2.j(fillMax, padding)
                    val columnPolicy = E.A_2.a(E.m_2.c, k0.b_2.m, composer, 0)
                    val impl = composer as Y.q_2
                    val hash = impl.P
                    val locals = impl.m()
                    val materialized = k0.a_2.d(composer, modifier)
                    val factory = J0.k.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    Y.d_2.K(composer, columnPolicy, J0.k.g)
                    Y.d_2.K(composer, locals, J0.k.f)
                    val setHash = J0.k.j
                    if (impl.O || impl.L() != hash) {
                        kotlin.text.g_2.z(hash, impl, hash, setHash)
                    }
                    Y.d_2.K(composer, materialized, J0.k.d)
                    val stateHolder = fourth as Y.b1_2
                    val mode = (stateHolder.value as RegistrationState).mode
                    // The mode is read once. editing shows the form, finished shows the result,
                    // and any other mode throws from ComposerOutlines.invalidBranch. A new
                    // ScreenModes value needs its own branch here.
                    if (mode == ScreenModes.editing) {
                        impl.V(-1266879290)
                        // Token info, title, subtitle and selection are each read from
                        // stateHolder.value in a separate read.
                        val tokenInfo = (stateHolder.value as RegistrationState).tokenInfo
                        val title = (stateHolder.value as RegistrationState).title
                        val subtitle = (stateHolder.value as RegistrationState).subtitle
                        val selection = (stateHolder.value as RegistrationState).selection
                        impl.V(2037352374)
                        val viewModel = second as RegistrationViewModel
                        val changedViewModel = impl.h(viewModel)
                        // The first event handler, RegistrationEventHandler(viewModel, 0), is
                        // rebuilt only when the view model changes.
                        var firstHandler = impl.L()
                        if (changedViewModel || firstHandler === emptySlot) {
                            firstHandler = RegistrationEventHandler(viewModel, 0)
                            impl.f0(firstHandler)
                        }
                        val onFirstEvent = firstHandler as Function1<Any?, Unit>
                        impl.q(false)
                        impl.V(2037357973)
                        val changedConfirmViewModel = impl.h(viewModel)
                        val onFinished = third as Function0<Unit>
                        // The confirm action is rebuilt when either the view model or onFinished
                        // changes, because ConfirmAction(3, viewModel, onFinished) holds both.
                        val changedConfirm = changedConfirmViewModel or impl.f(onFinished)
                        var confirm = impl.L()
                        if (changedConfirm || confirm === emptySlot) {
                            confirm = ConfirmAction(3, viewModel, onFinished)
                            impl.f0(confirm)
                        }
                        val onConfirm = confirm as Function1<Any?, Unit>
                        // ComposerOutlines.nextGroupSlot with its key and impl returns a value
                        // that is tested against emptySlot. NoOpCallback(10) is made only when
                        // that value is emptySlot, and it fills the onIgnored place of the form.
                        var noOp = ComposerOutlines.nextGroupSlot(2037366008, impl, false)
                        if (noOp === emptySlot) {
                            noOp = NoOpCallback(10)
                            impl.f0(noOp)
                        }
                        val onIgnored = noOp as Function1<Any?, Unit>
                        impl.q(false)
                        impl.V(2037367376)
                        val changedSecondViewModel = impl.h(viewModel)
                        var secondHandler = impl.L()
                        if (changedSecondViewModel || secondHandler === emptySlot) {
                            // The second handler uses index 1 and is rebuilt under the same view
                            // model test as the first.
                            secondHandler = RegistrationEventHandler(viewModel, 1)
                            impl.f0(secondHandler)
                        }
                        val onSecondEvent = secondHandler as Function1<Any?, Unit>
                        impl.q(false)
                        // flags ORs the fixed mask with TokenInfo.`$stable` moved left by 6 bits.
                        val flags = 0x30000030 or (TokenInfo.`$stable` shl 6)
                        // The form gets fillMax, not the padded column modifier, and null in its
                        // ninth place; the trailing 0 and 256 are passed as is.
                        CardForm.cardFormScreen(
                            first as ScreenMode,
                            fillMax,
                            tokenInfo,
                            title,
                            subtitle,
                            selection,
                            onFirstEvent,
                            onConfirm,
                            null,
                            onIgnored,
                            onSecondEvent,
                            composer,
                            flags,
                            0,
                            256,
                        )
                        impl.q(false)
                    } else {
                        if (mode != ScreenModes.finished) {
                            throw ComposerOutlines.invalidBranch(2037341189, impl, false)
                        }
                        impl.V(-1266001928)
                        // In finished mode the result message appears only when showResult is
                        // true; otherwise the column stays empty.
                        if ((stateHolder.value as RegistrationState).showResult) {
                            PaymentComponents.resultMessage((stateHolder.value as RegistrationState).result, composer, 0)
                        }
                        impl.q(false)
                    }
                    // Closes the column on both mode paths. The invalid mode throws before it is
                    // reached.
                    impl.q(true)
                }
                return Unit
            }

            // Kind 7 draws the checkout legal item in a lazy-package item scope. It holds the agb
            // checkbox row, an optional error and an optional newsletter row. first is the
            // CheckoutState, second onEvent, third the link styles and fourth the link callback.
            7 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val rowArrangement = E.m_2.a
                    val top = k0.b_2.j
                    // The row is top-aligned with k0.b_2.j and wraps root, so it is only as wide
                    // as its content.
                    val rowPolicy = E.K0_2.b(rowArrangement, top, composer, 0)
                    val impl = composer as Y.q_2
                    val hash = impl.P
                    val locals = impl.m()
                    val materialized = k0.a_2.d(composer, root)
                    val factory = J0.k.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    val setPolicy = J0.k.g
                    Y.d_2.K(composer, rowPolicy, setPolicy)
                    val setLocals = J0.k.f
                    Y.d_2.K(composer, locals, setLocals)
                    val setHash = J0.k.j
                    if (impl.O || impl.L() != hash) {
                        kotlin.text.g_2.z(hash, impl, hash, setHash)
                    }
                    val setModifier = J0.k.d
                    Y.d_2.K(composer, materialized, setModifier)
                    val localMinimumSize = V.X0_2.a
                    val state = first as CheckoutState
                    val onEvent = second as Function1<Any?, Unit>
                    // Provides V.X0_2.a with f1.e_2(Float.NaN) around the checkbox content that
                    // g0.m_2.c builds from CheckboxContent(state, onEvent, 3). The newsletter row
                    // uses index 4 instead.
                    Y.d_2.a(
                        localMinimumSize.a(f1.e_2(Float.NaN)),
                        g0.m_2.c(-1385859234, CheckboxContent(state, onEvent, 3), composer),
                        composer,
                        56,
                    )
                    // Leaves an extraSmall gap between the checkbox and the text, through c_2.r.
                    E.d_2.b(composer, c_2.r(root, AppTheme.spacing(composer).extraSmall))
                    // The agb text and both buzzword strings are looked up again on every pass and
                    // feed the change test for the link handler.
                    val agbText = B0.c_2.Y(composer, R.string.checkout_label_agb)
                    val agbBuzzword = B0.c_2.Y(composer, R.string.checkout_label_agb_buzzword)
                    val privacyBuzzword = B0.c_2.Y(composer, R.string.checkout_label_privacy_buzzword)
                    impl.V(1862306895)
                    // The interaction source is the impl.L() result, unless that result is
                    // emptySlot; then x0.G_2.d(impl) supplies it.
                    val cachedSource = impl.L()
                    val interactionSource = (if (cachedSource === emptySlot) x0.G_2.d(impl) else cachedSource) as D.k
                    // changedAgb ORs the Boolean from kotlin.text.g_2.D, which receives onEvent
                    // and its key, with impl.h(state). Either one forces a new ShowSheetAction.
                    val changedAgb = kotlin.text.g_2.D(impl, false, 1862310858, onEvent) or impl.h(state)
                    var onAgbClick = impl.L()
                    if (changedAgb || onAgbClick === emptySlot) {
                        // Clicking the text outside its links calls ShowSheetAction(onEvent,
                        // state, 1); the newsletter text uses index 2.
                        onAgbClick = ShowSheetAction(onEvent, state, 1)
                        impl.f0(onAgbClick)
                    }
                    val agbClick = onAgbClick as Function0<Unit>
                    impl.q(false)
                    val clickable = androidx.compose.foundation.d_2.b(root, interactionSource, null, false, null, agbClick, 28)
                    // Buzzwords are listed agb first, then privacy; the form item in kind 14 lists
                    // them the other way round.
                    val buzzwords = listOf(agbBuzzword, privacyBuzzword)
                    impl.V(1862324503)
                    val changedBuzzword = impl.f(agbBuzzword)
                    val onLinkClick = fourth as Function2<Any?, Any?, Unit>
                    // The link handler is rebuilt when either buzzword or onLinkClick changes, so
                    // new strings, for example after a locale change, rebuild it.
                    val changedLinks = changedBuzzword or impl.f(onLinkClick) or impl.f(privacyBuzzword)
                    var handler = impl.L()
                    if (changedLinks || handler === emptySlot) {
                        handler = LegalLinkHandler(agbBuzzword, onLinkClick, privacyBuzzword, 0)
                        impl.f0(handler)
                    }
                    val linkListener = handler as S0.o_2
                    impl.q(false)
                    val linkStyles = third as S0.N_2
                    // B0.c_2.R builds one text from agbText, the buzzword list, the link styles in
                    // third and the listener.
                    val legalText = B0.c_2.R(agbText, buzzwords, linkStyles, linkListener)
                    val legalStyle = AppTheme.typography(composer).body.regular
                    V.C3_2.c(
                        legalText, clickable, AppTheme.colors(composer).content.primary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, legalStyle.style, composer, 0, 0, 131064,
                    )
                    impl.q(true)
                    impl.V(728748790)
                    // A non-null state.error is shown full width under the row, wrapped in a
                    // one-element array.
                    if (state.error != null) {
                        B0.c_2.e(c_2.d(root, 1.0f), arrayOf<UiMessage?>(state.error), composer, 6)
                    }
                    impl.q(false)
                    // The medium spacer follows the agb section whether or not the newsletter row
                    // is shown.
                    E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).medium))
                    // The newsletter row appears only when state.showNewsletter is true. It
                    // repeats the agb row layout with one buzzword and a listener built from the
                    // Context.
                    if (state.showNewsletter) {
                        val newsletterPolicy = E.K0_2.b(rowArrangement, top, composer, 0)
                        val newsletterHash = impl.P
                        val newsletterLocals = impl.m()
                        val newsletterMaterialized = k0.a_2.d(composer, root)
                        impl.Z()
                        if (impl.O) {
                            impl.l(factory)
                        } else {
                            impl.i0()
                        }
                        Y.d_2.K(composer, newsletterPolicy, setPolicy)
                        Y.d_2.K(composer, newsletterLocals, setLocals)
                        if (impl.O || impl.L() != newsletterHash) {
                            kotlin.text.g_2.z(newsletterHash, impl, newsletterHash, setHash)
                        }
                        Y.d_2.K(composer, newsletterMaterialized, setModifier)
                        Y.d_2.a(
                            localMinimumSize.a(f1.e_2(Float.NaN)),
                            g0.m_2.c(2117561164, CheckboxContent(state, onEvent, 4), composer),
                            composer,
                            56,
                        )
                        E.d_2.b(composer, c_2.r(root, AppTheme.spacing(composer).extraSmall))
                        val newsletterText = B0.c_2.Y(composer, R.string.checkout_label_newsletter)
                        val newsletterBuzzword = B0.c_2.Y(composer, R.string.checkout_label_newsletter_buzzword)
                        // This row's Context comes from LocalContext rather than a field; kind 11
                        // takes it from fourth.
                        val context = impl.k(LocalContext) as Context
                        impl.V(1862394543)
                        val cachedNewsletterSource = impl.L()
                        val newsletterSource = (
                            if (cachedNewsletterSource === emptySlot) x0.G_2.d(impl) else cachedNewsletterSource
                            ) as D.k
                        val changedNewsletter =
                            kotlin.text.g_2.D(impl, false, 1862398786, onEvent) or impl.h(state)
                        var onNewsletterClick = impl.L()
                        if (changedNewsletter || onNewsletterClick === emptySlot) {
                            onNewsletterClick = ShowSheetAction(onEvent, state, 2)
                            impl.f0(onNewsletterClick)
                        }
                        val newsletterClick = onNewsletterClick as Function0<Unit>
                        impl.q(false)
                        val newsletterClickable = androidx.compose.foundation.d_2.b(
                            root,
                            newsletterSource,
                            null,
                            false,
                            null,
                            newsletterClick,
                            28,
                        )
                        impl.V(1862413309)
                        // OpenLinkListener(context, newsletterBuzzword, 2) is rebuilt when the
                        // Context or the buzzword changes.
                        val changedContext = impl.h(context) or impl.f(newsletterBuzzword)
                        var newsletterHandler = impl.L()
                        if (changedContext || newsletterHandler === emptySlot) {
                            newsletterHandler = OpenLinkListener(context, newsletterBuzzword, 2)
                            impl.f0(newsletterHandler)
                        }
                        val newsletterListener = newsletterHandler as S0.o_2
                        impl.q(false)
                        // B0.c_2.Q takes a single buzzword, while the agb text goes through
                        // B0.c_2.R with a list.
                        val newsletterLink = B0.c_2.Q(newsletterText, newsletterBuzzword, linkStyles, newsletterListener)
                        val newsletterStyle = AppTheme.typography(composer).body.regular
                        V.C3_2.c(
                            newsletterLink, newsletterClickable, AppTheme.colors(composer).content.primary, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, newsletterStyle.style,
                            composer, 0, 0, 131064,
                        )
                        impl.q(true)
                        // This spacer is added only inside the newsletter branch.
                        E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).medium))
                    }
                }
                return Unit
            }

            // Kind 8 draws the OTP verify page; see showOtpVerifyScreen.
            8 -> return showOtpVerifyScreen(p1, p2, p3)

            // Kind 9 draws the add-card page; see showAddCardScreen.
            9 -> return showAddCardScreen(p1, p2, p3)

            // Kind 10 draws the my-cards body. first is the MyCardsViewModel, second an optional
            // Function2, third an optional Function2 tested only for null, and fourth holds the
            // MyCardsState.
            10 -> {
                val padding = p1 as E.B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or if ((composer as Y.q_2).f(padding)) 4 else 2
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val stateHolder = fourth as Y.b1_2
                    val state = stateHolder.value as MyCardsState
                    val impl = composer as Y.q_2
                    impl.V(-347664744)
                    val viewModel = first as MyCardsViewModel
                    val changedViewModel = impl.h(viewModel)
                    var reference = impl.L()
                    if (changedViewModel || reference === emptySlot) {
                        reference = MyCardsEventReference(viewModel, 26)
                        impl.f0(reference)
                    }
                    val onEvent = reference as Function1<Any?, Unit>
                    impl.q(false)
                    val modifier = a_2.j(c_2.c, padding)
                    // hasTopBar is true exactly when third is non-null; third is never invoked
                    // here.
                    val hasTopBar = (third as Function2<*, *, *>?) != null
                    MyCardsScreen.myCardsContent(
                        state,
                        onEvent,
                        second as Function2<Any?, Any?, Unit>?,
                        modifier,
                        hasTopBar,
                        impl,
                        0,
                        0,
                    )
                    // The add-purchase dialog is drawn after the content whenever
                    // showAddPurchaseDialog is true. The flag is read from the holder again rather
                    // than taken from state.
                    if ((stateHolder.value as MyCardsState).showAddPurchaseDialog) {
                        val title = B0.c_2.Y(impl, R.string.my_cards_label_add_purchase_dialog_title)
                        // The dialog padding is 20f through a_2.a with mask 2.
                        val dialogPadding = a_2.a(20f, 0.0f, 2)
                        val confirmLabel = B0.c_2.Y(impl, R.string.general_button_next)
                        impl.V(-347648216)
                        val changedConfirm = impl.h(viewModel)
                        var onConfirm = impl.L()
                        if (changedConfirm || onConfirm === emptySlot) {
                            // AddPurchaseAction(viewModel, 19) is rebuilt only when the view model
                            // changes; it is the dialog's confirm action.
                            onConfirm = AddPurchaseAction(viewModel, 19)
                            impl.f0(onConfirm)
                        }
                        val confirmAction = onConfirm as Function0<Unit>
                        impl.q(false)
                        // The dialog body is MyCardsContent.dialogBody. The nulls, 0L and false
                        // fill the slots this call leaves at their defaults, and the trailing Ints
                        // are passed as is.
                        AlertDialogs.alertDialog(
                            title,
                            dialogPadding,
                            confirmLabel,
                            null,
                            null,
                            null,
                            0L,
                            confirmAction,
                            null,
                            false,
                            null,
                            MyCardsContent.dialogBody,
                            impl,
                            48,
                            48,
                            1912,
                        )
                    }
                }
                return Unit
            }

            // Kind 11 draws the register-card newsletter item; see showNewsletterItem.
            11 -> return showNewsletterItem(p1, p2, p3)

            // Kind 12 draws the card sheet; see showRegisterSheet.
            12 -> return showRegisterSheet(p1, p2, p3)

            // Kind 13 draws the form body; see showPaymentDetailsForm.
            13 -> return showPaymentDetailsForm(p1, p2, p3)

            // Kind 14 draws the registration agb item; see showAgbCheckboxItem.
            14 -> return showAgbCheckboxItem(p1, p2, p3)

            // Kind 15 draws the payment body; see showSetupForm.
            15 -> return showSetupForm(p1, p2, p3)

            // Kind 16 draws one menu entry per option; see showDropdownOptions.
            16 -> return showDropdownOptions(p1, p2, p3)

            // Kind 17 draws the purchase sheet; see showSheetContent.
            17 -> return showSheetContent(p1, p2, p3)

            // Kind 18 draws the summary body; see showPaymentSummaryForm.
            18 -> return showPaymentSummaryForm(p1, p2, p3)

            else -> {
                // The settings body handles every kind not matched above. first is the
                // SettingsViewModel, second a Function1, third a Function0 and fourth holds the
                // SettingsState.
                val padding = p1 as E.B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or if ((composer as Y.q_2).f(padding)) 4 else 2
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = a_2.j(c_2.c, padding)
                    val state = (fourth as Y.b1_2).value as SettingsState
                    val impl = composer as Y.q_2
                    impl.V(1513229420)
                    val viewModel = first as SettingsViewModel
                    val changedViewModel = impl.h(viewModel)
                    var reference = impl.L()
                    if (changedViewModel || reference === emptySlot) {
                        // EventReference(viewModel, 23) is rebuilt only when the view model
                        // changes.
                        reference = EventReference(viewModel, 23)
                        impl.f0(reference)
                    }
                    val onEvent = reference as Function1<Any?, Unit>
                    impl.q(false)
                    SettingsScreen.settingsContent(
                        modifier,
                        state,
                        onEvent,
                        second as Function1<Any?, Unit>,
                        third as Function0<Unit>,
                        impl,
                        0,
                        0,
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Draws the OTP page as a scrolling column with children centered horizontally. It holds a
     * header with background and logo, a title, a short divider, a description with the recipient
     * highlighted, the code input, an optional error box and a resend link. first is the base
     * modifier, second the OtpState, third onEvent and fourth the focusManager value.
     */
    private fun showOtpVerifyScreen(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as E.x_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            // first passes through E.d_2.g, then gets scrolling with a scroll state that
            // ScrollModifiers.rememberScroll provides. The add-card page scrolls first directly.
            val modifier = ScrollModifiers.scroll(E.d_2.g(first as k0.r_2), ScrollModifiers.rememberScroll(composer))
            val centerHorizontally = k0.b_2.n
            val columnPolicy = E.A_2.a(E.m_2.c, centerHorizontally, composer, 48)
            val impl = composer as Y.q_2
            val hash = impl.P
            val locals = impl.m()
            val materialized = k0.a_2.d(composer, modifier)
            val factory = J0.k.b
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            val setPolicy = J0.k.g
            Y.d_2.K(composer, columnPolicy, setPolicy)
            val setLocals = J0.k.f
            Y.d_2.K(composer, locals, setLocals)
            val setHash = J0.k.j
            if (impl.O || impl.L() != hash) {
                kotlin.text.g_2.z(hash, impl, hash, setHash)
            }
            val setModifier = J0.k.d
            Y.d_2.K(composer, materialized, setModifier)
            // The header box is aligned top-start and wraps its children. The background image and
            // a nested logo box are both placed top-center inside it.
            val root = k0.o_2.c
            val topStart = k0.b_2.a
            val headerPolicy = E.t_2.e(topStart, false)
            val headerHash = impl.P
            val headerLocals = impl.m()
            val headerModifier = k0.a_2.d(composer, root)
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            Y.d_2.K(composer, headerPolicy, setPolicy)
            Y.d_2.K(composer, headerLocals, setLocals)
            if (impl.O || impl.L() != headerHash) {
                kotlin.text.g_2.z(headerHash, impl, headerHash, setHash)
            }
            Y.d_2.K(composer, headerModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val topCenter = k0.b_2.b
            val backgroundModifier = boxScope.a(root, topCenter)
            // The background is drawn with an empty content description string; 48 and 120 are
            // passed as is.
            sf.c_2.b(
                zg.d_2.R(R.drawable.ic_header_background, composer, 0), "", backgroundModifier, null, null,
                0.0f, null, composer, 48, 120,
            )
            // The logo box is pushed 30f down from the top by a_2.o with mask 13.
            val logoBoxModifier = boxScope.a(a_2.o(root, 0.0f, 30f, 0.0f, 0.0f, 13), topCenter)
            val logoPolicy = E.t_2.e(topStart, false)
            val logoHash = impl.P
            val logoLocals = impl.m()
            val logoMaterialized = k0.a_2.d(composer, logoBoxModifier)
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            Y.d_2.K(composer, logoPolicy, setPolicy)
            Y.d_2.K(composer, logoLocals, setLocals)
            if (impl.O || impl.L() != logoHash) {
                kotlin.text.g_2.z(logoHash, impl, logoHash, setHash)
            }
            Y.d_2.K(composer, logoMaterialized, setModifier)
            // The logo height is 168f through c_2.f, and the logo is centered at the top of its
            // box.
            val logoModifier = boxScope.a(c_2.f(root, 168f), topCenter)
            sf.c_2.b(
                zg.d_2.R(R.drawable.ic_header_noe_card_logo, composer, 0), "", logoModifier, null, null,
                0.0f, null, composer, 48, 120,
            )
            // The first q(true) closes the logo box and the second closes the header box, before
            // the title joins the column.
            impl.q(true)
            impl.q(true)
            // The title fills the width from kotlin.text.g_2.w with extraLarge spacing and 1.0f,
            // and has extraLarge side padding.
            val titleModifier = a_2.m(
                kotlin.text.g_2.w(root, AppTheme.spacing(composer).extraLarge, composer, root, 1.0f),
                AppTheme.spacing(composer).extraLarge,
                0.0f,
                2,
            )
            val title = B0.c_2.Y(composer, R.string.otp_verify_label_title)
            val titleStyle = AppTheme.typography(composer).headline.large
            val titleColors = AppTheme.colors(composer).content
            val titleAlign = d1.i_2(3)
            V.C3_2.b(
                title, titleModifier, titleColors.primary, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false,
                0, 0, null, titleStyle.style, composer, 0, 0, 65016,
            )
            E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).tiny))
            // The divider is 5f tall and 40f wide, with a 6f corner radius, filled with the
            // surface divider color.
            val dividerModifier = c_2.r(c_2.f(root, 5f), 40f)
            val surfaceColors = AppTheme.colors(composer).surface
            val cornerRadius = 6f
            val dividerShape = K.g_2.a(cornerRadius)
            E.t_2.a(androidx.compose.foundation.a_2.b(dividerModifier, surfaceColors.divider, dividerShape), composer, 0)
            // kotlin.text.g_2.s returns the description string, which must hold the "%s" that the
            // recipient replaces; it also takes large spacing.
            val description = kotlin.text.g_2.s(
                root,
                AppTheme.spacing(composer).large,
                composer,
                R.string.otp_verify_label_description,
                composer,
            )
            val descriptionColors = AppTheme.colors(composer).content
            val descriptionModifier = a_2.m(c_2.d(root, 1.0f), AppTheme.spacing(composer).extraLarge, 0.0f, 2)
            val state = second as OtpState
            val recipient = state.recipient
            impl.V(-223173498)
            // The styled description is rebuilt only when impl.f(recipient) reports a change or
            // none exists; only the recipient is compared.
            val changedRecipient = impl.f(recipient)
            var annotated = impl.L()
            val emptySlot = Y.l.a
            if (changedRecipient || annotated === emptySlot) {
                val builder = S0.d_2()
                // The recipient replaces "%s", so the highlight starts where the placeholder was.
                val placeholderIndex = description.indexOf("%s")
                val value = state.recipient
                val formatted = String.format(description, value)
                builder.e(formatted)
                val bold = X0.A_2.B
                val highlightColor = descriptionColors.secondary
                // The highlight uses the secondary content color and the bold weight X0.A_2.B;
                // 65530 is passed as is.
                builder.c(
                    S0.H_2(highlightColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530),
                    placeholderIndex,
                    value.length + placeholderIndex,
                )
                annotated = builder.j()
                impl.f0(annotated)
            }
            val descriptionText = annotated as S0.g_2
            impl.q(false)
            val bodyStyle = AppTheme.typography(composer).body.regular
            val bodyColors = AppTheme.colors(composer).content
            val descriptionAlign = d1.i_2(3)
            V.C3_2.c(
                descriptionText, descriptionModifier, bodyColors.primary, 0L, null, null, null, 0L, null,
                descriptionAlign, 0L, 0, false, 0, 0, null, null, bodyStyle.style, composer, 0, 0, 130552,
            )
            E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).medium))
            // The keyboard value read from K0.q0_2.n may be null and is passed to SubmitCodeAction
            // unchanged.
            val keyboard = impl.k(K0.q0_2.n) as K0.Y0_2?
            val inputModifier = c_2.d(root, 1.0f)
            impl.V(-223138977)
            val onEvent = third as Function1<Any?, Unit>
            val changedInput = impl.f(onEvent) or impl.f(keyboard)
            val focusManager = fourth as p0.j_2
            // The code-change handler is rebuilt when onEvent, the keyboard or the focusManager
            // value changes, because SubmitCodeAction(onEvent, keyboard, focusManager, 2) holds
            // all three.
            val changedAll = changedInput or impl.h(focusManager)
            var onCodeChange = impl.L()
            if (changedAll || onCodeChange === emptySlot) {
                onCodeChange = SubmitCodeAction(onEvent, keyboard, focusManager, 2)
                impl.f0(onCodeChange)
            }
            val codeChange = onCodeChange as Function1<Any?, Unit>
            impl.q(false)
            // The input shows state.code, and each edit goes through codeChange.
            AmountLabel.input(inputModifier, state.code, codeChange, composer, 6)
            impl.V(-223128595)
            // The error box and the spacer above it appear only when state.error is non-null; its
            // content comes from ContentBlock(state, 17).
            if (state.error != null) {
                E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).medium))
                // The error box is clipped by T.a_2.n0 to the same 6f rounded shape, padded medium
                // at the sides and filled to full width.
                val errorModifier = c_2.d(
                    a_2.m(T.a_2.n0(root, K.g_2.a(cornerRadius)), AppTheme.spacing(composer).medium, 0.0f, 2),
                    1.0f,
                )
                val border = CardForm.border(1f, AppTheme.colors(composer).surface.outline)
                val transparent = r0.u_2.f
                val errorSurface = AppTheme.colors(composer).surface
                val errorShape = K.g_2.a(cornerRadius)
                val errorContent = g0.m_2.c(1860152732, ContentBlock(state, 17), composer)
                // The box gets a transparent color, the outline color and a 1f border from
                // CardForm.border; 1573248 and 32 are passed as is.
                B0.c_2.a(errorModifier, errorShape, transparent, errorSurface.outline, border, 0.0f, errorContent, composer, 1573248, 32)
            }
            impl.q(false)
            E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).large))
            impl.V(-223067724)
            val changedHandler = impl.f(onEvent)
            var onResend = impl.L()
            // The resend handler, EventClick(19, onEvent), is rebuilt when onEvent changes.
            if (changedHandler || onResend === emptySlot) {
                onResend = EventClick(19, onEvent)
                impl.f0(onResend)
            }
            val resendClick = onResend as Function0<Unit>
            impl.q(false)
            // Makes root clickable with resendClick through androidx.compose.foundation.d_2.c.
            val resendModifier = androidx.compose.foundation.d_2.c(7, null, root, resendClick, false)
            val resendLabel = B0.c_2.Y(composer, R.string.otp_verify_button_resend)
            val resendStyle = AppTheme.typography(composer).body.regular
            val resendColors = AppTheme.colors(composer).content
            val underline = d1.j_2.c
            val resendAlign = d1.i_2(3)
            // The resend label uses the secondary content color and the d1.j_2.c decoration.
            V.C3_2.b(
                resendLabel, resendModifier, resendColors.secondary, 0L, null, null, null, 0L, underline, resendAlign,
                0L, 0, false, 0, 0, null, resendStyle.style, composer, 100663296, 0, 64760,
            )
            E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).extraLarge))
            // Closes the scrolling column after the last spacer.
            impl.q(true)
        }
        return Unit
    }

    /**
     * Draws the add-card page with the same header as the OTP page. It then shows a headline, a
     * divider, the card number field, a validate button, a separator, a purchase prompt and a
     * purchase button. first is the base modifier, second the AddCardState, third onEvent and
     * fourth the purchase callback.
     */
    private fun showAddCardScreen(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as E.x_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            // The scroll state is taken before the modifier and applied directly to first.
            val scrollState = ScrollModifiers.rememberScroll(composer)
            val modifier = ScrollModifiers.scroll(first as k0.r_2, scrollState)
            val centerHorizontally = k0.b_2.n
            val columnPolicy = E.A_2.a(E.m_2.c, centerHorizontally, composer, 48)
            val impl = composer as Y.q_2
            val hash = impl.P
            val locals = impl.m()
            val materialized = k0.a_2.d(composer, modifier)
            val factory = J0.k.b
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            val setPolicy = J0.k.g
            Y.d_2.K(composer, columnPolicy, setPolicy)
            val setLocals = J0.k.f
            Y.d_2.K(composer, locals, setLocals)
            val setHash = J0.k.j
            if (impl.O || impl.L() != hash) {
                kotlin.text.g_2.z(hash, impl, hash, setHash)
            }
            val setModifier = J0.k.d
            Y.d_2.K(composer, materialized, setModifier)
            val root = k0.o_2.c
            val topStart = k0.b_2.a
            val headerPolicy = E.t_2.e(topStart, false)
            val headerHash = impl.P
            val headerLocals = impl.m()
            val headerModifier = k0.a_2.d(composer, root)
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            Y.d_2.K(composer, headerPolicy, setPolicy)
            Y.d_2.K(composer, headerLocals, setLocals)
            if (impl.O || impl.L() != headerHash) {
                kotlin.text.g_2.z(headerHash, impl, headerHash, setHash)
            }
            Y.d_2.K(composer, headerModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val topCenter = k0.b_2.b
            val backgroundModifier = boxScope.a(root, topCenter)
            sf.c_2.b(
                zg.d_2.R(R.drawable.ic_header_background, composer, 0), "", backgroundModifier, null, null,
                0.0f, null, composer, 48, 120,
            )
            val logoBoxModifier = boxScope.a(a_2.o(root, 0.0f, 30f, 0.0f, 0.0f, 13), topCenter)
            val logoPolicy = E.t_2.e(topStart, false)
            val logoHash = impl.P
            val logoLocals = impl.m()
            val logoMaterialized = k0.a_2.d(composer, logoBoxModifier)
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            Y.d_2.K(composer, logoPolicy, setPolicy)
            Y.d_2.K(composer, logoLocals, setLocals)
            if (impl.O || impl.L() != logoHash) {
                kotlin.text.g_2.z(logoHash, impl, logoHash, setHash)
            }
            Y.d_2.K(composer, logoMaterialized, setModifier)
            val logoModifier = boxScope.a(c_2.f(root, 168f), topCenter)
            sf.c_2.b(
                zg.d_2.R(R.drawable.ic_header_noe_card_logo, composer, 0), "", logoModifier, null, null,
                0.0f, null, composer, 48, 120,
            )
            impl.q(true)
            impl.q(true)
            // The headline is spaced with huge spacing through kotlin.text.g_2.w and has medium
            // side padding, unlike the OTP title's extraLarge.
            val headlineModifier = a_2.m(
                kotlin.text.g_2.w(root, AppTheme.spacing(composer).huge, composer, root, 1.0f),
                AppTheme.spacing(composer).medium,
                0.0f,
                2,
            )
            val headline = B0.c_2.Y(composer, R.string.add_card_label_headline)
            val headlineStyle = AppTheme.typography(composer).headline.large
            val headlineColors = AppTheme.colors(composer).content
            val headlineAlign = d1.i_2(3)
            V.C3_2.b(
                headline, headlineModifier, headlineColors.primary, 0L, null, null, null, 0L, null, headlineAlign,
                0L, 0, false, 0, 0, null, headlineStyle.style, composer, 0, 0, 65016,
            )
            E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).tiny))
            val dividerModifier = c_2.r(c_2.f(root, 5f), 40f)
            val surfaceColors = AppTheme.colors(composer).surface
            val dividerShape = K.g_2.a(6f)
            E.t_2.a(androidx.compose.foundation.a_2.b(dividerModifier, surfaceColors.divider, dividerShape), composer, 0)
            val fieldModifier = a_2.m(
                kotlin.text.g_2.w(root, AppTheme.spacing(composer).large, composer, root, 1.0f),
                AppTheme.spacing(composer).medium,
                0.0f,
                2,
            )
            val state = second as AddCardState
            val cardNumber = state.cardNumber
            val error = state.error
            // isError and supportingText both follow state.error. The supporting content from
            // ContentBlock(state, 18) is built only when an error exists, and null is passed
            // otherwise.
            val isError = error != null
            // Fixed keyboard options are passed to the field; none of their values depend on
            // state.
            val keyboardOptions = L.e0_2(0, null, 3, 0, 123)
            impl.V(-963004683)
            val supportingText = if (error != null) g0.m_2.c(-9255205, ContentBlock(state, 18), composer) else null
            impl.q(false)
            impl.V(-963018288)
            val onEvent = third as Function1<Any?, Unit>
            val changedHandler = impl.f(onEvent)
            var onValueChange = impl.L()
            val emptySlot = Y.l.a
            // onValueChange is built from io.ktor.http.a_2 with 4 and onEvent, and is rebuilt only
            // when onEvent changes.
            if (changedHandler || onValueChange === emptySlot) {
                onValueChange = io.ktor.http.a_2(4, onEvent)
                impl.f0(onValueChange)
            }
            val valueChange = onValueChange as Function1<Any?, Unit>
            impl.q(false)
            // The field shows cardNumber with AddCardLabels.cardNumberLabel, the error flag, the
            // keyboard options and true later in the list.
            Inputs.textField(
                cardNumber, valueChange, fieldModifier, false, false, null, AddCardLabels.cardNumberLabel, null,
                null, null, null, null, supportingText, isError, null, keyboardOptions, null, true, 0, 0, null,
                null, null, composer, 1572864, 12779520, 0, 8212408,
            )
            val validateLabel = kotlin.text.g_2.s(
                root,
                AppTheme.spacing(composer).medium,
                composer,
                R.string.add_card_button_validate_card_number,
                composer,
            )
            // The validate button is enabled only when the card number is non-empty. Example: ""
            // gives false and "1" gives true.
            val hasNumber = state.cardNumber.length > 0
            impl.V(-962990231)
            val changedValidate = impl.f(onEvent)
            var onValidate = impl.L()
            if (changedValidate || onValidate === emptySlot) {
                // EventClick(20, onEvent) is the validate action; the OTP resend uses index 19
                // with the same class.
                onValidate = EventClick(20, onEvent)
                impl.f0(onValidate)
            }
            val validateClick = onValidate as Function0<Unit>
            impl.q(false)
            Buttons.primaryButton(null, validateLabel, hasNumber, null, null, null, validateClick, composer, 0, 57)
            // The separator gets medium spacing and medium side padding in its modifier, which is
            // passed last in this call.
            Inputs.separator(
                0,
                0,
                composer,
                a_2.m(
                    kotlin.text.g_2.w(root, AppTheme.spacing(composer).medium, composer, root, 1.0f),
                    AppTheme.spacing(composer).medium,
                    0.0f,
                    2,
                ),
            )
            val purchaseHeaderModifier = a_2.m(
                kotlin.text.g_2.w(root, AppTheme.spacing(composer).medium, composer, root, 1.0f),
                AppTheme.spacing(composer).medium,
                0.0f,
                2,
            )
            val purchaseHeader = B0.c_2.Y(composer, R.string.add_card_label_purchase_card_button_header)
            val purchaseHeaderStyle = AppTheme.typography(composer).body.regular
            val purchaseHeaderColors = AppTheme.colors(composer).content
            val purchaseHeaderAlign = d1.i_2(3)
            V.C3_2.b(
                purchaseHeader, purchaseHeaderModifier, purchaseHeaderColors.primary, 0L, null, null, null, 0L, null,
                purchaseHeaderAlign, 0L, 0, false, 0, 0, null, purchaseHeaderStyle.style, composer, 0, 0, 65016,
            )
            val purchaseLabel = kotlin.text.g_2.s(
                root,
                AppTheme.spacing(composer).medium,
                composer,
                R.string.add_card_button_purchase_card,
                composer,
            )
            impl.V(-962957974)
            val onPurchase = fourth as Function0<Unit>
            val changedPurchase = impl.f(onPurchase)
            var purchaseClick = impl.L()
            if (changedPurchase || purchaseClick === emptySlot) {
                // NavigateAction(24, onPurchase) is rebuilt only when onPurchase changes.
                purchaseClick = NavigateAction(24, onPurchase)
                impl.f0(purchaseClick)
            }
            val purchaseAction = purchaseClick as Function0<Unit>
            impl.q(false)
            // The purchase button is given false in its third place, whereas the validate button
            // gets hasNumber there.
            Buttons.secondaryButton(null, purchaseLabel, false, null, null, null, purchaseAction, composer, 0, 61)
            E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).extraLarge))
            impl.q(true)
        }
        return Unit
    }

    /**
     * Draws the register-card newsletter item: a top-aligned row with a checkbox and linked text,
     * followed by a spacer. first is onEvent, second the RegisterCardState, third the link styles
     * and fourth a Context.
     */
    private fun showNewsletterItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val root = k0.o_2.c
            val rowPolicy = E.K0_2.b(E.m_2.a, k0.b_2.j, composer, 0)
            val impl = composer as Y.q_2
            val hash = impl.P
            val locals = impl.m()
            val materialized = k0.a_2.d(composer, root)
            val factory = J0.k.b
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            Y.d_2.K(composer, rowPolicy, J0.k.g)
            Y.d_2.K(composer, locals, J0.k.f)
            val setHash = J0.k.j
            if (impl.O || impl.L() != hash) {
                kotlin.text.g_2.z(hash, impl, hash, setHash)
            }
            Y.d_2.K(composer, materialized, J0.k.d)
            val state = second as RegisterCardState
            val onEvent = first as Function1<Any?, Unit>
            // The checkbox content comes from ContentLambda(24, state, onEvent), wrapped with the
            // same V.X0_2.a value as the checkout rows.
            Y.d_2.a(
                V.X0_2.a.a(f1.e_2(Float.NaN)),
                g0.m_2.c(-1533083331, ContentLambda(24, state, onEvent), composer),
                composer,
                56,
            )
            E.d_2.b(composer, c_2.r(root, AppTheme.spacing(composer).extraSmall))
            val coreString = B0.c_2.Y(composer, R.string.register_card_label_newsletter)
            val buzzword = B0.c_2.Y(composer, R.string.register_card_label_newsletter_buzzword)
            impl.V(-1178582934)
            val cachedSource = impl.L()
            val emptySlot = Y.l.a
            val interactionSource = (if (cachedSource === emptySlot) x0.G_2.d(impl) else cachedSource) as D.k
            val changedToggle = kotlin.text.g_2.D(impl, false, -1178578691, onEvent) or impl.h(state)
            var onToggle = impl.L()
            if (changedToggle || onToggle === emptySlot) {
                // Clicking the text outside the link calls ToggleAction(17, onEvent, state). It is
                // rebuilt when onEvent, per kotlin.text.g_2.D, or state changes.
                onToggle = ToggleAction(17, onEvent, state)
                impl.f0(onToggle)
            }
            val toggle = onToggle as Function0<Unit>
            impl.q(false)
            val clickable = androidx.compose.foundation.d_2.b(root, interactionSource, null, false, null, toggle, 28)
            impl.V(-1178564168)
            val context = fourth as Context
            val changedLink = impl.h(context) or impl.f(buzzword)
            var listener = impl.L()
            if (changedLink || listener === emptySlot) {
                // OpenLinkListener(context, buzzword, 3) is rebuilt when the Context or the
                // buzzword changes.
                listener = OpenLinkListener(context, buzzword, 3)
                impl.f0(listener)
            }
            val linkListener = listener as S0.o_2
            impl.q(false)
            val linkStyles = third as S0.N_2
            val builder = S0.d_2()
            // The link covers the first match of the buzzword. Example: "Join our newsletter" with
            // "newsletter" gives index 9 and a range of 9 to 19. The text must contain the
            // buzzword for the range to fit.
            val buzzwordIndex = coreString.indexOf(buzzword)
            builder.e(coreString)
            builder.a(S0.l(buzzword, linkStyles, linkListener), buzzwordIndex, buzzword.length + buzzwordIndex)
            // The linked text is rebuilt on every pass; the kind 14 text is stored instead.
            val text = builder.j()
            val style = AppTheme.typography(composer).body.regular
            V.C3_2.c(
                text, clickable, AppTheme.colors(composer).content.primary, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, style.style, composer, 0, 0, 131064,
            )
            impl.q(true)
            E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).medium))
        }
        return Unit
    }

    /**
     * Draws the card sheet. first is the CardSheetData, second a Function1, third onDismiss and
     * fourth onConfirm. Its padding is medium at the sides and medium at the bottom only, through
     * a_2.o with mask 7.
     */
    private fun showRegisterSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val sheetScope = p1 as E.D_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val fillWidth = c_2.d(k0.o_2.c, 1.0f)
            val impl = composer as Y.q_2
            impl.V(940878894)
            val localSpacing = ThemeLocals.localSpacing
            val spacing = impl.k(localSpacing) as Spacing
            impl.q(false)
            val padded = a_2.m(fillWidth, spacing.medium, 0.0f, 2)
            impl.V(940878894)
            val bottomSpacing = impl.k(localSpacing) as Spacing
            impl.q(false)
            val modifier = a_2.o(padded, 0.0f, 0.0f, 0.0f, bottomSpacing.medium, 7)
            val onDismiss = third as Function0<Unit>
            val onConfirm = fourth as Function0<Unit>
            UiUtils.sheetContent(
                first as CardSheetData,
                modifier,
                second as Function1<Any?, Unit>,
                onDismiss,
                onConfirm,
                composer,
                0,
            )
        }
        return Unit
    }

    /**
     * Draws the form body. first is the FormViewModel, second an F.F_2, third a Function2 and
     * fourth holds the FormState; it is padded like the other scaffold bodies.
     */
    private fun showPaymentDetailsForm(p1: Any?, p2: Any?, p3: Any?): Any {
        val padding = p1 as E.B0_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 6) == 0) {
            changed or if ((composer as Y.q_2).f(padding)) 4 else 2
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val modifier = a_2.j(c_2.c, padding)
            val state = (fourth as Y.b1_2).value as FormState
            val impl = composer as Y.q_2
            impl.V(-75224680)
            val viewModel = first as FormViewModel
            val changedViewModel = impl.h(viewModel)
            var reference = impl.L()
            if (changedViewModel || reference === Y.l.a) {
                // EventReference(viewModel, 8) is rebuilt only when the view model changes.
                reference = EventReference(viewModel, 8)
                impl.f0(reference)
            }
            val onEvent = reference as Function1<Any?, Unit>
            impl.q(false)
            FormScreen.formContent(
                state,
                modifier,
                second as F.F_2,
                onEvent,
                third as Function2<Any?, Any?, Unit>,
                impl,
                0,
                0,
            )
        }
        return Unit
    }

    /**
     * Draws the registration agb item: a padded row with a checkbox and linked text, an optional
     * error and a spacer. first is the FormState, second onEvent, third the link styles and fourth
     * the link callback.
     */
    private fun showAgbCheckboxItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val agbText = B0.c_2.Y(composer, R.string.registration_label_agb)
            val agbBuzzword = B0.c_2.Y(composer, R.string.registration_buzzword_agb)
            val privacyBuzzword = B0.c_2.Y(composer, R.string.registration_buzzword_privacy_policy)
            val root = k0.o_2.c
            val modifier = a_2.m(c_2.d(root, 1.0f), AppTheme.spacing(composer).medium, 0.0f, 2)
            val centerVertically = k0.b_2.k
            // The row fills the width with medium side padding and centers its children on the
            // cross axis, unlike the top-aligned checkout rows.
            val rowPolicy = E.K0_2.b(E.m_2.a, centerVertically, composer, 48)
            val impl = composer as Y.q_2
            val hash = impl.P
            val locals = impl.m()
            val materialized = k0.a_2.d(composer, modifier)
            val factory = J0.k.b
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            Y.d_2.K(composer, rowPolicy, J0.k.g)
            Y.d_2.K(composer, locals, J0.k.f)
            val setHash = J0.k.j
            if (impl.O || impl.L() != hash) {
                kotlin.text.g_2.z(hash, impl, hash, setHash)
            }
            Y.d_2.K(composer, materialized, J0.k.d)
            val rowScope = E.O0_2.a
            val state = first as FormState
            Y.d_2.a(
                V.X0_2.a.a(f1.e_2(Float.NaN)),
                g0.m_2.c(-451677065, ContentLambda(25, state, second as Function1<Any?, Unit>), composer),
                composer,
                56,
            )
            E.d_2.b(composer, c_2.r(root, AppTheme.spacing(composer).small))
            val textModifier = rowScope.a(root, 1.0f, true)
            impl.V(607445681)
            // The linked text is built only when impl.L() returns emptySlot and is then stored
            // with impl.f0. No input is compared, so later passes reuse the first build.
            var linkText = impl.L()
            if (linkText === Y.l.a) {
                // Buzzwords are listed privacy first, then agb; LegalLinkHandler still receives
                // agb first, with index 1.
                val buzzwords = listOf(privacyBuzzword, agbBuzzword)
                val handler = LegalLinkHandler(
                    agbBuzzword,
                    fourth as Function2<Any?, Any?, Unit>,
                    privacyBuzzword,
                    1,
                )
                linkText = B0.c_2.R(agbText, buzzwords, third as S0.N_2, handler)
                impl.f0(linkText)
            }
            val text = linkText as S0.g_2
            impl.q(false)
            // The text uses body.small, while the checkout and newsletter texts use body.regular.
            val style = AppTheme.typography(composer).body.small
            V.C3_2.c(
                text, textModifier, AppTheme.colors(composer).content.primary, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, style.style, composer, 6, 0, 131064,
            )
            impl.q(true)
            impl.V(108657526)
            // A non-null state.error is shown under the row with tiny top spacing and medium side
            // padding.
            if (state.error != null) {
                B0.c_2.e(
                    a_2.m(
                        kotlin.text.g_2.w(root, AppTheme.spacing(composer).tiny, composer, root, 1.0f),
                        AppTheme.spacing(composer).medium,
                        0.0f,
                        2,
                    ),
                    arrayOf<UiMessage?>(state.error),
                    composer,
                    0,
                )
            }
            impl.q(false)
            E.d_2.b(composer, c_2.f(root, AppTheme.spacing(composer).medium))
        }
        return Unit
    }

    /**
     * Draws the payment body. first is an F.F_2, second a Function0, third the PaymentViewModel
     * and fourth holds the PaymentState.
     */
    private fun showSetupForm(p1: Any?, p2: Any?, p3: Any?): Any {
        val padding = p1 as E.B0_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 6) == 0) {
            changed or if ((composer as Y.q_2).f(padding)) 4 else 2
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val modifier = a_2.j(c_2.c, padding)
            val state = (fourth as Y.b1_2).value as PaymentState
            val impl = composer as Y.q_2
            impl.V(1001779783)
            val viewModel = third as PaymentViewModel
            val changedViewModel = impl.h(viewModel)
            var reference = impl.L()
            if (changedViewModel || reference === Y.l.a) {
                // EventReference(viewModel, 14) is rebuilt only when the view model changes.
                reference = EventReference(viewModel, 14)
                impl.f0(reference)
            }
            val onEvent = reference as Function1<Any?, Unit>
            impl.q(false)
            PaymentScreen.paymentContent(
                modifier,
                state,
                first as F.F_2,
                second as Function0<Unit>,
                onEvent,
                impl,
                0,
                0,
            )
        }
        return Unit
    }

    /**
     * Draws one menu entry for each option in first, in iteration order; an empty collection draws
     * nothing. second is onSelect, third maps an option to its label and fourth is a Y.d0_2 passed
     * to each click.
     */
    private fun showDropdownOptions(p1: Any?, p2: Any?, p3: Any?): Any {
        val menuScope = p1 as E.D_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            for (option in first as Yf.b_2) {
                // The label content comes from g0.m_2.c with MenuItemText(option, third), and is
                // built on each pass for each option.
                val label = g0.m_2.c(-1729480259, MenuItemText(option, third as Function1<Any?, Any?>), composer)
                val impl = composer as Y.q_2
                impl.V(1740262436)
                val onSelect = second as Function1<Any?, Unit>
                // The click action is rebuilt when onSelect or the option changes; the V and q
                // pair with its fixed key is emitted again for every option.
                val changedOption = impl.f(onSelect) or impl.h(option)
                var onClick = impl.L()
                if (changedOption || onClick === Y.l.a) {
                    // SelectOptionAction holds onSelect, the option and fourth, so a click reports
                    // its own option.
                    onClick = SelectOptionAction(onSelect, option, fourth as Y.d0_2, 11)
                    impl.f0(onClick)
                }
                val click = onClick as Function0<Unit>
                impl.q(false)
                V.f_2.b(label, click, null, null, null, false, null, null, null, impl, 6)
            }
        }
        return Unit
    }

    /**
     * Draws the purchase sheet with the same padding as the card sheet. first is the
     * PurchaseSheetData, second a Function1, third onDismiss and fourth onConfirm.
     */
    private fun showSheetContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val sheetScope = p1 as E.D_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val fillWidth = c_2.d(k0.o_2.c, 1.0f)
            val impl = composer as Y.q_2
            impl.V(940878894)
            val localSpacing = ThemeLocals.localSpacing
            val spacing = impl.k(localSpacing) as Spacing
            impl.q(false)
            val padded = a_2.m(fillWidth, spacing.medium, 0.0f, 2)
            impl.V(940878894)
            val bottomSpacing = impl.k(localSpacing) as Spacing
            impl.q(false)
            val modifier = a_2.o(padded, 0.0f, 0.0f, 0.0f, bottomSpacing.medium, 7)
            val onDismiss = third as Function0<Unit>
            val onConfirm = fourth as Function0<Unit>
            SheetContents.purchaseSheet(
                first as PurchaseSheetData,
                modifier,
                second as Function1<Any?, Unit>,
                onDismiss,
                onConfirm,
                composer,
                0,
            )
        }
        return Unit
    }

    /**
     * Draws the summary body. first is an F.F_2, second the SummaryViewModel, third a Function0
     * and fourth holds the SummaryState.
     */
    private fun showPaymentSummaryForm(p1: Any?, p2: Any?, p3: Any?): Any {
        val padding = p1 as E.B0_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 6) == 0) {
            changed or if ((composer as Y.q_2).f(padding)) 4 else 2
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && (composer as Y.q_2).C()) {
            (composer as Y.q_2).P()
        } else {
            val modifier = a_2.j(c_2.c, padding)
            val state = (fourth as Y.b1_2).value as SummaryState
            val impl = composer as Y.q_2
            impl.V(1370065105)
            val viewModel = second as SummaryViewModel
            val changedViewModel = impl.h(viewModel)
            var reference = impl.L()
            if (changedViewModel || reference === Y.l.a) {
                // EventReference(viewModel, 22) is rebuilt only when the view model changes. The
                // profile body also uses 22, but with ProfileEventReference.
                reference = EventReference(viewModel, 22)
                impl.f0(reference)
            }
            val onEvent = reference as Function1<Any?, Unit>
            impl.q(false)
            SummaryScreen.summaryContent(
                modifier,
                state,
                first as F.F_2,
                onEvent,
                third as Function0<Unit>,
                impl,
                0,
                0,
            )
        }
        return Unit
    }
}
