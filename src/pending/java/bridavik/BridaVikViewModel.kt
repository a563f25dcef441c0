/*
 * Holds the screen state for one card's visited excursions, seeded from the navigation route, and
 * forwards tracking calls to a TaggedHolder.
 */
package bridavik

import app.logger.TrackingEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import app.navigation.route.CardInfo
import app.card.model.CardSaving
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.navobjs.CardSavingNavArg
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.reflect.typeOf
import app.navigation2.NavArgTypeAdapter
import app.content.Idle
import app.core.TaggedHolder
import app.analytics.TrackingListener
import usecase.GetVisitedExcursions

@HiltViewModel
class BridaVikViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val getBridaVik: GetVisitedExcursions,
) : ViewModel(), TrackingListener {

    private val tracker = TaggedHolder(5)

    /**
     * Starts with placeholder card data and INITIALIZING. init replaces cardSaving and cardId
     * before any collector exists, and the collector later fills list and the load fields.
     */
    val uiState = MutableStateFlow(
        ViewState(
            loadingState = Idle,
            cardSaving = CardSaving(0L, "", true, 0, 0, 0),
            cardId = "",
            list = emptyList(),
            loadState = LoadState.INITIALIZING,
        )
    )

    init {

        // The typeMap tells toRoute how to decode the CardSavingNavArg-typed field of CardInfo
        // from the saved state.
        val cardInfo = savedStateHandle.toRoute<CardInfo>(
            typeMap = mapOf(typeOf<CardSavingNavArg>() to NavArgTypeAdapter(false, 0))
        )

        uiState.update {
            it.copy(
                cardSaving = cardInfo.cardSaving.run {
                    // Arguments are positional, so their order must match CardSaving's
                    // constructor.
                    CardSaving(
                        cardNumber,
                        cardOwner,
                        isAdult,
                        overallSavings,
                        savings,
                        childCardSavings,
                    )
                },
                cardId = cardInfo.cardId.toString()
            )
        }
    }

    /**
     * Both tracking methods only delegate to tracker.
     */
    override fun trackEvent(trackingEvent: TrackingEvent) {
        return tracker.trackEvent(trackingEvent)
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        return tracker.trackScreen(trackingScreen)
    }
}
