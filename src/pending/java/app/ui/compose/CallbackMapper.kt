/*
 * Adapts one incoming value into the argument a single wrapped callback expects, choosing the
 * conversion by the id fixed at construction. Most ids cast the value and wrap it in an event type
 * for password, email, voucher text or address fields. A few pass the value on after a cast, or
 * forward one field from it. Ids 18 to 20 drop strings that are over a length cap instead of
 * forwarding them. Every id not listed, including negative ones, ends up as a city update.
 */
package app.ui.compose

import De.c_2
import Fe.v_2
import Od.g_2
import Yc.t_2
import Yc.u_2
import account.ui.LogoutOthersCheckedChanged
import account.ui.OnNewPasswordChanged
import account.ui.OnNewPasswordConfirmChanged
import api.model.ToggleTabItem
import app.card.ui.SetNextEmail
import app.checkout.ShopProduct
import app.checkout2.SetAddressLine1
import app.checkout2.SetAddressLine2
import app.checkout2.SetCity
import app.checkout2.SetRegion
import app.checkout2.SetZipcode
import app.excursions.domain.Excursion
import app.form.SetEmail
import app.linkstate.OnCvcChanged
import app.voucher.SelectSegment
import app.voucher.TrackProductView
import app.voucher.UpdateGreeting
import app.voucher.UpdateMessage
import app.voucher.UpdateRecipient
import app.voucher.UpdateRecipientEmail
import app.voucher.UpdateSender
import org.joda.time.LocalDate
import xe.n_2

/**
 * One class serves many call sites; id picks the branch and never changes after construction.
 */
class CallbackMapper(
    val id: Int,
    val callback: Function1<Any?, Unit>,
) : Function1<Any?, Unit> {

    /**
     * A value of the wrong type for the id throws ClassCastException before the callback runs;
     * otherwise the callback runs at most once per call.
     */
    override fun invoke(p0: Any?) {
        when (id) {
            // Ids 0 and 8 forward the string unchanged, and ids 7 and 10 do the same for a
            // ToggleTabItem.
            0 -> {
                val callback = this.callback
                callback.invoke(p0 as String)
            }
            1 -> {
                val callback = this.callback
                // Forwards a LocalDate newly constructed from the incoming one rather than the
                // incoming object itself.
                callback.invoke(LocalDate(p0 as LocalDate))
            }
            2 -> {
                val callback = this.callback
                callback.invoke(OnNewPasswordConfirmChanged(p0 as String))
            }
            3 -> {
                val callback = this.callback
                callback.invoke(OnNewPasswordChanged(p0 as String))
            }
            4 -> {
                val callback = this.callback
                callback.invoke(LogoutOthersCheckedChanged(p0 as Boolean))
            }
            5 -> {
                val callback = this.callback
                callback.invoke(SetNextEmail(p0 as String))
            }
            6 -> {
                val callback = this.callback
                callback.invoke(SetEmail(p0 as String))
            }
            7 -> {
                val callback = this.callback
                callback.invoke(p0 as ToggleTabItem)
            }
            8 -> {
                val callback = this.callback
                callback.invoke(p0 as String)
            }
            9 -> {
                val callback = this.callback
                callback.invoke(OnCvcChanged(p0 as String))
            }
            10 -> {
                val callback = this.callback
                callback.invoke(p0 as ToggleTabItem)
            }
            11 -> {
                val callback = this.callback
                // Ids 11 and 12 require a boxed Boolean and a boxed Float, so any other number
                // type throws.
                callback.invoke(p0 as Boolean)
            }
            12 -> {
                val callback = this.callback
                callback.invoke(p0 as Float)
            }
            13 -> {
                val callback = this.callback
                // The nullable cast lets null through, and it is wrapped instead of throwing; id
                // 16 behaves the same way.
                callback.invoke(u_2(p0 as v_2?))
            }
            14 -> {
                val callback = this.callback
                callback.invoke(Yc.v_2(p0 as n_2))
            }
            15 -> {
                val callback = this.callback
                callback.invoke(Yc.k(p0 as g_2))
            }
            16 -> {
                val callback = this.callback
                callback.invoke(t_2(p0 as c_2?))
            }
            17 -> {
                val callback = this.callback
                callback.invoke(UpdateMessage(p0 as String))
            }
            // Input longer than the field allows is ignored.
            18 -> {
                // Example: a greeting of 200 characters is forwarded, while one of 201 produces no
                // callback at all.
                if ((p0 as String).length <= 200) {
                    val callback = this.callback
                    callback.invoke(UpdateGreeting(p0))
                }
            }
            19 -> {
                // Recipient and sender share a 48-character cap, so 48 passes and 49 is dropped.
                if ((p0 as String).length <= 48) {
                    val callback = this.callback
                    callback.invoke(UpdateRecipient(p0))
                }
            }
            20 -> {
                if ((p0 as String).length <= 48) {
                    val callback = this.callback
                    callback.invoke(UpdateSender(p0))
                }
            }
            21 -> {
                val callback = this.callback
                callback.invoke(UpdateRecipientEmail(p0 as String))
            }
            22 -> {
                val callback = this.callback
                // The value must be a boxed Int; a Long or another number type throws.
                callback.invoke(SelectSegment(p0 as Int))
            }
            23 -> {
                val callback = this.callback
                callback.invoke(TrackProductView(p0 as ShopProduct))
            }
            24 -> {
                val callback = this.callback
                // Only the excursion's id reaches the callback, not the excursion itself.
                callback.invoke((p0 as Excursion).id)
            }
            25 -> {
                val callback = this.callback
                callback.invoke(SetAddressLine1(p0 as String))
            }
            26 -> {
                val callback = this.callback
                callback.invoke(SetAddressLine2(p0 as String))
            }
            27 -> {
                val callback = this.callback
                callback.invoke(SetRegion(p0 as String))
            }
            28 -> {
                val callback = this.callback
                callback.invoke(SetZipcode(p0 as String))
            }
            else -> {
                val callback = this.callback
                // Fallback for any id outside 0 to 28, so an unexpected id is treated as a city
                // update rather than failing.
                callback.invoke(SetCity(p0 as String))
            }
        }
    }
}
