package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norvilio.shop.ui.renewcard.components.RenewOffer
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * LazyColumn content of the renew card screen: the renewable offers, or the empty state when
 * there is nothing to renew.
 */
internal class RenewCardLazyColumnContent(
    private val state: RenewCardScreenDataState,
    private val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
    private val showOverflowSnackbar: MutableState<Boolean>,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { renewCardHeader(state) }

            // The header shows in both branches; intro, cart overlay and outro show only when
            // there are offers.
            if (state.renewData.isNotEmpty()) {
                item { renewCardIntro() }
                item {
                    renewCardCartOverlay(state, onTriggerEvent, showOverflowSnackbar)
                }
                items(count = state.renewData.size) { index ->
                    val data = state.renewData[index]
                    val inCart = state.cart.contains(data)
                    // Membership is checked by the card number as a string, while inCart above
                    // compares the whole offer.
                    val alreadyInCart = state.alreadyInCart.contains(data.card.cardNumber.toString())

                    // Keyed on the callback and the row's data, so the action is rebuilt only when
                    // either changes.
                    val cartAction = remember(onTriggerEvent, data) {
                        renewOfferCartAction(onTriggerEvent = onTriggerEvent, data = data)
                    }
                    // This action does not depend on the row, so only the callback is a key.
                    val selectAction = remember(onTriggerEvent) {
                        renewOfferSelectAction(onTriggerEvent = onTriggerEvent)
                    }

                    RenewOffer(
                        Modifier.fillMaxWidth(),
                        data,
                        inCart,
                        alreadyInCart,
                        cartAction,
                        selectAction,
                    )
                    // A spacer goes between offers only, never after the last one: three offers
                    // get two spacers.
                    if (index != state.renewData.lastIndex) Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
                }
                item { renewCardOutro() }
            } else {
                item { renewCardEmptyLead() }
                item { renewCardEmptyState(onTriggerEvent = onTriggerEvent) }
                item { renewCardEmptyTrail() }
            }
        }
    }
}
