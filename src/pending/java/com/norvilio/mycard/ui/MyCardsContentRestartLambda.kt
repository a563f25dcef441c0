/*
 * Holds every argument of one cards-content call, including the Compose changed and defaults bit
 * masks, so the call can be replayed later. Being a Function2<Composer, Int, Unit>, it has the
 * form Compose takes for a restart block, and it does no work until invoked.
 */
package com.norvilio.mycard.ui

import androidx.compose.runtime.Composer

// Runs the cards content again with the captured arguments when Compose restarts its group.
class MyCardsContentRestartLambda(
    val cards: List<*>,
    val firstDp: Float,
    val secondDp: Float,
    val firstHandler: Function1<*, *>,
    val secondHandler: Function3<*, *, *, *>,
    val thirdHandler: Function1<*, *>,
    val fourthHandler: Function1<*, *>,
    val fifthHandler: Function1<*, *>,
    val sixthHandler: Function1<*, *>,
    val seventhHandler: Function1<*, *>,
    val eighthHandler: Function0<*>,
    val ninthHandler: Function2<*, *, *>,
    val tenthHandler: Function3<*, *, *, *>,
    val eleventhHandler: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Only the composer and changedFlags come from this call; the three masks and all eleven
     * handlers reach myCardsContentRestart as stored and in declared order.
     */
    override fun invoke(composer: Composer, changedFlags: Int): Unit =
        myCardsContentRestart(
            cards, firstDp, secondDp, firstHandler, secondHandler, thirdHandler, fourthHandler,
            fifthHandler, sixthHandler, seventhHandler, eighthHandler, ninthHandler, tenthHandler,
            eleventhHandler, changed, changed1, defaults, composer, changedFlags
        )
}
