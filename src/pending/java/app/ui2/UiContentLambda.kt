/*
 * Holds four capture slots and, on each call with a composer and a flags number, draws one of five
 * contents chosen by kind. Kind 0 is an f2_2.j element driven by a CalendarLambda action. Kind 1
 * is a trip info dialog with linked keywords and two buttons. Kind 2 is a saved excursions list
 * with an empty-state hint. Kind 3 is a journey info page. Any other kind is a branded theme
 * wrapping further content. The two secondary constructors fix kinds 1 and 2 and fill the slots,
 * while kind 0, kind 3 and the theme use the primary constructor. Every callback handed down is
 * kept through L() and f0 and rebuilt only when a change check is true or L() returns Y.l.a.
 */
package app.ui2

import Q.h3_2
import Q.i3_2
import Q.j3_2
import Q.u2_2
import Q.v2_2
import V.C3_2
import V.D0_2
import V.f2_2
import app.actions.ActionLambda
import app.activities.filter.LinkClickHandler
import app.branding.BrandingShapes
import app.branding.BrandingTheme
import app.branding.BrandingTypography
import app.branding.TextStyles
import app.calendar.CalendarLambda
import app.callbacks.CallbackLambda
import app.components.AppButtons
import app.content.Loading
import app.design.AppTheme
import app.favorites.FavoritesModelLambda
import app.form.layout.ThemeContentLambda
import app.header.HeaderModel
import app.journey.JourneyInfo
import app.journey.JourneyInfoSections
import app.lists.ItemContentLambda
import app.evterio.EvteRioDataState
import app.evterio.EvteRioModel
import com.brainbehind.AlnoRio.R

/**
 * Composable lambda content for the UI, selected by [kind].
 */
class UiContentLambda(
    @JvmField val kind: Int,
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?,
    @JvmField val captureC: Any?,
    @JvmField val captureD: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind 1. The slots are crossed: onMailLinkClick goes into captureA and onVorLinkClick
     * into captureB, and branch 1 reads them back in that same crossed order, so both sides must
     * change together.
     */
    constructor(
        onVorLinkClick: Function1<*, *>,
        onMailLinkClick: Function1<*, *>,
        onMoreInfoClick: Function0<*>,
        onClose: Function0<*>,
    ) : this(
        1,
        onMailLinkClick, onVorLinkClick, onMoreInfoClick, onClose
    )

    /**
     * Fixes kind 2 with itemContent in captureA, onItemClick in captureB, the model in captureC
     * and uiState in captureD. Branch 2 casts each slot back to exactly these types, so any other
     * order throws at the cast.
     */
    constructor(
        itemContent: Function4<*, *, *, *, *>,
        excursionsModel: EvteRioModel,
        onItemClick: Function1<*, *>,
        uiState: Y.l0_2,
    ) : this(
        2,
        itemContent, onItemClick, excursionsModel, uiState
    )

    /**
     * p1 must be a Y.m_2 that is also a Y.q_2, and p2 must be a Number, or the casts throw. Every
     * branch, including a skipped one, ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Y.m_2
                // When the low two bits of p2 equal 2 and C() is true, only P() runs and nothing
                // is drawn. For example, p2 = 6 gives 6 and 3 = 2 and can skip, while p2 = 7 gives
                // 3 and always draws.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    val composerImpl = composer as Y.q_2
                    composerImpl.V(-596295033)
                    val state = captureA as D0_2
                    val onResult = captureB as Function1<*, *>
                    val handle = captureC as p0.j_2
                    // The action is rebuilt when f or h reports state, onResult or handle as
                    // changed. captureD is handed to the new CalendarLambda but is not part of
                    // this check, so a different holder alone does not rebuild the action.
                    val changed = composerImpl.f(state) or composerImpl.f(onResult) or composerImpl.h(handle)
                    var onClick = composerImpl.L()
                    if (changed || onClick == Y.l.a) {
                        val holder = captureD as Y.d0_2
                        onClick = CalendarLambda(4, state, handle, holder, onResult)
                        composerImpl.f0(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    // Paired with the V(-596295033) call above. Every kept callback in this file
                    // follows the same order: V, L, optional f0, then q(false).
                    composerImpl.q(false)
                    f2_2.j(clickAction, null, false, null, null, null, null, null, null, UiContentComposables.b, composerImpl, 805306368, 510)
                }
            }

            1 -> {
                // Trip info dialog: title, message with links and the two buttons
                val composer = p1 as Y.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    // k0.o_2.c is the starting value that every modifier chain in the dialog
                    // builds on.
                    val modifier = k0.o_2.c
                    // Container chain: c_2.d with 1.0f, then a_2.m with screenPadding and the flag
                    // 2, then n0 with K.g_2.a(8). The surface background is applied afterwards to
                    // this clipped result.
                    val clipped = T.a_2.n0(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                            AppTheme.spacing(composer).screenPadding, 0.0f, 2
                        ),
                        K.g_2.a(8)
                    )
                    val backgroundColors = AppTheme.colors(composer).background
                    val rectangleShape = r0.M_2.a
                    val background = androidx.compose.foundation.a_2.b(clipped, backgroundColors.surface, rectangleShape)
                    val columnPolicy = E.A_2.a(E.m_2.c, k0.b_2.m, composer, 0)
                    val composerImpl = composer as Y.q_2
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = k0.a_2.d(composer, background)
                    val constructor = J0.k.b
                    // The node is made with l(constructor) when O is true and with i0() otherwise.
                    // Its policy, local map and modifier are then set, while the composite key is
                    // set only when O is true or L() differs from P. Kind 2 repeats this sequence
                    // for its column, box and hint.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    Y.d_2.K(composer, columnPolicy, J0.k.g)
                    Y.d_2.K(composer, localMap, J0.k.f)
                    val setCompositeKey = J0.k.j
                    if (composerImpl.O || composerImpl.L() != compositeKey) {
                        kotlin.text.g_2.z(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    Y.d_2.K(composer, materialized, J0.k.d)
                    val titleModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                            AppTheme.colors(composer).background.header, rectangleShape
                        ),
                        AppTheme.spacing(composer).contentPadding, AppTheme.spacing(composer).itemSpacing
                    )
                    // The title uses the trip_info_label_title string, the medium bold headline
                    // style and the primary text color on a full-width header background.
                    val title = B0.c_2.Y(composer, R.string.trip_info_label_title)
                    val titleStyle = AppTheme.typography(composer).headlines.medium
                    val titleColors = AppTheme.colors(composer).text
                    val titleAlign = d1.i_2(3)
                    C3_2.b(
                        title, titleModifier, titleColors.primary, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0,
                        null, titleStyle.bold, composer, 0, 0, 65016
                    )
                    // A full-width element with 1.5f and the divider border color sits between the
                    // title and the message.
                    f2_2.e(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1.5f,
                        AppTheme.colors(composer).border.divider, composer, 54, 0
                    )
                    val message = kotlin.text.g_2.s(
                        modifier, AppTheme.spacing(composer).contentPadding, composer,
                        R.string.trip_info_label_message, composer
                    )
                    // Both keyword strings come from resources. They are also change inputs for
                    // the link listener, so a different string rebuilds it.
                    val vorKeyword = B0.c_2.Y(composer, R.string.trip_info_buzzword_vor)
                    val mailKeyword = B0.c_2.Y(composer, R.string.trip_info_buzzword_mail)
                    val linkColors = AppTheme.colors(composer).text
                    val underline = d1.j_2.c
                    val linkColor = linkColors.link
                    val linkSpanStyle = S0.H_2(
                        linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null,
                        61438
                    )
                    val linkStyles = S0.N_2(linkSpanStyle, null, 14)
                    val messageModifier = androidx.compose.foundation.layout.a_2.m(modifier, AppTheme.spacing(composer).contentPadding, 0.0f, 2)
                    // The list holds the vor keyword first and the mail keyword second, matching
                    // the argument order given to LinkClickHandler below.
                    val keywords = listOf(vorKeyword, mailKeyword)
                    composerImpl.V(269696778)
                    val onVorLinkClick = captureB as Function1<*, *>
                    val onMailLinkClick = captureA as Function1<*, *>
                    // All four inputs are checked, so a change to either keyword or either
                    // callback replaces the listener.
                    val linksChanged = composerImpl.f(vorKeyword) or composerImpl.f(onVorLinkClick) or
                        composerImpl.f(mailKeyword) or composerImpl.f(onMailLinkClick)
                    var linkListener = composerImpl.L()
                    val empty = Y.l.a
                    if (linksChanged || linkListener == empty) {
                        linkListener = LinkClickHandler(vorKeyword, onVorLinkClick, mailKeyword, onMailLinkClick)
                        composerImpl.f0(linkListener)
                    }
                    val listener = linkListener as S0.o_2
                    composerImpl.q(false)
                    // The message is combined with the keywords, the underlined link style and the
                    // kept listener on every pass that is not skipped; only the listener is kept.
                    val annotatedMessage = B0.c_2.R(message, keywords, linkStyles, listener)
                    val messageStyle = AppTheme.typography(composer).body.small
                    val messageColors = AppTheme.colors(composer).text
                    val messageAlign = d1.i_2(3)
                    C3_2.c(
                        annotatedMessage, messageModifier, messageColors.primary, 0L, null, null, null, 0L, null, messageAlign, 0L, 0,
                        false, 0, 0, null, null, messageStyle.regular, composer, 0, 0, 130552
                    )
                    // The more-info and close modifiers are built by identical chains: spacing by
                    // itemSpacing, then horizontal contentPadding.
                    val moreInfoModifier = androidx.compose.foundation.layout.a_2.m(
                        kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).itemSpacing, composer, modifier, 1.0f),
                        AppTheme.spacing(composer).contentPadding, 0.0f, 2
                    )
                    val moreInfoText = B0.c_2.Y(composer, R.string.trip_info_button_more_infos)
                    composerImpl.V(269725200)
                    val onMoreInfoClick = captureC as Function0<*>
                    val moreInfoChanged = composerImpl.f(onMoreInfoClick)
                    var moreInfoAction = composerImpl.L()
                    if (moreInfoChanged || moreInfoAction == empty) {
                        // CallbackLambda kinds 7 and 8 wrap onMoreInfoClick and onClose. Each is
                        // kept on its own, so replacing one callback leaves the other button's
                        // action as it was.
                        moreInfoAction = CallbackLambda(7, onMoreInfoClick)
                        composerImpl.f0(moreInfoAction)
                    }
                    val moreInfoClick = moreInfoAction as Function0<*>
                    composerImpl.q(false)
                    AppButtons.primary(moreInfoModifier, moreInfoText, false, null, null, null, moreInfoClick, composer, 0, 60)
                    val closeModifier = androidx.compose.foundation.layout.a_2.m(
                        kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).itemSpacing, composer, modifier, 1.0f),
                        AppTheme.spacing(composer).contentPadding, 0.0f, 2
                    )
                    val closeText = B0.c_2.Y(composer, R.string.trip_info_button_close)
                    val borderColors = AppTheme.colors(composer).border
                    composerImpl.V(269741547)
                    val onClose = captureD as Function0<*>
                    val closeChanged = composerImpl.f(onClose)
                    var closeAction = composerImpl.L()
                    if (closeChanged || closeAction == empty) {
                        closeAction = CallbackLambda(8, onClose)
                        composerImpl.f0(closeAction)
                    }
                    val closeClick = closeAction as Function0<*>
                    composerImpl.q(false)
                    // The secondary button additionally takes the button border color. It is the
                    // last button before the bottom spacer of contentPadding height.
                    AppButtons.secondary(closeModifier, closeText, false, null, null, null, borderColors.button, closeClick, composer, 0, 60)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, AppTheme.spacing(composer).contentPadding))
                    // q(true) follows the last child of the column that began with Z().
                    composerImpl.q(true)
                }
            }

            2 -> {
                // Saved excursions list with a hint when it is empty
                val composer = p1 as Y.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    // fillMaxSize is used for both the outer column and the inner box, and the
                    // hint pads it by 16f.
                    val modifier = k0.o_2.c
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val top = E.m_2.c
                    val columnPolicy = E.A_2.a(top, k0.b_2.m, composer, 0)
                    val composerImpl = composer as Y.q_2
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = k0.a_2.d(composer, fillMaxSize)
                    val constructor = J0.k.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    // The setters are kept in locals because the column, the box and the optional
                    // hint all reuse them.
                    val setMeasurePolicy = J0.k.g
                    Y.d_2.K(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = J0.k.f
                    Y.d_2.K(composer, localMap, setLocalMap)
                    val setCompositeKey = J0.k.j
                    if (composerImpl.O || composerImpl.L() != compositeKey) {
                        kotlin.text.g_2.z(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    val setModifier = J0.k.d
                    Y.d_2.K(composer, materialized, setModifier)
                    // Before the list come a full-width T.a_2.X element and a 12f spacer.
                    T.a_2.X(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), composer, 6)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 12f))
                    val boxPolicy = E.t_2.e(k0.b_2.a, false)
                    val boxKey = composerImpl.P
                    val boxLocalMap = composerImpl.m()
                    val boxModifier = k0.a_2.d(composer, fillMaxSize)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    Y.d_2.K(composer, boxPolicy, setMeasurePolicy)
                    Y.d_2.K(composer, boxLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.L() != boxKey) {
                        kotlin.text.g_2.z(boxKey, composerImpl, boxKey, setCompositeKey)
                    }
                    Y.d_2.K(composer, boxModifier, setModifier)
                    // items is read once for the list. The empty check below reads uiState.value
                    // again rather than reusing items.
                    val uiState = captureD as Y.l0_2
                    val items = (uiState.value as EvteRioDataState).items
                    composerImpl.V(205819415)
                    val itemContent = captureA as Function4<*, *, *, *, *>
                    // The row wrapper ItemContentLambda(itemContent, 4) depends only on
                    // itemContent, so it is rebuilt only when f reports that value as changed.
                    val itemContentChanged = composerImpl.f(itemContent)
                    var rowContent = composerImpl.L()
                    val empty = Y.l.a
                    if (itemContentChanged || rowContent == empty) {
                        rowContent = ItemContentLambda(itemContent, 4)
                        composerImpl.f0(rowContent)
                    }
                    val rowLambda = rowContent as Function3<*, *, *, *>
                    composerImpl.q(false)
                    composerImpl.V(205824282)
                    val excursionsModel = captureC as EvteRioModel
                    // The model is checked with h rather than f. The callback
                    // FavoritesModelLambda(excursionsModel, 1) is rebuilt only when that check is
                    // true or nothing is kept yet.
                    val modelChanged = composerImpl.h(excursionsModel)
                    var modelCallback = composerImpl.L()
                    if (modelChanged || modelCallback == empty) {
                        modelCallback = FavoritesModelLambda(excursionsModel, 1)
                        composerImpl.f0(modelCallback)
                    }
                    val modelLambda = modelCallback as Function1<*, *>
                    composerImpl.q(false)
                    composerImpl.V(205829087)
                    val onItemClick = captureB as Function1<*, *>
                    val clickChanged = composerImpl.f(onItemClick)
                    var clickCallback = composerImpl.L()
                    if (clickChanged || clickCallback == empty) {
                        // ActionLambda kind 24 wraps onItemClick, and that wrapper is what the
                        // list receives as its click callback.
                        clickCallback = ActionLambda(24, onItemClick)
                        composerImpl.f0(clickCallback)
                    }
                    val clickLambda = clickCallback as Function1<*, *>
                    composerImpl.q(false)
                    // The list gets the items, the three kept lambdas, true and 24576 in this
                    // order, and it is drawn even when items is empty.
                    Se.g_2.c(items, rowLambda, modelLambda, clickLambda, true, composer, 24576)
                    composerImpl.V(205833171)
                    // The hint appears only for an empty list whose status is not Loading. For
                    // example, an empty list while Loading shows nothing, an empty list after
                    // loading shows the hint, and a non-empty list never does.
                    if ((uiState.value as EvteRioDataState).items.isEmpty() &&
                        (uiState.value as EvteRioDataState).status != Loading
                    ) {
                        // The hint background color comes from b() on the Q.g0_2 read through
                        // composerImpl.k(Q.i0_2.a), and it is drawn on fillMaxSize padded by 16f.
                        val padded = androidx.compose.foundation.layout.a_2.k(fillMaxSize, 16f)
                        val localColors = Q.i0_2.a
                        val hintBackground = androidx.compose.foundation.a_2.b(
                            padded, (composerImpl.k(localColors) as Q.g0_2).b(), r0.M_2.a
                        )
                        // The hint column uses the same top arrangement as the outer column but
                        // k0.b_2.n and 48 in place of k0.b_2.m and 0.
                        val hintPolicy = E.A_2.a(top, k0.b_2.n, composer, 48)
                        val hintKey = composerImpl.P
                        val hintLocalMap = composerImpl.m()
                        val hintModifier = k0.a_2.d(composer, hintBackground)
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.i0()
                        }
                        Y.d_2.K(composer, hintPolicy, setMeasurePolicy)
                        Y.d_2.K(composer, hintLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.L() != hintKey) {
                            kotlin.text.g_2.z(hintKey, composerImpl, hintKey, setCompositeKey)
                        }
                        Y.d_2.K(composer, hintModifier, setModifier)
                        // The hint text is favorites_label_no_data_description, styled with field
                        // i of the typography read through j3_2.b.
                        h3_2.b(
                            B0.c_2.Y(composer, R.string.favorites_label_no_data_description),
                            null, 0L, 0L, null, null, null, 0L, null, d1.i_2(3), 0L, 0, false, 0, 0, null,
                            (composerImpl.k(j3_2.b) as i3_2).i, composer, 0, 0, 65022
                        )
                        composerImpl.q(true)
                    }
                    // Sf.b_2.s is reached whether or not the hint was drawn.
                    Sf.b_2.s(composerImpl, false, true, true)
                }
            }

            3 -> {
                val composer = p1 as Y.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    // Page order: the captureA header with false, then the journey header and
                    // details sections, a 40f spacer, then the actions taking captureC and
                    // captureD as two Function0 values.
                    Se.g_2.n(captureA as HeaderModel, false, null, composer, 48, 4)
                    val journey = captureB as JourneyInfo
                    JourneyInfoSections.header(journey, composer, 0)
                    JourneyInfoSections.details(journey, composer, 0)
                    E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(k0.o_2.c, 40f))
                    JourneyInfoSections.actions(journey, captureC as Function0<*>, captureD as Function0<*>, composer, 0)
                    Se.e_2.n(0.0f, composer, 0, 1)
                }
            }

            else -> {
                // Theme built from the branding colors, typography and shapes
                val composer = p1 as Y.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Y.q_2).C()) {
                    composer.P()
                } else {
                    // Slots for this kind: captureA is a BrandingTheme, captureB a
                    // BrandingTypography, captureC a BrandingShapes and captureD a g0.l content.
                    val colors = (captureA as BrandingTheme).colors
                    val typographyConfig = captureB as BrandingTypography
                    val fontResId = typographyConfig.fontResId
                    var fontFamily: X0.o_2? = null
                    // A non-null fontResId builds a one-entry family that overrides every style's
                    // own family below. With null, each style falls back to its configured family
                    // and then to X0.o_2.c.
                    if (fontResId != null) {
                        val fonts = arrayOf<X0.I_2>(T.c_2.e(fontResId.toInt(), null, 0, 14))
                        fontFamily = X0.s_2(fonts.asList())
                    }
                    // All seven branded styles start from this one normalized S0.Q_2.d style.
                    val baseStyle = TextStyles.normalize(S0.Q_2.d)
                    val defaultFamily = X0.o_2.c
                    val headline4Family = fontFamily ?: typographyConfig.headline4Family ?: defaultFamily
                    val headline4Size = typographyConfig.headline4Size
                    // Se.g_2.p is called on each size before that size is used, and its result is
                    // not kept.
                    Se.g_2.p(headline4Size)
                    val headline4Value = f1.m_2.c(headline4Size)
                    val sizeScale = typographyConfig.sizeScale
                    // Size rule: the value from f1.m_2.c times sizeScale, paired with bits 32 to
                    // 39 of the original size kept by the 0xff00000000L mask. For example, 20 with
                    // sizeScale 1.5 passes 30 with those bits unchanged.
                    val headline4 = S0.Q_2.a(
                        baseStyle, 0L, Se.g_2.E(headline4Value * sizeScale, headline4Size and 0xff00000000L),
                        X0.A_2(typographyConfig.headline4Weight), headline4Family, 0L,
                        null, 0, 0L, null, null, 16777177
                    )
                    // headline5 and headline6 share headingWeight, while headline4 alone uses
                    // headline4Weight.
                    val headline5Family = fontFamily ?: typographyConfig.headline5Family ?: defaultFamily
                    val headline5Size = typographyConfig.headline5Size
                    Se.g_2.p(headline5Size)
                    val headingWeight = typographyConfig.headingWeight
                    // headline5 passes Se.g_2.w(-0.32). headline6, subtitle1 and body2 pass
                    // Se.g_2.w(-0.15), and the other styles pass 0L in that position.
                    val headline5 = S0.Q_2.a(
                        baseStyle, 0L, Se.g_2.E(f1.m_2.c(headline5Size) * sizeScale, headline5Size and 0xff00000000L),
                        X0.A_2(headingWeight), headline5Family, Se.g_2.w(-0.32), null, 0, 0L, null, null, 16777049
                    )
                    val headline6Family = fontFamily ?: typographyConfig.headline6Family ?: defaultFamily
                    val headline6Size = typographyConfig.headline6Size
                    Se.g_2.p(headline6Size)
                    val headline6 = S0.Q_2.a(
                        baseStyle, 0L, Se.g_2.E(f1.m_2.c(headline6Size) * sizeScale, headline6Size and 0xff00000000L),
                        X0.A_2(headingWeight), headline6Family, Se.g_2.w(-0.15), null, 0, 0L, null, null, 16777049
                    )
                    val body1Family = fontFamily ?: typographyConfig.body1Family ?: defaultFamily
                    val bodySize = typographyConfig.bodySize
                    Se.g_2.p(bodySize)
                    val bodyUnitType = bodySize and 0xff00000000L
                    val bodyWeight = typographyConfig.bodyWeight
                    val body1 = S0.Q_2.a(
                        baseStyle, 0L, Se.g_2.E(f1.m_2.c(bodySize) * sizeScale, bodyUnitType), X0.A_2(bodyWeight), body1Family, 0L,
                        null, 0, 0L, null, null, 16777177
                    )
                    val subtitle1Family = fontFamily ?: typographyConfig.subtitle1Family ?: defaultFamily
                    // subtitle1 reuses bodySize, bodyUnitType and bodyWeight. It differs from
                    // body1 only in family and the -0.15 value.
                    Se.g_2.p(bodySize)
                    val subtitle1 = S0.Q_2.a(
                        baseStyle, 0L, Se.g_2.E(f1.m_2.c(bodySize) * sizeScale, bodyUnitType), X0.A_2(bodyWeight), subtitle1Family,
                        Se.g_2.w(-0.15), null, 0, 0L, null, null, 16777049
                    )
                    val captionFamily = fontFamily ?: typographyConfig.captionFamily ?: defaultFamily
                    val captionSize = typographyConfig.captionSize
                    Se.g_2.p(captionSize)
                    // caption takes headingWeight, not bodyWeight, with its own captionSize.
                    val caption = S0.Q_2.a(
                        baseStyle, 0L, Se.g_2.E(f1.m_2.c(captionSize) * sizeScale, captionSize and 0xff00000000L), X0.A_2(headingWeight),
                        captionFamily, 0L, null, 0, 0L, null, null, 16777177
                    )
                    val body2Family = fontFamily ?: typographyConfig.body2Family ?: defaultFamily
                    val body2Size = typographyConfig.body2Size
                    Se.g_2.p(body2Size)
                    // body2 has its own size but shares bodyWeight with body1 and subtitle1.
                    val body2 = S0.Q_2.a(
                        baseStyle, 0L, Se.g_2.E(f1.m_2.c(body2Size) * sizeScale, body2Size and 0xff00000000L), X0.A_2(bodyWeight),
                        body2Family, Se.g_2.w(-0.15), null, 0, 0L, null, null, 16777049
                    )
                    val localTypography = j3_2.b
                    val composerImpl = composer as Y.q_2
                    // The six styles not set by branding are taken from the typography read
                    // through j3_2.b and only normalized, so sizeScale does not touch them.
                    val currentTypography = composerImpl.k(localTypography) as i3_2
                    val headline1 = TextStyles.normalize(currentTypography.a)
                    val headline2 = TextStyles.normalize(currentTypography.b)
                    val headline3 = TextStyles.normalize(currentTypography.c)
                    val subtitle2 = TextStyles.normalize(currentTypography.h)
                    val button = TextStyles.normalize(currentTypography.k)
                    val overline = TextStyles.normalize(currentTypography.m)
                    // i3_2 takes thirteen styles in this fixed order. Swapping two arguments of
                    // the same type would still compile but would assign the wrong roles.
                    val typography = i3_2(
                        headline1, headline2, headline3, headline4, headline5, headline6, subtitle1, subtitle2, body1, body2,
                        button, caption, overline
                    )
                    val shapesConfig = captureC as BrandingShapes
                    val largeCornerRadius = shapesConfig.largeCornerRadius
                    val currentShapes = composerImpl.k(v2_2.a) as u2_2
                    val cornerRadius = shapesConfig.cornerRadius
                    // The small and medium shapes are both built from cornerRadius. The large
                    // shape is kept from the shapes read through v2_2.a.
                    val smallShape = K.g_2.a(cornerRadius)
                    val mediumShape = K.g_2.a(cornerRadius)
                    val largeShape = currentShapes.c
                    val shapes = u2_2(smallShape, mediumShape, largeShape)
                    val content = captureD as g0.l
                    // captureD's content is wrapped in ThemeContentLambda kind 8 under key
                    // 663726465 and passed on with the branded colors, typography and shapes.
                    W2.d_2.c(colors, typography, shapes, g0.m_2.c(663726465, ThemeContentLambda(content, 8), composer), composer, 3072, 0)
                }
            }
        }
        // Every kind, whether drawn or skipped, yields Unit here.
        return Unit
    }
}
