/*
 * Groups the card-related dependencies into one immutable value so a caller can receive them
 * through a single parameter. Being a data class, it gets equals, hashCode and copy from its
 * fields.
 */
package app.cards.flow

import app.cardview.CardViewHelper
import app.cardview.DefaultState
import app.cardview.PriceModule

data class MyCardsInteractors(
    val getCards: DefaultState,
    val getCardsFromApi: CardRepository4,
    val reorderCard: CardRepository3,
    val getCachedCard: CardCacheRepo,
    val telneNo: DateServiceHolder,
    val removeCard: CardRepository2,
    val addDigitalCard: PriceModule,
    val getPictures: CardViewHelper,
    val registerCard: CardRepository,
    val verifyCard: ResponseLoader,
    val getCardImage: ContextHolder,
    val getCardInviteStatus: SyncServiceHolder,
    val sendCardInvite: ItemLoader,
    val revokeCardInvite: PageLoader,
    val verifyCardInvite: DeleteServiceHolder,
    val removeLinkedAccountFromCard: CardServiceHolder,
    val getPurchasesPage: PurchasesPageInteractor,
    val downloadPurchaseReceipt: PageApiHolder,
    val downloadVoucher: CardApiHolder,
    val getCardsWithImages: CardSyncRepository,
    val getCardEditAuthorizationStatus: ServiceHolder2,
    val requestCardEditAuthorization: ServiceHolder,
    val verifyCardEditRequest: ItemServiceHolder,
    val grantCardEditRequest: GrantCardEditRequestInteractor
)
