/*
 * Routes one four-argument composable lambda shape to one of three bodies by switchId, casting the
 * untyped first, second and third fields to whatever that body expects, so each field's runtime
 * type must match its case or invoke throws ClassCastException.
 */
package app.wallet.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.account.LinkAccount
import app.errors.ErrorMessage
import app.navigation3.NavActionFunction2
import app.navigation3.NavigationCommand
import app.elements.LinkAccountSession
import app.state.ScreenState
import paymentsheet.ErrorCategory
import paymentsheet.Failure

// switchId picks the body: 0 shows the link account screen, 1 switches AnimatedContent, else shows the supporting pane.
class LinkAccountLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val switchId: Int,
) : Function4<AnimatedContentScope, Any, Composer, Int, Unit> {

    /**
     * Stores session as second and handler as third, the reverse of the parameter order, because
     * case 0 casts second to the session callback and third to the failure handler.
     */
    constructor(
        provider: () -> LinkAccount?,
        handler: (Failure) -> Unit,
        session: () -> Unit
    ) : this(provider, session, handler, 0)

    override fun invoke(
        p1: AnimatedContentScope,
        p2: Any,
        p3: Composer,
        p4: Int
    ) {
        when (switchId) {
            0 -> {
                val account = (first as () -> LinkAccount?).invoke()
                val handler = third as (Failure) -> Unit

                // A null provider result skips the screen entirely and reports a Failure built
                // from a default ErrorMessage with the Internal category through the handler.
                if (account == null) {
                    val error = ErrorMessage()

                    handler.invoke(Failure(error, ErrorCategory.Internal))
                } else {
                    linkAccountScreen(account, handler, second as () -> Unit, p3, 0)
                }
            }
            1 -> {
                val targetState = p2 as Boolean
                if (targetState) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // the Boolean target discards the other branch's composition state instead of
                    // reusing it.
                    p3.startReplaceGroup(2071503066)
                    (first as ComposableLambda).invoke(p3, 0)
                    p3.endReplaceGroup()
                } else {
                    p3.startReplaceGroup(2071558091)
                    // Only the false branch needs the ScreenState; a null third here throws
                    // NullPointerException.
                    val state = (third as ScreenState?)!!
                    (second as ComposableLambda).invoke(state, p3, 0)
                    p3.endReplaceGroup()
                }
            }
            else -> {
                p3.startReplaceGroup(-549709279)
                val navController = second as NavHostController
                val navigateChanged = p3.changed(navController)
                var onNavigate = p3.rememberedValue()
                // Rebuilds the navigate action only when the slot still holds the Composer.Empty
                // sentinel or navController changed; otherwise recompositions reuse the same
                // instance.
                if (navigateChanged || onNavigate == Composer.Empty) {
                    onNavigate = NavActionFunction2(navController, 12)
                    p3.updateRememberedValue(onNavigate)
                }
                val navigateAction = onNavigate as Function2<*, *, *>
                p3.endReplaceGroup()
                // The back action repeats this rule in its own group and remembered slot.
                p3.startReplaceGroup(-549697439)
                val backChanged = p3.changed(navController)
                var onBack = p3.rememberedValue()
                if (backChanged || onBack == Composer.Empty) {
                    onBack = NavigationCommand(navController, 6)
                    p3.updateRememberedValue(onBack)
                }
                val backAction = onBack as Function0<*>
                p3.endReplaceGroup()
                app.elements.supportingPaneElement(
                    null,
                    first as LinkAccountSession,
                    navigateAction,
                    backAction,
                    third as Function1<*, *>,
                    p3,
                    0
                )
            }
        }
    }
}
