/*
 * Recreates a RegistrationRoute from the saved navigation arguments, with an adapter registered
 * for the nullable BaseRoute type. It then seeds a MutableStateFlow of PriceHolder from that route
 * and offers a MutableSharedFlow for OtpEvent values.
 */
package app.otp2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.TrackingListener
import app.auth.session.FetchStringUseCase
import app.core.TaggedHolder
import app.selmenix.ui.NavArgResolver
import app.navigation.route.BaseRoute
import app.navigation.route.RegistrationRoute
import app.navigation2.NavArgTypeAdapter
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class OtpViewModel(
    savedStateHandle: SavedStateHandle,
    val requestOTP: FetchStringUseCase
) : ViewModel(), TrackingListener by TaggedHolder(5) {
    val stateHolder = NavArgResolver.resolve(
        savedStateHandle,
        RegistrationRoute::class,
        mapOf(typeOf<BaseRoute?>() to NavArgTypeAdapter(true, 4))
    ) as RegistrationRoute
    /**
     * The route's email value is what fills the phone field.
     */
    val uiState = MutableStateFlow(PriceHolder(phone = stateHolder.email))
    val events = MutableSharedFlow<OtpEvent>()
}
