/*
 * Bundles the cards, two float sizes, a context and eleven handlers into the LazyListScope
 * receiver block that lazy list content takes. Nothing runs at construction, and unlike the
 * restart classes it carries no changed or defaults masks.
 */
package com.norvilio.mycard.ui

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope

// Builds the lazy list items from the captured arguments.
class MyCardsListItemsLambda(
    val cards: List<*>,
    val firstDp: Float,
    val secondDp: Float,
    val firstHandler: Function3<*, *, *, *>,
    val secondHandler: Function1<*, *>,
    val context: Context,
    val thirdHandler: Function1<*, *>,
    val fourthHandler: Function1<*, *>,
    val fifthHandler: Function1<*, *>,
    val sixthHandler: Function1<*, *>,
    val seventhHandler: Function1<*, *>,
    val eighthHandler: Function1<*, *>,
    val ninthHandler: Function0<*>,
    val tenthHandler: Function2<*, *, *>,
    val eleventhHandler: Function3<*, *, *, *>,
) : Function1<LazyListScope, Unit> {

    /**
     * The scope is appended last, and context keeps its place between the second and third
     * handler, so the items are rebuilt from the same captured values on each run.
     */
    override fun invoke(scope: LazyListScope): Unit =
        myCardsListItems(
            cards, firstDp, secondDp, firstHandler, secondHandler, context, thirdHandler,
            fourthHandler, fifthHandler, sixthHandler, seventhHandler, eighthHandler, ninthHandler,
            tenthHandler, eleventhHandler, scope
        )
}
