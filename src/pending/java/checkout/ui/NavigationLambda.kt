/*
 * Holds many small callbacks in one class, where switchIndex, fixed at construction, picks the
 * branch of invoke that runs on every call. Each branch first casts the argument to the type it
 * expects, and a mismatched argument makes that cast throw. Most branches configure a navigation
 * builder: NavBuilder branches call popUpTo with a route class and a block, and NavBuilder2
 * branches set only inclusive. Indexes 4 and 5 add an update to a FilterStateHolder's options, 1
 * always throws, 2 returns a list's last element, and 0, 3 and 6 only cast and return Unit.
 */
package checkout.ui

import app.cardwidget.UiEvent
import app.excursions.domain.ExcursionCategory
import app.filter2.FilterStateHolder
import app.financial.FinancialUiState
import app.navigation.route.FullscreenWebViewRoute
import app.navigation.route.MyCardRoute
import app.navigation.route.PreLogin
import app.navigation.route.PreLoginFullscreen
import app.navigation.route.SetPasswordRoute
import app.navigation.route.ShopCheckoutLoginRoute
import app.navigation.route.Welcome
import app.navigation3.NavigationRulesLambda
import app.navigation3.NoOpLambda
import app.resolver.ResolvedResult
import flags.FlagArgs
import navigation.NavBuilder
import navigation.NavBuilder2

/**
 * Small callbacks of the screen, selected by [switchIndex].
 */
class NavigationLambda(@JvmField val switchIndex: Int) : Function1<Any?, Any?> {
    /**
     * Values 0 to 28 each have their own branch; any other value, including negatives, falls to
     * the final branch and expects a NavBuilder.
     */
    override fun invoke(p1: Any?): Any? =
        when (switchIndex) {
            0 -> {
                // The cast result is never used, so this callback only checks the argument type
                // and returns Unit.
                val actual = p1 as ResolvedResult
                Unit
            }
            1 -> {
                val actual = p1 as FinancialUiState
                // This branch always fails: the cast runs first, so a wrong-typed argument throws
                // a ClassCastException before the IllegalStateException is reached.
                throw IllegalStateException("`SelmeNix` does not implement `Link` and should not receive `InlineSignUpViewState` updates")
            }
            2 -> {
                val actual = p1 as List<CardEditViewModel>
                // Returns the final element as the callback's result; an empty list makes last()
                // throw NoSuchElementException.
                actual.last()
            }
            3 -> {
                val actual = p1 as UiEvent
                Unit
            }
            4 -> {
                val actual = p1 as FilterStateHolder
                // Called on FilterStateHolder itself rather than on the cast instance, which only
                // supplies its options list.
                app.filter2.FilterStateHolder.addUpdate(
                    updates = actual.options,
                    update = FlagArgs(false, 8),
                )
                Unit
            }
            5 -> {
                val actual = p1 as FilterStateHolder
                // Passes NavigationRulesLambda(12) as the update, where index 4 passed
                // FlagArgs(false, 8).
                app.filter2.FilterStateHolder.addUpdate(
                    updates = actual.options,
                    update = NavigationRulesLambda(12),
                )
                Unit
            }
            6 -> {
                val actual = p1 as ExcursionCategory
                Unit
            }
            7 -> {
                val actual = p1 as NavBuilder
                // The trailing block sets inclusive to true on the builder that popUpTo hands it.
                actual.popUpTo(
                    root = PreLogin::class,
                ) {
                    inclusive = true
                }
                Unit
            }
            8 -> {
                val actual = p1 as NavBuilder
                actual.popUpTo(
                    root = MyCardRoute::class,
                ) {
                    inclusive = true
                }
                Unit
            }
            9 -> {
                val actual = p1 as NavBuilder2
                // NavBuilder2 branches set only inclusive: 15, 18 and 21 set it false, and every
                // other NavBuilder2 branch sets it true.
                actual.inclusive = true
                Unit
            }
            10 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            11 -> {
                val actual = p1 as NavBuilder
                actual.popUpTo(
                    root = Welcome::class,
                ) {
                    inclusive = true
                }
                Unit
            }
            12 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            13 -> {
                val actual = p1 as NavBuilder
                actual.popUpTo(
                    root = MyCardRoute::class,
                    block = NoOpLambda.FIRST,
                )
                Unit
            }
            14 -> {
                val actual = p1 as NavBuilder
                // Two popUpTo calls on the same builder, in this order: PreLogin with inclusive
                // false, then PreLoginFullscreen with inclusive true; branches 17 and 20 repeat
                // exactly this pair.
                actual.popUpTo(
                    root = PreLogin::class,
                ) {
                    inclusive = false
                }
                actual.popUpTo(
                    root = PreLoginFullscreen::class,
                ) {
                    inclusive = true
                }
                Unit
            }
            15 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = false
                Unit
            }
            16 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            17 -> {
                val actual = p1 as NavBuilder
                actual.popUpTo(
                    root = PreLogin::class,
                ) {
                    inclusive = false
                }
                actual.popUpTo(
                    root = PreLoginFullscreen::class,
                ) {
                    inclusive = true
                }
                Unit
            }
            18 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = false
                Unit
            }
            19 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            20 -> {
                val actual = p1 as NavBuilder
                actual.popUpTo(
                    root = PreLogin::class,
                ) {
                    inclusive = false
                }
                actual.popUpTo(
                    root = PreLoginFullscreen::class,
                ) {
                    inclusive = true
                }
                Unit
            }
            21 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = false
                Unit
            }
            22 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            23 -> {
                val actual = p1 as NavBuilder
                actual.popUpTo(
                    root = FullscreenWebViewRoute::class,
                ) {
                    inclusive = true
                }
                Unit
            }
            24 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            25 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            26 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            27 -> {
                val actual = p1 as NavBuilder
                actual.popUpTo(
                    root = SetPasswordRoute::class,
                ) {
                    inclusive = true
                }
                Unit
            }
            28 -> {
                val actual = p1 as NavBuilder2
                actual.inclusive = true
                Unit
            }
            else -> {
                // Default branch, also reached by any unlisted index; it passes
                // NavigationRulesLambda(0) as the popUpTo block, while branch 5 used
                // NavigationRulesLambda(12) as a filter update.
                val actual = p1 as NavBuilder
                actual.popUpTo(
                    root = ShopCheckoutLoginRoute::class,
                    block = NavigationRulesLambda(0),
                )
                Unit
            }
        }
}
