/*
 * Backs the purchase detail screen. During construction it reads the PurchaseDetail route
 * arguments from SavedStateHandle and converts the purchase nav argument into a serializable
 * model. It stores that model in a state flow that the screen observes read-only. One-shot screen
 * events go through a separate shared flow. The extension function maps each nav argument variant
 * to its model type field by field, translating status and payment method enums case by case.
 */
package app.purchase.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.card.model.CardFormState
import app.card.model.FilterUiOption
import app.card.model.Invoice
import app.card.model.LegacyPurchaseCheckoutItem
import app.card.model.PaymentMethod
import app.card.model.PaymentSessionStatus
import app.card.model.PurchaseAddress
import app.card.model.PurchaseCheckoutItem
import app.card.model.SerializableBase
import app.cards.flow.CardApiHolder
import app.cards.flow.PageApiHolder
import app.selmenix.ui.NavArgResolver
import app.navigation.route.PurchaseDetail
import app.navigation2.NavArgTypeAdapter
import com.norvilio.navigation.navobjs.PaymentMethodNavArg
import com.norvilio.navigation.navobjs.PaymentSessionStatusNavArg
import com.norvilio.navigation.navobjs.PurchaseNavArg
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PurchaseReceiptViewModel(
    savedStateHandle: SavedStateHandle, private val downloadPurchaseReceipt: PageApiHolder,
    private val downloadVoucher: CardApiHolder
) : ViewModel() {

    /**
     * Holds a default PurchaseDetailScreenState only until init runs, so collectors see the
     * resolved purchase once construction finishes.
     */
    private val mutableState = MutableStateFlow(PurchaseDetailScreenState())

    val state = mutableState.asStateFlow()

    /**
     * Default MutableSharedFlow: no replay and no buffer, so events emitted while nothing collects
     * are lost.
     */
    private val mutableEvents = MutableSharedFlow<PurchaseReceiptEvent>()
    val events = mutableEvents.asSharedFlow()

    init {
        // The adapter map tells the resolver how to decode PurchaseNavArg from saved state and
        // marks it non-nullable.
        val purchaseDetail = NavArgResolver.resolve(
            savedStateHandle,
            PurchaseDetail::class,
            mapOf(typeOf<PurchaseNavArg>() to NavArgTypeAdapter<PurchaseNavArg>(nullable = false)),
        )
        // copy keeps every other screen state field and replaces only purchase.
        mutableState.update { it.copy(purchase = purchaseDetail.purchase.toSerializable()) }
    }

}

fun PurchaseNavArg.toSerializable(): SerializableBase {
    return when (this) {
        is PurchaseNavArg.Legacy -> FilterUiOption(
            id = id,
            date = date,
            items = items.map { LegacyPurchaseCheckoutItem(it.id, it.cardNumber, it.isChildCard) },
        )
        is PurchaseNavArg.Stripe -> CardFormState(
            id = id,
            date = date,
            orderNumber = orderNumber,
            status = when (status) {
                // Each status maps by matching name. Because this when is an expression without
                // else, a new nav arg constant fails compilation here until mapped.
                PaymentSessionStatusNavArg.FAILED -> PaymentSessionStatus.FAILED
                PaymentSessionStatusNavArg.CREATED -> PaymentSessionStatus.CREATED
                PaymentSessionStatusNavArg.SUCCEEDED -> PaymentSessionStatus.SUCCEEDED
                PaymentSessionStatusNavArg.COMPLETED -> PaymentSessionStatus.COMPLETED
                PaymentSessionStatusNavArg.UNKNOWN -> PaymentSessionStatus.UNKNOWN
            },
            totalAmount = totalAmount,
            paymentMethod = when (paymentMethod) {
                // Payment methods map by matching name, with UNKNOWN carried over as UNKNOWN.
                PaymentMethodNavArg.CARD -> PaymentMethod.CARD
                PaymentMethodNavArg.EPS -> PaymentMethod.EPS
                PaymentMethodNavArg.E_WALLET -> PaymentMethod.E_WALLET
                PaymentMethodNavArg.UNKNOWN -> PaymentMethod.UNKNOWN
            },
            items = items.map {
                // Inside with(it), id and the other names refer to the checkout item, not the
                // purchase.
                with(it) {
                    PurchaseCheckoutItem(
                        id = id,
                        title = title,
                        unitPrice = unitPrice,
                        isVoucher = isVoucher,
                        cardNumber = cardNumber,
                        isCancelled = isCancelled
                    )
                }
            },
            invoices = invoices.map {
                // Each invoice keeps its id, invoice number and cancellation id.
                with(it) {
                    Invoice(
                        id = id,
                        invoiceNumber = invoiceNumber,
                        cancellationId = cancellationId
                    )
                }
            },
            billingAddress = PurchaseAddress.fromNavArg(billingAddress),
            shippingAddress = PurchaseAddress.fromNavArg(shippingAddress)
        )
    }
}
