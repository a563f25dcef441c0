/*
 * Wraps one of two deferred actions behind a no-argument function, chosen by which constructor
 * built it. With caseIndex 0, invoke reads the latest values of four StateFlows and the d_2's e()
 * result and passes all five to the AddressValidator. With caseIndex 1, it issues a Places fetch
 * for the prediction's place ID and passes the returned task a WalletListContent callback wrapped
 * twice, together with n_2.a. The shared fields are typed Any? so each mode can store its own
 * types, and invoke casts them back.
 */
package app.flow.transition

import Ef.d_2
import K4.n_2
import K4.v_2
import Y.d0_2
import app.map.CameraMoveState
import app.resolver.AddressValidator
import app.ui.DispatchLambda
import app.ui.form.WalletListContent
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.flow.StateFlow
import p0.j_2

/**
 * Either combines five state values through a five-argument transform, or fetches
 * the details of an autocomplete prediction from the Places API.
 */
class PlacesFetchAction : () -> Any? {

    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the fetch
     * mode.
     */
    val caseIndex: Int
    val placesClient: Any?
    val prediction: Any?
    val callback: Any?
    val auxFlow: Any?
    val resultState: Any?
    val sessionFlow: Any?

    /** Combines the current values of the given states through [placesClient]. */
    constructor(
        placesClient: AddressValidator,
        prediction: StateFlow<*>,
        callback: StateFlow<*>,
        auxFlow: StateFlow<*>,
        resultState: d_2<*>,
        sessionFlow: StateFlow<*>
    ) {
        this.caseIndex = 0
        this.placesClient = placesClient
        this.prediction = prediction
        this.callback = callback
        this.auxFlow = auxFlow
        this.resultState = resultState
        this.sessionFlow = sessionFlow
    }

    /** Fetches ID, address and location of [prediction] and registers a listener on the fetch task. */
    constructor(
        placesClient: PlacesClient?,
        prediction: AutocompletePrediction,
        callback: Function1<Any?, Any?>,
        auxFlow: d0_2<*>,
        sessionFlow: j_2,
        resultState: d0_2<*>
    ) {
        // In this mode auxFlow holds the d0_2 that invoke calls loading, and resultState holds the
        // one it calls email.
        this.caseIndex = 1
        this.placesClient = placesClient
        this.prediction = prediction
        this.callback = callback
        this.auxFlow = auxFlow
        this.sessionFlow = sessionFlow
        this.resultState = resultState
    }

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Values are read when invoke runs, not when the object is built, so each call
                // sees the latest state.
                val firstValue = (prediction as StateFlow<*>).value
                val secondValue = (callback as StateFlow<*>).value
                val thirdValue = (auxFlow as StateFlow<*>).value
                val derivedValue = (resultState as d_2<*>).e()
                val session = (sessionFlow as StateFlow<*>).value
                return (placesClient as AddressValidator).invoke(firstValue, secondValue, thirdValue, derivedValue, session)
            }
            else -> {
                val client = placesClient as PlacesClient
                val session = sessionFlow as j_2
                val email = resultState as d0_2<*>
                val originalCallback = callback as Function1<Any?, Any?>
                val autocompletePrediction = prediction as AutocompletePrediction
                val loading = auxFlow as d0_2<*>
                val successCallback = WalletListContent(
                    originalCallback, autocompletePrediction, loading, session, email, 1
                )
                // Only these three fields are requested, so the fetched Place carries its ID,
                // address and coordinates and no other details.
                val fields = listOf(
                    Place.Field.ID,
                    Place.Field.ADDRESS,
                    Place.Field.LAT_LNG
                )
                val request = FetchPlaceRequest.newInstance(autocompletePrediction.placeId, fields)
                val task = client.fetchPlace(request)
                val successStub = DispatchLambda(successCallback, 24)
                val listener = CameraMoveState(successStub, 19)
                (task as v_2).d(n_2.a, listener)
                // Returns once the request is issued; any result comes later through the listener.
                return Unit
            }
        }
    }
}
