/*
 * Holds the purchase detail screen's state and turns user events into receipt and voucher
 * downloads. At creation it reads the purchase from the navigation route and stores it in the
 * state. Each download collects a DataState2 flow from its interactor in viewModelScope: loading
 * updates the progress bar in the state, while results and errors go out as one-shot side effects.
 */
package com.norvilio.mycard.purchases.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.core.DataState2
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.DownloadPurchaseReceipt
import com.norvilio.mycard.interactors.DownloadVoucher
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navobjs.PurchaseNavArg
import com.norvilio.navigation.navtypes.PurchaseNavType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseDetailViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val downloadPurchaseReceipt: DownloadPurchaseReceipt,
  private val downloadVoucher: DownloadVoucher,
) : ViewModel() {

  /**
   * The screen observes the read-only state; only this class changes it through update.
   */
  private val _state = MutableStateFlow(PurchaseDetailScreenState())
  val state: StateFlow<PurchaseDetailScreenState> = _state.asStateFlow()

  /**
   * With no replay or buffer, an effect emitted while no one collects is dropped, and emit
   * suspends until current collectors take it.
   */
  private val _sideEffect: MutableSharedFlow<PurchseDetailScreenSideEffect> = MutableSharedFlow()
  val sideEffect: SharedFlow<PurchseDetailScreenSideEffect> = _sideEffect.asSharedFlow()

  init {
    // The type map is needed because PurchaseNavArg is a custom type in the route, so it can only
    // be decoded with PurchaseNavType.
    val request = savedStateHandle.toRoute<RouteNew.PurchaseDetail>(
      typeMap = mapOf(typeOf<PurchaseNavArg>() to PurchaseNavType())
    )
    _state.update {
      it.copy(purchase = Purchase.fromNavArg(request.purchase))
    }
  }

  fun onTriggerEvent(event: PurchaseDetailScreenEvents) {
    when (event){
      // If purchase is null, the receipt event is ignored, because the download needs the purchase
      // id.
      PurchaseDetailScreenEvents.DownloadReceipt -> state.value.purchase?.let{ downloadInvoice(it.id) }
      is PurchaseDetailScreenEvents.DownloadVoucher -> downloadVoucher(event.voucherId)
    }
  }

  private fun downloadInvoice(id: String) {
    viewModelScope.launch {
      // Each call starts its own coroutine, so repeated taps run parallel downloads that all write
      // the same progressBarState.
      downloadPurchaseReceipt.execute(id).collect {
        when (it) {
          is DataState2.Data -> {
            _sideEffect.emit(PurchseDetailScreenSideEffect.DownloadPurchseReceipt(it.data))
          }

          is DataState2.Loading -> {
            _state.update { state ->
              state.copy(progressBarState = it.progressBarState)
            }
          }

          is DataState2.Error -> {
            // API errors show the server message, and any other failure shows the generic error
            // string.
            if (it.exception is ApiErrorException){
              _sideEffect.emit(
                PurchseDetailScreenSideEffect.ShowErrorSnackbar(
                  (it.exception).errorObj.message
                )
              )
            }
            else{
              _sideEffect.emit(
                PurchseDetailScreenSideEffect.ShowErrorSnackbar(
                  TextConfig.Resource(
                    R.string.general_error_label_description
                  )
                )
              )
            }
          }
        } }
    }
  }

  private fun downloadVoucher(id: String) {
    viewModelScope.launch {
      // Same flow handling as downloadInvoice, but it emits the voucher URL as a DownloadVoucher
      // effect.
      downloadVoucher.execute(id).collect {
        when (it) {
          is DataState2.Data -> {
            _sideEffect.emit(PurchseDetailScreenSideEffect.DownloadVoucher(it.data))
          }

          is DataState2.Loading -> {
            _state.update { state ->
              state.copy(progressBarState = it.progressBarState)
            }
          }

          is DataState2.Error -> {
            if (it.exception is ApiErrorException){
              _sideEffect.emit(
                PurchseDetailScreenSideEffect.ShowErrorSnackbar(
                  (it.exception).errorObj.message
                )
              )
            }
            else{
              _sideEffect.emit(
                PurchseDetailScreenSideEffect.ShowErrorSnackbar(
                  TextConfig.Resource(
                    R.string.general_error_label_description
                  )
                )
              )
            }
          }
        } }
    }
  }
}
