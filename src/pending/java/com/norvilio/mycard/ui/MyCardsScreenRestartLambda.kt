/*
 * Captures one screen call's network state, view model, twelve handlers and Compose changed and
 * defaults masks in an object typed Function2<Composer, Int, Unit>. Keeping them as fields lets
 * the call be replayed without the caller's locals, and nothing is checked or copied when it is
 * built.
 */
package com.norvilio.mycard.ui

import androidx.compose.runtime.Composer

import com.norvilio.core.NetworkState

// Runs the screen again with the captured arguments when Compose restarts its group.
class MyCardsScreenRestartLambda(
    val state: NetworkState,
    val viewModel: MyCardsViewModel,
    val firstHandler: Function0<*>,
    val secondHandler: Function0<*>,
    val thirdHandler: Function0<*>,
    val fourthHandler: Function0<*>,
    val fifthHandler: Function3<*, *, *, *>,
    val sixthHandler: Function1<*, *>,
    val seventhHandler: Function1<*, *>,
    val eighthHandler: Function1<*, *>,
    val ninthHandler: Function1<*, *>,
    val tenthHandler: Function0<*>,
    val eleventhHandler: Function2<*, *, *>,
    val twelfthHandler: Function3<*, *, *, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * State and viewModel go first, then the handlers in declared order, then the three stored
     * masks, and finally the composer and changedFlags supplied to this call.
     */
    override fun invoke(composer: Composer, changedFlags: Int): Unit =
        myCardsScreenRestart(
            state, viewModel, firstHandler, secondHandler, thirdHandler, fourthHandler, fifthHandler,
            sixthHandler, seventhHandler, eighthHandler, ninthHandler, tenthHandler, eleventhHandler,
            twelfthHandler, changed, changed1, defaults, composer, changedFlags
        )
}
