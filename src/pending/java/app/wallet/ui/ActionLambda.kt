/*
 * Renders one of five pieces of button or sheet UI, picked by kind, and wires each one to the
 * clickAction given at construction. Every branch first tests the change bits passed to invoke,
 * and when the skip test passes it calls P() and draws nothing. Kinds 0 and 1 hand clickAction
 * straight to ItemBadge.SheetContent or CacheFileResolver.BadgeText. Kinds 2 and 3 and the
 * fallback branch instead wrap clickAction in a helper object, keep that object through the
 * composer, and reuse it on later calls until f reports that clickAction has changed.
 */
package app.wallet.ui

import app.components.CacheFileResolver
import app.components.ItemBadge
import app.invitation.InvitationLambda
import app.mycards.CardsLambda
import app.theme.LocalSpacings
import app.theme.Spacings
import com.brainbehind.AlnoRio.R
import paymentsheet.ui.ButtonLambda
import paymentsheet.ui.PaymentSheetComposables
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

/**
 * kind picks the branch in invoke. Values 0 to 3 each have their own branch, and any other value,
 * including negatives, takes the continue-shopping branch. clickAction is captured once and is
 * either forwarded or wrapped by every branch.
 */
class ActionLambda(val kind: Int, val clickAction: Function0<Unit>) :
    Function3<Any, Y.m_2, Int, Unit> {

    /**
     * The unchecked casts are the callbacks read back through L(). These are typed Any and are
     * cast to Function0<Unit> before being handed to a button.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiverScope: Any, composer: Y.m_2, changedValue: Int) {
        when (kind) {
            0 -> {
                // Bottom sheet content.
                val columnScope = receiverScope as E.D_2
                // Skip when nothing changed and the composer allows skipping.
                if ((changedValue and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // clickAction goes in without wrapping, unlike kinds 2 and 3, and the trailing
                    // 0 is forwarded as a literal.
                    ItemBadge.SheetContent(clickAction, composer, 0)
                }
            }

            1 -> {
                // The mask keeps only bits 0x10 and 0x01, and the skip path needs 0x10 set with
                // 0x01 clear. For changedValue 16, 16 and 0x11 is 16, so C() is consulted. For 17
                // the result is 17, so the button renders whatever C() would say.
                if ((changedValue and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    // Draws the shopping-card drawable with a modifier built from k0.o_2.c and 35.
                    // clickAction is passed directly, and the other literals are forwarded as they
                    // stand.
                    CacheFileResolver.BadgeText(
                        R.drawable.ic_shopping_card,
                        androidx.compose.foundation.layout.c_2.n(k0.o_2.c, 35),
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        clickAction,
                        composer,
                        48,
                        124
                    )
                }
            }

            // Full-width primary button labelled with the extend-card string. Its onClick is a
            // CardsLambda wrapper rather than clickAction itself.
            2 -> {
                val boxScope = receiverScope as E.D_2
                if ((changedValue and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.d(k0.o_2.c, 1.0f)
                    val label = B0.c_2.Y(
                        composer,
                        R.string.my_cards_button_extend_card
                    )
                    val composerValue = composer as Y.q_2
                    // Each V call here is followed by q(false) once the callback is settled, and
                    // the key constant differs per branch. Keep each V and its q(false) together
                    // when moving code.
                    composerValue.V(955639373)
                    val changed = composerValue.f(clickAction)
                    var callback = composerValue.L()
                    // A new CardsLambda is built only when f reports a change for clickAction or
                    // when L returns the Y.l.a marker. Otherwise the object L returned is reused,
                    // so the button keeps the same onClick instance while clickAction is
                    // unchanged.
                    if (changed || callback == Y.l.a) {
                        callback = CardsLambda(29, clickAction)
                        composerValue.f0(callback)
                    }
                    val onClick = callback as Function0<Unit>
                    composerValue.q(false)
                    PaymentSheetComposables.PrimaryButton(
                        modifier,
                        label,
                        true,
                        null,
                        null,
                        null,
                        onClick,
                        composerValue,
                        390,
                        56
                    )
                }
            }

            // Same structure as kind 2, but it uses the retract-invitation label, an
            // InvitationLambda wrapper and SecondaryButton, which takes one fewer trailing integer
            // than PrimaryButton.
            3 -> {
                val boxScope = receiverScope as E.D_2
                if ((changedValue and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.d(k0.o_2.c, 1.0f)
                    val label = B0.c_2.Y(
                        composer,
                        R.string.my_cards_button_retract_invitation
                    )
                    val composerValue = composer as Y.q_2
                    composerValue.V(955657364)
                    val changed = composerValue.f(clickAction)
                    var callback = composerValue.L()
                    if (changed || callback == Y.l.a) {
                        // The wrapper gets tag 0 and the current clickAction. A stored wrapper is
                        // replaced as soon as f reports that clickAction has changed.
                        callback = InvitationLambda(0, clickAction)
                        composerValue.f0(callback)
                    }
                    val onClick = callback as Function0<Unit>
                    composerValue.q(false)
                    PaymentSheetComposables.SecondaryButton(
                        modifier,
                        label,
                        true,
                        null,
                        null,
                        null,
                        onClick,
                        composerValue,
                        390
                    )
                }
            }

            else -> {
                // Continue-shopping button plus trailing spacing.
                val lazyScope = receiverScope as androidx.compose.foundation.lazy.a_2
                if ((changedValue and 0x11) == 16 && (composer as Y.q_2).C()) {
                    (composer as Y.q_2).P()
                } else {
                    val baseModifier = k0.o_2.c
                    val composerValue = composer as Y.q_2
                    composerValue.V(940878894)
                    val spacingLocal = LocalSpacings
                    // Spacings are read from LocalSpacings inside their own V/q pair. lg is passed
                    // into the label call, and it is read again after the button to size the
                    // trailing element.
                    val spacings = composerValue.k(spacingLocal) as Spacings
                    composerValue.q(false)
                    val buttonLabel: String = kotlin.text.g_2.s(
                        baseModifier,
                        spacings.lg,
                        composer,
                        R.string.cart_button_continue_shopping,
                        composer
                    )
                    // Only the button gets the fraction-1.0f modifier; the label call above and
                    // the trailing element below use the plain base modifier.
                    val actionModifier: k0.r_2 = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    composerValue.V(-1360718460)
                    val changed = composerValue.f(clickAction)
                    var callback = composerValue.L()
                    if (changed || callback == Y.l.a) {
                        // ButtonLambda takes clickAction first and tag 2 second, the reverse of
                        // the argument order used for CardsLambda and InvitationLambda.
                        callback = ButtonLambda(clickAction, 2)
                        composerValue.f0(callback)
                    }
                    val onClick = callback as Function0<Unit>
                    composerValue.q(false)
                    PaymentSheetComposables.SecondaryButton(
                        actionModifier,
                        buttonLabel,
                        true,
                        null,
                        null,
                        null,
                        onClick,
                        composer,
                        390
                    )
                    // The second read reuses key 940878894 from the first read. It happens only
                    // after SecondaryButton has been emitted.
                    composerValue.V(940878894)
                    val trailingSpacings = composerValue.k(spacingLocal) as Spacings
                    composerValue.q(false)
                    val sizeModifier: k0.r_2 =
                        androidx.compose.foundation.layout.c_2.f(baseModifier, trailingSpacings.lg)
                    // Emitted last, sized from trailingSpacings.lg, so it follows the button
                    // inside the lazy item.
                    E.d_2.b(composer, sizeModifier)
                }
            }
        }
    }
}
