/*
 * A concrete card view model that passes its dependencies to BaseCardViewModel and adds a one-way
 * event stream, exposed read-only as events.
 */
package app.payment

import app.alnorio.flow.CardRepository
import app.alnorio.flow.VerifyCardUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import paymentsheet.ui.CanAddCardPredicate
import shop.network.ShopApiClient

class RemoteCardViewModel(
    verifyCard: VerifyCardUseCase,
    retrieveCard: CardRepository,
    private val service: ShopApiClient,
    private val coroutineScope: CoroutineScope,
    canAddCardNumber: CanAddCardPredicate,
) : BaseCardViewModel(verifyCard, retrieveCard, coroutineScope, canAddCardNumber) {
    /**
     * With default settings there is no replay and no buffer, so an event emitted while nothing is
     * collecting is dropped.
     */
    private val mutableEvents = MutableSharedFlow<RemoteCardViewModelEvent>()
    val events = mutableEvents.asSharedFlow()
}
