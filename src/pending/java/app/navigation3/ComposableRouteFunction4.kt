/*
 * Shows one of three screens for a destination, picked by action, when invoked with a scope, an
 * entry, a composer and a number. Actions 0 and 1 read an AppViewModel from first and an O_2 from
 * second. They keep their callbacks in a cache that is read with composer.L() and written with
 * composer.f0, then hand them to the welcome or account settings screen. Any other action treats
 * first and second as the two callbacks of a CardScreenLambda and shows it inside
 * CardContainer.Container.
 */
package app.navigation3

import Y.m_2
import Y.q_2
import account.ui.AccountSettingsScreens
import app.selmenix.ui.SheetComposables
import app.dragdrop.CardScreenLambda
import container.CardContainer
import m2.O_2
import m2.o_2
import x.h_2

/** Content of a composable destination; [action] selects the screen, [first] and [second] are its inputs. */
class ComposableRouteFunction4(
    val action: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The arguments are swapped on the way in: the navigator given first is stored in second and
     * the view model in first, which is where action 1 reads them.
     */
    constructor(navigator: O_2, viewModel: AppViewModel) : this(1, viewModel, navigator)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.action) {
            0 -> {
                val scope = p1 as h_2
                val entry = p2 as o_2
                val composer = p3 as q_2
                // p4 is cast only as a type check and its value is never read, so a non-Number
                // argument throws here.
                p4 as Number
                composer.V(-549839675)
                val viewModel = this.first as AppViewModel
                val changed = composer.h(viewModel)
                val navigator = this.second as O_2
                // `or` evaluates both operands, so composer.h also runs for the navigator when the
                // view model check has already returned true, whereas `||` would skip that second
                // call.
                val invalid = changed or composer.h(navigator)
                var rememberedValue = composer.L()
                // A new WelcomeNavigationAction is built and stored through composer.f0 only when
                // a composer.h check returned true or composer.L() returned the Y.l.a marker;
                // otherwise the instance from an earlier call is reused.
                if (invalid || rememberedValue === Y.l.a) {
                    rememberedValue =
                        WelcomeNavigationAction(
                            viewModel,
                            navigator,
                            0,
                        )
                    composer.f0(rememberedValue)
                }
                val welcomeCallback = rememberedValue as Function0<Unit>
                composer.q(false)
                SheetComposables.WelcomeScreen(welcomeCallback, composer, 0)
                return Unit
            }
            1 -> {
                val scope = p1 as h_2
                val entry = p2 as o_2
                val composer = p3 as q_2
                p4 as Number
                composer.V(-549299308)
                val navigator = this.second as O_2
                val changed = composer.h(navigator)
                var rememberedValue = composer.L()
                val empty = Y.l.a
                // This first callback depends only on the navigator, so only that one check
                // decides whether NavigationActionRunner(navigator, 21) is rebuilt.
                if (changed || rememberedValue === empty) {
                    rememberedValue = NavigationActionRunner(navigator, 21)
                    composer.f0(rememberedValue)
                }
                val navigationCallback = rememberedValue as Function0<Unit>
                composer.q(false)
                composer.V(-549296681)
                val viewModel = this.first as AppViewModel
                val invalid = composer.h(viewModel) or composer.h(navigator)
                var rememberedValue2 = composer.L()
                if (invalid || rememberedValue2 === empty) {
                    rememberedValue2 =
                        WelcomeNavigationAction(
                            viewModel,
                            navigator,
                            1,
                        )
                    composer.f0(rememberedValue2)
                }
                val welcomeCallback = rememberedValue2 as Function0<Unit>
                composer.q(false)
                AccountSettingsScreens.AccountSettingsScreen(null, navigationCallback, welcomeCallback, composer, 0)
                return Unit
            }
            else -> {
                val scope = p1 as h_2
                val entry = p2 as o_2
                // This branch casts the composer to m_2 rather than q_2, so it expects a different
                // composer type than actions 0 and 1.
                val composer = p3 as m_2
                p4 as Number
                CardContainer.Container(
                    1.0f,
                    g0.m_2.c(
                        1088988226,
                        CardScreenLambda(6, this.first as Function1<Any?, Any?>, this.second as Function0<Unit>),
                        composer,
                    ),
                    composer,
                    54,
                )
                return Unit
            }
        }
    }
}
