/*
 * Packs sixteen unrelated actions into one no-argument function object, each reading its inputs
 * from the three captured values. caseIndex picks the branch, and the branch casts first, second
 * and third to the types it needs, so the values must match the index they were built with or a
 * ClassCastException follows. Branch 0 returns the result of the Function2 it calls, branch 10
 * returns the opened database connection, and all other branches return Unit. Several branches
 * only build objects and pass them to callbacks or coroutines, so their effects happen outside
 * invoke.
 */
package app.flow.transition

import Y.d0_2
import android.content.Context
import app.card.model.AgeGroup
import app.card.model.Card
import app.card.ui.ActionInvoker
import app.cardwidget.StateCallback
import app.cart.ui.AddVoucherCode
import app.cart2.AddPromoCodeAction
import app.checkout.PromoDataState
import app.checkout.ShopProduct
import app.core.CacheFileResolver
import app.core.ContactAction
import app.selmenix.ui.navigateAny
import app.financial.ReferenceAdapter
import app.mycards.CardEditViewModel
import app.mycards.RequestEditCardAuth
import app.navigation.route.BaseRoute
import app.navigation.route.BottomBarRoute
import app.purchase.detail.CopyCardNumberAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import p0.j_2
import uf.N_2
import v2.B_2
import v2.y_2

/** Runs one of several captured actions, selected by [caseIndex], on the three captured values. */
class SwitchAction(val first: Any?, val second: Any?, val third: Any?, val caseIndex: Int) : () -> Any? {
    /**
     * No branch checks types before casting; each relies on the creator pairing caseIndex with
     * matching values.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Both StateFlow values are read at call time and passed in that order to the
                // Function2.
                val value = (second as StateFlow<*>).value
                val otherValue = (third as StateFlow<*>).value
                return (first as Function2<Any?, Any?, Any?>).invoke(value, otherValue)
            }
            1 -> {
                // Only the first element of the Triple is used; the edit event is sent before
                // third is cleared to null.
                val card = (second as Triple<*, *, *>).first as Card
                (first as CardEditViewModel).onEvent(RequestEditCardAuth(card))
                (third as d0_2<Any?>).value = null
                return Unit
            }
            2 -> {
                // j_2.a runs first, then second receives an empty string, then third is invoked.
                j_2.a(first as j_2)
                (second as Function1<Any?, Any?>).invoke("")
                (third as Function0<Any?>).invoke()
                return Unit
            }
            3 -> {
                // Builds a Te.f_2 from eleven parts taken from the view model, its P member and
                // the customer holder, then wraps it through Ge.l and ActionInvoker.
                val viewModel = first as Ue.d_2
                val metadata = second as Pd.n_2
                val customerStateHolder = third as xe.d_2
                val mutator = viewModel.P
                val customerState = customerStateHolder.d
                val mutatorState = mutator.s
                val mutatorCallback = ReferenceAdapter(mutator, 22)
                val viewModelCallback = StateCallback(viewModel, 2)
                val mutatorAction = Te.e_2(mutator, 0)
                val otherViewModelCallback = StateCallback(viewModel, 3)
                val viewModelState = viewModel.D
                val mutatorFlow = mutator.q
                val mutatorHandler = mutator.n
                val otherMutatorFlow = mutator.m
                val effectSink = Te.f_2(customerState, metadata, viewModelState, mutatorState, mutatorFlow, mutatorCallback, mutatorHandler, viewModelCallback, mutatorAction, otherViewModelCallback, otherMutatorFlow)
                val effectTarget = Ge.l(effectSink)
                val dispatcher = viewModel.C
                val job = ActionInvoker(4, dispatcher, effectTarget)
                // Only the first request starts the dispatch
                if (!dispatcher.e.getAndSet(true)) {
                    val dispatchJob = Ge.d_2(job, dispatcher, null)
                    dispatcher.a_4.launch(block = dispatchJob as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            4 -> {
                val data = (first as d0_2<Te.s_2>).value
                val fragmentResult = second as Te.f_2
                val selection = third as xe.n_2
                // When data.c is true the selection is wrapped in Te.v_2, otherwise in Te.t_2;
                // either way it goes to fragmentResult.a.
                if (data.c) {
                    fragmentResult.a(Te.v_2(selection))
                } else {
                    fragmentResult.a(Te.t_2(selection))
                }
                return Unit
            }
            5 -> {
                val selectedMillis = (first as V.D0_2).b()
                // third runs only when b() returned a value, which Joda's LocalDate reads as an
                // instant in the default time zone; second runs in both cases.
                if (selectedMillis != null) {
                    (third as Function1<LocalDate, Any?>).invoke(LocalDate(selectedMillis))
                }
                (second as Function0<Any?>).invoke()
                return Unit
            }
            6 -> {
                val entryBackStackEntry = first as BaseRoute?
                val route = second as BottomBarRoute
                // Navigates when there is no current entry or it is not on the route's
                // destination, so tapping the tab already shown does nothing.
                if (entryBackStackEntry == null || !CacheFileResolver.isOnRoute(entryBackStackEntry, route.destination)) {
                    val id = route.destination
                    navigateAny(third as m2.v_2, id)
                }
                return Unit
            }
            7 -> {
                // EMAIL builds a SENDTO intent with an empty mailto: URI and the address in
                // EXTRA_EMAIL; PHONE dials tel: plus the string; WEBSITE views the string as a
                // URI; any other value throws.
                val intent = when (second) {
                    ContactAction.EMAIL -> {
                        android.content.Intent("android.intent.action.SENDTO").apply {
                            data = android.net.Uri.parse("mailto:")
                            putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(third as String))
                            putExtra(android.content.Intent.EXTRA_SUBJECT, "")
                            putExtra(android.content.Intent.EXTRA_TEXT, "")
                        }
                    }
                    ContactAction.PHONE -> {
                        android.content.Intent(android.content.Intent.ACTION_DIAL,
                            android.net.Uri.parse("tel:${third as String}"))
                    }
                    ContactAction.WEBSITE -> {
                        android.content.Intent(android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(third as String))
                    }
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
                (first as Function1<android.content.Intent, Any?>).invoke(intent)
                return Unit
            }
            8 -> {
                // Passes the card's number and age group plus the third string to the Function3.
                val card = second as Card
                (first as Function3<Long?, AgeGroup?, String, Any?>).invoke(
                    card.cardNumber, card.ageGroup, third as String
                )
                return Unit
            }
            9 -> {
                // Same order as branch 2: j_2.a, then the wrapped voucher code goes to the
                // callback.
                j_2.a(first as j_2)
                val addVoucherCode = AddVoucherCode(third as String)
                (second as Function1<AddVoucherCode, Any?>).invoke(addVoucherCode)
                return Unit
            }
            10 -> {
                val db = first as y_2
                // db.b is true only while y_2.a runs below, so a call made from inside that
                // initialisation throws here.
                if (db.b) {
                    throw IllegalStateException("Recursive database initialization detected. " +
                        "Did you try to use the database instance during initialization? Maybe " +
                        "in one of the callbacks?")
                }
                val driver = (second as W2.m_2).e as D2.b_2
                val fileName = third as String
                val supportDb = driver.t(fileName)
                // The first connection configures the database, later ones only get per-connection settings
                if (db.a) {
                    val configuration = db.c
                    // A journal mode equal to WRITE_AHEAD_LOGGING gives synchronous NORMAL; any
                    // other value gives FULL.
                    if (configuration.g == B_2.WRITE_AHEAD_LOGGING) {
                        B0.c_2.E(supportDb, "PRAGMA synchronous = NORMAL")
                    } else {
                        B0.c_2.E(supportDb, "PRAGMA synchronous = FULL")
                    }
                    y_2.b(supportDb)
                    db.d.t(supportDb)
                } else {
                    try {
                        // The finally block clears the flag even when y_2.a throws, so a failed
                        // initialisation does not block later calls.
                        db.b = true
                        y_2.a(db, supportDb)
                    } finally {
                        db.b = false
                    }
                }
                // The connection is returned to the caller in both paths.
                return supportDb
            }
            11 -> {
                (first as Function1<Any?, Any?>).invoke(second)
                (third as d0_2<Any?>).value = false
                return Unit
            }
            12 -> {
                val set = third as Yf.c_2<ShopProduct>
                val product = second as ShopProduct
                (first as Function2<ShopProduct, Boolean, Any?>).invoke(product, !set.contains(product))
                return Unit
            }
            13 -> {
                j_2.a(first as j_2)
                // j_2.a runs before the promo code is wrapped and sent to the callback.
                val promoCode = (third as PromoDataState).promoCode
                val action = AddPromoCodeAction(promoCode)
                (second as Function1<AddPromoCodeAction, Any?>).invoke(action)
                return Unit
            }
            14 -> {
                val hostState = second as V.h3_2
                val context = third as Context
                (first as CoroutineScope).launch(block = CopyCardNumberAction(hostState, context, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            else -> {
                // Reached for caseIndex 15 and any other value outside 0 to 14, negatives
                // included; a null map makes every field below null.
                val rawValues = (second as d0_2<Map<N_2, zf.a_2>?>).value
                val expanded = (third as d0_2<Boolean>).value
                val viewModel = first as app.address.ui.U_2
                viewModel.C.value = false
                val street = rawValues?.get(N_2.x)?.a
                val city = rawValues?.get(N_2.J)?.a
                val postcode = rawValues?.get(N_2.O)?.a
                val apartment = rawValues?.get(N_2.H)?.a
                val additionalInfo = rawValues?.get(N_2.I)?.a
                val postOfficeBox = rawValues?.get(N_2.L)?.a
                val emailOrPhone = rawValues?.get(N_2.N)?.a
                val details = xe.c0_2(city, postcode, apartment, additionalInfo, postOfficeBox, emailOrPhone)
                val province = rawValues?.get(N_2.G)?.a
                val uiState = ye.a_2(street, details, province, expanded)
                // With no postcode no record is sent, but the UI state below is still delivered.
                if (postcode != null) {
                    val vmCurrentState = viewModel.x.value
                    // True when the stored address's v is non-null, independent of the entered
                    // postcode.
                    val hasPostcode = vmCurrentState?.e?.v != null
                    val currentSelected = viewModel.x.value?.e
                    // Compares each entered field with the previously stored address
                    var similarity = 0
                    // Each missing side becomes an empty string before comparison, so the score is
                    // the sum of six ye.j_2.c results.
                    similarity += ye.j_2.c(city ?: "", currentSelected?.c ?: "")
                    similarity += ye.j_2.c(postcode, currentSelected?.e ?: "")
                    similarity += ye.j_2.c(apartment ?: "", currentSelected?.v ?: "")
                    similarity += ye.j_2.c(additionalInfo ?: "", currentSelected?.w ?: "")
                    similarity += ye.j_2.c(postOfficeBox ?: "", currentSelected?.x ?: "")
                    similarity += ye.j_2.c(emailOrPhone ?: "", currentSelected?.y ?: "")

                    val repo = viewModel.v
                    val record = ze.a_2(postcode, hasPostcode, similarity)
                    // The coroutine runs in a new scope on repo.c that is not kept, so nothing
                    // here waits for or cancels it.
                    CoroutineScope(repo.c).launch(block = ze.c_2(repo, record, null) as suspend CoroutineScope.() -> Unit)
                }
                val result = ye.q_2(uiState)
                (viewModel.e.b as Function1<ye.q_2, Unit>?)?.invoke(result)
                return Unit
            }
        }
    }
}
