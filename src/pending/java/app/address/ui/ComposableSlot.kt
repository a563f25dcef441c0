/*
 * Supplies two composable bodies from one function object, chosen by kind. Any kind other than 0
 * takes a padding argument, applies it to a base modifier and draws a ScrollableColumn. The
 * column's content is a new ComposableSlot with kind 0 and the same fields. Kind 0 then lays out
 * the title, firstSection, secondSection and an action button. The button uses buttonText,
 * buttonEnabled and a click action remembered from focusManager and onButtonClick.
 */
package app.address.ui

import actions.ClickActions
import buttons.Buttons
import theme.ThemeDefaults
import theme.ThemePaddings

public final class ComposableSlot(
    @JvmField val title: String,
    @JvmField val firstSection: g0.l,
    @JvmField val secondSection: g0.l,
    @JvmField val buttonText: String,
    @JvmField val buttonEnabled: Boolean,
    @JvmField val focusManager: p0.j_2,
    @JvmField val onButtonClick: Function0<*>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Content of the scrollable column: title, both sections and the action button
                val columnScope = p1 as E.D_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // P() replaces drawing only when C() returns true and changed masked with 0x11
                // equals 16. For example, changed 16 gives 16 and may skip, while changed 17 gives
                // 17 and always draws.
                if ((changed and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = k0.o_2.c
                    val theme = ThemeDefaults.INSTANCE
                    val columnModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.j(modifier, ThemePaddings.screenPadding()),
                        0.0f, ThemeDefaults.dimens.sectionPadding, 0.0f, 0.0f, 13
                    )
                    val measurePolicy = E.A_2.a(E.m_2.c, k0.b_2.m, composer, 0)
                    val composerImpl = composer as Y.q_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = k0.a_2.d(composer, columnModifier)
                    val factory = J0.k.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    Y.d_2.K(composer, measurePolicy, J0.k.g)
                    Y.d_2.K(composer, localMap, J0.k.f)
                    val setHash = J0.k.j
                    // The composite key hash is written only when O is true or L() no longer
                    // matches the hash read before the node step.
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        kotlin.text.g_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    Y.d_2.K(composer, materialized, J0.k.d)
                    val scope = E.D_2.a
                    val typographyLocal = Q.j3_2.b
                    val textStyle = (composerImpl.k(typographyLocal) as Q.i3_2).d
                    // The title uses the d text style, read through k(typographyLocal), and a
                    // modifier from a_2.o with 8f in its fourth position.
                    val titleModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                    Q.h3_2.b(
                        title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 48, 0, 65532
                    )
                    // Both sections get the same column scope and composer, and firstSection is
                    // emitted before secondSection.
                    firstSection.invoke(scope, composer, 6)
                    secondSection.invoke(scope, composer, 6)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 16f, 1)
                    composerImpl.V(1192575279)
                    val focus = focusManager
                    val focusChanged = composerImpl.h(focus)
                    val onClick = onButtonClick
                    val invalid = focusChanged or composerImpl.f(onClick)
                    // ClickActions is rebuilt only when h(focus) or f(onClick) reports true, or
                    // when L() returns Y.l.a. The new instance is handed to f0. In all other cases
                    // the stored instance is reused.
                    var remembered = composerImpl.L()
                    if (invalid || remembered === Y.l.a) {
                        remembered = ClickActions(focus, onClick, 4)
                        composerImpl.f0(remembered)
                    }
                    val onClickAction = remembered as Function0<*>
                    composerImpl.q(false)
                    Buttons.actionButton(buttonText, buttonEnabled, onClickAction, buttonModifier, false, false, composer, 3072, 48)
                    composerImpl.q(true)
                }
                return Unit
            }
            else -> {
                val padding = p1 as E.B0_2
                val composer = p2 as Y.m_2
                val changed = (p3 as Number).toInt()
                // If the bits of 6 are clear in changed, 4 or 2 is added depending on f(padding).
                // P() skips only when that value masked with 0x13 equals 18 and C() is true. For
                // example, changed 0 with f false becomes 2 and draws, while changed 16 with f
                // false becomes 18 and may skip.
                if ((((if ((6 and changed) == 0) changed or (if ((composer as Y.q_2).f(padding)) 4 else 2) else changed)) and 0x13) == 18
                    && (composer as Y.q_2).C()
                ) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(k0.o_2.c, padding)
                    // The content is wrapped by g0.m_2.c with a fixed key. The inner
                    // ComposableSlot has kind 0, so the branch above draws the body inside the
                    // scrollable area.
                    ScrollableColumnKt.ScrollableColumn(
                        modifier,
                        null,
                        g0.m_2.c(
                            -490554768,
                            ComposableSlot(title, firstSection, secondSection, buttonText, buttonEnabled, focusManager, onButtonClick, 0),
                            composer
                        ),
                        composer,
                        384
                    )
                }
                return Unit
            }
        }
    }
}
