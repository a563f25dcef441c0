package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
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
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { RenewCardHeader(state) }

            // The header shows in both branches; intro, cart overlay and outro show only when
            // there are offers.
            if (state.renewData.isNotEmpty()) {
                item { renewCardIntro() }
                item {
                    RenewCardActionsItem(state, onTriggerEvent, showOverflowSnackbar)(this)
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
                        ToggleProductAction(onTriggerEvent = onTriggerEvent, offer = data)
                    }
                    // This action does not depend on the row, so only the callback is a key.
                    val selectAction = remember(onTriggerEvent) {
                        TrackProductViewAction(onTriggerEvent = onTriggerEvent)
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
                item { EmptyScreenItem(onTriggerEvent = onTriggerEvent)(this) }
                item { renewCardEmptyTrail() }
            }
        }
    }
}

/**
 * Adds the renew card screen's items to the lazy list: header, renew-all row and offers, or the
 * empty state.
 */
internal fun LazyListScope.renewCardListItems(
    state: RenewCardScreenDataState,
    onTriggerEvent: (RenewCardScreenEvents) -> Unit,
    showOverflowSnackbar: MutableState<Boolean>,
) = RenewCardLazyColumnContent(state, onTriggerEvent, showOverflowSnackbar)(this)

/** Gap between the header and the renew-all row. */
@Composable
private fun renewCardIntro() = Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

/** Gap after the last offer. */
@Composable
private fun renewCardOutro() = Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

/** Gap between the header and the empty state. */
@Composable
private fun renewCardEmptyLead() = Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

/** Gap after the empty state. */
@Composable
private fun renewCardEmptyTrail() = Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
