/*
 * Backs a web view screen: a retriever turns the saved navigation state into title, url and
 * optional tracking screen, which init writes into the state flow and reports to the tracker. The
 * injected constructor reads the WebView route and URL-decodes its url; subclasses supply their
 * own retriever.
 */
package com.norvilio.ui_core.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.dataStates.WebViewDataState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.Triple
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
open class WebViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val paramsRetriever: (SavedStateHandle) -> Triple<String?, String, TrackingScreen?>,
    private val trackable: Trackable = TrackableImpl()
) : ViewModel(), Trackable by trackable {

    @Inject
    constructor(savedStateHandle: SavedStateHandle) : this(savedStateHandle, { savedState ->
        val route = savedState.toRoute<RouteNew.WebView>()
        Triple(route.title, URLDecoder.decode(route.url, "UTF-8"), route.trackingScreen)
    })

    val state = MutableStateFlow(WebViewDataState())

    init {
        getArguments()
    }

    /**
     * Get passed navigation arguments
     */
    private fun getArguments() {
        val paramsRetrieved = paramsRetriever(savedStateHandle)

        // A null title becomes an empty string; the url is stored exactly as the retriever returns
        // it.
        state.update { it.copy(url = paramsRetrieved.second, title = paramsRetrieved.first.orEmpty()) }
        // Reports the screen only when the retriever returned one, through the same object the
        // class delegates Trackable to.
        paramsRetrieved.third?.let { trackable.trackScreen(it) }
    }
}
