/*
 * Holds the card info screen state. The init block decodes the navigation route into the card's
 * saving data and id. An UpdateExcursions event then starts collecting the excursion flow for that
 * id in viewModelScope. Each emission is folded into the single state flow: data is sorted and
 * stored, loading forwards the progress bar state, and errors set the stage to ERROR.
 */
package com.norvilio.app.ui.cardInfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.norvilio.card.datasource.domain.CardSaving
import com.norvilio.core.DataState2
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.excursions.interactors.GetBridaVik
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navobjs.CardSavingNavArg
import com.norvilio.navigation.navtypes.CardSavingNavType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.reflect.typeOf

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class CardInfoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getBridaVik: GetBridaVik
): ViewModel(), Trackable by TrackableImpl() {

    val state = MutableStateFlow(CardInfoDataState())

    init {
        // The route carries a custom CardSavingNavArg, so toRoute needs its NavType mapped by type
        // to decode it.
        val typeMap = mapOf(typeOf<CardSavingNavArg>() to CardSavingNavType())
        val args = savedStateHandle.toRoute<RouteNew.CardInfo>(typeMap = typeMap)
        state.update {
            it.copy(
                cardSavings = CardSaving.fromNavArg(args.cardSaving),
                cardId = args.cardId.toString()
            )
        }
    }

    private fun getBridaVik() {
        // Without an id no request is made. Each call launches its own collection in
        // viewModelScope, which ends when the view model is cleared.
        if (state.value.cardId.isNotEmpty()) {
            getBridaVik.execute(cardNumber = state.value.cardId).onEach { dataState ->
                when (dataState) {
                    // success
                    is DataState2.Data -> {
                        // Excursions are stored sorted by title, e.g. titles B, A become A, B, and
                        // the stage becomes LOADED.
                        state.update {
                            it.copy(
                                bridaVik = dataState.data.sortedBy { e -> e.title },
                                loadingState = CardInfoLoadingState.LOADED
                            )
                        }
                    }
                    // loading
                    is DataState2.Loading -> {
                        state.update {
                            it.copy(progressBarState = dataState.progressBarState)
                        }
                    }
                    // error
                    is DataState2.Error -> {
                        // An error keeps any previously stored excursions and only changes the
                        // stage.
                        state.update {
                            it.copy(loadingState = CardInfoLoadingState.ERROR)
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun onTriggerEvent(event: CardInfoEvents) {
        when (event) {
            is CardInfoEvents.UpdateExcursions -> getBridaVik()
        }
    }
}
