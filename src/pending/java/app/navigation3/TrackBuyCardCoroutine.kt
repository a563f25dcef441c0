/*
 * A suspend block that records the BuyCard screen with the shop overview view model when launched;
 * its scope argument is unused.
 */
package app.navigation3

import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.CoroutineScope
import shop.overview.ShopOverviewViewModel

class TrackBuyCardCoroutine(
    val shopOverviewViewModel: ShopOverviewViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        shopOverviewViewModel.trackScreen(TrackingScreen.BuyCard)
    }
}
