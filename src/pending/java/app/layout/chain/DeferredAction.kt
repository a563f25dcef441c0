/*
 * A zero-argument function object whose behaviour is picked by kind. Each branch casts target and
 * argument to the types it needs, so callers must pair kind with matching runtime types or get
 * ClassCastException. Some branches send an event to a view model and then run a callback. Others
 * forward one field or a toggled flag to a callback, start an activity, or hand target and
 * argument to a helper. A few compute a value and return it: a serial descriptor, a name-to-index
 * map or a Boolean. Branches that exist only for their side effect return Unit.
 */
package app.layout.chain

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.address.ui.AddressAutocompleteViewModel
import app.address.ui.SelectPredictionTask
import app.afterpay.AfterpayElements
import app.card.model.CardFormState
import app.card.model.Invoice
import app.card.model.AlnoRio
import app.card.model.PurchaseCheckoutItem
import app.card.ui2.EditCardDataScreenState
import app.card.ui2.SetMarketingConsent
import app.cardscan.CardScanSupport
import app.cart.CloseEvent
import app.cart.RenewCardViewModel
import app.core.StateCollector
import app.descriptorkinds.EnumKind
import app.descriptorkinds.EnumValuesKind
import app.descriptorkinds.SealedKind
import app.elements.AmountLabel
import app.errorreporting.ErrorReporters
import app.errorreporting.ReporterErrorEvent
import app.forms.FormViewModel
import app.intl.PlatformLocales
import app.items.BuyNewCard
import app.items.CardListEntry
import app.items.ExtendCard
import app.jsonformat.AlternativeNames
import app.jsonformat.JsonFormat
import app.jsonnames.JsonNamesSupport
import app.lazy.ListScrollState
import app.lazy.MeasuredItem
import app.lazy.VisibleItem
import app.paymentchoice.SavedPaymentChoice
import app.paymentconfig.PaymentLauncherConfig
import app.paymentsheet.CheckoutSheetViewModel
import app.paymentsheet.ConfirmSource
import app.paymentsheet.SheetAction
import app.paymentsheet.SheetLayout
import app.paymentsheet.SheetViewModel
import app.places.AddressPrediction
import app.purchase.detail.DownloadReceipt
import app.purchase.detail.PurchaseDetailAction
import app.purchase.detail.ShowInvoicesSheet
import app.purchases.ListState
import app.purchases.PurchasesListState
import app.retry.RetryPolicy
import app.runtime.ObservableValue
import app.scanconfig.CardScanParams
import app.screens.AddPaymentScreen
import app.selection.SelectionListener
import app.serialinternal.EnumValuesDescriptor
import app.serialinternal.EnumValuesSerializer
import app.serialinternal.GeneratedSerialDescriptor
import app.serializers.SealedDescriptorBuilder
import app.serializers.SealedSerializer
import app.shared.SharedHelpers
import app.voucher.BuyGiftScreenState
import app.voucher.BuyGiftViewModel
import app.voucher.GiftBackEvent
import app.voucher.MultiCaseFunction
import com.google.android.libraries.places.api.Places
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import com.stripe.android.ui.core.cardscan.CardScanActivity
import io.ktor.client.engine.cio.CIOEngine
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

class DeferredAction(val kind: Int, val target: Any?, val argument: Any?) :
    () -> Any? {

    /**
     * Fixes kind 16, with the card as target and the callback as argument.
     */
    constructor(callback: () -> Any?, card: AlnoRio) : this(16, card, callback)

    override fun invoke(): Any? {
        when (kind) {
            // The BackEvent reaches the queue before the callback runs.
            0 -> {
                val navigationScreenState = BackEvent
                (target as ErrorQueue).onEvent(navigationScreenState)
                (argument as () -> Unit).invoke()
                return Unit
            }
            // Sends GiftBackEvent to the view model first, then runs the callback.
            1 -> {
                val navigationScreenState = GiftBackEvent
                (target as BuyGiftViewModel).onEvent(navigationScreenState)
                (argument as () -> Unit).invoke()
                return Unit
            }
            // Hands only the state's info field to the callback.
            2 -> {
                (target as (String) -> Unit).invoke((argument as BuyGiftScreenState).info)
                return Unit
            }
            3 -> {
                val str = target as String
                // Builds a sealed-kind descriptor named by target, with no type-parameter
                // descriptors. The serializer-backed builder fills in its elements.
                val sealedKind = SealedKind
                val serialDescriptorArr = emptyArray<SerialDescriptor>()
                val serializer = argument as SealedSerializer
                val builder = SealedDescriptorBuilder(serializer, 0)
                return SharedHelpers.buildSerialDescriptorOfKind(str, sealedKind, serialDescriptorArr, builder)
            }
            4 -> {
                // Returns the created launcher without starting it.
                return CardScanSupport.createLauncher(target as CardScanActivity, argument as CardScanParams)
            }
            // Kinds 5 to 8 only pass target and argument on to a static helper and return whatever
            // it returns.
            5 -> {
                return CIOEngine.A(target as CIOEngine, argument as String)
            }
            6 -> {
                return OkHttpEngineKt.a(target as CoroutineContext, argument as OutgoingContent)
            }
            7 -> {
                return Url.g(target as List<*>, argument as Url)
            }
            8 -> {
                return WebSocketExtensionsConfig.b(
                    target as WebSocketExtensionFactory,
                    argument as Function1<Any?, Any?>
                )
            }
            // Uses the serializer's overridden descriptor when one is set. Otherwise it builds a
            // new EnumValuesDescriptor named by argument, with one element per enum constant in
            // declaration order. The new descriptor is not stored, so every call without an
            // override builds another one. For example, an enum with three constants yields a
            // descriptor of size 3 whose element names are the constants' names.
            9 -> {
                val enumSerializer = target as EnumValuesSerializer
                var descriptor: GeneratedSerialDescriptor? = enumSerializer.overriddenDescriptor as EnumValuesDescriptor?
                if (descriptor == null) {
                    val enumArr = enumSerializer.values as Array<Enum<*>>
                    val length = enumArr.size
                    descriptor = EnumValuesDescriptor(argument as String, length)
                    for (enumValue in enumArr) {
                        descriptor.addElement(enumValue.name, false)
                    }
                }
                return descriptor
            }
            // Same as kind 3, but with the enum-values kind and an enum-based builder.
            10 -> {
                val str = target as String
                val enumValuesKind = EnumValuesKind
                val serialDescriptorArr = emptyArray<SerialDescriptor>()
                val enumSerializer = argument as EnumValuesSerializer
                val builder = MultiCaseFunction(enumSerializer, 26)
                return SharedHelpers.buildSerialDescriptorOfKind(str, enumValuesKind, serialDescriptorArr, builder)
            }
            // Opens a help page for the primary locale. Language and country are case-converted
            // with Locale.ROOT, so the device's default locale cannot change the letters. For
            // example, language de and country AT give de_AT, and a locale with no country gives
            // de_.
            11 -> {
                val context = argument as Context
                val currentLocale = PlatformLocales.currentLocales().primary()
                val language = currentLocale.platformLocale.language.lowercase(Locale.ROOT)
                val country = currentLocale.platformLocale.country.uppercase(Locale.ROOT)
                val str = String.format(
                    "https://static.afterpay.com/modal/%s.html",
                    language + "_" + country
                )
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(str)))
                return Unit
            }
            12 -> {
                return AfterpayElements.updateField(target as FormViewModel, argument as String)
            }
            13 -> {
                // Initializes the Places SDK with target as the context and argument as its API
                // key.
                Places.initialize(target as Context, argument as String)
                return Unit
            }
            // Builds a map from alternative JSON names to element indices for one descriptor.
            // Alternative names are always added. When the Json config allows case-insensitive
            // enums and the descriptor is an enum, every name is lowercased and each element's own
            // name is added as well. For example, an enum element Red at index 0 with the
            // alternative name Crimson gives {crimson=0, red=0} in that mode, and only {Crimson=0}
            // otherwise.
            14 -> {
                val map = LinkedHashMap<String, Int>()
                val map2: Map<String, Int> = map
                val json: JsonFormat = argument as JsonFormat
                var lowercaseNames = false
                val caseInsensitive = json.configuration.caseInsensitiveEnums
                val serialDescriptor = target as SerialDescriptor
                if (caseInsensitive && serialDescriptor.kind == EnumKind) {
                    lowercaseNames = true
                }
                // Validation runs before any names are collected.
                JsonNamesSupport.validateDescriptor(serialDescriptor, json)
                val elementsCount = serialDescriptor.elementsCount
                for (index in 0 until elementsCount) {
                    val annotations = serialDescriptor.getElementAnnotations(index)
                    val arrayList = ArrayList<Any?>()
                    for (next in annotations) {
                        if (next is AlternativeNames) {
                            arrayList.add(next)
                        }
                    }
                    val arrayList2 = arrayList
                    // An element with no AlternativeNames annotation, or with more than one,
                    // contributes no alternative names.
                    val alternativeNames = arrayList2.singleOrNull() as AlternativeNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names()
                        if (names != null) {
                            for (str in names) {
                                var str2 = str
                                if (lowercaseNames) {
                                    str2 = str2.lowercase(Locale.ROOT)
                                }
                                JsonNamesSupport.putName(map, serialDescriptor, str2, index)
                            }
                        }
                    }
                    var elementName: String?
                    if (lowercaseNames) {
                        elementName = serialDescriptor.getElementName(index).lowercase(Locale.ROOT)
                    } else {
                        elementName = null
                    }
                    if (elementName != null) {
                        JsonNamesSupport.putName(map, serialDescriptor, elementName, index)
                    }
                }
                // When no names were collected, emptyMap() is returned instead of the built map.
                return if (map2.isEmpty()) emptyMap<Any?, Any?>() else map2
            }
            // The card number is passed as its string form, followed by the card name.
            15 -> {
                val card = argument as AlnoRio
                (target as Function2<Any?, Any?, Any?>).invoke(
                    card.cardNumber.toString(),
                    card.cardName
                )
                return Unit
            }
            16 -> {
                val card = target as AlnoRio
                // The callback is nullable. It runs only for a valid, registered card, and nothing
                // happens otherwise.
                if (card.isValid() && card.isRegistered) {
                    (argument as (() -> Unit)?)?.invoke()
                }
                return Unit
            }
            17 -> {
                // Sends the opposite of the current consent, so each call toggles it.
                val state = argument as EditCardDataScreenState
                (target as Function1<SetMarketingConsent?, Any?>).invoke(
                    SetMarketingConsent(
                        !state.marketingConsent
                    )
                )
                return Unit
            }
            18 -> {
                val config = target as PaymentLauncherConfig
                val context = argument as Context
                // Reads the handler map reflectively; any failure is reported and yields an empty map.
                val map3 = try {
                    // When includeNextActionHandlers is false, no reflection happens and the
                    // result is an empty map.
                    if (config.includeNextActionHandlers) {
                        val handlers: Any =
                            PaymentSheetNextActionHandlers::class.java.getDeclaredField("INSTANCE").get(null)
                        // Reads the static INSTANCE field, calls its get(), and casts the result
                        // to a Map. A failed cast is an Exception too, so it is reported like a
                        // missing field.
                        handlers.javaClass.getDeclaredMethod("get").invoke(handlers) as Map<*, *>
                    } else {
                        emptyMap<Any?, Any?>()
                    }
                } catch (e2: Exception) {
                    AmountLabel.report(
                        ErrorReporters.forContext(context),
                        ReporterErrorEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                        StateCollector.fromThrowable(e2),
                        null,
                        4
                    )
                    emptyMap<Any?, Any?>()
                }
                return map3
            }
            // Sends CloseEvent first, then runs the callback.
            19 -> {
                val navigationScreenState2 = CloseEvent
                (target as RenewCardViewModel).onEvent(navigationScreenState2)
                (argument as () -> Unit).invoke()
                return Unit
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<RetryPolicy?, Unit>).invoke(argument as RetryPolicy?)
                return Unit
            }
            21 -> {
                (target as Function1<Boolean, Unit>).invoke(
                    !(argument as BuyNewCard).expanded
                )
                return Unit
            }
            22 -> {
                (target as Function1<Boolean, Unit>).invoke(
                    !(argument as ExtendCard).expanded
                )
                return Unit
            }
            23 -> {
                (target as Function1<Any?, Unit>).invoke(argument as CardListEntry?)
                return Unit
            }
            24 -> {
                (target as Function1<String, Unit>).invoke((argument as PurchaseCheckoutItem).id)
                return Unit
            }
            25 -> {
                val cardFormState = argument as CardFormState
                val action: PurchaseDetailAction
                // Exactly one invoice leads to a direct receipt download using that invoice's
                // cancellationId. Zero invoices, or two or more, open the invoices sheet with the
                // whole form state.
                if ((cardFormState.invoices as Collection<*>).size == 1) {
                    val invoice = cardFormState.invoices.firstOrNull() as Invoice?
                    action = DownloadReceipt(
                        invoice?.cancellationId
                    )
                } else {
                    action = ShowInvoicesSheet(
                        cardFormState
                    )
                }
                (target as Function1<Any?, Unit>).invoke(action)
                return Unit
            }
            26 -> {
                // True when the list is idle and the last visible item is within six of the end.
                val scrollState = target as ListScrollState
                val lastVisible = scrollState.layoutInfo().visibleItems.lastOrNull() as VisibleItem?
                var nearEnd = false
                // With no visible items, the index counts as 0.
                val lastIndex = if (lastVisible != null) (lastVisible as MeasuredItem).index else 0
                var threshold = scrollState.layoutInfo().totalItemsCount
                // Outside the IDLE state the result is always false. For example, with 50 items
                // the threshold is 44: a last visible index of 44 gives true and 43 gives false.
                // With 6 items or fewer the threshold is 0 or below, so an idle list is always
                // near the end.
                if (((argument as ObservableValue<*>).value as ListState).listState == PurchasesListState.IDLE) {
                    threshold -= 6
                    if (lastIndex >= threshold) {
                        nearEnd = true
                    }
                }
                return nearEnd
            }
            27 -> {
                // The listener sees the current selection before the view model proceeds.
                val listener = target as SelectionListener
                val sheetViewModel = argument as SheetViewModel
                val selectedPaymentMethodState = sheetViewModel.selection.value
                listener.onSelectionChanged(selectedPaymentMethodState)
                sheetViewModel.proceed()
                return Unit
            }
            28 -> {
                val listener = target as SelectionListener
                val sheetViewModel = argument as CheckoutSheetViewModel
                // The listener is told about the selection first. The selection is then read again
                // for the decision below.
                listener.onSelectionChanged(sheetViewModel.selection.value)
                val value = sheetViewModel.selection.value
                if (value is SavedPaymentChoice) {
                    val paymentMetadata = sheetViewModel.metadata.value
                    if (paymentMetadata != null) {
                        val paymentIntentParams = value.params
                        val details = sheetViewModel.settings.details
                        val confirmationHelper = sheetViewModel.confirmationHelper
                        // A separate confirmation step happens only for a saved choice with loaded
                        // metadata, when the helper requires it, the layout is not Horizontal, and
                        // the current screen is not AddPaymentScreen. Every other path proceeds
                        // directly with the SheetBottomBuy source.
                        if (confirmationHelper.requiresConfirmation(
                                paymentMetadata.intent,
                                paymentIntentParams,
                                details
                            ) && (sheetViewModel.config.layout != SheetLayout.Horizontal &&
                                sheetViewModel.navigator.state.currentScreen.invoke() !is AddPaymentScreen)
                        ) {
                            confirmationHelper.confirm(value.params, SheetAction(sheetViewModel, 2))
                        } else {
                            sheetViewModel.proceedWithSelection(value, ConfirmSource.SheetBottomBuy)
                        }
                    } else {
                        sheetViewModel.proceedWithSelection(value, ConfirmSource.SheetBottomBuy)
                    }
                } else {
                    sheetViewModel.proceedWithSelection(value, ConfirmSource.SheetBottomBuy)
                }
                return Unit
            }
            else -> {
                // Any kind not handled above, including negative values, ends up here.
                val viewModel = target as AddressAutocompleteViewModel
                val prediction = argument as AddressPrediction
                // Selecting the prediction runs as a coroutine in the view model's scope, so this
                // returns Unit before it finishes, and clearing the view model cancels it.
                viewModel.viewModelScope.launch(block = SelectPredictionTask(viewModel, prediction, null))
                return Unit
            }
        }
    }
}
