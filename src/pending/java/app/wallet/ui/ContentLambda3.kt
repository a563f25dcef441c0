/*
 * Draws one of three small pieces of UI chosen by kind: a back icon, a decorative image, or a
 * header row with a calendar icon and text. In kinds 0 and 1, param goes to zg.d_2.R together with
 * the composer. In the header branch, param fills the string's format argument instead. Every
 * branch first tests the low two change bits and can end with P() and nothing drawn.
 */
package app.wallet.ui

import app.screens.LocalScreenColors
import app.screens.ScreenColors
import com.brainbehind.AlnoRio.R
import kotlin.jvm.functions.Function2

/**
 * The meaning of param depends on kind: it is passed to zg.d_2.R in kinds 0 and 1 and becomes the
 * format argument for any other kind.
 */
class ContentLambda3(
    val param: Int,
    val kind: Int
) : Function2<Y.m_2, Int, Unit> {
    override fun invoke(composer: Y.m_2, changedValue: Int) {
        when (kind) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changedValue and 3) == 2 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // The label comes from the stripe_back string and the tint from
                    // ScreenColors.iconTint, read through LocalScreenColors between V(-443512897)
                    // and q(false).
                    val image = zg.d_2.R(param, composer, 0)
                    val label = B0.c_2.Y(
                        composer,
                        R.string.stripe_back
                    )
                    val composerValue = composer as Y.q_2
                    composerValue.V(-443512897)
                    val token = composerValue.k(LocalScreenColors) as ScreenColors
                    composerValue.q(false)
                    Q.g1_2.a(
                        image,
                        label,
                        null,
                        token.iconTint,
                        composer,
                        0,
                        4
                    )
                }
                return
            }
            1 -> {
                // Only the two low bits count: 2 (binary 10) allows the skip when C() agrees,
                // while 3, 1 or 0 always render. For changedValue 6, 6 and 3 is 2, so the branch
                // can skip.
                if ((changedValue and 3) == 2 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    sf.c_2.b(
                        zg.d_2.R(param, composer, 0),
                        null, // Decorative image, no content description.
                        androidx.compose.foundation.layout.c_2.c,
                        null,
                        H0.j_2.b,
                        0.0f,
                        null,
                        composer,
                        25008,
                        104
                    )
                }
                return
            }
            else -> {
                // Unlike kinds 0 and 1, the skip path returns early, so the header construction
                // below needs no else block.
                if ((changedValue and 3) == 2 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                    return
                }
                // Visited excursions header row with a calendar icon.
                val rowModifier: k0.r_2 = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.d(k0.o_2.c, 1.0f),
                    10
                )
                val boxAlignment: k0.h_2 = k0.b_2.k
                // E.m_2.a and alignment k0.b_2.k feed E.K0_2.b. The resulting policy, the value
                // from m() and the modifier result are then each written through Y.d_2.K with a
                // J0.k key.
                val boxPolicy = E.K0_2.b(E.m_2.a, boxAlignment, composer, 48)
                val origin = composer as Y.q_2
                // anchor is read before anything is emitted. It is compared with L() afterwards to
                // decide whether the kotlin.text.g_2.z call runs.
                val anchor = origin.P
                val slotState = origin.m()
                val boxPath = k0.a_2.d(composer, rowModifier)

                val rowLayout = J0.k.b

                origin.Z()
                // When O is true the layout constant goes to l(); otherwise i0() is called. Either
                // way, the Y.d_2.K writes follow.
                if (origin.O) {
                    origin.l(rowLayout)
                } else {
                    origin.i0()
                }

                Y.d_2.K(composer, boxPolicy, J0.k.g)
                Y.d_2.K(composer, slotState, J0.k.f)

                val rowSlot = J0.k.j
                // Runs when O is true or when L() no longer equals the anchor captured earlier.
                if (origin.O || origin.L() != anchor) {
                    kotlin.text.g_2.z(anchor, origin, anchor, rowSlot)
                }

                Y.d_2.K(composer, boxPath, J0.k.d)

                // The calendar icon is given an empty string as its description, and the trailing
                // 48 and 12 are forwarded literals.
                Q.g1_2.a(
                    zg.d_2.R(R.drawable.ic_calendar, composer, 0),
                    "",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )

                // A fixed element of 6 built on k0.o_2.c sits between the icon and the header
                // text.
                E.d_2.b(composer, androidx.compose.foundation.layout.c_2.r(k0.o_2.c, 6))
                // param is boxed as the single element of the argument array used with the header
                // resource.
                val headerText: String = B0.c_2.X(
                    R.string.info_visited_excursions_label_header,
                    arrayOf<Any>(param),
                    composer
                )
                val headerModifier: k0.r_2 = androidx.compose.foundation.layout.c_2.d(k0.o_2.c, 1.0f)
                val headerStyle = Q.j3_2.b
                // The text style is field d of the Q.i3_2 value read from Q.j3_2.b through k().
                val headerTextStyle = (origin.k(headerStyle) as Q.i3_2).d

                Q.h3_2.b(
                    headerText,
                    headerModifier,
                    r0.u_2.f,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    headerTextStyle,
                    composer,
                    432,
                    0,
                    65528
                )
                // Comes after the icon, spacer and text, so all three sit between Z() and this
                // q(true). A child added after this call falls outside that span.
                origin.q(true)
                return
            }
        }
    }
}
