/*
 * Dispatches shop summary events. Back and continue events call their callbacks directly. A scroll
 * request works out the list position of a cart item from the current cart state and scrolls there
 * in the cart scope. A snackbar request turns its message into text with the context and shows it
 * with an info icon in the promo scope. Both coroutine cases launch and return at once, so invoke
 * does not wait for the scroll or the message.
 */
package app.cart2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.bottomsheet.showMessage
import app.items.BuyNewCard
import app.items.CartItem
import app.items.ExtendCard
import app.ui.lazy.BoundsOwner
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShopEventHandlerLambda (
    private val onBackClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val cartScope: CoroutineScope,
    private val promoScope: CoroutineScope,
    private val cartState: State<ShopSummaryScreenDataState>,
    private val listScroller: BoundsOwner,
    private val infoDialogHost: SnackbarHostState,
    private val context: Context
) : suspend (ShopSummaryEvent) -> Unit {
    override suspend fun invoke(event: ShopSummaryEvent) {
        when(event) {
            BackEvent -> onBackClick()
            ContinueEvent -> onContinueClick()
            is ScrollToErrorItem -> {
                cartScope.launch {
                    // The state is read when the coroutine runs, not when the event arrived.
                    val cart = cartState.value
                    val cartItems = cart.cartData.cartItems
                    val item: CartItem = event.cartItem
                    val buyNew = cartItems.filterIsInstance<BuyNewCard>()
                    val topUp = cartItems.filterIsInstance<ExtendCard>()
                    val buyNewIndex = buyNew.indexOfFirst{ it.id == item.id }
                    // One leading row comes before the buy-new items. With 3 buy-new cards, the
                    // second one is at index 1 + 1 = 2. A top-up card at position 0 then sits at 3
                    // + 2 + 1 + 0 = 6.
                    val index = if(buyNewIndex == -1) {
                        // Buy-new section takes its items plus two extra rows when present
                        val offset = if(buyNew.isNotEmpty()) buyNew.size + 2 else 0
                        val topUpIndex = topUp.indexOfFirst { it.id == item.id }
                        if (topUpIndex != -1) {
                            offset + 1 + topUpIndex
                        } else {
                            if (topUp.isNotEmpty()) topUp.size
                            null
                        }
                    }  else {
                        buyNewIndex + 1
                    }
                    // An item found in neither list gives no index, so nothing scrolls.
                    if(index != null) {
                        listScroller.scrollToItem(index, 0)
                    }
                }
            }
            is ShowSnackbar -> {
                promoScope.launch {
                    val text = event.message.asString(context)
                    val style = event.style
                    infoDialogHost.showMessage(
                        text,
                        style,
                        R.drawable.ic_tab_info
                    )
                }
            }
        }
    }
}
