/*
 * Bundles many small UI callbacks into one zero-argument function object. Each instance holds a
 * numeric kind, a receiver and an argument, and invoke casts the two slots to the types that kind
 * expects and runs the matching action. Most kinds forward the argument to a callback, set a
 * MutableState flag, dispatch to an interactor or navigate, and then return Unit. Kinds 5, 6 and
 * 20 return a built object or an HTTP response instead. Any kind outside 0 to 28 falls to the
 * gift-card checkout branch.
 */
package app.card.ui

import app.card.model.CardAccount
import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionRegion
import app.excursions.list.ExcursionCard
import app.filter.Reachable
import app.filter.StepCount
import app.form.FormController
import location.domain.PlaceSuggestion
import app.location.permission.DismissDialog
import app.location.permission.LocationInteractor
import app.location.search.LocationInteractorCallback
import app.navigation.route.BuyGiftEvent
import app.navigation.route.GiftcardCheckoutLoginState
import app.navigation.route.GiftcardCheckoutRoute
import app.navigation.route.PreLoginFullscreen
import app.navigation3.AppState
import app.navigation3.NavigationRulesLambda
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.brainbehind.AlnoRio.R
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.update

/**
 * Nothing is checked at construction, so a receiver or argument of the wrong type for its kind
 * only fails, with ClassCastException, when invoke runs.
 */
class ActionInvoker(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {
        /**
         * Builds kind 21 with the label callback as receiver and the Reachable state as argument,
         * matching the slot order that branch casts to.
         */
        constructor(state: Reachable, onLabel: (String) -> Unit) : this(21, onLabel, state)

        override fun invoke(): Any? {
            when (this.kind) {
                // Wraps the card account in a SelectAccount action before handing it to the
                // account-action callback.
                0 -> {
                    (this.receiver as (AccountAction) -> Unit).invoke(SelectAccount(this.argument as CardAccount))
                    return Unit
                }
                // The flag is set before the callback runs, so the callback already sees true.
                1 -> {
                    (this.argument as MutableState<Boolean>).value = true
                    (this.receiver as () -> Unit).invoke()
                    return Unit
                }
                // Only the middle element of the Triple is passed on; the first and third are
                // ignored.
                2 -> {
                    (this.receiver as (Any?) -> Unit).invoke((this.argument as Triple<*, *, *>).second)
                    return Unit
                }
                3 -> {
                    (this.receiver as (Gd.a_2) -> Unit).invoke(this.argument as Gd.a_2)
                    return Unit
                }
                4 -> {
                    (this.receiver as Ge.e_2).f(this.argument)
                    return Unit
                }
                5 -> {
                    // Inflates the address form into the widget and binds its child views
                    val inflater = LayoutInflater.from(this.receiver as Context)
                    // A null widget throws NullPointerException naming "parent" before anything is
                    // inflated.
                    val widget = this.argument as ShippingInfoWidget?
                        ?: throw NullPointerException("parent")
                    // Passing the widget as root attaches the inflated layout to it, so every
                    // lookup below searches inside the widget.
                    inflater.inflate(R.layout.stripe_address_widget, widget)
                    // A lookup that yields null throws at once with the resource name of the
                    // missing ID, so a broken layout fails here and not later at first use.
                    val requireView = { id: Int ->
                        val found: View? = n4.a_2.y(widget, id)
                        found ?: throw NullPointerException(
                            "Missing required view with ID: " + widget.resources.getResourceName(id)
                        )
                    }
                    // The widget is followed by 15 views: the country layout, seven StripeEditText
                    // fields, then seven TextInputLayout fields. The arguments are positional, so
                    // their order must match the parameter order of ed.b_2.
                    return ed.b_2(
                        widget,
                        requireView(R.id.country_autocomplete_aaw) as CountryTextInputLayout,
                        requireView(R.id.et_address_line_one_aaw) as StripeEditText,
                        requireView(R.id.et_address_line_two_aaw) as StripeEditText,
                        requireView(R.id.et_city_aaw) as StripeEditText,
                        requireView(R.id.et_name_aaw) as StripeEditText,
                        requireView(R.id.et_phone_number_aaw) as StripeEditText,
                        requireView(R.id.et_postal_code_aaw) as StripeEditText,
                        requireView(R.id.et_state_aaw) as StripeEditText,
                        requireView(R.id.tl_address_line1_aaw) as TextInputLayout,
                        requireView(R.id.tl_address_line2_aaw) as TextInputLayout,
                        requireView(R.id.tl_city_aaw) as TextInputLayout,
                        requireView(R.id.tl_name_aaw) as TextInputLayout,
                        requireView(R.id.tl_phone_number_aaw) as TextInputLayout,
                        requireView(R.id.tl_postal_code_aaw) as TextInputLayout,
                        requireView(R.id.tl_state_aaw) as TextInputLayout,
                    )
                }
                6 -> {
                    val args = this.receiver as Ie.u_2
                    // Copies the receiver's fields into a new Ie.L_2 with the argument in the
                    // fourth slot. The order is not alphabetical: d goes tenth, k before j and u
                    // before t, and l is passed only when it is a Fe.p_2, otherwise null.
                    return Ie.L_2(
                        args.a,
                        args.b,
                        args.c,
                        this.argument as He.a_2,
                        args.e,
                        args.f,
                        args.g,
                        args.h,
                        args.i,
                        args.d,
                        args.l as? Fe.p_2,
                        args.k,
                        args.j,
                        args.u,
                        args.t,
                        args.v,
                    )
                }
                // The receiver callback always runs before the argument callback.
                7 -> {
                    (this.receiver as () -> Unit).invoke()
                    (this.argument as () -> Unit).invoke()
                    return Unit
                }
                8 -> {
                    (this.receiver as FocusManager).clearFocus(true)
                    val host = this.argument as Kd.o_2
                    // update applies the change as an atomic read-modify-write on the state flow,
                    // so a concurrent write is retried, not lost.
                    host.z.update { Kd.q_2.f(it, false, null, false, false, 251) }
                    // Both calls run after the state update, so they see the new state.
                    host.y.invoke()
                    host.e.a(ud.f_2.G, null)
                    return Unit
                }
                9 -> {
                    (this.receiver as (ExcursionCard) -> Unit).invoke(this.argument as ExcursionCard)
                    return Unit
                }
                // Submits first, then hides the keyboard; a null keyboard controller is simply
                // skipped.
                10 -> {
                    (this.receiver as FormController).submit()
                    (this.argument as SoftwareKeyboardController?)?.hide()
                    return Unit
                }
                11 -> {
                    // Only a Failed status triggers the call on the activity's w value; any other
                    // status does nothing.
                    if ((this.argument as MutableState<Me.t_2>).value.c == Me.s_2.Failed) {
                        ((this.receiver as PollingActivity).w.value as Me.H_2).b()
                    }
                    return Unit
                }
                12 -> {
                    // The state is read when the action fires, not when the invoker was built, so
                    // the latest text is sent.
                    val text = (this.argument as MutableState<Re.a_2>).value.a
                    (this.receiver as Re.C_2).a(Re.d_2(text))
                    return Unit
                }
                13 -> {
                    val host = this.receiver as Ue.d_2
                    // The sheet is built from the host and the argument, then sent wrapped in
                    // Ge.g_2 through host.C.
                    val sheet = B0.c_2.A(host, this.argument as Pd.n_2)
                    host.C.e(Ge.g_2(sheet))
                    return Unit
                }
                14 -> {
                    val shown = this.argument as MutableState<Boolean>
                    // Makes the s call happen once: the first invocation sees false and calls it,
                    // and later ones see true and skip it.
                    if (!shown.value) {
                        (this.receiver as Ie.u_2).s.invoke()
                    }
                    shown.value = true
                    return Unit
                }
                15 -> {
                    (this.receiver as MutableState<Boolean>).value = false
                    (this.argument as Re.d0_2).c(Re.w2_2.f)
                    return Unit
                }
                16 -> {
                    (this.receiver as (PlaceSuggestion) -> Unit).invoke(this.argument as PlaceSuggestion)
                    return Unit
                }
                // Submits the location search before hiding the keyboard; a null controller is
                // skipped.
                17 -> {
                    (this.receiver as LocationInteractorCallback).submit()
                    (this.argument as SoftwareKeyboardController?)?.hide()
                    return Unit
                }
                18 -> {
                    (this.receiver as Te.p_2).b(Te.I_2((this.argument as Od.g_2).a))
                    return Unit
                }
                19 -> {
                    val shown = this.argument as MutableState<Boolean>
                    // A one-shot guard like kind 14: Te.Q_2.a is sent only while the flag is
                    // false, and the flag is then set so later invocations skip it.
                    if (!shown.value) {
                        (this.receiver as Te.q_2).a(Te.Q_2.a)
                        shown.value = true
                    }
                    return Unit
                }
                20 -> {
                    // Opens the HTTPS connection for the request and reads the Stripe API response
                    val client = this.receiver as Uc.v_2
                    val request = this.argument as Uc.V_2
                    // configure is applied to the connection and the request before Uc.S wraps the
                    // connection.
                    val configure = De.d_2(10)
                    // For a URL that is not https the connection is not an HttpsURLConnection, so
                    // this cast throws.
                    val connection = URL(request.f()).openConnection() as HttpsURLConnection
                    configure.invoke(connection, request)
                    val httpRequest = Uc.S(connection)
                    val url = request.f()
                    val logger = client.f as Mc.d_2
                    // runCatching catches every Throwable from the response call, not just
                    // IOException, so each failure reaches the logging below.
                    val result = runCatching {
                        val response = httpRequest.n()
                        // The response is logged only on success.
                        logger.c(response.toString())
                        response
                    }
                    val error = result.exceptionOrNull()
                    if (error == null) {
                        return result.getOrThrow()
                    }
                    // Every failure is logged. IOException is converted through J2.i_2.K with the
                    // request URL, and any other error is rethrown unchanged.
                    logger.b("Exception while making Stripe API request", error)
                    throw if (error is IOException) J2.i_2.K(error, url) else error
                }
                21 -> {
                    // A null label means the callback is never called.
                    val label = (this.argument as Reachable).label
                    if (label != null) {
                        (this.receiver as (String) -> Unit).invoke(label)
                    }
                    return Unit
                }
                22 -> {
                    // Passes title, subtitle and id as three separate values, in that order.
                    val excursion = this.argument as Excursion
                    (this.receiver as (String?, String?, Int?) -> Unit).invoke(excursion.title, excursion.subtitle, excursion.id)
                    return Unit
                }
                23 -> {
                    (this.receiver as (ExcursionRegion) -> Unit).invoke(this.argument as ExcursionRegion)
                    return Unit
                }
                24 -> {
                    (this.receiver as (StepCount) -> Unit).invoke(this.argument as StepCount)
                    return Unit
                }
                25 -> {
                    (this.receiver as Context).startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                    (this.argument as LocationInteractor).dispatch(DismissDialog)
                    return Unit
                }
                26 -> {
                    (this.argument as MutableState<Boolean>).value = false
                    val context = this.receiver as Context
                    // The package URI is built from this app's own package name, so the details
                    // screen opens for this app.
                    val uri = Uri.fromParts("package", context.packageName, null)
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                    intent.addFlags(268435456)
                    context.startActivity(intent)
                    return Unit
                }
                27 -> {
                    (this.argument as MutableState<Boolean>).value = false
                    (this.receiver as LocationInteractor).dispatch(DismissDialog)
                    return Unit
                }
                28 -> {
                    val navController = this.receiver as NavController
                    // Pre-login users go straight to the pre-login fullscreen route; all other
                    // users get that route wrapped in a BuyGiftEvent.
                    if ((this.argument as MutableState<AppState>).value.isPreLogin) {
                        navController.navigate(PreLoginFullscreen(null))
                    } else {
                        navController.navigate(BuyGiftEvent(PreLoginFullscreen(null)))
                    }
                    return Unit
                }
                else -> {
                    // hasCheckout selects GiftcardCheckoutRoute as the event's target, otherwise
                    // the target is null.
                    val route = if ((this.argument as GiftcardCheckoutLoginState).hasCheckout) GiftcardCheckoutRoute else null
                    (this.receiver as NavController).navigate(BuyGiftEvent(route), NavigationRulesLambda(1))
                    return Unit
                }
            }
        }
    }
